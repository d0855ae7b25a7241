// Stand-in for the app's runtime (written from the app's calls, not the original): looper
// functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierAccesDirect;

public final class WDAPIZoneRepetee {
	private WDAPIZoneRepetee() {
	}

	/** The selected row (1-based), -1 when none is. */
	public static WDObjet zoneRepeteeSelect(WDZoneRepeteeFichierAccesDirect zone) {
		return new WDEntier(zone.getSelection());
	}

	/** Redisplays the looper from its file ("Reset": from the start, no row selected). */
	public static void zoneRepeteeAffiche(WDZoneRepeteeFichierAccesDirect zone, WDObjet mode) {
		zone.afficher(mode.getString());
	}
}
