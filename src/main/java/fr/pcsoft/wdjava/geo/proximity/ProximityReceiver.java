/*
 * Each receiver stands for one proximity alert and carries its own broadcast action, made from a
 * shared prefix and an id taken from ProximityManager.receiverCount. The constructor builds the
 * PendingIntent for that action, and createFilter gives the matching filter the receiver must be
 * registered with on a Context. onReceive passes the alert's boolean extra and the id to the
 * callback. A false result from the callback calls unregister, which removes the location alert,
 * the Context registration and the owner's list entry.
 */
package fr.pcsoft.wdjava.geo.proximity;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

class ProximityReceiver extends BroadcastReceiver {
	private static final String extraKey;
	private static final String actionPrefix;
	final ProximityManager owner;
	/**
	 * Targets this receiver's own action; it is also the handle unregister gives to
	 * removeProximityAlert.
	 */
	PendingIntent pendingIntent;
	private WDCallback callback;
	private int receiverId;

	static {
		extraKey = decodeString(toCharArray(""));
		actionPrefix = decodeString(toCharArray(""));
	}

	IntentFilter createFilter() {
		return new IntentFilter(getAction());
	}

	/**
	 * Ends with receiverId, so a receiver's filter matches only broadcasts from its own
	 * PendingIntent.
	 */
	private final String getAction() {
		return actionPrefix + receiverId;
	}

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
				decodedChar = 120;
				break;
			}
			case 1: {
				decodedChar = 72;
				break;
			}
			case 2: {
				decodedChar = 117;
				break;
			}
			case 3: {
				decodedChar = 31;
				break;
			}
			default: {
				decodedChar = 56;
			}
			}
			cArray[i] = (char) (currentChar ^ decodedChar);
		}
		return new String(cArray).intern();
	}

	private static char[] toCharArray(String str) {
		char[] charArray = str.toCharArray();
		if (charArray.length == 1) {
			charArray[0] ^= 0x38;
		}
		return charArray;
	}

	public int getReceiverId() {
		return receiverId;
	}

	/**
	 * Must only run after registration on ctx, since Context.unregisterReceiver throws for a
	 * receiver it does not hold.
	 */
	void unregister(Context ctx, LocationManager locMgr) {
		if (pendingIntent != null && locMgr != null) {
			locMgr.removeProximityAlert(pendingIntent);
		}
		ctx.unregisterReceiver(this);
		if (owner.receivers != null) {
			owner.receivers.remove(this);
		}
	}

	public ProximityReceiver(ProximityManager manager, Context ctx, WDCallback callback) {
		owner = manager;
		// Post-increment on the shared counter: the first receiver gets 0 and the next gets 1.
		receiverId = ProximityManager.receiverCount++;

		// PendingIntents with different actions are distinct, so request code 0 is enough to keep
		// one per id.
		pendingIntent = PendingIntent.getBroadcast(
				ctx,
				0,
				new Intent(getAction()),
				PendingIntent.FLAG_UPDATE_CURRENT);
		this.callback = callback;
	}

	@Override
	public void onReceive(Context ctx, Intent intent) {
		if (callback != null) {
			boolean bStatus = intent.getExtras().getBoolean(ProximityReceiver.extraKey);
			int paramCount = callback.getParameterCount();
			WDObjet[] callParams = new WDObjet[paramCount];
			// The callback receives the status first, then the receiver id, as far as it declares parameters
			if (paramCount >= 1) {
				callParams[0] = WDCallback.fromBoolean(bStatus);
			}
			if (paramCount >= 2) {
				callParams[1] = WDCallback.fromInt(getReceiverId());
			}
			try {
				WDObjet ret = callback.call(callParams, 0);
				// A false result from the callback ends the alert
				if (ret != null && !ret.getBoolean()) {
					unregister(ctx, owner.locationManager);
				}
			} catch (Exception e) {
				// Callback failures are reported, not rethrown, so the broadcast still completes.
				WDErreurManager.signalError(e.getMessage());
			}
		}
	}
}
