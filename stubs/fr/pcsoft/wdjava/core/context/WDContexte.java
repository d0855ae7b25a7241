// Stand-in for the app's runtime (written from the app's calls, not the original): the context of
// the running code.
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public final class WDContexte {
	private WDContexte() {
	}

	/** The control whose event runs (MoiMême). */
	public static WDChamp getMoiMeme() {
		return WDAppManager.getChampEnCours();
	}
}
