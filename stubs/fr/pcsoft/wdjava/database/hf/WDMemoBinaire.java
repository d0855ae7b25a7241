// Stand-in for the app's runtime (written from the app's calls, not the original): the value of a
// binary memo item.
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDMemoBinaire extends WDObjet {
	private byte[] donnees;

	@Override
	public byte[] getDonneeBinaire() {
		return donnees;
	}

	public void setDonnees(byte[] donnees) {
		this.donnees = donnees;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		donnees = valeur.getDonneeBinaire();
	}

	@Override
	public void raz() {
		donnees = null;
	}
}
