/*
 * Project object that owns one instance of each window, registers them by name, declares two
 * real-valued globals and the bundled resource files, and answers fixed platform settings. A
 * single static instance, ms_Project, is built when the class loads and configured in the static
 * block. WDLanceur then initialises it through GWDPCitoyen_actif_Gendarmeries_InitProjet and
 * starts it on FEN_Présentation. Windows reach one another through ms_Project's fields, while each
 * getFEN_ method calls verifierOuverte before returning its window.
 */
package fr.talnemex.t_actif.wdgen;

import fr.talnemex.t_actif.R;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDReel;

public class GWDPCitoyen_actif_Gendarmeries extends WDProjet {
   /**
    * Both globals start as the shared WDVarNonAllouee.ref object and receive WDReel values only in
    * initProjet.
    */
   public static WDObjet vWD_grPOS_Lattitude = WDVarNonAllouee.ref;
   public static WDObjet vWD_grPOS_Longitude = WDVarNonAllouee.ref;
   /**
    * Static initialisers run in textual order, so the two globals are already set when this
    * instance is built, and the static block below runs after it. Building it also creates every
    * window object through the instance field initialisers.
    */
   public static GWDPCitoyen_actif_Gendarmeries ms_Project = new GWDPCitoyen_actif_Gendarmeries();
   /**
    * Each window object is created once, together with the project, before the constructor body
    * registers it, and stays the same object for the project's lifetime.
    */
   public GWDFFEN_Presentation mWD_FEN_Presentation = new GWDFFEN_Presentation();
   public GWDFFEN_PrisePhoto mWD_FEN_PrisePhoto = new GWDFFEN_PrisePhoto();
   public GWDFFEN_Enregistrement_et_envoi mWD_FEN_Enregistrement_et_envoi = new GWDFFEN_Enregistrement_et_envoi();
   public GWDFFEN_Archives mWD_FEN_Archives = new GWDFFEN_Archives();
   public GWDFFEN_Destinataire mWD_FEN_Destinataire = new GWDFFEN_Destinataire();
   public GWDFFEN_SelectCommentaire mWD_FEN_SelectCommentaire = new GWDFFEN_SelectCommentaire();
   public GWDFFEN_Signalisation mWD_FEN_Signalisation = new GWDFFEN_Signalisation();
   public GWDFFEN_VisuPhoto mWD_FEN_VisuPhoto = new GWDFFEN_VisuPhoto();
   public GWDFFEN_Alerte17 mWD_FEN_Alerte17 = new GWDFFEN_Alerte17();

   /**
    * Every getter follows this pattern: verifierOuverte on the stored window, then return that
    * same field. The getters differ only in which window they return.
    */
   public GWDFFEN_Presentation getFEN_Presentation() {
      this.mWD_FEN_Presentation.verifierOuverte();
      return this.mWD_FEN_Presentation;
   }

   public GWDFFEN_PrisePhoto getFEN_PrisePhoto() {
      this.mWD_FEN_PrisePhoto.verifierOuverte();
      return this.mWD_FEN_PrisePhoto;
   }

   public GWDFFEN_Enregistrement_et_envoi getFEN_Enregistrement_et_envoi() {
      this.mWD_FEN_Enregistrement_et_envoi.verifierOuverte();
      return this.mWD_FEN_Enregistrement_et_envoi;
   }

   public GWDFFEN_Archives getFEN_Archives() {
      this.mWD_FEN_Archives.verifierOuverte();
      return this.mWD_FEN_Archives;
   }

   public GWDFFEN_Destinataire getFEN_Destinataire() {
      this.mWD_FEN_Destinataire.verifierOuverte();
      return this.mWD_FEN_Destinataire;
   }

   public GWDFFEN_SelectCommentaire getFEN_SelectCommentaire() {
      this.mWD_FEN_SelectCommentaire.verifierOuverte();
      return this.mWD_FEN_SelectCommentaire;
   }

   public GWDFFEN_Signalisation getFEN_Signalisation() {
      this.mWD_FEN_Signalisation.verifierOuverte();
      return this.mWD_FEN_Signalisation;
   }

