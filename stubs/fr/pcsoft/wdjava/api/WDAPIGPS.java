// Stand-in for the app's runtime (written from the app's calls, not the original): location.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPIGPS {
	private WDAPIGPS() {
	}

	public static WDObjet gpsEtat() {
		throw new UnsupportedOperationException("issue 4");
	}

	public static void gpsInitParametre(int fournisseur, int precision) {
		throw new UnsupportedOperationException("issue 4");
	}

	public static WDObjet gpsRecuperePosition() {
		throw new UnsupportedOperationException("issue 4");
	}

	public static WDObjet gpsRecuperePosition(int delai, String message) {
		throw new UnsupportedOperationException("issue 4");
	}

	public static WDObjet gpsDernierePosition() {
		throw new UnsupportedOperationException("issue 4");
	}

	public static WDObjet gpsInfo(int information) {
		throw new UnsupportedOperationException("issue 4");
	}

	public static void gpsTermine() {
		throw new UnsupportedOperationException("issue 4");
	}
}
