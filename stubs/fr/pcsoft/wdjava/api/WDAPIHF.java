// Stand-in for the app's runtime (written from the app's calls, not the original): data file
// functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

public final class WDAPIHF {
	private WDAPIHF() {
	}

	public static WDFichierHF getFichierSansCasseNiAccent(String nom) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet getRubriqueSansCasseNiAccent(String nom) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hLitRecherche(WDFichierHF fichier, WDObjet rubrique, WDObjet valeur) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hLitRecherche(WDFichierHF fichier, WDObjet rubrique, WDObjet valeur, long options) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hConstruitValCle(WDFichierHF fichier, WDObjet rubrique, String[] valeurs) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hTrouve(WDFichierHF fichier) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hEnDehors(WDFichierHF fichier) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hLitSuivant(WDFichierHF fichier, WDObjet rubrique) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hLitPremier(WDFichierHF fichier, WDObjet rubrique, long options) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hFiltre(WDFichierHF fichier, String condition) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hDesactiveFiltre(WDFichierHF fichier) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hNbEnr(WDFichierHF fichier) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hAjoute(WDFichierHF fichier) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hModifie(WDFichierHF fichier) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hSupprime(WDFichierHF fichier) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hReindexe(WDFichierHF fichier, int options) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static WDObjet hAttacheMemo(WDFichierHF fichier, WDObjet rubrique, String chemin, int options) {
		throw new UnsupportedOperationException("issue 3");
	}
}
