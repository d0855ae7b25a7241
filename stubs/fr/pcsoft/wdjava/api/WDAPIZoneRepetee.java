// Stand-in for the app's runtime (written from the app's calls, not the original): looper
// functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierAccesDirect;

public final class WDAPIZoneRepetee {
	private WDAPIZoneRepetee() {
	}

	public static WDObjet zoneRepeteeSelect(WDZoneRepeteeFichierAccesDirect zone) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static void zoneRepeteeAffiche(WDZoneRepeteeFichierAccesDirect zone, WDObjet mode) {
		throw new UnsupportedOperationException("issue 3");
	}
}
