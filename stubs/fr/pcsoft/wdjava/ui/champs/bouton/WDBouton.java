// Stand-in for the app's runtime (written from the app's calls, not the original): a button. Its
// value is its label; a button with no label shows its image and a word for it (the image file's
// name).
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp {
	private String image = "";
	private int couleurTexte = -1;

	@Override
	public void setLibelle(String libelle) {
		valeur.setValeur(libelle);
		super.setLibelle(libelle);
	}

	public void setImage(String image, int a, int b) {
		this.image = image;
	}

	public void setStyleLibelleRepos(int couleur, Typeface police) {
		couleurTexte = couleur;
	}

	public void setStyleLibelleSurvol(int couleur, Typeface police) {
	}

	public void setStyleLibelleEnfonce(int couleur, Typeface police) {
	}

	public void setStyleCadreRepos(int a, int b, int c, int d, int e, int f) {
	}

	public void setStyleCadreSurvol(int a, int b, int c, int d, int e, int f) {
	}

	public void setStyleCadreEnfonce(int a, int b, int c, int d, int e, int f) {
	}

	public void setImageEtat(int etats) {
	}

	public void setImageFondEtat(int etats) {
	}

	public void setImageFond(String image, int a, int b, int c, int d) {
	}

	public void setImageFond9Images(int[] decoupe, int a, int b, int c, int d) {
	}

	public void setTypeBouton(int type) {
	}

	public void setTypeActionPredefinie(int action) {
	}

	public void setBoutonOnOff(boolean onOff) {
	}

	public void setLibelleVAlign(int alignement) {
	}

	public void setLibelleHAlign(int alignement) {
	}

	@Override
	protected View creerPrincipal(Context contexte) {
		Button bouton = new Button(contexte);
		int ressource = WDProjet.getRessourceImage(image);
		if (ressource != 0) {
			bouton.setBackgroundResource(ressource);
		}
		if (couleurTexte != -1) {
			bouton.setTextColor(couleur(couleurTexte));
		}
		bouton.setAllCaps(false);
		bouton.setPadding(0, 0, 0, 0);
		bouton.setTextSize(12);
		bouton.setEnabled(etat == 0);
		return bouton;
	}

	@Override
	protected void appliquerValeur() {
		((Button) principal).setText(presenceLibelle && !libelle.isEmpty() ? libelle : motImage());
	}

	/** "photo" for "D:\\...\\photo.gif?E5". */
	private String motImage() {
		String fichier = image.replaceAll("\\?.*$", "").replaceAll("^.*[\\\\/]", "");
		int point = fichier.lastIndexOf('.');
		return (point > 0 ? fichier.substring(0, point) : fichier).toLowerCase();
	}
}
