// Stand-in for the app's runtime (written from the app's calls, not the original): maths functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;

public final class WDAPIMath {
	private WDAPIMath() {
	}

	public static WDObjet racine(double valeur) {
		return new WDReel(Math.sqrt(valeur));
	}
}
