// Stand-in for the app's runtime (written from the app's calls, not the original): an image field.
// Its value is an image file's path or binary data (a binary memo); the image is decoded and
// shown.
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampImage extends WDChamp {
	private volatile byte[] donnees;

	@Override
	public void setValeur(WDObjet o) {
		byte[] binaire = o.getDonneeBinaire();
		donnees = binaire;
		super.setValeur(binaire != null ? "" : o.getString());
	}

	@Override
	public byte[] getDonneeBinaire() {
		return donnees;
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

	/** The image of the value: its binary data, or the file its path names; null when none. */
	protected Bitmap lireImage() {
		byte[] binaire = donnees;
		if (binaire != null) {
			return BitmapFactory.decodeByteArray(binaire, 0, binaire.length);
		}
		String chemin = getString();
		return chemin.isEmpty() ? null : BitmapFactory.decodeFile(WDAPIFichier.cheminAndroid(chemin));
	}

	@Override
	protected View creerPrincipal(Context contexte) {
		ImageView image = new ImageView(contexte);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return image;
	}

	@Override
	protected void appliquerValeur() {
		((ImageView) principal).setImageBitmap(lireImage());
	}
}
