// Stand-in for the app's runtime (written from the app's calls, not the original): a procedure
// called back by the runtime.
package fr.pcsoft.wdjava.core;

public class WDCallback {
	public int getParameterCount() {
		throw new UnsupportedOperationException("issue 8");
	}

	public WDObjet call(WDObjet[] parametres, int options) {
		throw new UnsupportedOperationException("issue 8");
	}

	public static WDObjet fromBoolean(boolean b) {
		throw new UnsupportedOperationException("issue 8");
	}

	public static WDObjet fromInt(int i) {
		throw new UnsupportedOperationException("issue 8");
	}
}
