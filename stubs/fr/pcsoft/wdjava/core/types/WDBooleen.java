// Stand-in for the app's runtime (written from the app's calls, not the original): a boolean.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet {
	private volatile boolean valeur;

	public WDBooleen() {
	}

	public WDBooleen(boolean valeur) {
		this.valeur = valeur;
	}

	@Override
	public int getNature() {
		return BOOLEEN;
	}

	@Override
	public boolean getBoolean() {
		return valeur;
	}

	@Override
	public double getDouble() {
		return valeur ? 1 : 0;
	}

	@Override
	public String getString() {
		return valeur ? "1" : "0";
	}

	@Override
	public void setValeur(WDObjet o) {
		valeur = o.getBoolean();
	}

	@Override
	public void setValeur(boolean b) {
		valeur = b;
	}

	@Override
	public void raz() {
		valeur = false;
	}
}
