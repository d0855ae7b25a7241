// Stand-in for the app's runtime (written from the app's calls, not the original): the base of the
// controls and windows. It holds the name, label, value, position, size, state and visibility, runs
// the events on the windows' thread, and shows the control as an Android view placed at its design
// position and size (one design unit is one dp). Appearance settings are kept out: they are
// accepted and ignored.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierAccesDirect;

public abstract class WDChamp extends WDObjet implements Cloneable {
	protected WDFenetre fenetre;
	protected String nom = "";
	protected String libelle = "";
	protected WDObjet valeur = new WDChaineU();
	protected int etat;
	protected boolean presenceLibelle = true;
	private int colonne, ligne, largeur, hauteur;
	private volatile boolean visible = true;
	private int[] rectLibelle, rectPrincipal;
	private String[] liaison;
	private boolean ecouteClic, ecouteSelection, ecouteFocus;
	private volatile boolean modifie;
	/** The view placed in the parent, and its main part. */
	protected FrameLayout cadre;
	protected View principal;
	private TextView vueLibelle;
	/** True while the view is updated from the value, so that the change is not the user's. */
	protected boolean majEnCours;
	/** For a control copied into a looper's row: the looper and the row's number. */
	private WDZoneRepeteeFichierAccesDirect zone;
	private int ligneZone;

	// Set-up

	public void initialiserObjet() {
	}

	public void terminerInitialisation() {
	}

	public void activerEcoute() {
	}

	public void setFenetre(WDFenetre fenetre) {
		this.fenetre = fenetre;
	}

	public WDFenetre getFenetre() {
		return fenetre;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
		majVue();
	}

	public void setEtatInitial(int etat) {
		this.etat = etat;
	}

	public void setPositionInitiale(int colonne, int ligne) {
		this.colonne = colonne;
		this.ligne = ligne;
	}

