// Stand-in for the app's runtime (written from the app's calls, not the original): access to a
// variable by its name.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class WDIndirection {
	private WDIndirection() {
	}

	/** The global variable of that name: the running window's, another open window's, the project's. */
	public static WDObjet get(String nom) {
		WDFenetre enCours = WDAppManager.getFenetreEnCours();
		WDObjet variable = enCours == null ? null : enCours.getVariableGlobale(nom);
		for (WDFenetre fenetre : WDProjet.getInstance().getFenetres()) {
			if (variable == null && fenetre.isOuverte()) {
				variable = fenetre.getVariableGlobale(nom);
			}
		}
		if (variable == null) {
			variable = WDProjet.getInstance().getVariableGlobale(nom);
		}
		if (variable == null) {
			throw new IllegalArgumentException("Variable " + nom + " inconnue");
		}
		return variable;
	}
}
