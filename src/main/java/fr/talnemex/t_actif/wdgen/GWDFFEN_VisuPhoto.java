/*
 * Displays one photo after copying it onto the device's storage card. init reads the file path
 * from the t_fichier item of wta_temoignage and trims it. It copies that file into an
 * Alertes_Photos folder under the storage card root and, on success, loads the copied path into
 * the single image field. On any failure it shows an error and closes the window. Tapping the
 * image also closes it, and both paths and the activity class use the one window instance held in
 * ms_Project.
 */
package fr.talnemex.t_actif.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public class GWDFFEN_VisuPhoto extends WDFenetre {
   /**
    * Built in creerChamps and configured in initialiserObjet; init dereferences it at its end, so
    * creerChamps must already have run.
    */
   public GWDIMG_SansNom1 mWD_IMG_SansNom1;

   @Override
   public void init() {
      super.init();
      // copieOk stays false unless fCopieFichier succeeds, and after the Android block it alone
      // decides whether the window is closed.
      WDObjet copieOk = new WDBooleen();
      WDObjet etatCarte = new WDEntier();
      WDObjet cheminPhoto = new WDChaineU();
      cheminPhoto.setValeur("");
      copieOk.setValeur(false);
      // Copy the photo into the Alertes_Photos folder of the storage card before displaying it
      if(WDAPIVM.enModeAndroid().opEgal(true)) {
         // A storage state other than 1 is reported, by the message shown, as no card writable.
         if(!WDAPISys.sysEtatCarteStockage().opEgal(1)) {
            WDAPIDialogue.erreur("Pas de carte de stockage disponible en écriture.");
         } else if(!WDAPIFichier.fRepCree(WDAPISys.sysRepCarteStockage().opPlus(new WDChaineOptionnelle("/")).opPlus("Alertes_Photos").getString()).getBoolean()) {
            WDAPIDialogue.erreur("Impossible de gérer un répertoire spécifique sur la carte de stockage.");
         } else if(!WDAPIFichier.fRepertoireExiste(WDAPISys.sysRepCarteStockage().opPlus(new WDChaineOptionnelle("/")).opPlus("Alertes_Photos").getString()).getBoolean()) {
            WDAPIDialogue.erreur("Impossible de gérer un répertoire spécifique sur la carte de stockage.");
         } else {
            // The state is read a second time. If it is no longer 1, nothing is copied and no
            // message appears, but copieOk stays false so the window still closes.
            etatCarte.setValeur(WDAPISys.sysEtatCarteStockage());
            if(etatCarte.opEgal(1)) {
               // The destination is storage root + "/Alertes_Photos/" + the part of the trimmed
               // t_fichier path that fExtraitChemin returns for option 12. The source is read from
               // the current wta_temoignage record, so that record must hold the photo to show.
               cheminPhoto.setValeur(WDAPISys.sysRepCarteStockage().opPlus(new WDChaineOptionnelle("/")).opPlus("Alertes_Photos").opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIFichier.fExtraitChemin(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage").getRubriqueSansCasseNiAccent("t_fichier")).getString(), 12)));
               // The copy reads the same trimmed t_fichier value again. A false result shows an
               // error that embeds the destination path between blank lines and parentheses.
               if(!WDAPIFichier.fCopieFichier(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage").getRubriqueSansCasseNiAccent("t_fichier")).getString(), cheminPhoto.getString()).getBoolean()) {
                  WDAPIDialogue.erreur(new WDChaineU("Gestion de la carte de stockage impossible\r\n\r\n(").opPlus(cheminPhoto).opPlus(")").getString());
               } else {
                  copieOk.setValeur(true);
               }
            }
         }
      }

      // Reached on every failure path and off Android. It closes the instance stored in ms_Project
      // rather than this, which is the same object only when this window is that shared instance.
      if(!copieOk.getBoolean()) {
         WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_VisuPhoto);
      }

      // Runs only when the copy succeeded: closing the window above ends this code.
      this.mWD_IMG_SansNom1.setValeur(cheminPhoto);
   }

   @Override
   public void activerEcoute() {
   }

   @Override
   protected void creerChamps() {
      // Only creates the field; every property is applied later in initialiserObjet.
      this.mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
   }

   @Override
   public void initialiserObjet() {
      super.setQuid(2595255639608128732L);
      super.setChecksum("679164646");
      super.setNom("FEN_VisuPhoto");
      super.setType(1);
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCouleur(0);
      super.setCouleurFond(16777215);
      super.setPositionInitiale(0, 0);
      super.setTailleInitiale(320, 460);
      super.setTitre("Visualisation photo");
      super.setTailleMin(-1, -1);
      super.setTailleMax(20000, 20000);
      super.setVisibleInitial(true);
      super.setPersistant(true);
      super.setGFI(true);
      super.setAnimationFenetre(0);
      super.setImageFond("", 1, 0, 1);
      // The window's activerEcoute is empty, so this registers no listener for the window itself.
      this.activerEcoute();
      // The field is configured before it is added under the name IMG_SansNom1, and
      // terminerInitialisation comes after all fields are added.
      this.mWD_IMG_SansNom1.initialiserObjet();
      super.ajouter("IMG_SansNom1", this.mWD_IMG_SansNom1);
      super.terminerInitialisation();
   }

   @Override
   public boolean isMaximisee() {
      return true;
   }

   @Override
   public boolean isAvecBarreDeTitre() {
      return true;
   }

   @Override
   public boolean isAvecBarreSysteme() {
      return true;
   }

   @Override
   public boolean isAvecAscenseurAuto() {
      return true;
   }

   @Override
   public boolean isAvecActionBar() {
      return false;
   }

   @Override
   public String getNomGabarit() {
      return "180 Poulco";
   }

   /**
    * Sole field of the window, placed at (2,2) with size 316x456, which leaves a 2-unit margin on
    * each side of the 320x460 window: 2 + 316 + 2 = 320 and 2 + 456 + 2 = 460.
    */
   class GWDIMG_SansNom1 extends WDChampImage {
      @Override
      public void initialiserObjet() {
         super.initialiserObjet();
         // Attaches the field to the enclosing window object through the inner-class outer
         // reference.
         super.setFenetre(GWDFFEN_VisuPhoto.this.getWDFenetreThis());
         super.setQuid(2595255639608194268L);
         super.setChecksum("674313821");
         super.setNom("IMG_SansNom1");
         super.setType(30001);
         super.setLibelle("");
         super.setMenuContextuelSysteme();
         super.setNote("");
         super.setNavigable(false);
         super.setEtatInitial(0);
         super.setPositionInitiale(2, 2);
         super.setTailleInitiale(316, 456);
         super.setValeurInitiale("");
         super.setPlan(0);
         super.setTailleMin(0, 0);
         super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         super.setVisibleInitial(true);
         super.setAltitude(1);
         super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
         super.setTransparence(1);
         super.setParamImage(6, 0, true, 100);
         super.setSymetrie(0);
         super.setZoneClicage(true);
         super.setPCodeMultitouch(false);
         super.setChargementEnTacheDeFond(false);
         super.setOrientationExif(false);
         super.setPresenceLibelle(false);
         super.setStyleLibelle(8684162, this.creerPolice("Trebuchet MS", -8.0, 0), -1);
         super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
         this.activerEcoute();
         super.terminerInitialisation();
      }

      @Override
      public void clicSurBoutonGauche() {
         // Base click handling runs first, then the shared FEN_VisuPhoto instance is closed, the
         // same one init closes on failure.
         super.clicSurBoutonGauche();
         WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_VisuPhoto);
      }

      @Override
      public void activerEcoute() {
         // Enabling the click listener is what makes clicSurBoutonGauche fire for this field.
         super.activerEcouteurClic();
      }
   }

   public static class WDActiviteFenetre extends WDActivite {
      @Override
      protected WDFenetre getFenetre() {
         // Hands the activity the window instance owned by ms_Project, so the activity and the
         // project refer to the same object.
         return GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_VisuPhoto;
      }
   }
}