   public GWDFFEN_VisuPhoto getFEN_VisuPhoto() {
      this.mWD_FEN_VisuPhoto.verifierOuverte();
      return this.mWD_FEN_VisuPhoto;
   }

   public GWDFFEN_Alerte17 getFEN_Alerte17() {
      this.mWD_FEN_Alerte17.verifierOuverte();
      return this.mWD_FEN_Alerte17;
   }

   /**
    * Registers each window under its name. "FEN_Présentation" here, accent included, must match
    * the string that WDLanceur.run passes to lancerProjet.
    */
   public GWDPCitoyen_actif_Gendarmeries() {
      this.ajouterFenetre("FEN_Présentation", this.mWD_FEN_Presentation);
      this.ajouterFenetre("FEN_PrisePhoto", this.mWD_FEN_PrisePhoto);
      this.ajouterFenetre("FEN_Enregistrement_et_envoi", this.mWD_FEN_Enregistrement_et_envoi);
      this.ajouterFenetre("FEN_Archives", this.mWD_FEN_Archives);
      this.ajouterFenetre("FEN_Destinataire", this.mWD_FEN_Destinataire);
      this.ajouterFenetre("FEN_SelectCommentaire", this.mWD_FEN_SelectCommentaire);
      this.ajouterFenetre("FEN_Signalisation", this.mWD_FEN_Signalisation);
      this.ajouterFenetre("FEN_VisuPhoto", this.mWD_FEN_VisuPhoto);
      this.ajouterFenetre("FEN_Alerte17", this.mWD_FEN_Alerte17);
   }

   @Override
   public void initProjet() {
      // Each global gets its WDReel before ajouterVariableGlobale, so the object registered is the
      // new value rather than WDVarNonAllouee.ref.
      vWD_grPOS_Lattitude = new WDReel();
      super.ajouterVariableGlobale("grPOS_Lattitude", vWD_grPOS_Lattitude);
      vWD_grPOS_Longitude = new WDReel();
      super.ajouterVariableGlobale("grPOS_Longitude", vWD_grPOS_Longitude);
   }

   @Override
   public String getVersionApplication() {
      return "1.0.16.0";
   }

   @Override
   public String getNomAPK() {
      return "Citoyen Actif Gendarmeries";
   }

   /**
    * The application name and icon come from Android resource ids in R rather than from strings in
    * this class.
    */
   @Override
   public int getIdNomApplication() {
      return R.string.app_name;
   }

   @Override
   public boolean isModeAnsi() {
      return false;
   }

   @Override
   public boolean isAffectationTableauParCopie() {
      return true;
   }

   @Override
   public String getPackageRacine() {
      return "fr.talnemex.t_actif";
   }

   @Override
   public int getIdIconeApplication() {
      return R.drawable.logo_citoyen_actif__telephone_rouge__2;
   }

   @Override
   public String getIdentifiantAdMob() {
      return "ca-app-pub-0000000000000000/0000000000";
   }

   /**
    * Returns fixed values for six platform metrics and 0 for any other EWDInfoPlateforme constant.
    * For example, DPI_ECRAN gives 240 and HAUTEUR_ECRAN 533. The last case needs no break because
    * the switch ends there.
    */
   @Override
   public int getInfoPlateforme(EWDInfoPlateforme plateforme) {
      int valeur = 0;
      switch (plateforme) {
         case DPI_ECRAN:
            valeur = 240;
            break;
         case HAUTEUR_BARRE_SYSTEME:
            valeur = 25;
            break;
         case HAUTEUR_BARRE_TITRE:
            valeur = 48;
            break;
         case HAUTEUR_ACTION_BAR:
            valeur = 60;
            break;
         case HAUTEUR_ECRAN:
            valeur = 533;
            break;
         case LARGEUR_ECRAN:
            valeur = 320;
      }

      return valeur;
   }

