// Stand-in for the app's runtime (written from the app's calls, not the original): the value of a
// variable that is not allocated yet. Any use of it fails.
package fr.pcsoft.wdjava.core;

public final class WDVarNonAllouee extends WDObjet {
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee() {
	}

	private static IllegalStateException erreur() {
		return new IllegalStateException("Variable non allouée");
	}

	@Override
	public String getString() {
		throw erreur();
	}

	@Override
	public double getDouble() {
		throw erreur();
	}

	@Override
	public boolean getBoolean() {
		throw erreur();
	}

	@Override
	public void setValeur(WDObjet valeur) {
		throw erreur();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		throw erreur();
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		throw erreur();
	}
}
