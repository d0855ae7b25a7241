// Stand-in for the app's runtime (written from the app's calls, not the original): the runtime's
// log.
package fr.pcsoft.wdjava.core.debug;

public final class DebugLog {
	private DebugLog() {
	}

	public static void logError(String message, Exception e) {
		throw new UnsupportedOperationException("issue 8");
	}
}