   /**
    * Maps each source file name to an Android resource id. Image entries have an empty third
    * argument. The .fic data file and its .ndx index instead carry a target path beginning with
    * ##BDD##/ and using lower-case, unaccented names.
    */
   @Override
   protected void declarerRessources() {
      this.ajouterFichierAssocie("C:\\WINDEV MOBILE 19\\PERSONNEL\\GABARITS\\180 POULCO\\POULCO_EDT.PNG?E5_3NP_8_8_8_8", R.drawable.poulco_edt_24_np3_8_8_8_8_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\LOGO_17.JPG", R.drawable.logo_17_23, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\DOCUMENTS\\NE PAS PHOTOGRAPHIER DE PERSONNES.PNG", R.drawable.ne_pas_photographier_de_personnes_22, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\DOCUMENTS\\MOBILE AU VOLANT (SANS LE CADRE).PNG", R.drawable.mobile_au_volant__sans_le_cadre__21, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\DOCUMENTS\\LOGO CITOYEN ACTIF (SEPTEMBRE 2014).JPG", R.drawable.logo_citoyen_actif__septembre_2014__20, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\PROBLÈME.GIF?E5", R.drawable.probleme_19_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\PHOTO.GIF?E5", R.drawable.photo_18_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\ARCHIVES.PNG?E5", R.drawable.archives_17_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\AIDE.GIF?E5", R.drawable.aide_16_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\POULCO_COMBO.PNG?E5_3NP_32_6_42_6", R.drawable.poulco_combo_15_np3_32_6_42_6_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\COCHE.PNG?E5", R.drawable.coche_14_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\SUPPRIMER.PNG?E5", R.drawable.supprimer_13_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\POULCO_SELECT.JPG?E5_3NP_4_4_4_4", R.drawable.poulco_select_12_np3_4_4_4_4_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\POULCO_ROLLOVER.PNG", R.drawable.poulco_rollover_11, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\POULCO_EDT_READONLY.PNG?E5_3NP_8_8_8_8", R.drawable.poulco_edt_readonly_10_np3_8_8_8_8_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\POULCO_EDT.PNG?E5_3NP_8_8_8_8", R.drawable.poulco_edt_9_np3_8_8_8_8_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\POULCO_CBOX.PNG?E12_A6_Radio", R.drawable.poulco_cbox_8_selector_anim, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\POULCO_BREAK.PNG", R.drawable.poulco_break_7, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\MAIL.PNG?E5", R.drawable.mail_6_selector, "");
      this.ajouterFichierAssocie("D:\\OBBC19_MOBILE\\T-ACTIF\\TÉLÉPHONE.PNG?E5", R.drawable.telephone_5_selector, "");
      this.ajouterFichierAssocie("WTA_Données.fic", R.raw.wta_donnees_4, "##BDD##/wta_donnees.fic");
      this.ajouterFichierAssocie("WTA_Données.ndx", R.raw.wta_donnees_3, "##BDD##/wta_donnees.ndx");
   }

   /**
    * WDLanceur.init calls this with null arguments. The first two strings are the application name
    * and a type label passed to initialiserProjet.
    */
   static void GWDPCitoyen_actif_Gendarmeries_InitProjet(String[] arguments) {
      ms_Project.initialiserProjet("Citoyen actif Gendarmeries", "Application Android", arguments);
   }

   /**
    * Afterwards ms_Project is null, so code that dereferences it, such as FEN_VisuPhoto's close
    * calls, must not run later.
    */
   protected static void GWDPCitoyen_actif_Gendarmeries_TermineProjet() {
      ms_Project = null;
   }

   static {
      // Because WDLanceur.init calls a static method of this class, class initialisation, and so
      // this block, completes first. The language, the analysis name t_actif and the data-file
      // options are therefore set before initialiserProjet runs.
      ms_Project.setLangueProjet(new int[]{1}, new int[]{0}, 1);
      ms_Project.setNomAnalyseProjet("t_actif");
      ms_Project.setModeGestionFichier(false);
      ms_Project.setCreationAutomatiqueFichierDonnees(true);
      ms_Project.setNomCollectionProcedure(new String[0]);
   }

   /**
    * Entry point: init initialises the project through the static helper, and run opens
    * FEN_Présentation on that same ms_Project.
    */
   public static class WDLanceur extends WDAbstractLanceur {
      @Override
      public void init() {
         GWDPCitoyen_actif_Gendarmeries.GWDPCitoyen_actif_Gendarmeries_InitProjet(null);
      }

      @Override
      public void run() {
         GWDPCitoyen_actif_Gendarmeries.ms_Project.lancerProjet("FEN_Présentation");
      }
   }
}
