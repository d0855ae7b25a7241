// Stand-in for the app's runtime (written from the app's calls, not the original): a looper filled
// from a data file, one row per record.
package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDZoneRepeteeFichierAccesDirect extends WDChamp {
	private final Map<String, WDChamp> colonnes = new LinkedHashMap<>();
	private final List<WDAttributZR> attributs = new ArrayList<>();
	private String fichier;
	private String rubriqueParcours;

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

	public void setModeSelection(int mode) {
	}

	public void setSaisieEnCascade(boolean cascade) {
	}

	public void setEnregistrementSortieLigne(boolean enregistrement) {
	}

	public void setParamAffichage(int a, int b, int largeur, int hauteur) {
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

	@Override
	protected View creerPrincipal(Context contexte) {
		throw new UnsupportedOperationException("Remplissage d'une zone répétée depuis un fichier : issue 3");
	}
}
