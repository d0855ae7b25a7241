// Stand-in for the app's runtime (written from the app's calls, not the original): a window. The
// object lives in the project and is set up again at each opening; its activity shows it.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public abstract class WDFenetre extends WDChamp {
	private final Map<String, WDChamp> champs = new LinkedHashMap<>();
	private final Map<String, WDObjet> globales = new LinkedHashMap<>();
	private WDActivite activite;
	private FrameLayout racine;
	private volatile boolean ouverte;
	private String titre = "";
	private WDObjet[] parametres;
	private WDObjet valeurRenvoyee;

	protected abstract void creerChamps();

	public void declarerGlobale(WDObjet[] parametres) {
	}

	public void init() {
	}

	public void fermetureFenetre() {
	}

	public boolean isMaximisee() {
		return true;
	}

	public boolean isAvecBarreDeTitre() {
		return true;
	}

	public boolean isAvecBarreSysteme() {
		return true;
	}

	public boolean isAvecAscenseurAuto() {
		return false;
	}

	public boolean isAvecActionBar() {
		return false;
	}

	public String getNomGabarit() {
		return "";
	}

	public WDFenetre getWDFenetreThis() {
		return this;
	}

	@Override
	public WDFenetre getFenetre() {
		return this;
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public void setGFI(boolean gfi) {
	}

	public void setAnimationFenetre(int animation) {
	}

	public void setImageFond(String image, int a, int b, int c) {
	}

	public void ajouter(String nom, WDChamp champ) {
		champs.put(nom, champ);
	}

	public void ajouterVariableGlobale(String nom, WDObjet variable) {
		globales.put(nom, variable);
	}

	public Collection<WDChamp> getChamps() {
		return champs.values();
	}

	public WDObjet getVariableGlobale(String nom) {
		return globales.get(nom);
	}

	/** Fails for a window that is not open. */
	public void verifierOuverte() {
		if (!ouverte) {
			throw new IllegalStateException("La fenêtre " + nom + " n'est pas ouverte.");
		}
	}

	public boolean isOuverte() {
		return ouverte;
	}

	/** A new start of the app: the window is closed. */
	public void reinitialiser() {
		ouverte = false;
		parametres = null;
	}

	public void initExecProcLocale(String nomProcedure) {
	}

	public void finExecProcLocale() {
	}

	public void setValeurRenvoyee(WDObjet valeur) {
		valeurRenvoyee = valeur;
	}

	/** Current width in design units: the width of the screen the window is maximised on. */
	@Override
	public WDObjet getLargeur() {
		return new WDEntier(WDAppManager.calculerUI(() -> {
			int largeur = racine != null && racine.getWidth() > 0 ? racine.getWidth()
					: activite.getResources().getDisplayMetrics().widthPixels;
			return Math.round(largeur / activite.getResources().getDisplayMetrics().density);
		}));
	}

	/** Parameters for the next opening (OuvreFille). */
	public void setParametres(WDObjet[] parametres) {
		this.parametres = parametres;
	}

	/** Opening, from the window's activity: the window is set up again and its code runs. */
	public void ouvrir(WDActivite activite) {
		this.activite = activite;
		racine = new FrameLayout(activite);
		activite.setContentView(racine);
		WDObjet[] params = parametres;
		parametres = null;
		WDAppManager.executer(this, () -> {
			ouverte = true;
			champs.clear();
			globales.clear();
			creerChamps();
			initialiserObjet();
			declarerGlobale(params);
			init();
		});
	}

	/** Once the controls are set up: the title and the controls' views. */
	@Override
	public void terminerInitialisation() {
		WDAppManager.ui(() -> {
			activite.setTitle(titre);
			racine.removeAllViews();
			for (WDChamp champ : champs.values()) {
				View vue = champ.creerVue(activite);
				racine.addView(vue, vue.getLayoutParams());
			}
		});
	}

	/** Closing: the window's closing code, then its activity ends. */
	public void fermer() {
		if (!ouverte) {
			return;
		}
		fermetureFenetre();
		ouverte = false;
		WDAppManager.ui(activite::finish);
	}
}
