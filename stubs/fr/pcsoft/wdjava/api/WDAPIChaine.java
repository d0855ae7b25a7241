// Stand-in for the app's runtime (written from the app's calls, not the original): string
// functions.
package fr.pcsoft.wdjava.api;

import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

public final class WDAPIChaine {
	private WDAPIChaine() {
	}

	/** The text without the spaces (and tabs, line breaks) at both ends. */
	public static WDObjet sansEspace(WDObjet texte) {
		return new WDChaineU(texte.getString().replaceAll("^[ \t\r\n]+|[ \t\r\n]+$", ""));
	}

	/** The n-th part (1-based) between tabs. */
	public static WDObjet extraitChaine(WDObjet texte, int rang) {
		return extraitChaine(texte, rang, new WDChaineU("\t"));
	}

	/** The n-th part (1-based) between separators; "" past the last one. */
	public static WDObjet extraitChaine(WDObjet texte, int rang, WDObjet separateur) {
		String[] parties = texte.getString().split(java.util.regex.Pattern.quote(separateur.getString()), -1);
		return new WDChaineU(rang >= 1 && rang <= parties.length ? parties[rang - 1] : "");
	}

	/** The number the text begins with; 0 when it does not begin with one. */
	public static WDObjet val(WDObjet texte) {
		double nombre = WDObjet.versNombre(texte.getString());
		return nombre == Math.rint(nombre) ? new WDEntier8((long) nombre) : new WDReel(nombre);
	}

	/** Where the text is found (1-based), 0 when it is not. */
	public static WDObjet position(WDObjet texte, WDObjet cherche) {
		return new WDEntier(texte.getString().indexOf(cherche.getString()) + 1);
	}

	public static WDObjet remplace(WDObjet texte, WDObjet ancien, WDObjet nouveau) {
		return new WDChaineU(texte.getString().replace(ancien.getString(), nouveau.getString()));
	}

	public static WDObjet majuscule(WDObjet texte) {
		return new WDChaineU(texte.getString().toUpperCase(Locale.FRENCH));
	}

	/** The format with %1, %2... replaced by the values. */
	public static WDObjet chaineConstruit(WDObjet format, String[] valeurs) {
		String resultat = format.getString();
		for (int i = valeurs.length; i >= 1; i--) {
			resultat = resultat.replace("%" + i, valeurs[i - 1]);
		}
		return new WDChaineU(resultat);
	}
}
