// Stand-in for the app's runtime (written from the app's calls, not the original): an edit field.
// Its value is text, a number (input type 1) or a date-time (input type 2, kept in the stored
// format); what the user types becomes its value.
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampSaisieSimple extends WDChamp {
	private int typeSaisie;
	private int longueurMemorisee;
	private String indication = "";

	@Override
	public void setTypeSaisie(int type) {
		typeSaisie = type;
		WDObjet initiale = valeur;
		valeur = type == 1 ? new WDReel() : type == 2 ? WDDateHeure.dateHeure("") : new WDChaineU();
		valeur.setValeur(initiale);
	}

	/** A date-time is kept in this format (its length in digits). */
	public void setFormatMemorise(String format) {
		longueurMemorisee = format.length();
	}

	@Override
	public void setValeur(WDObjet o) {
		if (typeSaisie == 2 && longueurMemorisee > 0) {
			String s = o.getString().replaceAll("[^0-9]", "");
			o = new WDChaineU(s.length() > longueurMemorisee ? s.substring(0, longueurMemorisee) : s);
		}
		super.setValeur(o);
	}

	public void setIndication(String indication) {
		this.indication = indication;
	}

	public void setTaille(int taille) {
	}

	/**
	 * Empty here, so typed text stays visible, unlike a password field of the real runtime, which
	 * masks it.
	 */
	public void setMotDePasse(boolean motDePasse) {
	}

	public void setEffacementAutomatique(boolean effacement) {
	}

	public void setFinSaisieAutomatique(boolean fin) {
	}

	public void setSelectionEnAffichage(boolean selection) {
	}

	public void setClavierEnSaisie(boolean clavier) {
	}

	public void setMasqueAffichage(WDObjet masque) {
	}

	public void setParamBtnActionClavier(int action, String libelle) {
	}

	public void setStyleSaisie(int couleur, int fond, Typeface police) {
	}

	protected boolean isMultiligne() {
		return false;
	}

	@Override
	protected View creerPrincipal(Context contexte) {
		EditText saisie = new EditText(contexte);
		saisie.setSingleLine(!isMultiligne());
		saisie.setHint(indication);
		if (etat != 0) {
			saisie.setKeyListener(null);
		}
		saisie.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int debut, int avant, int apres) {
			}

			@Override
			public void onTextChanged(CharSequence s, int debut, int avant, int apres) {
			}

			@Override
			public void afterTextChanged(Editable texte) {
				modifieParUtilisateur(texte.toString());
			}
		});
		return saisie;
	}

	/** A date-time shows as JJ/MM/AAAA HH:MM:SS. */
	@Override
	public WDObjet getValeurAffichee() {
		String s = getString();
		if (typeSaisie == 2 && s.length() >= 14) {
			return new WDChaineU(s.substring(6, 8) + "/" + s.substring(4, 6) + "/" + s.substring(0, 4) + " "
					+ s.substring(8, 10) + ":" + s.substring(10, 12) + ":" + s.substring(12, 14));
		}
		return super.getValeurAffichee();
	}
}
