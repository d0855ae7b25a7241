// Stand-in for the app's runtime (written from the app's calls, not the original): image files.
package fr.pcsoft.wdjava.api;

import android.graphics.BitmapFactory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDAPIBitmap {
	private WDAPIBitmap() {
	}

	/** "format\twidth\theight\tbits per pixel" of an image file; "" when it is not one. */
	public static WDObjet infoBitmap(String fichier) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(WDAPIFichier.cheminAndroid(fichier), options);
		if (options.outMimeType == null) {
			WDAPIVM.signalerEchec(fichier + " n'est pas une image");
			return new WDChaineU("");
		}
		WDAPIVM.signalerSucces();
		String format = options.outMimeType.replace("image/", "").toUpperCase();
		// This stub always reports 24 bits per pixel; InfoBitmap gives the file's own depth.
		return new WDChaineU(format + "\t" + options.outWidth + "\t" + options.outHeight + "\t24");
	}
}
