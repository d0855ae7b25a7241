// Stand-in for the app's runtime (written from the app's calls, not the original): the runtime's
// log.
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

public final class DebugLog {
	private static final String ETIQUETTE = "wdjava";

	private DebugLog() {
	}

	public static void logError(String message, Exception e) {
		Log.e(ETIQUETTE, message, e);
	}
}
