// Stand-in for the app's runtime (written from the app's calls, not the original): a looper filled
// from a data file, one row per record in the order of the browsing item. Each row shows copies of
// the column controls with the record's bound values. A click in a row selects it and makes its
// record the file's current record; the column controls then read the selected row's values, and
// an edit in a bound column writes into the record buffer.
package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDZoneRepeteeFichierAccesDirect extends WDChamp {
	private static final int COULEUR_SELECTION = Color.rgb(255, 245, 157);

	private final Map<String, WDChamp> colonnes = new LinkedHashMap<>();
	private final List<WDAttributZR> attributs = new ArrayList<>();
	private final List<Long> identifiants = new ArrayList<>();
	private final List<View> vuesLignes = new ArrayList<>();
	private String fichier;
	private String rubriqueParcours;
	private int largeurLigne, hauteurLigne;
	private volatile int selection = -1;
	private LinearLayout liste;

	public void initialiserSousObjets() {
	}

	public void ajouterAttributZR(WDAttributZR attribut) {
		attributs.add(attribut);
	}

	public void ajouterChamp(String nom, WDChamp champ) {
		colonnes.put(nom, champ);
	}

	public void creerAttributAuto() {
	}

	/** The looper's rows are the file's records, in the order of the browsing item. */
	public void setSourceRemplissage(String fichier, String rubrique, String a, boolean b, String c, boolean d) {
		this.fichier = fichier;
		this.rubriqueParcours = rubrique;
	}

	/** The size of a row. */
	public void setParamAffichage(int a, int b, int largeur, int hauteur) {
		largeurLigne = largeur;
		hauteurLigne = hauteur;
	}

	/**
	 * Empty here, so every click selects exactly one row whatever the mode, unlike the real
	 * looper, whose mode can allow no selection or several rows.
	 */
	public void setModeSelection(int mode) {
	}

	public void setSaisieEnCascade(boolean cascade) {
	}

	public void setEnregistrementSortieLigne(boolean enregistrement) {
	}

	public void setBtnEnrouleDeroule(boolean bouton) {
	}

	public void setScrollRapide(boolean rapide, Object parametre) {
	}

	public void setDeplacementParDnd(int mode) {
	}

	public void setSwipe(int mode) {
	}

	public void setCadreCelluleSelection9Images(String image, int[] decoupe, int[] marges, int a, int b) {
	}

	public void setStyleSeparateurVerticaux(boolean visible, int couleur) {
	}

	public void setStyleSeparateurHorizontaux(int epaisseur, int couleur) {
	}

	public void setCouleurCellule(int a, int b, int c, int d) {
	}

	public void setDessinerLigneVide(boolean dessiner) {
	}

	/** The selected row (1-based), -1 when none is. */
	public int getSelection() {
		return selection;
	}

	/** Reloads the rows from the file; "Reset" also drops the selection. */
	public void afficher(String mode) {
		WDAppManager.ui(() -> {
			if (mode.equalsIgnoreCase("Reset")) {
				selection = -1;
			}
			remplir();
		});
	}

	@Override
	protected View creerPrincipal(Context contexte) {
		ScrollView defilement = new ScrollView(contexte);
		liste = new LinearLayout(contexte);
		liste.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(liste);
		remplir();
		return defilement;
	}

	@Override
	protected void appliquerValeur() {
	}

	/** One row per record (main thread). */
	private void remplir() {
		Context contexte = liste.getContext();
		WDFichierHF source = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		liste.removeAllViews();
		identifiants.clear();
		vuesLignes.clear();
		for (String[] enregistrement : source.lireTout(rubriqueParcours)) {
			int numero = identifiants.size() + 1;
			FrameLayout vueLigne = new FrameLayout(contexte);
			Map<WDChamp, WDChamp> copies = new LinkedHashMap<>();
			for (WDChamp colonne : colonnes.values()) {
				WDChamp copie = colonne.copierPourLigne(this, numero);
				String[] liaison = colonne.getLiaison();
				if (liaison != null) {
					copie.setValeur(source.valeur(enregistrement, liaison[1]));
				}
				copies.put(colonne, copie);
			}
			for (WDAttributZR attribut : attributs) {
				WDChamp copie = copies.get(attribut.getChampAssocie());
				if (copie != null && attribut.getLiaison() != null) {
					copie.setProp(attribut.getProprieteAssociee(), source.valeur(enregistrement, attribut.getLiaison()[1]));
				}
			}
			for (WDChamp copie : copies.values()) {
				View vue = copie.creerVue(contexte);
				vueLigne.addView(vue, vue.getLayoutParams());
			}
			vueLigne.setOnClickListener(v -> selectionnerLigne(numero));
			liste.addView(vueLigne, new LinearLayout.LayoutParams(px(largeurLigne), px(hauteurLigne)));
			identifiants.add(Long.parseLong(enregistrement[0]));
			vuesLignes.add(vueLigne);
		}
		if (selection > identifiants.size()) {
			selection = -1;
		}
		surligner();
	}

	/**
	 * A row the user acts in (main thread): it becomes the selected row, its record the file's
	 * current record, and the column controls take its values.
	 */
	public void selectionnerLigne(int numero) {
		if (numero == selection) {
			return;
		}
		selection = numero;
		WDFichierHF source = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		source.lireIdentifiant(identifiants.get(numero - 1));
		for (WDChamp colonne : colonnes.values()) {
			String[] liaison = colonne.getLiaison();
			if (liaison != null) {
				colonne.setValeur(source.getRubriqueSansCasseNiAccent(liaison[1]));
			}
		}
		surligner();
	}

	/** The user edited a bound column of a row: its record buffer and the column take the value. */
	public void modificationLigne(int numero, WDChamp copie) {
		selectionnerLigne(numero);
		for (WDChamp colonne : colonnes.values()) {
			String[] liaison = colonne.getLiaison();
			if (liaison != null && copie.getNom().equals(colonne.getNom())) {
				colonne.setValeur(copie);
				WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(liaison[1]).setValeur(copie);
			}
		}
	}

	private void surligner() {
		for (int i = 0; i < vuesLignes.size(); i++) {
			vuesLignes.get(i).setBackgroundColor(i + 1 == selection ? COULEUR_SELECTION : Color.TRANSPARENT);
		}
	}
}
