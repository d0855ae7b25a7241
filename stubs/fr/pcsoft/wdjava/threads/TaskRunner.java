// Stand-in for the app's runtime (written from the app's calls, not the original): runs tasks on
// the main thread.
package fr.pcsoft.wdjava.threads;

import android.os.Handler;
import android.os.Looper;

public final class TaskRunner {
	private TaskRunner() {
	}

	/** Runs the task on the main thread: now when called there, else as soon as it is free. */
	public static void execute(Runnable tache) {
		if (Looper.getMainLooper().isCurrentThread()) {
			tache.run();
		} else {
			new Handler(Looper.getMainLooper()).post(tache);
		}
	}
}
