// Stand-in for the app's runtime (written from the app's calls, not the original): the launcher
// activity. It sets the project up (init), opens the first window (run) and ends.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public abstract class WDAbstractLanceur extends Activity {
	public abstract void init();

	public abstract void run();

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		WDAppManager.demarrer(this);
		ActivityTracker.auPremierPlan(this);
		init();
		run();
		finish();
	}

	@Override
	public void finish() {
		ActivityTracker.retirer(this);
		super.finish();
	}
}
