// Stand-in for the app's runtime (written from the app's calls, not the original): system
// functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPISys {
	private WDAPISys() {
	}

	public static WDObjet sysRepCarteStockage() {
		throw new UnsupportedOperationException("issue 5");
	}

	public static WDObjet sysEtatCarteStockage() {
		throw new UnsupportedOperationException("issue 5");
	}
}
