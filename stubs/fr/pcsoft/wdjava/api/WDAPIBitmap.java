// Stand-in for the app's runtime (written from the app's calls, not the original): image files.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPIBitmap {
	private WDAPIBitmap() {
	}

	public static WDObjet infoBitmap(String fichier) {
		throw new UnsupportedOperationException("issue 5");
	}
}
