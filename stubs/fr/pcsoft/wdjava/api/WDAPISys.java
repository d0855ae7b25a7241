// Stand-in for the app's runtime (written from the app's calls, not the original): system
// functions. The storage card is Android's external storage (under Robolectric, ShadowEnvironment
// sets its state).
package fr.pcsoft.wdjava.api;

import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public final class WDAPISys {
	private WDAPISys() {
	}

	public static WDObjet sysRepCarteStockage() {
		return new WDChaineU(Environment.getExternalStorageDirectory().getPath());
	}

	/** 1 when the card is mounted and writable, 2 when it is read-only, 0 otherwise. */
	public static WDObjet sysEtatCarteStockage() {
		String etat = Environment.getExternalStorageState();
		return new WDEntier(Environment.MEDIA_MOUNTED.equals(etat) ? 1 : Environment.MEDIA_MOUNTED_READ_ONLY.equals(etat) ? 2 : 0);
	}
}
