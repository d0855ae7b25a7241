// Stand-in for the app's runtime (written from the app's calls, not the original): threads.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPIThread {
	private WDAPIThread() {
	}

	public static void threadExecute(String nom, int options, WDObjet procedure) {
		throw new UnsupportedOperationException("issue 4");
	}

	public static WDObjet threadEtat(String nom) {
		throw new UnsupportedOperationException("issue 4");
	}

	public static WDObjet threadAttend(String nom, int delai) {
		throw new UnsupportedOperationException("issue 5");
	}
}
