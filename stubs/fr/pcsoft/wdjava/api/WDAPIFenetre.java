// Stand-in for the app's runtime (written from the app's calls, not the original): window
// functions.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class WDAPIFenetre {
	private WDAPIFenetre() {
	}

	/** Opens the window as a child of the running one: its activity is started. */
	public static void ouvreFille(WDFenetre fenetre) {
		ouvreFille(fenetre, null);
	}

	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres) {
		fenetre.setParametres(parametres);
		WDAppManager.ui(() -> {
			Activity activite = ActivityTracker.getCurrentActivity();
			try {
				activite.startActivity(new Intent(activite, Class.forName(fenetre.getClass().getName() + "$WDActiviteFenetre")));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** Closes the running window, and ends its running code. */
	public static void ferme() {
		ferme(WDAppManager.getFenetreEnCours());
	}

	/** Closes the window; the running code ends when it is the running window's. */
	public static void ferme(WDFenetre fenetre) {
		fenetre.fermer();
		if (fenetre == WDAppManager.getFenetreEnCours()) {
			WDAppManager.arreterTraitement();
		}
	}

	/** 8 when the window is not open, 1 when it is. */
	public static WDObjet fenEtat(WDFenetre fenetre) {
		return new WDEntier(fenetre.isOuverte() ? 1 : 8);
	}

	/** Copies the values of the window's bound controls into the file's current record. */
	public static void ecranVersFichier(WDFenetre fenetre, WDFichierHF fichier) {
		for (WDChamp champ : fenetre.getChamps()) {
			String[] liaison = champ.getLiaison();
			if (liaison != null && WDFichierHF.normaliser(liaison[0]).equals(fichier.getNom())) {
				fichier.getRubriqueSansCasseNiAccent(liaison[1]).setValeur(champ);
			}
		}
	}
}
