// Stand-in for the app's runtime (written from the app's calls, not the original): an optional
// text, added by opPlus only when the text on its left does not already end with it.
package fr.pcsoft.wdjava.core.types;

public class WDChaineOptionnelle extends WDChaineU {
	public WDChaineOptionnelle(String valeur) {
		super(valeur);
	}
}
