// Stand-in for the app's runtime (written from the app's calls, not the original): one option of a
// check box group.
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.graphics.Typeface;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDCaseACocher extends WDChamp {
	public void setHauteurOption(int hauteur) {
	}

	public void setStyleLibelleOption(int couleur, Typeface police) {
	}

	String getLibelleOption() {
		return libelle;
	}
}
