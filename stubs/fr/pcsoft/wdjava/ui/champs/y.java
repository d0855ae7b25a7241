// Stand-in for the app's runtime (written from the app's calls, not the original): builds the
// fonts the controls' styles name. Fonts are appearance: the typeface family and weight are kept,
// the size is not.
package fr.pcsoft.wdjava.ui.champs;

import android.graphics.Typeface;

public final class y {
	private y() {
	}

	public static Typeface creerPolice(String nom, double taille, int style) {
		return Typeface.create(nom, (style & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL);
	}
}
