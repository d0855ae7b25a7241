// Stand-in for the app's runtime (written from the app's calls, not the original): a data file and
// its current record.
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDFichierHF extends WDObjet {
	public WDObjet getRubriqueSansCasseNiAccent(String nom) {
		throw new UnsupportedOperationException("issue 3");
	}
}
