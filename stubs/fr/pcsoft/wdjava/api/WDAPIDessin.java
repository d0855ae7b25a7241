// Stand-in for the app's runtime (written from the app's calls, not the original): drawing on an
// image field's image.
package fr.pcsoft.wdjava.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.File;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public final class WDAPIDessin {
	private static WDChampImage champ;
	private static Bitmap feuille;
	private static Canvas toile;
	private static final Paint stylo = new Paint(Paint.ANTI_ALIAS_FLAG);

	private WDAPIDessin() {
	}

	/** Starts drawing on a copy of the field's image; 1 on success, 0 when it has no image. */
	public static WDObjet dDebutDessin(WDChampImage image, int options) {
		Bitmap source = image.getImage();
		if (source == null) {
			WDAPIVM.signalerEchec("Le champ " + image.getNom() + " n'a pas d'image");
			return new WDEntier(0);
		}
		feuille = source.copy(Bitmap.Config.ARGB_8888, true);
		champ = image;
		toile = new Canvas(feuille);
		image.setDessin(feuille);
		return new WDEntier(1);
	}

	/** The colour (0xBBGGRR) of what is drawn next. */
	public static void dStylo(int couleur) {
		stylo.setColor(WDChamp.couleur(couleur));
	}

	/** The font of the texts drawn next; its size in points on the project's screen. */
	public static void dPolice(String nom, int taille, int a, int b) {
		stylo.setTypeface(Typeface.create(nom, Typeface.NORMAL));
		stylo.setTextSize(taille * WDProjet.getInstance().getInfoPlateforme(EWDInfoPlateforme.DPI_ECRAN) / 72f);
	}

	/** Draws the text with its top left corner at x, y. */
	public static void dTexte(int x, int y, String texte) {
		toile.drawText(texte, x, y - stylo.ascent(), stylo);
		champ.setDessin(feuille);
	}

	/** Saves the field's image as a JPEG file. */
	public static WDObjet dSauveImageJPEG(WDChampImage image, String fichier) {
		Bitmap dessin = image.getImage();
		return new WDBooleen(dessin != null && WDAPICamera.enregistrerJPEG(dessin, new File(WDAPIFichier.cheminAndroid(fichier))));
	}
}
