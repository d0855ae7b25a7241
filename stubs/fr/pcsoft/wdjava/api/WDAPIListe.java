// Stand-in for the app's runtime (written from the app's calls, not the original): list and combo
// box functions. Row numbers are 1-based; -1 means none.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;

public final class WDAPIListe {
	private WDAPIListe() {
	}

	public static WDObjet listeAjoute(WDListe liste, String texte) {
		return new WDEntier(liste.ajouterLigne(texte));
	}

	public static WDObjet listeSelect(WDListe liste) {
		return new WDEntier(liste.getSelection());
	}

	/**
	 * Only lignes[0] is selected in this stub, and an empty array throws; the runtime selects each
	 * row given.
	 */
	public static void listeSelectPlus(WDListe liste, int[] lignes) {
		liste.selectionner(lignes[0]);
	}

	/** The first row equal to texte (exacte) or beginning with it, -1 when none. */
	public static WDObjet listeCherche(WDListe liste, String texte, boolean exacte) {
		return new WDEntier(liste.chercher(texte, exacte));
	}

	public static void listeSupprimeTout(WDListe liste) {
		liste.supprimerTout();
	}
}
