// Stand-in for the app's runtime (written from the app's calls, not the original): data file
// functions, on the files of the project's analysis (see WDFichierHF).
package fr.pcsoft.wdjava.api;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDMemoBinaire;

public final class WDAPIHF {
	/** hLitRecherche option: the whole value must be equal. */
	private static final long IDENTIQUE = 524288L;
	private static final Map<String, WDFichierHF> fichiers = new LinkedHashMap<>();

	private WDAPIHF() {
	}

	/**
	 * A start of the app: the analysis is read, the files deployed from the app's resources are put
	 * in the data folder at the first start, and each data file is opened.
	 */
	public static void ouvrirBase(Context contexte, WDProjet projet) {
		File donnees = contexte.getFilesDir();
		try (InputStream analyse = contexte.getAssets().open(projet.getNomAnalyse())) {
			for (Map.Entry<Integer, String[]> deploiement : projet.getDeploiements().entrySet()) {
				File cible = new File(donnees, deploiement.getValue()[1].replace("##BDD##/", ""));
				if (!cible.exists()) {
					try (InputStream source = contexte.getResources().openRawResource(deploiement.getKey())) {
						Files.copy(source, cible.toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
				}
			}
			fichiers.clear();
			for (WDFichierHF fichier : WDFichierHF.lireAnalyse(analyse)) {
				fichier.ouvrir(donnees, projet.isCreationAutomatiqueFichierDonnees());
				fichiers.put(fichier.getNom(), fichier);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Ouverture des fichiers de données impossible", e);
		}
	}

	public static WDFichierHF getFichierSansCasseNiAccent(String nom) {
		WDFichierHF fichier = fichiers.get(WDFichierHF.normaliser(nom));
		if (fichier == null) {
			throw new IllegalArgumentException("Fichier " + nom + " inconnu");
		}
		return fichier;
	}

	/** An item (or key) name, as given to the functions below. */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom) {
		return new WDChaineU(nom);
	}

	/** A composite key value: its parts, in order. */
	public static WDObjet hConstruitValCle(WDFichierHF fichier, WDObjet cle, String[] valeurs) {
		return new WDChaineU(String.join(WDFichierHF.SEPARATEUR_CLE, valeurs));
	}

	/** Reads the first record, in the item's order, whose item begins with the value. */
	public static WDObjet hLitRecherche(WDFichierHF fichier, WDObjet rubrique, WDObjet valeur) {
		return hLitRecherche(fichier, rubrique, valeur, 0);
	}

	/** With option 524288, the whole value must be equal. */
	public static WDObjet hLitRecherche(WDFichierHF fichier, WDObjet rubrique, WDObjet valeur, long options) {
		return new WDBooleen(fichier.lireRecherche(rubrique.getString(), valeur.getString(), (options & IDENTIQUE) != 0));
	}

	public static WDObjet hTrouve(WDFichierHF fichier) {
		return new WDBooleen(fichier.isTrouve());
	}

	public static WDObjet hEnDehors(WDFichierHF fichier) {
		return new WDBooleen(fichier.isEnDehors());
	}

	/** The next record in the item's order (an empty item: the item of the last read). */
	public static WDObjet hLitSuivant(WDFichierHF fichier, WDObjet rubrique) {
		return new WDBooleen(fichier.lireSuivant(rubrique.getString()));
	}

	/**
	 * options is ignored in this stub, while the runtime's hLitPremier applies the read options it
	 * is given.
	 */
	public static WDObjet hLitPremier(WDFichierHF fichier, WDObjet rubrique, long options) {
		return new WDBooleen(fichier.lirePremier(rubrique.getString()));
	}

	/** Keeps the records that match the condition; gives the item to browse them by. */
	public static WDObjet hFiltre(WDFichierHF fichier, String condition) {
		fichier.filtrer(condition);
		return new WDChaineU(fichier.getRubriqueIdentifiant());
	}

	public static WDObjet hDesactiveFiltre(WDFichierHF fichier) {
		fichier.desactiverFiltre();
		return new WDBooleen(true);
	}

	public static WDObjet hNbEnr(WDFichierHF fichier) {
		return new WDEntier(fichier.nombre());
	}

	public static WDObjet hAjoute(WDFichierHF fichier) {
		return new WDBooleen(fichier.ajouter());
	}

	public static WDObjet hModifie(WDFichierHF fichier) {
		return new WDBooleen(fichier.modifier());
	}

	public static WDObjet hSupprime(WDFichierHF fichier) {
		return new WDBooleen(fichier.supprimer());
	}

	/** The file needs no rebuilding: its order is worked out at each read. */
	public static WDObjet hReindexe(WDFichierHF fichier, int options) {
		return new WDBooleen(true);
	}

	/** Puts the bytes of the file in the binary memo item. */
	public static WDObjet hAttacheMemo(WDFichierHF fichier, WDObjet rubrique, String chemin, int options) {
		try {
			byte[] donnees = Files.readAllBytes(new File(WDAPIFichier.cheminAndroid(chemin)).toPath());
			WDMemoBinaire memo = new WDMemoBinaire();
			memo.setDonnees(donnees);
			fichier.getRubriqueSansCasseNiAccent(rubrique.getString()).setValeur(memo);
			WDAPIVM.signalerSucces();
			return new WDBooleen(true);
		} catch (IOException e) {
			WDAPIVM.signalerEchec("Fichier " + chemin + " illisible");
			return new WDBooleen(false);
		}
	}
}
