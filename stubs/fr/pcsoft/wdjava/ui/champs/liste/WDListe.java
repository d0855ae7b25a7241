// Stand-in for the app's runtime (written from the app's calls, not the original): a list box. Its
// rows are texts; its value is the selected row's number (1-based, -1 when none is selected). A
// row the user picks is selected and runs the selection event.
package fr.pcsoft.wdjava.ui.champs.liste;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDListe extends WDChamp {
	private final List<String> lignes = Collections.synchronizedList(new ArrayList<>());
	private volatile int selection = -1;
	private boolean triee;
	protected ArrayAdapter<String> adaptateur;

	public void setContenuInitial(String contenu) {
		lignes.clear();
		if (!contenu.isEmpty()) {
			Collections.addAll(lignes, contenu.split("\r\n"));
		}
		trier();
	}

	public void setTriee(boolean triee) {
		this.triee = triee;
		trier();
	}

	public void setRetourneValeurProgrammation(boolean valeurProgrammation) {
	}

	public void setModeSelection(int mode) {
	}

	public void setScrollRapide(boolean rapide, Object parametre) {
	}

	public void setStyleElement(int couleur, int fond, Typeface police, int hauteur) {
	}

	public void setStyleSelection(int couleur, int fond, Typeface police) {
	}

	private void trier() {
		if (triee) {
			Collections.sort(lignes);
		}
	}

	// Rows

	public int ajouterLigne(String texte) {
		lignes.add(texte);
		trier();
		majVue();
		return lignes.indexOf(texte) + 1;
	}

	public void supprimerTout() {
		lignes.clear();
		selection = -1;
		majVue();
	}

	protected List<String> copieLignes() {
		synchronized (lignes) {
			return new ArrayList<>(lignes);
		}
	}

	public int getSelection() {
		return selection;
	}

	public void selectionner(int ligne) {
		selection = ligne >= 1 && ligne <= lignes.size() ? ligne : -1;
		majVue();
	}

	/** The first row that begins with texte (the whole row when exacte), -1 when none does. */
	public int chercher(String texte, boolean exacte) {
		for (int i = 0; i < lignes.size(); i++) {
			String ligne = lignes.get(i);
			if (exacte ? ligne.equals(texte) : ligne.startsWith(texte)) {
				return i + 1;
			}
		}
		return -1;
	}

	@Override
	public WDObjet get(int ligne) {
		return new WDChaineU(ligne >= 1 && ligne <= lignes.size() ? lignes.get(ligne - 1) : "");
	}

	// Value: the selected row

	@Override
	public int getNature() {
		return ENTIER;
	}

	@Override
	public String getString() {
		return Integer.toString(selection);
	}

	@Override
	public double getDouble() {
		return selection;
	}

	@Override
	public long getLong() {
		return selection;
	}

	@Override
	public void setValeur(WDObjet o) {
		selectionner(o.getInt());
	}

	@Override
	public WDObjet getValeurAffichee() {
		return get(selection);
	}

	/** A row picked by the user (main thread). */
	protected void choixUtilisateur(int ligne) {
		if (majEnCours || ligne == selection) {
			return;
		}
		selection = ligne;
		if (isEcouteSelection()) {
			WDAppManager.executer(this, this::selectionLigne);
		}
	}

	// View

	@Override
	protected View creerPrincipal(Context contexte) {
		ListView liste = new ListView(contexte);
		adaptateur = new ArrayAdapter<>(contexte, android.R.layout.simple_list_item_single_choice);
		liste.setAdapter(adaptateur);
		liste.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		liste.setOnItemClickListener((parent, vue, position, id) -> choixUtilisateur(position + 1));
		return liste;
	}

	@Override
	protected void appliquerValeur() {
		adaptateur.clear();
		adaptateur.addAll(copieLignes());
		ListView liste = (ListView) principal;
		if (selection > 0) {
			liste.setItemChecked(selection - 1, true);
		} else {
			liste.clearChoices();
		}
	}
}
