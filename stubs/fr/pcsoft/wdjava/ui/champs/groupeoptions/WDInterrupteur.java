// Stand-in for the app's runtime (written from the app's calls, not the original): a check box
// group of one box. Its value is the box's state.
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDInterrupteur extends WDChamp {
	private final List<WDCaseACocher> options = new ArrayList<>();

	public WDInterrupteur() {
		valeur = new WDBooleen();
	}

	public void initialiserSousObjets() {
	}

	public void ajouterOption(WDCaseACocher option) {
		option.initialiserObjet();
		options.add(option);
	}

	public void positionnerOptions() {
	}

	public void setNombreColonne(int nombre) {
	}

	public void setColonneProportionnelle(boolean proportionnelle) {
	}

	public void setLibelleMultiligne(boolean multiligne) {
	}

	public void setHauteurOptionAuto(boolean auto) {
	}

	public void setImageCoche(String image, int a) {
	}

	@Override
	protected View creerPrincipal(Context contexte) {
		CheckBox caseACocher = new CheckBox(contexte);
		caseACocher.setEnabled(etat == 0);
		if (!options.isEmpty()) {
			caseACocher.setText(options.get(0).getLibelleOption());
		}
		caseACocher.setOnCheckedChangeListener((vue, coche) -> modifieParUtilisateur(coche ? "1" : "0"));
		return caseACocher;
	}

	@Override
	protected void appliquerValeur() {
		((CheckBox) principal).setChecked(getBoolean());
	}
}
