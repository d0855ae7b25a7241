// Stand-in for the app's runtime (written from the app's calls, not the original): the camera. No
// camera here: a capture writes a plain frame of the camera field's size as a JPEG file.
package fr.pcsoft.wdjava.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;

public final class WDAPICamera {
	private static final int TAILLE_MINIATURE = 160;

	private WDAPICamera() {
	}

	/** Writes the camera's frame to the file as a JPEG (its folder created); false on failure. */
	public static WDObjet videoCapture(WDChampCamera camera, String fichier, int mode) {
		File photo = new File(WDAPIFichier.cheminAndroid(fichier));
		Bitmap image = Bitmap.createBitmap(camera.getLargeurPixels(), camera.getHauteurPixels(), Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.rgb(96, 125, 139));
		return new WDBooleen(enregistrerJPEG(image, photo));
	}

	/** Writes the photo scaled down to fit TAILLE_MINIATURE pixels as a JPEG file. */
	public static WDObjet videoGenereMiniature(String photo, String miniature) {
		Bitmap image = BitmapFactory.decodeFile(WDAPIFichier.cheminAndroid(photo));
		if (image == null) {
			WDAPIVM.signalerEchec(photo + " n'est pas une image");
			return new WDBooleen(false);
		}
		float echelle = Math.min(1f, (float) TAILLE_MINIATURE / Math.max(image.getWidth(), image.getHeight()));
		Bitmap reduite = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * echelle)),
				Math.max(1, Math.round(image.getHeight() * echelle)), true);
		return new WDBooleen(enregistrerJPEG(reduite, new File(WDAPIFichier.cheminAndroid(miniature))));
	}

	/** Writes the image as a JPEG file (its folder created); a failure sets ErreurDetectee. */
	static boolean enregistrerJPEG(Bitmap image, File fichier) {
		File repertoire = fichier.getParentFile();
		if (repertoire != null) {
			repertoire.mkdirs();
		}
		try (FileOutputStream sortie = new FileOutputStream(fichier)) {
			if (!image.compress(Bitmap.CompressFormat.JPEG, 90, sortie)) {
				throw new IOException("compression JPEG impossible");
			}
			WDAPIVM.signalerSucces();
			return true;
		} catch (IOException e) {
			WDAPIVM.signalerEchec("Écriture de " + fichier + " impossible : " + e.getMessage());
			return false;
		}
	}
}
