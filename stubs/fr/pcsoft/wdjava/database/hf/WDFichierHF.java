// Stand-in for the app's runtime (written from the app's calls, not the original): a data file of
// the analysis and its current record. The file is plain UTF-8 text, one record a line, its items
// in the analysis order separated by tabs (tabs, line breaks and backslashes escaped; a binary memo
// as Base64). Each write rewrites the file at once.
package fr.pcsoft.wdjava.database.hf;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

public class WDFichierHF extends WDObjet {
	/** Separates the parts of a composite key value. */
	public static final String SEPARATEUR_CLE = "\u0001";

	private final String nom;
	private final List<String> rubriques = new ArrayList<>();
	private final List<String> types = new ArrayList<>();
	private final Map<String, int[]> cles = new LinkedHashMap<>();
	private final List<String[]> enregistrements = new ArrayList<>();
	private WDObjet[] tampon;
	private File fichier;
	/** Id of the current record (0: none), and the state of the last read. */
	private long courant;
	private boolean trouve;
	private boolean enDehors = true;
	private String rubriqueLue = "";
	private String valeurCherchee;
	private boolean rechercheExacte;
	private String[][] filtre;

	private WDFichierHF(String nom) {
		this.nom = nom;
	}

	/** Names compare without case or accent. */
	public static String normaliser(String nom) {
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
	}

	/** The files an analysis describes (see src/main/assets/t_actif). */
	public static List<WDFichierHF> lireAnalyse(InputStream analyse) throws IOException {
		List<WDFichierHF> fichiers = new ArrayList<>();
		BufferedReader lecteur = new BufferedReader(new InputStreamReader(analyse, StandardCharsets.UTF_8));
		WDFichierHF courant = null;
		for (String ligne; (ligne = lecteur.readLine()) != null; ) {
			String[] mots = ligne.trim().split("\\s+");
			if (mots[0].isEmpty() || mots[0].startsWith("#")) {
				continue;
			}
			if (mots[0].equals("fichier")) {
				courant = new WDFichierHF(normaliser(mots[1]));
				fichiers.add(courant);
			} else if (mots[0].equals("cle")) {
				int[] parties = new int[mots.length - 2];
				for (int i = 0; i < parties.length; i++) {
					parties[i] = courant.rubriques.indexOf(normaliser(mots[i + 2]));
				}
				courant.cles.put(normaliser(mots[1]), parties);
			} else {
				courant.rubriques.add(normaliser(mots[0]));
				courant.types.add(mots[1]);
			}
		}
		for (WDFichierHF fichier : fichiers) {
			fichier.tampon = fichier.nouveauTampon();
		}
		return fichiers;
	}

	public String getNom() {
		return nom;
	}

	/** Opens the file's data in that folder; a missing file is created empty when allowed. */
	public synchronized void ouvrir(File repertoire, boolean creation) throws IOException {
		fichier = new File(repertoire, nom + ".fic");
		enregistrements.clear();
		tampon = nouveauTampon();
		courant = 0;
		trouve = false;
		enDehors = true;
		filtre = null;
		if (!fichier.exists()) {
			if (!creation) {
				throw new IOException("Fichier de données absent : " + fichier);
			}
			fichier.createNewFile();
		}
		for (String ligne : Files.readAllLines(fichier.toPath(), StandardCharsets.UTF_8)) {
			if (!ligne.isEmpty()) {
				String[] valeurs = ligne.split("\t", -1);
				for (int i = 0; i < valeurs.length; i++) {
					valeurs[i] = desechapper(valeurs[i]);
				}
				enregistrements.add(Arrays.copyOf(valeurs, rubriques.size()));
			}
		}
	}

