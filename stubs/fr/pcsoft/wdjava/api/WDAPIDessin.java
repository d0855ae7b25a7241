// Stand-in for the app's runtime (written from the app's calls, not the original): drawing on an
// image field.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public final class WDAPIDessin {
	private WDAPIDessin() {
	}

	public static WDObjet dDebutDessin(WDChampImage image, int options) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static void dStylo(int couleur) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static void dPolice(String nom, int taille, int a, int b) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static void dTexte(int x, int y, String texte) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static WDObjet dSauveImageJPEG(WDChampImage image, String fichier) {
		throw new UnsupportedOperationException("issue 5");
	}
}
