// Stand-in for the app's runtime (written from the app's calls, not the original): the project. It
// holds the windows and global variables, maps the design-time files to the app's resources, and
// starts the app.
package fr.pcsoft.wdjava.core.application;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDProjet {
	private static WDProjet projet;
	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final Map<String, WDObjet> globales = new LinkedHashMap<>();
	private final Map<String, Integer> images = new HashMap<>();
	/** Files deployed from a raw resource: {name, target} by resource. */
	private final Map<Integer, String[]> deploiements = new LinkedHashMap<>();
	private String nomAnalyse;
	private boolean creationAutomatique;

	protected WDProjet() {
		projet = this;
	}

	public static WDProjet getInstance() {
		return projet;
	}

	public abstract void initProjet();

	protected abstract void declarerRessources();

	public abstract String getVersionApplication();

	public abstract String getNomAPK();

	public abstract int getIdNomApplication();

	public abstract boolean isModeAnsi();

	public abstract boolean isAffectationTableauParCopie();

	public abstract String getPackageRacine();

	public abstract int getIdIconeApplication();

	public abstract String getIdentifiantAdMob();

	public abstract int getInfoPlateforme(EWDInfoPlateforme info);

	public void ajouterFenetre(String nom, WDFenetre fenetre) {
		fenetres.put(nom, fenetre);
	}

	public Collection<WDFenetre> getFenetres() {
		return fenetres.values();
	}

	public void ajouterVariableGlobale(String nom, WDObjet variable) {
		globales.put(nom, variable);
	}

	public WDObjet getVariableGlobale(String nom) {
		return globales.get(nom);
	}

	/**
	 * A design-time file and the resource that holds it: an image (no target), or a file deployed
	 * to the target ("##BDD##/..." is the data folder).
	 */
	protected void ajouterFichierAssocie(String chemin, int ressource, String cible) {
		if (cible.isEmpty()) {
			images.put(chemin.toLowerCase(Locale.ROOT), ressource);
		} else {
			deploiements.put(ressource, new String[]{chemin, cible});
		}
	}

	/** The drawable of a design-time image path (compared without case), 0 when none. */
	public static int getRessourceImage(String chemin) {
		Integer ressource = projet.images.get(chemin.toLowerCase(Locale.ROOT));
		return ressource == null ? 0 : ressource;
	}

	public Map<Integer, String[]> getDeploiements() {
		return deploiements;
	}

	public String getNomAnalyse() {
		return nomAnalyse;
	}

	public boolean isCreationAutomatiqueFichierDonnees() {
		return creationAutomatique;
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int langue) {
	}

	public void setNomAnalyseProjet(String nom) {
		nomAnalyse = nom;
	}

	public void setModeGestionFichier(boolean mode) {
	}

	public void setCreationAutomatiqueFichierDonnees(boolean creation) {
		creationAutomatique = creation;
	}

	public void setNomCollectionProcedure(String[] noms) {
	}

	/** A start of the app: windows closed, resources and globals declared, data files opened. */
	public void initialiserProjet(String nom, String type, String[] arguments) {
		for (WDFenetre fenetre : fenetres.values()) {
			fenetre.reinitialiser();
		}
		images.clear();
		deploiements.clear();
		globales.clear();
		declarerRessources();
		initProjet();
		WDAPIHF.ouvrirBase(WDAppManager.getContext(), this);
	}

	/** Opens the first window. */
	public void lancerProjet(String nomFenetre) {
		WDFenetre fenetre = fenetres.get(nomFenetre);
		if (fenetre == null) {
			throw new IllegalArgumentException("Fenêtre " + nomFenetre + " inconnue");
		}
		WDAPIFenetre.ouvreFille(fenetre);
	}
}