	public void setTailleInitiale(int largeur, int hauteur) {
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setVisibleInitial(boolean visible) {
		this.visible = visible;
	}

	public void setValeurInitiale(String valeur) {
		this.valeur.setValeur(valeur);
	}

	public void setPresenceLibelle(boolean presence) {
		presenceLibelle = presence;
	}

	/** Where the label and the main part lie inside the control. */
	public void setRectLibelle(int x, int y, int l, int h) {
		rectLibelle = new int[]{x, y, l, h};
	}

	public void setRectCompPrincipal(int x, int y, int l, int h) {
		rectPrincipal = new int[]{x, y, l, h};
	}

	// Appearance and keyboard settings: accepted and ignored.

	public void setQuid(long quid) {
	}

	public void setChecksum(String checksum) {
	}

	public void setType(int type) {
	}

	public void setNote(String note) {
	}

	public void setMenuContextuelSysteme() {
	}

	public void setNavigable(boolean navigable) {
	}

	public void setPlan(int plan) {
	}

	public void setTailleMin(int l, int h) {
	}

	public void setTailleMax(int l, int h) {
	}

	public void setAltitude(int altitude) {
	}

	public void setAncrageInitial(int ancrage, int a, int b, int c, int d) {
	}

	public void setNumTab(int numTab) {
	}

	public void setLettreAppel(int lettre) {
	}

	public void setPersistant(boolean persistant) {
	}

	public void setCouleur(int couleur) {
	}

	public void setCouleurFond(int couleur) {
	}

	public void setCadrageHorizontal(int cadrage) {
	}

	public void setCadrageVertical(int cadrage) {
	}

	public void setEllipse(int ellipse) {
	}

	public void setCadreExterieur(int a, int b, int c, int d, int e, int f) {
	}

	public void setCadreInterne9Images(String image, int[] decoupe, int[] marges, int a, int b) {
	}

	public void setStyleLibelle(int couleur, Typeface police, int a) {
	}

	public void setStyleLibelle(int couleur, int fond, Typeface police, int a) {
	}

	public void setModeAscenseur(int horizontal, int vertical) {
	}

	public void setTypeSaisie(int type) {
	}

	public void setMasqueSaisie(WDObjet masque) {
	}

	/** Binds the control to an item of a data file. */
	public void setLiaisonFichier(String fichier, String rubrique) {
		liaison = new String[]{fichier, rubrique};
	}

	/** The data file and item the control is bound to, or null. */
	public String[] getLiaison() {
		return liaison;
	}

	/** Fonts are appearance: the typeface family and weight are kept, the size is not. */
	public Typeface creerPolice(String nom, double taille, int style) {
		return Typeface.create(nom, (style & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL);
	}

	// Events

	public void activerEcouteurClic() {
		ecouteClic = true;
	}

	public void activerEcouteurSelection() {
		ecouteSelection = true;
	}

	public void activerEcouteurFocus() {
		ecouteFocus = true;
	}

	public void clicSurBoutonGauche() {
	}

	public void selectionLigne() {
	}

	public void entreeChamp() {
	}

	public void sortieChamp() {
	}

	protected boolean isEcouteSelection() {
		return ecouteSelection;
	}

	/** Whether the user changed the value. */
	public WDObjet getModifie() {
		return new WDBooleen(modifie);
	}

	public void setModifie(boolean modifie) {
		this.modifie = modifie;
	}

	// Position, size, visibility

	public void setVisible(boolean visible) {
		this.visible = visible;
		majVue();
	}

	public WDObjet getColonne() {
		return new WDEntier(colonne);
	}

	public void setColonne(int colonne) {
		this.colonne = colonne;
		majVue();
	}

	public WDObjet getLigne() {
		return new WDEntier(ligne);
	}

	public void setLigne(int ligne) {
		this.ligne = ligne;
		majVue();
	}

	public WDObjet getLargeur() {
		return new WDEntier(largeur);
	}

	public void setLargeur(int largeur) {
		this.largeur = largeur;
		majVue();
	}

	public WDObjet getHauteur() {
		return new WDEntier(hauteur);
	}

	public void setHauteur(int hauteur) {
		this.hauteur = hauteur;
		majVue();
	}

	// Value: a control reads and writes as its value.

	@Override
	public int getNature() {
		return valeur.getNature();
	}

	@Override
	public String getString() {
		return valeur.getString();
	}

	@Override
	public double getDouble() {
		return valeur.getDouble();
	}

	@Override
	public long getLong() {
		return valeur.getLong();
	}

	@Override
	public boolean getBoolean() {
		return valeur.getBoolean();
	}

	@Override
	public byte[] getDonneeBinaire() {
		return valeur.getDonneeBinaire();
	}

	@Override
	public void setValeur(WDObjet o) {
		valeur.setValeur(o);
		majVue();
	}

	@Override
	public void raz() {
		valeur.raz();
		majVue();
	}

	/** Gives the control the focus (main thread). */
	public void prendreFocus() {
		if (principal != null) {
			WDAppManager.ui(principal::requestFocus);
		}
	}

	/** The value as shown. */
	public WDObjet getValeurAffichee() {
		return new WDChaineU(getString());
	}

	/** The user changed the value through the view. */
	protected void modifieParUtilisateur(String texte) {
		if (!majEnCours) {
			valeur.setValeur(texte);
			modifie = true;
			if (zone != null) {
				zone.modificationLigne(ligneZone, this);
			}
		}
	}

	/** A copy of the control for one row of a looper: its own value and view, the same code. */
	public WDChamp copierPourLigne(WDZoneRepeteeFichierAccesDirect zone, int ligne) {
		try {
			WDChamp copie = (WDChamp) clone();
			copie.valeur = valeur.getClass().getDeclaredConstructor().newInstance();
			copie.valeur.setValeur(valeur);
			copie.cadre = null;
			copie.principal = null;
			copie.vueLibelle = null;
			copie.zone = zone;
			copie.ligneZone = ligne;
			return copie;
		} catch (ReflectiveOperationException | CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** An event of the user: in a looper's row, it first selects the row. */
	private void evenement(Runnable code) {
		if (zone != null) {
			zone.selectionnerLigne(ligneZone);
		}
		WDAppManager.executer(this, code);
	}

	// View (main thread)

	/** Builds the view: the main part, with the label when the control shows one. */
	public View creerVue(Context contexte) {
		cadre = new FrameLayout(contexte);
		cadre.setTag(nom);
		principal = creerPrincipal(contexte);
		if (presenceLibelle && rectLibelle != null && !libelle.isEmpty()) {
			vueLibelle = new TextView(contexte);
			cadre.addView(vueLibelle, placer(rectLibelle[0], rectLibelle[1], rectLibelle[2], rectLibelle[3]));
		}
		FrameLayout.LayoutParams lp = rectPrincipal == null || vueLibelle == null
				? new FrameLayout.LayoutParams(-1, -1)
				: placer(rectPrincipal[0], rectPrincipal[1], rectPrincipal[2], rectPrincipal[3]);
		cadre.addView(principal, lp);
		if (ecouteClic) {
			principal.setOnClickListener(v -> evenement(this::clicSurBoutonGauche));
		}
		if (ecouteFocus) {
			principal.setOnFocusChangeListener((v, focus) -> evenement(focus ? this::entreeChamp : this::sortieChamp));
		}
		appliquer();
		return cadre;
	}

	/** The main part of the view. */
	protected View creerPrincipal(Context contexte) {
		return new TextView(contexte);
	}

	/** Updates the view from the control. */
	protected void appliquer() {
		majEnCours = true;
		try {
			cadre.setLayoutParams(placer(colonne, ligne, largeur, hauteur));
			cadre.setVisibility(visible ? View.VISIBLE : View.GONE);
			if (vueLibelle != null) {
				vueLibelle.setText(libelle);
			}
			appliquerValeur();
		} finally {
			majEnCours = false;
		}
	}

	/** Shows the value in the main part. */
	protected void appliquerValeur() {
		if (principal instanceof TextView) {
			((TextView) principal).setText(getValeurAffichee().getString());
		}
	}

	protected void majVue() {
		if (cadre != null) {
			WDAppManager.ui(this::appliquer);
		}
	}

	protected FrameLayout.LayoutParams placer(int x, int y, int l, int h) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(px(l), px(h));
		lp.leftMargin = px(x);
		lp.topMargin = px(y);
		return lp;
	}

	protected int px(int unites) {
		return Math.round(unites * WDAppManager.getContext().getResources().getDisplayMetrics().density);
	}

	/** A colour as the runtime gives it (0xBBGGRR) as an Android colour. */
	public static int couleur(int bgr) {
		return Color.rgb(bgr & 0xFF, (bgr >> 8) & 0xFF, (bgr >> 16) & 0xFF);
	}
}
