// Stand-in for the app's runtime (written from the app's calls, not the original): a text value.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChaineU extends WDObjet {
	private String valeur;

	public WDChaineU() {
		this("");
	}

	public WDChaineU(String valeur) {
		this.valeur = valeur;
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(WDObjet o) {
		valeur = o.getString();
	}

	@Override
	public void setValeur(String s) {
		valeur = s;
	}
}
