// Stand-in for the app's runtime (written from the app's calls, not the original): a static text.
// Its value is its text.
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp {
	@Override
	public void setLibelle(String libelle) {
		valeur.setValeur(libelle);
		super.setLibelle(libelle);
	}
}