	private void ecrire() {
		StringBuilder texte = new StringBuilder();
		for (String[] enregistrement : enregistrements) {
			for (int i = 0; i < enregistrement.length; i++) {
				texte.append(i > 0 ? "\t" : "").append(echapper(enregistrement[i] == null ? "" : enregistrement[i]));
			}
			texte.append('\n');
		}
		try {
			Files.write(fichier.toPath(), texte.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("Écriture de " + fichier + " impossible", e);
		}
	}

	private static String echapper(String s) {
		return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
	}

	private static String desechapper(String s) {
		StringBuilder r = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				char suivant = s.charAt(++i);
				r.append(suivant == 't' ? '\t' : suivant == 'n' ? '\n' : suivant == 'r' ? '\r' : suivant);
			} else {
				r.append(c);
			}
		}
		return r.toString();
	}

	// Record buffer

	private WDObjet[] nouveauTampon() {
		WDObjet[] valeurs = new WDObjet[rubriques.size()];
		for (int i = 0; i < valeurs.length; i++) {
			switch (types.get(i)) {
			case "identifiant":
				valeurs[i] = new WDEntier8();
				break;
			case "reel":
				valeurs[i] = new WDReel();
				break;
			case "booleen":
				valeurs[i] = new WDBooleen();
				break;
			case "dateheure":
				valeurs[i] = WDDateHeure.dateHeure("");
				break;
			case "binaire":
				valeurs[i] = new WDMemoBinaire();
				break;
			default:
				valeurs[i] = new WDChaineU();
			}
		}
		return valeurs;
	}

	private String enTexte(WDObjet valeur) {
		byte[] binaire = valeur instanceof WDMemoBinaire ? valeur.getDonneeBinaire() : null;
		return binaire != null ? Base64.encodeToString(binaire, Base64.NO_WRAP) : valeur.getString();
	}

	private static void depuisTexte(WDObjet valeur, String texte) {
		if (texte == null) {
			texte = "";
		}
		if (valeur instanceof WDMemoBinaire) {
			((WDMemoBinaire) valeur).setDonnees(texte.isEmpty() ? null : Base64.decode(texte, Base64.NO_WRAP));
		} else {
			valeur.setValeur(texte);
		}
	}

	private void charger(String[] enregistrement) {
		for (int i = 0; i < tampon.length; i++) {
			depuisTexte(tampon[i], enregistrement[i]);
		}
		courant = Long.parseLong(enregistrement[0]);
	}

	private int rubrique(String nomRubrique) {
		int i = rubriques.indexOf(normaliser(nomRubrique));
		if (i < 0) {
			throw new IllegalArgumentException("Rubrique " + nomRubrique + " inconnue dans " + nom);
		}
		return i;
	}

	/** The item of the current record: reading and writing it reads and writes the record buffer. */
	public WDObjet getRubriqueSansCasseNiAccent(String nomRubrique) {
		return new Rubrique(rubrique(nomRubrique));
	}

	/** The name of the automatic id item. */
	public String getRubriqueIdentifiant() {
		return rubriques.get(0);
	}

	private final class Rubrique extends WDObjet {
		private final int indice;

		Rubrique(int indice) {
			this.indice = indice;
		}

		@Override
		public int getNature() {
			return tampon[indice].getNature();
		}

		@Override
		public String getString() {
			return tampon[indice].getString();
		}

		@Override
		public double getDouble() {
			return tampon[indice].getDouble();
		}

		@Override
		public long getLong() {
			return tampon[indice].getLong();
		}

		@Override
		public boolean getBoolean() {
			return tampon[indice].getBoolean();
		}

		@Override
		public byte[] getDonneeBinaire() {
			return tampon[indice].getDonneeBinaire();
		}

		@Override
		public void setValeur(WDObjet valeur) {
			tampon[indice].setValeur(valeur);
		}

		@Override
		public WDObjet getProp(EWDPropriete propriete) {
			return tampon[indice].getProp(propriete);
		}
	}

	// Browsing

	/** The value of an item or composite key in a record, as compared by searches. */
	private String valeurCle(String[] enregistrement, String nomRubrique) {
		int[] parties = cles.get(normaliser(nomRubrique));
		if (parties == null) {
			String valeur = enregistrement[rubrique(nomRubrique)];
			return valeur == null ? "" : valeur;
		}
		StringBuilder valeur = new StringBuilder();
		for (int i = 0; i < parties.length; i++) {
			valeur.append(i > 0 ? SEPARATEUR_CLE : "").append(enregistrement[parties[i]] == null ? "" : enregistrement[parties[i]]);
		}
		return valeur.toString();
	}

	private boolean estNumerique(String nomRubrique) {
		int i = rubriques.indexOf(normaliser(nomRubrique));
		return i >= 0 && (types.get(i).equals("identifiant") || types.get(i).equals("reel") || types.get(i).equals("booleen"));
	}

	/** The records that pass the filter, in the order of the item (file order on ties). */
	private List<String[]> parcours(String nomRubrique) {
		List<String[]> liste = new ArrayList<>();
		for (String[] enregistrement : enregistrements) {
			if (passeFiltre(enregistrement)) {
				liste.add(enregistrement);
			}
		}
		Comparator<String[]> ordre = estNumerique(nomRubrique)
				? Comparator.comparingDouble(e -> WDObjet.versNombre(valeurCle(e, nomRubrique)))
				: Comparator.comparing(e -> valeurCle(e, nomRubrique));
		liste.sort(ordre);
		return liste;
	}

	private boolean passeFiltre(String[] enregistrement) {
		if (filtre != null) {
			for (String[] condition : filtre) {
				if (!condition[1].equals(valeurCle(enregistrement, condition[0]))) {
					return false;
				}
			}
		}
		return true;
	}

	/** Whether the record's value matches the searched one: equal, or beginning with it. */
	private boolean correspond(String[] enregistrement, String nomRubrique, String cherche, boolean exacte) {
		String valeur = valeurCle(enregistrement, nomRubrique);
		if (estNumerique(nomRubrique)) {
			return WDObjet.versNombre(valeur) == WDObjet.versNombre(cherche);
		}
		if (exacte || cles.containsKey(normaliser(nomRubrique))) {
			return exacte ? valeur.equals(cherche) : (valeur + SEPARATEUR_CLE).startsWith(cherche + SEPARATEUR_CLE);
		}
		return valeur.startsWith(cherche);
	}

	private boolean lire(String[] enregistrement, boolean correspond) {
		trouve = enregistrement != null && correspond;
		enDehors = enregistrement == null;
		if (enregistrement != null) {
			charger(enregistrement);
		}
		return trouve;
	}

	/** Reads the first record (in the item's order) whose value is the searched one. */
	public synchronized boolean lireRecherche(String nomRubrique, String cherche, boolean exacte) {
		rubriqueLue = nomRubrique;
		valeurCherchee = cherche;
		rechercheExacte = exacte;
		for (String[] enregistrement : parcours(nomRubrique)) {
			if (correspond(enregistrement, nomRubrique, cherche, exacte)) {
				return lire(enregistrement, true);
			}
		}
		trouve = false;
		enDehors = true;
		return false;
	}

	public synchronized boolean lirePremier(String nomRubrique) {
		rubriqueLue = nomRubrique;
		valeurCherchee = null;
		List<String[]> liste = parcours(nomRubrique);
		return lire(liste.isEmpty() ? null : liste.get(0), true);
	}

	/** The next record in the item's order; after a search, it must still match the searched value. */
	public synchronized boolean lireSuivant(String nomRubrique) {
		if (nomRubrique.isEmpty()) {
			nomRubrique = rubriqueLue;
		}
		List<String[]> liste = parcours(nomRubrique);
		int position = indice(liste, courant);
		String[] suivant = position >= 0 && position + 1 < liste.size() ? liste.get(position + 1) : null;
		boolean correspond = suivant != null && (valeurCherchee == null
				|| correspond(suivant, nomRubrique, valeurCherchee, rechercheExacte));
		return lire(suivant, correspond);
	}

	/** Makes the record of that id the current one. */
	public synchronized boolean lireIdentifiant(long id) {
		int i = indice(enregistrements, id);
		return i >= 0 ? lire(enregistrements.get(i), true) : lire(null, false);
	}

	public synchronized boolean isTrouve() {
		return trouve;
	}

	public synchronized boolean isEnDehors() {
		return enDehors;
	}

	/** Keeps only the records where each item equals its value ("A='x' ET B='y'"). */
	public synchronized void filtrer(String condition) {
		String[] termes = condition.split("(?i)\\s+ET\\s+");
		filtre = new String[termes.length][];
		for (int i = 0; i < termes.length; i++) {
			int egal = termes[i].indexOf('=');
			String valeur = termes[i].substring(egal + 1).trim();
			filtre[i] = new String[]{termes[i].substring(0, egal).trim(), valeur.replaceAll("^'|'$", "")};
			rubrique(filtre[i][0]);
		}
	}

	public synchronized void desactiverFiltre() {
		filtre = null;
	}

	public synchronized int nombre() {
		return enregistrements.size();
	}

	/** All the records in the item's order, each as the values of its items (for a looper). */
	public synchronized List<String[]> lireTout(String nomRubrique) {
		return parcours(nomRubrique);
	}

	/** The value of an item in one of the records lireTout gives. */
	public WDObjet valeur(String[] enregistrement, String nomRubrique) {
		int i = rubrique(nomRubrique);
		WDObjet valeur = nouveauTampon()[i];
		depuisTexte(valeur, enregistrement[i]);
		return valeur;
	}

	// Writing

	private String[] depuisTampon() {
		String[] enregistrement = new String[tampon.length];
		for (int i = 0; i < tampon.length; i++) {
			enregistrement[i] = enTexte(tampon[i]);
		}
		return enregistrement;
	}

	/** Where the record of that id stands in the list, -1 when it is not there. */
	private static int indice(List<String[]> liste, long id) {
		for (int i = 0; i < liste.size(); i++) {
			if (Long.parseLong(liste.get(i)[0]) == id) {
				return i;
			}
		}
		return -1;
	}

	/** Adds the buffer as a new record, with a new id. */
	public synchronized boolean ajouter() {
		long id = 0;
		for (String[] enregistrement : enregistrements) {
			id = Math.max(id, Long.parseLong(enregistrement[0]));
		}
		tampon[0].setValeur(id + 1);
		enregistrements.add(depuisTampon());
		courant = id + 1;
		ecrire();
		return true;
	}

	/** Rewrites the current record with the buffer. */
	public synchronized boolean modifier() {
		int i = indice(enregistrements, courant);
		if (i < 0) {
			return false;
		}
		tampon[0].setValeur(courant);
		enregistrements.set(i, depuisTampon());
		ecrire();
		return true;
	}

	public synchronized boolean supprimer() {
		int i = indice(enregistrements, courant);
		if (i < 0) {
			return false;
		}
		enregistrements.remove(i);
		courant = 0;
		ecrire();
		return true;
	}
}
