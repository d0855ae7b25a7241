// Stand-in for the app's runtime (written from the app's calls, not the original): the camera.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;

public final class WDAPICamera {
	private WDAPICamera() {
	}

	public static WDObjet videoCapture(WDChampCamera camera, String fichier, int mode) {
		throw new UnsupportedOperationException("issue 4");
	}

	public static WDObjet videoGenereMiniature(String photo, String miniature) {
		throw new UnsupportedOperationException("issue 5");
	}
}
