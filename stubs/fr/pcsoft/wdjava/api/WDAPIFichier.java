// Stand-in for the app's runtime (written from the app's calls, not the original): file functions.
// Paths may use \ or / alike.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDAPIFichier {
	private WDAPIFichier() {
	}

	/** The path with Android's separators. */
	public static String cheminAndroid(String chemin) {
		return chemin.replace('\\', '/').replaceAll("/{2,}", "/");
	}

	/** The app's files folder. */
	public static WDObjet fRepExe() {
		return new WDChaineU(WDAppManager.getContext().getFilesDir().getPath());
	}

	public static WDObjet fExtraitChemin(String chemin, int options) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static WDObjet fRepCree(String chemin) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static WDObjet fRepertoireExiste(String chemin) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static WDObjet fFichierExiste(String chemin) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static WDObjet fCopieFichier(String source, String destination) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static WDObjet fSupprime(String chemin) {
		throw new UnsupportedOperationException("issue 6");
	}
}
