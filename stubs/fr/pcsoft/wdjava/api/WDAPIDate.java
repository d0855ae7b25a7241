// Stand-in for the app's runtime (written from the app's calls, not the original): date and time
// functions. A date is AAAAMMJJ, a time HHMMSSCC.
package fr.pcsoft.wdjava.api;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

public final class WDAPIDate {
	private static final String[] JOURS = {"lundi", "mardi", "mercredi", "jeudi", "vendredi", "samedi", "dimanche"};
	private static final String[] MOIS = {"janvier", "février", "mars", "avril", "mai", "juin", "juillet", "août",
			"septembre", "octobre", "novembre", "décembre"};

	private WDAPIDate() {
	}

	public static WDObjet dateDuJour() {
		return WDDateHeure.date(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
	}

	public static WDObjet maintenant() {
		LocalTime t = LocalTime.now();
		return WDDateHeure.heure(String.format("%02d%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10_000_000));
	}

	public static WDObjet dateSys() {
		return dateDuJour();
	}

	public static WDObjet heureSys() {
		return maintenant();
	}

	/** The date with the format's letters replaced: jjjj day name, jj day, mmmm month name, aaaa year... */
	public static WDObjet dateVersChaine(WDObjet date, String format) {
		LocalDate d = lireDate(date.getString());
		if (d == null) {
			return new WDChaineU("");
		}
		StringBuilder texte = new StringBuilder();
		for (int i = 0; i < format.length(); ) {
			char c = format.charAt(i);
			int n = 1;
			while (i + n < format.length() && format.charAt(i + n) == c) {
				n++;
			}
			texte.append(elementDate(d, Character.toLowerCase(c), n, format.substring(i, i + n)));
			i += n;
		}
		return new WDChaineU(texte.toString());
	}

	private static String elementDate(LocalDate d, char lettre, int n, String tel) {
		switch (lettre) {
		case 'j':
			return n >= 3 ? JOURS[d.getDayOfWeek().getValue() - 1] : n == 2 ? String.format("%02d", d.getDayOfMonth()) : Integer.toString(d.getDayOfMonth());
		case 'm':
			return n >= 3 ? MOIS[d.getMonthValue() - 1] : n == 2 ? String.format("%02d", d.getMonthValue()) : Integer.toString(d.getMonthValue());
		case 'a':
			return n == 2 ? String.format("%02d", d.getYear() % 100) : Integer.toString(d.getYear());
		default:
			return tel;
		}
	}

	/** The time with HH, MM, SS and CC replaced. */
	public static WDObjet heureVersChaine(WDObjet heure, String format) {
		String h = (heure.getString() + "00000000").substring(0, 8);
		return new WDChaineU(format.replace("HH", h.substring(0, 2)).replace("MM", h.substring(2, 4))
				.replace("SS", h.substring(4, 6)).replace("CC", h.substring(6, 8)));
	}

	public static WDObjet dateValide(WDObjet date) {
		return new WDBooleen(lireDate(date.getString()) != null);
	}

	public static WDObjet heureValide(WDObjet heure) {
		String h = heure.getString();
		boolean valide = h.matches("\\d{4,8}");
		if (valide) {
			try {
				LocalTime.of(Integer.parseInt(h.substring(0, 2)), Integer.parseInt(h.substring(2, 4)),
						h.length() >= 6 ? Integer.parseInt(h.substring(4, 6)) : 0);
			} catch (DateTimeException e) {
				valide = false;
			}
		}
		return new WDBooleen(valide);
	}

	/** The date of a text that begins with AAAAMMJJ, null when it is not a valid date. */
	private static LocalDate lireDate(String texte) {
		if (!texte.matches("\\d{8}.*")) {
			return null;
		}
		try {
			return LocalDate.parse(texte.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
		} catch (DateTimeException e) {
			return null;
		}
	}
}
