// Stand-in for the app's runtime (written from the app's calls, not the original): a real.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDReel extends WDObjet {
	private double valeur;

	public WDReel() {
	}

	public WDReel(double valeur) {
		this.valeur = valeur;
	}

	@Override
	public int getNature() {
		return REEL;
	}

	@Override
	public double getDouble() {
		return valeur;
	}

	@Override
	public String getString() {
		return formaterReel(valeur);
	}

	@Override
	public void setValeur(WDObjet o) {
		valeur = o.getDouble();
	}

	@Override
	public void raz() {
		valeur = 0;
	}
}
