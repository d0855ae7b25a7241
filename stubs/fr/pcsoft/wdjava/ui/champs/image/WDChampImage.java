// Stand-in for the app's runtime (written from the app's calls, not the original): an image field.
// Its value is an image file's path or binary data (a binary memo); the image is decoded and
// shown.
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampImage extends WDChamp {
	private volatile byte[] donnees;
	/** The image being drawn on (WDAPIDessin), shown instead of the value's. */
	private volatile Bitmap dessin;

	@Override
	public void setValeur(WDObjet o) {
		byte[] binaire = o.getDonneeBinaire();
		donnees = binaire;
		dessin = null;
		super.setValeur(new WDChaineU(binaire != null ? "" : o.getString()));
	}

	/** The image's bytes: its binary data, or the content of the file its path names. */
	@Override
	public byte[] getDonneeBinaire() {
		byte[] binaire = donnees;
		String chemin = getString();
		if (binaire == null && !chemin.isEmpty()) {
			try {
				return Files.readAllBytes(new File(WDAPIFichier.cheminAndroid(chemin)).toPath());
			} catch (IOException e) {
				return null;
			}
		}
		return binaire;
	}

	public void setTransparence(int transparence) {
	}

	public void setParamImage(int mode, int a, boolean b, int c) {
	}

	public void setSymetrie(int symetrie) {
	}

	public void setZoneClicage(boolean zone) {
	}

	public void setPCodeMultitouch(boolean multitouch) {
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond) {
	}

	public void setOrientationExif(boolean exif) {
	}

	/** The image shown: the one drawn on, or the value's (binary data or file); null when none. */
	public Bitmap getImage() {
		if (dessin != null) {
			return dessin;
		}
		byte[] binaire = getDonneeBinaire();
		return binaire == null ? null : BitmapFactory.decodeByteArray(binaire, 0, binaire.length);
	}

	public void setDessin(Bitmap dessin) {
		this.dessin = dessin;
		majVue();
	}

	@Override
	protected View creerPrincipal(Context contexte) {
		ImageView image = new ImageView(contexte);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return image;
	}

	@Override
	protected void appliquerValeur() {
		((ImageView) principal).setImageBitmap(getImage());
	}
}
