// Stand-in for the app's runtime (written from the app's calls, not the original): file functions.
// Paths may use \ or / alike.
package fr.pcsoft.wdjava.api;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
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

	/**
	 * Parts of a path, added together: 2 the folder (with its final separator), 4 the name, 8 the
	 * extension (with its dot).
	 */
	public static WDObjet fExtraitChemin(String chemin, int options) {
		int finRepertoire = Math.max(chemin.lastIndexOf('\\'), chemin.lastIndexOf('/')) + 1;
		int point = chemin.lastIndexOf('.');
		int finNom = point >= finRepertoire ? point : chemin.length();
		StringBuilder partie = new StringBuilder();
		if ((options & 2) != 0) {
			partie.append(chemin, 0, finRepertoire);
		}
		if ((options & 4) != 0) {
			partie.append(chemin, finRepertoire, finNom);
		}
		if ((options & 8) != 0) {
			partie.append(chemin.substring(finNom));
		}
		return new WDChaineU(partie.toString());
	}

	/** Creates the folder (and those above it); true when it exists afterwards. */
	public static WDObjet fRepCree(String chemin) {
		File repertoire = new File(cheminAndroid(chemin));
		repertoire.mkdirs();
		return new WDBooleen(repertoire.isDirectory());
	}

	public static WDObjet fRepertoireExiste(String chemin) {
		return new WDBooleen(new File(cheminAndroid(chemin)).isDirectory());
	}

	public static WDObjet fFichierExiste(String chemin) {
		return new WDBooleen(new File(cheminAndroid(chemin)).isFile());
	}

	/** Copies the file (replacing the destination); a failure sets ErreurDetectee. */
	public static WDObjet fCopieFichier(String source, String destination) {
		try {
			Files.copy(new File(cheminAndroid(source)).toPath(), new File(cheminAndroid(destination)).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
			WDAPIVM.signalerSucces();
			return new WDBooleen(true);
		} catch (IOException e) {
			WDAPIVM.signalerEchec("Copie de " + source + " vers " + destination + " impossible : " + e);
			return new WDBooleen(false);
		}
	}

	/** Deletes the file; a failure sets ErreurDetectee. */
	public static WDObjet fSupprime(String chemin) {
		boolean supprime = new File(cheminAndroid(chemin)).delete();
		if (supprime) {
			WDAPIVM.signalerSucces();
		} else {
			WDAPIVM.signalerEchec("Suppression de " + chemin + " impossible");
		}
		return new WDBooleen(supprime);
	}
}
