// Stand-in for the app's runtime (written from the app's calls, not the original): a combo box, a
// list shown as a drop-down. Its value is the selected row's number. A drop-down always shows a
// row: when rows come to a combo that has none selected, the first one is selected.
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import fr.pcsoft.wdjava.ui.champs.liste.WDListe;

public class WDCombo extends WDListe {
	@Override
	public void setContenuInitial(String contenu) {
		super.setContenuInitial(contenu);
		selectionnerPremiere();
	}

	@Override
	public int ajouterLigne(String texte) {
		int ligne = super.ajouterLigne(texte);
		selectionnerPremiere();
		return ligne;
	}

	private void selectionnerPremiere() {
		if (getSelection() < 1 && !copieLignes().isEmpty()) {
			selectionner(1);
		}
	}

	@Override
	protected View creerPrincipal(Context contexte) {
		Spinner combo = new Spinner(contexte, Spinner.MODE_DROPDOWN);
		adaptateur = new ArrayAdapter<>(contexte, android.R.layout.simple_spinner_item);
		adaptateur.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		combo.setAdapter(adaptateur);
		combo.setEnabled(etat == 0);
		combo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View vue, int position, long id) {
				choixUtilisateur(position + 1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return combo;
	}

	@Override
	protected void appliquerValeur() {
		adaptateur.clear();
		adaptateur.addAll(copieLignes());
		if (getSelection() >= 1) {
			((Spinner) principal).setSelection(getSelection() - 1, false);
		}
	}
}
