/*
 * Turns a phone number into an Intent and starts it from the current activity. Entry 0 or 5 of
 * actionTable is the Intent action, chosen by forceDial. A non-empty number is checked char by
 * char, URL-encoded, given the entry-2 prefix if it lacks it, and set as the Intent's data. An
 * empty number fails only when forceDial is set; otherwise the Intent starts with no data.
 */
package fr.pcsoft.wdjava.phone;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public class PhoneDialer {
	/**
	 * Indexes: 0 and 5 actions, 1 and 4 message keys, 2 URI prefix, 3 log text, 6 encoding name.
	 */
	private static final String[] actionTable = {
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray(""))
	};

	/**
	 * XORs each char with one of five keys chosen by its index modulo 5, then interns the result.
	 */
	private static String decodeString(char[] cArray) {
		int nLen = cArray.length;
		for (int i = 0; i < nLen; ++i) {
			char currentChar = cArray[i];
			int decodedChar;
			switch (i % 5) {
			case 0: {
				decodedChar = 11;
				break;
			}
			case 1: {
				decodedChar = 86;
				break;
			}
			case 2: {
				decodedChar = 36;
				break;
			}
			case 3: {
				decodedChar = 44;
				break;
			}
			default: {
				decodedChar = 12;
			}
			}
			cArray[i] = (char) (currentChar ^ decodedChar);
		}
		return new String(cArray).intern();
	}

	private static char[] toCharArray(String str) {
		char[] charArray = str.toCharArray();
		if (charArray.length == 1) {
			charArray[0] ^= 0xc;
		}
		return charArray;
	}

	public static void dial(String phoneNumber, boolean forceDial) throws PhoneDialException {
		Intent dialIntent = new Intent(forceDial ? actionTable[0] : actionTable[5]);
		if (!phoneNumber.equals("")) { //$NON-NLS-1$ 
			int nLen = phoneNumber.length();
			for (int i = 0; i < nLen; i++) {
				// One non-dialable char rejects the whole number, with the number in the message.
				if (!PhoneNumberUtils.isDialable(phoneNumber.charAt(i))) {
					throw new PhoneDialException(Messages.format(actionTable[4], phoneNumber));
				}
			}
			String encodedNumber = null;
			try {
				encodedNumber = URLEncoder.encode(phoneNumber, actionTable[6]);
			} catch (UnsupportedEncodingException e) {
				DebugLog.logError(actionTable[3], e);
			}
			// On encoding failure the error is logged and the raw number is used.
			if (encodedNumber != null) {
				phoneNumber = encodedNumber;
			}
			// The check is case-insensitive, so an existing prefix in any case is not added twice.
			if (!phoneNumber.toLowerCase().startsWith(actionTable[2])) {
				phoneNumber = actionTable[2] + phoneNumber;
			}
			dialIntent.setData(Uri.parse(phoneNumber));
		} else if (forceDial) {
			throw new PhoneDialException(Messages.get(actionTable[1]));
		}
		ActivityTracker.getCurrentActivity().startActivity(dialIntent);
	}

}
