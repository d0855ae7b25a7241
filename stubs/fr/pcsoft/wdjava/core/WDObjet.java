// Stand-in for the app's runtime (written from the app's calls, not the original): the value base
// class. Types, controls and data file items are WDObjets; the operators below work on their text
// or number forms.
package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

public class WDObjet {
	/** Set true by a runtime call that failed without throwing, false by one that succeeded. */
	public static final WDObjet ErreurDetectee = new WDBooleen();

	protected static final int TEXTE = 0, ENTIER = 1, REEL = 2, BOOLEEN = 3, DATE = 4, HEURE = 5, DATEHEURE = 6;
	private static final Pattern NOMBRE = Pattern.compile("^\\s*([+-]?(\\d+([.,]\\d*)?|[.,]\\d+))");

	/** Nature of the value, which decides how the operators treat it. */
	public int getNature() {
		return TEXTE;
	}

	public String getString() {
		return "";
	}

	public double getDouble() {
		return versNombre(getString());
	}

	public long getLong() {
		return (long) getDouble();
	}

	public int getInt() {
		return (int) getLong();
	}

	public boolean getBoolean() {
		return getDouble() != 0;
	}

	/** Bytes of a binary value (a binary memo), null for other values. */
	public byte[] getDonneeBinaire() {
		return null;
	}

	public void setValeur(WDObjet valeur) {
		throw new IllegalStateException("Affectation impossible : " + getClass().getSimpleName());
	}

	public void setValeur(String valeur) {
		setValeur(new WDChaineU(valeur));
	}

	public void setValeur(int valeur) {
		setValeur(new WDEntier8(valeur));
	}

	public void setValeur(long valeur) {
		setValeur(new WDEntier8(valeur));
	}

	public void setValeur(double valeur) {
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur) {
		setValeur(new WDBooleen(valeur));
	}

	/** Gives the value back its type's initial value (VariableRAZ). */
	public void raz() {
		setValeur("");
	}

	public boolean isNotNull() {
		return true;
	}

	public WDObjet get(int indice) {
		throw new IllegalStateException(getClass().getSimpleName() + " n'est pas indicé");
	}

	public WDObjet get(WDObjet indice) {
		return get(indice.getInt());
	}

	public WDObjet getProp(EWDPropriete propriete) {
		if (propriete == EWDPropriete.PROP_VALEUR) {
			return this;
		}
		throw new IllegalStateException("Propriété " + propriete + " inconnue");
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		if (propriete != EWDPropriete.PROP_VALEUR) {
			throw new IllegalStateException("Propriété " + propriete + " inconnue");
		}
		setValeur(valeur);
	}

	public void setProp(EWDPropriete propriete, int valeur) {
		setProp(propriete, new WDEntier8(valeur));
	}

	public void setProp(EWDPropriete propriete, double valeur) {
		setProp(propriete, new WDReel(valeur));
	}

	public WDObjet getPartieDate() {
		return WDDateHeure.dateHeure(getString()).getPartieDate();
	}

	public WDObjet getPartieHeure() {
		return WDDateHeure.dateHeure(getString()).getPartieHeure();
	}

	// Operators

	public WDObjet opPlus(WDObjet o) {
		int n = getNature(), m = o.getNature();
		if (n == DATE && m == HEURE) {
			return WDDateHeure.dateHeure(getString() + o.getString());
		}
		if (estTexte(n) || estTexte(m)) {
			String gauche = getString(), droite = o.getString();
			if (o instanceof WDChaineOptionnelle && gauche.endsWith(droite)) {
				return new WDChaineU(gauche);
			}
			return new WDChaineU(gauche + droite);
		}
		if (estEntier(n) && estEntier(m)) {
			return new WDEntier8(getLong() + o.getLong());
		}
		return new WDReel(getDouble() + o.getDouble());
	}

	public WDObjet opPlus(String s) {
		return opPlus(new WDChaineU(s));
	}

	public WDObjet opMoins(WDObjet o) {
		if (estEntier(getNature()) && estEntier(o.getNature())) {
			return new WDEntier8(getLong() - o.getLong());
		}
		return new WDReel(getDouble() - o.getDouble());
	}

	public WDObjet opMoins(int i) {
		return opMoins(new WDEntier8(i));
	}

	public WDObjet opMult(WDObjet o) {
		if (estEntier(getNature()) && estEntier(o.getNature())) {
			return new WDEntier8(getLong() * o.getLong());
		}
		return new WDReel(getDouble() * o.getDouble());
	}

	/** Decrements the value by one, in place. */
	public void opDec() {
		setValeur(opMoins(1));
	}

	public boolean opEgal(WDObjet o) {
		return comparer(o) == 0;
	}

	public boolean opEgal(String s) {
		return opEgal(new WDChaineU(s));
	}

	public boolean opEgal(int i) {
		return opEgal(new WDEntier8(i));
	}

	public boolean opEgal(double d) {
		return opEgal(new WDReel(d));
	}

	public boolean opEgal(boolean b) {
		return getBoolean() == b;
	}

	public boolean opDiff(WDObjet o) {
		return !opEgal(o);
	}

	public boolean opDiff(String s) {
		return !opEgal(s);
	}

	public boolean opDiff(int i) {
		return !opEgal(i);
	}

	public boolean opSup(WDObjet o) {
		return comparer(o) > 0;
	}

	public boolean opSup(int i) {
		return opSup(new WDEntier8(i));
	}

	public boolean opInf(WDObjet o) {
		return comparer(o) < 0;
	}

	public boolean opInf(int i) {
		return opInf(new WDEntier8(i));
	}

	/** Numbers compare as numbers (a text then gives its numeric value), other values as texts. */
	private int comparer(WDObjet o) {
		int n = getNature(), m = o.getNature();
		if (estNombre(n) || estNombre(m)) {
			return Double.compare(getDouble(), o.getDouble());
		}
		return Integer.signum(getString().compareTo(o.getString()));
	}

	@Override
	public String toString() {
		return getString();
	}

	// Helpers shared by the types

	private static boolean estTexte(int nature) {
		return nature == TEXTE;
	}

	private static boolean estEntier(int nature) {
		return nature == ENTIER || nature == BOOLEEN;
	}

	private static boolean estNombre(int nature) {
		return nature == ENTIER || nature == REEL || nature == BOOLEEN;
	}

	/** The number a text begins with, 0 when it does not begin with one. */
	public static double versNombre(String s) {
		Matcher m = NOMBRE.matcher(s);
		return m.find() ? Double.parseDouble(m.group(1).replace(',', '.')) : 0;
	}

	/** Text form of a real: no exponent, no trailing zeros ("48.65", "0", "3"). */
	public static String formaterReel(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15) {
			return Long.toString((long) d);
		}
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}
}
