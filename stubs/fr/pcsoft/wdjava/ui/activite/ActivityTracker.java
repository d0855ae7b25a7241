// Stand-in for the app's runtime (written from the app's calls, not the original): keeps the app's
// activities in the order they came to the front.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityTracker {
	private static final List<Activity> activites = new CopyOnWriteArrayList<>();

	private ActivityTracker() {
	}

	/** The activity in front: the last one to come forward that is not finishing. */
	public static Activity getCurrentActivity() {
		for (int i = activites.size() - 1; i >= 0; i--) {
			Activity a = activites.get(i);
			if (!a.isFinishing()) {
				return a;
			}
		}
		return null;
	}

	public static void auPremierPlan(Activity activite) {
		activites.remove(activite);
		activites.add(activite);
	}

	public static void retirer(Activity activite) {
		activites.remove(activite);
	}
}
