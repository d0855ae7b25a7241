// Stand-in for the app's runtime (written from the app's calls, not the original): a 4-byte
// integer.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier extends WDEntier8 {
	public WDEntier() {
	}

	public WDEntier(int valeur) {
		super(valeur);
	}

	@Override
	public void setValeur(WDObjet o) {
		super.setValeur(new WDEntier8(o.getInt()));
	}
}
