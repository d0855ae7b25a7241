// Stand-in for the app's runtime (written from the app's calls, not the original): miscellaneous
// functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public final class WDAPIDivers {
	private WDAPIDivers() {
	}

	/** Gives the focus to the control and ends the running code. */
	public static void repriseSaisie(WDChamp champ) {
		champ.prendreFocus();
		WDAppManager.arreterTraitement();
	}
}
