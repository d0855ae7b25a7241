// Stand-in for the app's runtime (written from the app's calls, not the original): reports runtime
// errors.
package fr.pcsoft.wdjava.core.erreur;

public final class WDErreurManager {
	private WDErreurManager() {
	}

	public static void signalError(String message) {
		throw new UnsupportedOperationException("issue 8");
	}
}
