/*
 * Runnable that keeps a message, a duration code and two alignment codes, then builds and shows an
 * Android toast. Every occurrence of joinSeparator in the message becomes a newline. Code 1
 * selects LENGTH_LONG; any other selects LENGTH_SHORT. Alignment codes 0, 1 and 2 map to start,
 * centre and end gravity, and any other code acts as 1.
 */
package fr.pcsoft.wdjava.toast;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.text.TextHelper;

final class ToastTask implements Runnable {
	private static final String joinSeparator;
	final String strMessage;
	final int nDureeAffichage;
	final int nCadrageVertical;
	final int nCadrageHorizontal;

	ToastTask(String str, int dureeAffichage, int cadrageVertical, int cadrageHorizontal) {
		this.strMessage = str;
		this.nDureeAffichage = dureeAffichage;
		this.nCadrageVertical = cadrageVertical;
		this.nCadrageHorizontal = cadrageHorizontal;
	}

	static {
		joinSeparator = decodeString(toCharArray(""));
	}

	private static String decodeString(char[] cArray) {
		int nLen = cArray.length;
		for (int i = 0; i < nLen; ++i) {
			char currentChar = cArray[i];
			int decodedChar;
			switch (i % 5) {
			case 0: {
				decodedChar = 81;
				break;
			}
			case 1: {
				decodedChar = 115;
				break;
			}
			case 2: {
				decodedChar = 5;
				break;
			}
			case 3: {
				decodedChar = 123;
				break;
			}
			default: {
				decodedChar = 9;
			}
			}
			cArray[i] = (char) (currentChar ^ decodedChar);
		}
		return new String(cArray).intern();
	}

	private static char[] toCharArray(String str) {
		char[] charArray = str.toCharArray();
		if (charArray.length == 1) {
			charArray[0] ^= 0x9;
		}
		return charArray;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(WDAppManager.getContext(),
				TextHelper.replace(strMessage, joinSeparator, "\n"), //$NON-NLS-1$
				nDureeAffichage == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		// Start and end alignments keep the toast's default offsets; centring sets that axis's
		// offset to 0.
		int nColonne = toast.getXOffset();
		int nLigne = toast.getYOffset();
		int nGraviteHorizontale;
		switch (nCadrageHorizontal) {
		// Unknown codes fall through to the centred case.
		default:
		case 1: {
			nGraviteHorizontale = Gravity.CENTER_HORIZONTAL;
			nColonne = 0;
			break;
		}
		case 0: {
			nGraviteHorizontale = Gravity.LEFT;
			break;
		}
		case 2: {
			nGraviteHorizontale = Gravity.RIGHT;
			break;
		}
		}
		int nGraviteVerticale;
		switch (nCadrageVertical) {
		default:
		case 1: {
			nGraviteVerticale = Gravity.CENTER_VERTICAL;
			nLigne = 0;
			break;
		}
		case 0: {
			nGraviteVerticale = Gravity.TOP;
			break;
		}
		case 2: {
			nGraviteVerticale = Gravity.BOTTOM;
			break;
		}
		}
		// Vertical and horizontal gravity flags combine with OR, so code 0 on both axes gives TOP
		// | LEFT.
		toast.setGravity(nGraviteVerticale | nGraviteHorizontale, nColonne, nLigne);
		toast.show();
	}
}
