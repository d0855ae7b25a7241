// Stand-in for the app's runtime (written from the app's calls, not the original): a multi-line
// edit field.
package fr.pcsoft.wdjava.ui.champs.saisie;

public class WDChampSaisieMultiLigne extends WDChampSaisieSimple {
	@Override
	protected boolean isMultiligne() {
		return true;
	}
}
