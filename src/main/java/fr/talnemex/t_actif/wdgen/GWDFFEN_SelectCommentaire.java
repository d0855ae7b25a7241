/*
 * A pick-list window of fixed traffic-offence descriptions: the user selects one and confirms, and
 * that text is appended to the memo field of the recording-and-sending window. The framework calls
 * creerChamps to build the list and two buttons, initialiserObjet to configure the window and each
 * control and register them by name, and init to size and fill the list. The cancel button only
 * closes the window. The OK button appends the selected text, adding a line break if the memo
 * already holds text, then closes. Both windows are reached through the shared project object
 * ms_Project, not through this instance.
 */
package fr.talnemex.t_actif.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;

public class GWDFFEN_SelectCommentaire extends WDFenetre
{

  public void init() {
    super.init();
    // Derives the list width from the window's current width minus 20. At the design size of 320
    // this gives 300, the list's initial width. Because the window opens maximized, the live width
    // can be larger, and the list then grows with it.
    mWD_LISTE_Propositions.setLargeur(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_SelectCommentaire.getLargeur().opMoins(20).getInt());

    WDAPIVM.multitache(5);
    // Items are added in this order on every init call, and nothing empties the list first. The
    // list is unsorted, so each item's index from listeSelect follows this order, and OK reads the
    // text back by that index.
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Accélération de l’allure par un conducteur sur le point d’être dépassé");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Arrêt ou stationnement dangereux");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Changement important de direction sans que le conducteur ait averti les autres usagers de son intention");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Chevauchement d’une ligne continue");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Circulation continue sur la voie du milieu");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Circulation dans la voie de bus");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Circulation de nuit ou par temps de brouillard en un lieu dépourvu d’éclairage public, d’un véhicule sans éclairage ni signalisation");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Circulation en sens interdit");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Circulation ou stationnement sur le terre-plein central de l’autoroute");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Circulation sans motif sur la partie gauche de la chaussée");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Circulation sans plaques d’immatriculation ou illisibles");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Circulation sur la bande d’arrêt d’urgence");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Conduite après consommation de stupéfiants");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Conduite en état d’ivresse manifeste");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Conduite sans le signe A pour un conducteur novice");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Défaut de présentation du contrôle technique");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Délit de fuite");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Dépassement dangereux");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Dépassement de la vitesse maximale autorisée");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Franchissement d’une ligne continue");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Gêne ou entrave à la circulation");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Marche arrière ou demi-tour sur autoroute");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Non respect de l’arrêt au\u00a0feu rouge fixe ou clignotant – \u00a0bruler un feu.");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Non respect des distances de sécurité entre véhicules");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Non-port de la ceinture de sécurité par le conducteur");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Non-port du casque ou port d’un casque non homologué par le conducteur d’un deux-roues immatriculé");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Non-respect de l’arrêt imposé par le panneau stop");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Non-respect des règles de priorité aux autres véhicules");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Non-respect du céder le passage aux piétons dans une zone de rencontre ou dans une aire piétonne");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Présence dans le champ de vision du conducteur d’un écran qui ne constitue pas une aide à la conduite ou à la navigation");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Refus\u00a0d’acquittement\u00a0du péage");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Stationnement sur la chaussée la nuit ou par temps de brouillard, en un lieu dépourvu d’éclairage public, d’un véhicule sans éclairage ni signalisation");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Téléphone tenu en main");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Transport, détention, usage d’appareil destiné à déceler ou perturber les contrôles et les «avertisseurs de radars» sont interdits.");
    WDAPIListe.listeAjoute(mWD_LISTE_Propositions, "Usage volontaire de fausses plaques d’immatriculation, défaut volontaire de plaques et fausses déclarations");
  }

  // <GENERATION>
  public GWDLISTE_Propositions mWD_LISTE_Propositions;
  /**
   * Both buttons are inner classes, so their click handlers can read mWD_LISTE_Propositions of the
   * enclosing window directly.
   */
  public GWDBTN_Annuler mWD_BTN_Annuler;
  public GWDBTN_OK mWD_BTN_OK;

  /**
   * Returns the project-wide window instance rather than creating one, so the activity and the
   * button handlers work on the same window object.
   */
  public static class WDActiviteFenetre extends WDActivite {
    protected WDFenetre getFenetre() {
      return GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_SelectCommentaire;
    }
  }

  public GWDFFEN_SelectCommentaire() {
    super();
  }

  /**
   * Empty here: the window registers no listeners of its own, while each button overrides this to
   * enable click handling.
   */
  public void activerEcoute() {
  }

  /**
   * Must run before initialiserObjet, which dereferences these three fields to initialise and
   * register each control.
   */
  protected void creerChamps() {
    mWD_LISTE_Propositions = new GWDLISTE_Propositions();
    mWD_BTN_Annuler = new GWDBTN_Annuler();
    mWD_BTN_OK = new GWDBTN_OK();
  }

  /**
   * Window properties are set first. Then each control is initialised before being added under its
   * name, and terminerInitialisation comes last, after every control is registered.
   */
  public void initialiserObjet() {
    super.setQuid(2595596204704421951L);
    super.setChecksum("638768135");
    super.setNom("FEN_SelectCommentaire");
    super.setType(1);
    super.setMenuContextuelSysteme();
    super.setNote("");
    super.setCouleur(0);
    super.setCouleurFond(16777215);
    super.setPositionInitiale(0, 0);
    // Design size 320 by 460. The list at (9, 52) sized 300 by 402 ends at x 309 and y 454, and
    // the OK button at x 246 with width 70 ends at 316, so everything fits inside it.
    super.setTailleInitiale(320, 460);
    super.setTitre("Sélection d'un commentaire");
    super.setTailleMin(-1, -1);
    super.setTailleMax(20000, 20000);
    super.setVisibleInitial(true);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(0);
    super.setImageFond("", 1, 0, 1);
    activerEcoute();
    mWD_LISTE_Propositions.initialiserObjet();
    super.ajouter("LISTE_Propositions", mWD_LISTE_Propositions);
    mWD_BTN_Annuler.initialiserObjet();
    super.ajouter("BTN_Annuler", mWD_BTN_Annuler);
    mWD_BTN_OK.initialiserObjet();
    super.ajouter("BTN_OK", mWD_BTN_OK);
    super.terminerInitialisation();
  }

  /**
   * A maximized window is what makes the width taken in init differ from the 320 design width.
   */
  public boolean isMaximisee() {
    return true;
  }

  public boolean isAvecBarreDeTitre() {
    return true;
  }

  public boolean isAvecBarreSysteme() {
    return true;
  }

  public boolean isAvecAscenseurAuto() {
    return false;
  }

  public boolean isAvecActionBar() {
    return false;
  }

  public String getNomGabarit() {
    return "180 Poulco";
  }

  /**
   * The selectable list of proposals. Its content starts empty and is filled only by the enclosing
   * window's init.
   */
  class GWDLISTE_Propositions extends WDListe {
    public GWDLISTE_Propositions() {
      super();
    }

    public void activerEcoute() {
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      // Binds the control to the enclosing window instance through the outer this, not to the
      // project-wide field.
      super.setFenetre(GWDFFEN_SelectCommentaire.this.getWDFenetreThis());
      super.setQuid(2595596204704487487L);
      super.setChecksum("633916854");
      super.setNom("LISTE_Propositions");
      super.setType(7);
      super.setLibelle("Propositions de commentaire");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(9, 52);
      super.setTailleInitiale(300, 402);
      super.setValeurInitiale("");
      super.setPlan(0);
      super.setCadrageHorizontal(0);
      super.setContenuInitial("");
      // Unsorted, so display order and index order stay the order of the listeAjoute calls.
      super.setTriee(false);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
      super.setNumTab(-1);
      super.setModeSelection(3);
      super.setModeAscenseur(0, 0);
      super.setLettreAppel(65535);
      super.setRetourneValeurProgrammation(false);
      super.setPersistant(false);
      super.setScrollRapide(false, false);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(128, creerPolice("Droid Serif", -8.0, 0) , 3);
      super.setCadreExterieur(2, -1, 0, 0, 4, 4);
      super.setStyleElement(0, 16448250, creerPolice("Droid Serif", -8.0, 0) , 30);
      super.setStyleSelection(192, 12632256, creerPolice("Trebuchet MS", -11.0, 1) );
      activerEcoute();
      super.terminerInitialisation();
    }
  }

  /**
   * Cancel button: closes the window and leaves the memo of the other window untouched.
   */
  class GWDBTN_Annuler extends WDBouton {
    public GWDBTN_Annuler() {
      super();
    }

    /**
     * Turns on click handling. It is called near the end of initialiserObjet, so clicks reach
     * clicSurBoutonGauche only after setup.
     */
    public void activerEcoute() {
      super.activerEcouteurClic();
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_SelectCommentaire.this.getWDFenetreThis());
      super.setQuid(2595596204704553023L);
      super.setChecksum("633981022");
      super.setNom("BTN_Annuler");
      super.setType(4);
      super.setLibelle("< < < <");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(2, 2);
      super.setTailleInitiale(70, 48);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setNumTab(-1);
      super.setLettreAppel(65535);
      super.setTypeBouton(3);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2);
      super.setStyleLibelleRepos(0, creerPolice("Droid Sans", -8.0, 1) );
      super.setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8.0, 1) );
      super.setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8.0, 1) );
      super.setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
      super.setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
      super.setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
      super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 8, 8);
      super.setImageFond("", 1, 0, 1, 6);
      activerEcoute();
      super.terminerInitialisation();
    }

    /**
     * The base handler runs first, then the shared window instance is closed. No selection is
     * read.
     */
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_SelectCommentaire);
    }
  }

  /**
   * Confirm button: copies the selected proposal into the other window's memo, then closes this
   * window.
   */
  class GWDBTN_OK extends WDBouton {
    public GWDBTN_OK() {
      super();
    }

    /**
     * Same click enabling as the cancel button. The rest of the behaviour lives in
     * clicSurBoutonGauche.
     */
    public void activerEcoute() {
      super.activerEcouteurClic();
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_SelectCommentaire.this.getWDFenetreThis());
      super.setQuid(2595596204704618559L);
      super.setChecksum("634046558");
      super.setNom("BTN_OK");
      super.setType(4);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(246, 2);
      super.setTailleInitiale(70, 48);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(3);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(2);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("D:\\OBBC19_MOBILE\\T-Actif\\coche.png?E5", 0, 2);
      super.setStyleLibelleRepos(0, creerPolice("Trebuchet MS", -8.0, 0) );
      super.setStyleLibelleSurvol(0, creerPolice("Trebuchet MS", -8.0, 0) );
      super.setStyleLibelleEnfonce(0, creerPolice("Trebuchet MS", -8.0, 0) );
      super.setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
      super.setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
      super.setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
      super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 8, 8);
      super.setImageFond("", 1, 0, 1, 6);
      activerEcoute();
      super.terminerInitialisation();
    }

    /**
     * Both conditions must hold before anything happens: the recording window's state must differ
     * from 8, and the selected index must be above zero. If either fails, the memo is unchanged
     * and this window stays open, because the close call sits inside the if.
     */
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      if (WDAPIFenetre.fenEtat(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Enregistrement_et_envoi).opDiff(8) && WDAPIListe.listeSelect(mWD_LISTE_Propositions).opSup(0)) {
        // The blank test uses the memo with spaces removed, but the text is appended to the
        // untrimmed value. A memo of two spaces therefore becomes the two spaces followed by the
        // chosen text, with no separator.
        if (WDAPIChaine.sansEspace(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_Enregistrement_et_envoi().mWD_SAI_T_Memo).opEgal("")) {
          // Empty memo case: with "Délit de fuite" selected, the memo becomes exactly "Délit de
          // fuite".
          GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_Enregistrement_et_envoi().mWD_SAI_T_Memo.setValeur(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_Enregistrement_et_envoi().mWD_SAI_T_Memo.opPlus(mWD_LISTE_Propositions.get(WDAPIListe.listeSelect(mWD_LISTE_Propositions))));
        }
        else {
          // Non-blank memo case: a CR LF separator goes before the chosen text. A memo "Vitesse"
          // with "Délit de fuite" selected becomes "Vitesse", a line break, then "Délit de fuite".
          // Repeated confirmations thus add one line each.
          GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_Enregistrement_et_envoi().mWD_SAI_T_Memo.setValeur(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_Enregistrement_et_envoi().mWD_SAI_T_Memo.opPlus(new WDChaineU("\r\n").opPlus(mWD_LISTE_Propositions.get(WDAPIListe.listeSelect(mWD_LISTE_Propositions)))));
        }
        // Closing happens only after the memo is updated, so a confirmation that changed nothing
        // leaves the window open for another choice.
        WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_SelectCommentaire);
      }
    }
  }
  // </GENERATION>
}
