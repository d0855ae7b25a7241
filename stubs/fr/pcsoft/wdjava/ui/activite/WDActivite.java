// Stand-in for the app's runtime (written from the app's calls, not the original): the activity
// that shows one window.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite extends Activity {
	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		ActivityTracker.auPremierPlan(this);
		getFenetre().ouvrir(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.auPremierPlan(this);
	}

	/** The back key closes the window as its code would. */
	@Override
	public void onBackPressed() {
		WDFenetre fenetre = getFenetre();
		WDAppManager.executer(fenetre, () -> WDAPIFenetre.ferme(fenetre));
	}

	@Override
	public void finish() {
		ActivityTracker.retirer(this);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		ActivityTracker.retirer(this);
		super.onDestroy();
	}
}
