// Stand-in for the app's runtime (written from the app's calls, not the original): a date
// (AAAAMMJJ), a time (HHMMSSCC) or a date-time (AAAAMMJJHHMMSS...), held in its text form.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDDateHeure extends WDObjet {
	private final int nature;
	private String valeur;

	public WDDateHeure() {
		this(DATEHEURE, "");
	}

	private WDDateHeure(int nature, String valeur) {
		this.nature = nature;
		this.valeur = valeur;
	}

	public static WDDateHeure date(String aaaammjj) {
		return new WDDateHeure(DATE, aaaammjj);
	}

	public static WDDateHeure heure(String hhmmsscc) {
		return new WDDateHeure(HEURE, hhmmsscc);
	}

	public static WDDateHeure dateHeure(String valeur) {
		return new WDDateHeure(DATEHEURE, valeur);
	}

	@Override
	public int getNature() {
		return nature;
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(WDObjet o) {
		valeur = o.getString().replaceAll("[^0-9]", "");
	}

	@Override
	public WDObjet getPartieDate() {
		return date(valeur.length() >= 8 ? valeur.substring(0, 8) : "");
	}

	@Override
	public WDObjet getPartieHeure() {
		return heure(valeur.length() > 8 ? valeur.substring(8) : "");
	}
}
