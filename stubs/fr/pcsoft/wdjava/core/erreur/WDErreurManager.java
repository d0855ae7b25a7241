// Stand-in for the app's runtime (written from the app's calls, not the original): reports runtime
// errors. They are logged: a caller reports from a broadcast receiver, where a throw would end the
// app.
package fr.pcsoft.wdjava.core.erreur;

import android.util.Log;

public final class WDErreurManager {
	private static final String ETIQUETTE = "wdjava";

	private WDErreurManager() {
	}

	public static void signalError(String message) {
		Log.e(ETIQUETTE, String.valueOf(message));
	}
}
