/*
 * Handles the step where a photo taken in another window is recorded as a testimony and emailed to
 * a recipient found in the wta_donnees table. When the window opens, declarerGlobale builds a
 * thumbnail of the photo and works out an attachment path on the storage card. init then
 * preselects the department and commune combos, and fWD_mAJ_ListeCommunes fills the commune list
 * from the table. The OK button's click waits for the GEOLOC thread, can pick the nearest commune,
 * writes position and date onto the photo, looks up the mail address, adds a wta_temoignage
 * record, launches the mail and closes the window. The photo path is read from the photo window,
 * and the two path globals are shared between declarerGlobale and the click handler.
 */
package fr.talnemex.t_actif.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBitmap;
import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window class: each control is an inner class, creerChamps instantiates them, initialiserObjet
 * configures and registers them, and the window-level globals hold the file paths the send handler
 * needs.
 */
public class GWDFFEN_Enregistrement_et_envoi extends WDFenetre {
    /**
     * Send button; its click handler runs the whole locate, stamp, record and mail sequence and
     * then closes the window.
     */
    public GWDBTN_OK mWD_BTN_OK;

    class GWDBTN_OK extends WDBouton {
        /**
         * Sets the button's layout and styling from fixed values; activerEcoute must run before
         * terminerInitialisation so the click listener is active once the control is ready.
         */
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setQuid(2560500854644418706L);
            super.setChecksum("867363240");
            super.setNom("BTN_OK");
            super.setType(4);
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(232, 2);
            super.setTailleInitiale(86, 48);
            super.setPlan(0);
            super.setImageEtat(5);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
            super.setNumTab(7);
            super.setLettreAppel((char) 65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setBoutonOnOff(false);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("D:\\OBBC19_MOBILE\\T-Actif\\mail.png?E5", 0, 2);
            super.setStyleLibelleRepos(16777215, creerPolice("Trebuchet MS", (-8.0d), 0));
            super.setStyleLibelleSurvol(16777215, creerPolice("Trebuchet MS", (-8.0d), 0));
            super.setStyleLibelleEnfonce(16777215, creerPolice("Trebuchet MS", (-8.0d), 0));
            super.setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
            super.setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
            super.setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
            super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
            super.setImageFond("", 1, 0, 1, 6);
            // Calls the override below, which enables the click listener; without it
            // clicSurBoutonGauche would not be reached.
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Runs the send sequence in a fixed order: geolocation, optional nearest-commune lookup,
         * stamping and copying the photo, recipient lookup, record insertion, then mail launch and
         * sent-flag update. The record step comes after the lookup so the mail field already holds
         * the address it copies.
         */
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // Destination type code, fixed to "G" below; it is the first component of every
            // ndx_cherche key built in this handler.
            WDObjet vWDrTYPE_DESTINATAIRE = new WDChaineU();
            WDObjet vWDgsDEPARTEMENT = new WDChaineU();
            WDObjet vWDsVILLE = new WDChaineU();
            // Counts the remaining polling passes while waiting for the geolocation thread; each
            // pass waits once on the thread.
            WDObjet vWDsTimeOut = new WDEntier();
            WDObjet vWDrRecherche = new WDChaineU();
            WDObjet vWDsDPT_Recherche = new WDChaineU();
            // Straight-line distance from the current position to the record being scanned, in the
            // same units as the stored coordinates.
            WDObjet vWDdDistance = new WDReel();
            // Smallest distance seen so far; it is only compared once an identifier has been
            // recorded, so its initial value does not matter.
            WDObjet vWDdDistanceMini = new WDReel();
            // Identifier of the nearest record found; 0 means none yet, and the test at the end of
            // the scan relies on that.
            WDObjet vWDnIDDestinataire = new WDEntier8();
            WDObjet vWDsDPT_Alerte = new WDChaineU();
            WDObjet vWDsVille_Alerte = new WDChaineU();
            // Date and time of the send, copied from the hidden date field, which declarerGlobale
            // sets to the system date and time.
            WDObjet vWDhHeure_Envoi = new WDDateHeure();
            
            // On calcule la position
            vWDsVILLE.setValeur("");
            // 120 passes; with the loop below this gives 120 waits on the thread before giving up.
            vWDsTimeOut.setValeur(120);
            // Resets the sentinel so the first record scanned is always accepted as the nearest.
            vWDnIDDestinataire.setValeur(0);
            
            // utilisation de la saisie date par défaut
            vWDhHeure_Envoi.setValeur(mWD_SAI_T_Date);
            
            // Attente du fix
            mWD_LIB_Attente.setVisible(true);
            WDAPIVM.multitache(5);
            
            // Set before the loop because both the nearest-commune scan and the later recipient
            // lookup build keys from it.
            vWDrTYPE_DESTINATAIRE.setValeur("G");
            // Polls the GEOLOC thread: any state other than 0 is taken as the point where the
            // position can be read; otherwise it waits and decrements the pass counter.
            while (true) {
                if (!(WDAPIThread.threadEtat("GEOLOC").opEgal(0))) {
                    // Copies latitude into posX and longitude into posY; both fields are linked to
                    // wta_temoignage, so the screen-to-file copy later stores them.
                    mWD_SAI_T_posX.setValeur(WDIndirection.get("MaPosition").getProp(EWDPropriete.PROP_LATITUDE));
                    mWD_SAI_T_posY.setValeur(WDIndirection.get("MaPosition").getProp(EWDPropriete.PROP_LONGITUDE));
                    // commune automatique : on cherche la commune la plus proche de la position
                    if (WDAPIChaine.sansEspace(mWD_COMBO_Ville.getValeurAffichee()).opEgal("<automatique>")) {
                        // Cleared so values from a previous scan cannot be selected if this scan
                        // finds nothing.
                        vWDsDPT_Alerte.setValeur("");
                        vWDsVille_Alerte.setValeur("");
                        // Removes any filter on wta_donnees so the key read below is not
                        // restricted by a filter set elsewhere.
                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"));
                        // Extracts the department code from the combo text: "33 - GIRONDE" gives
                        // part 1 before "-" as "33 ", then spaces are stripped to "33".
                        // "<automatique>" has no "-" and comes through unchanged.
                        vWDsDPT_Recherche.setValeur(WDAPIChaine.sansEspace(mWD_COMBO_Departement.getValeurAffichee()));
                        vWDsDPT_Recherche.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(vWDsDPT_Recherche, 1, new WDChaineU("-"))));
                        // With a real department the key has two components, type and department;
                        // otherwise only the type component is given, so all records of type "G"
                        // are candidates.
                        if (vWDsDPT_Recherche.opDiff("<automatique>")) {
                            WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
                                    WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
                                            new String[]{vWDrTYPE_DESTINATAIRE.getString(), vWDsDPT_Recherche.getString()}));
                        } else {
                            WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
                                    WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
                                            new String[]{vWDrTYPE_DESTINATAIRE.getString()}));
                        }
                        // calcul le point le plus prochde selon la distance la plus courte
                        while (true) {
                            boolean trouve = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees")).getBoolean();
                            // The loop continues only when the last read both found a record and
                            // is not out of range; either condition alone ends the scan.
                            if (!(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees")).getBoolean() & trouve)) {
                                break;
                            }
                            // Distance is sqrt(dLat² + dLon²) on the raw coordinates. Example: a
                            // record at (45.0, 1.0) and a position at (45.3, 1.4) give dLat = -0.3
                            // and dLon = -0.4, so 0.09 + 0.16 = 0.25, and the square root is 0.5.
                            vWDdDistance.setValeur(WDAPIMath.racine(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_lattitude")
                                    .opMoins(WDIndirection.get("MaPosition").getProp(EWDPropriete.PROP_LATITUDE))
                                    .opMult(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_lattitude")
                                            .opMoins(WDIndirection.get("MaPosition").getProp(EWDPropriete.PROP_LATITUDE)))
                                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_longitude")
                                            .opMoins(WDIndirection.get("MaPosition").getProp(EWDPropriete.PROP_LONGITUDE))
                                            .opMult(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_longitude")
                                                    .opMoins(WDIndirection.get("MaPosition").getProp(EWDPropriete.PROP_LONGITUDE))))
                                    .getDouble()));
                            // The first record is always taken because the identifier is still 0;
                            // after that a record replaces it only when strictly closer, so on a
                            // tie the earlier record is kept.
                            if (vWDnIDDestinataire.opEgal(0) | vWDdDistanceMini.opSup(vWDdDistance)) {
                                // Keeps the identifier, department and commune of the current
                                // record together with its distance, so they always describe the
                                // same record.
                                vWDnIDDestinataire.setValeur(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("idwta_donnees"));
                                vWDsDPT_Alerte.setValeur(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_depart"));
                                vWDsVille_Alerte.setValeur(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_ville"));
                                vWDdDistanceMini.setValeur(vWDdDistance);
                            }
                            // Advances to the next record; the found and out-of-range tests at the
                            // top of the loop decide whether it is used.
                            WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), vWDrRecherche);
                        }
                        // A positive identifier means at least one record was scanned; the combos
                        // are then moved to that record's department and commune.
                        if (vWDnIDDestinataire.opSup(0)) {
                            // A result above 0 is the index of the matching line; the same search
                            // is run again to get the index that is assigned.
                            if (WDAPIListe.listeCherche(mWD_COMBO_Departement, vWDsDPT_Alerte.getString(), false).opSup(0)) {
                                mWD_COMBO_Departement.setValeur(WDAPIListe.listeCherche(mWD_COMBO_Departement, vWDsDPT_Alerte.getString(), false));
                            } else {
                                // The department is left unchanged when the record's department
                                // text is not found among the combo lines.
                                WDAPIDialogue.info(new WDChaineU("Département ").opPlus(vWDsDPT_Alerte).opPlus(" non trouvé").getString());
                            }
                            // When the commune is found it is selected and the polling loop ends
                            // at once. Otherwise a message is shown, and the break that follows
                            // still ends the loop.
                            if (WDAPIListe.listeCherche(mWD_COMBO_Ville, vWDsVille_Alerte.getString(), false).opSup(0)) {
                                mWD_COMBO_Ville.setValeur(WDAPIListe.listeCherche(mWD_COMBO_Ville, vWDsVille_Alerte.getString(), false));
                                break;
                            }
                            WDAPIDialogue.info(new WDChaineU("Commune ").opPlus(vWDsVille_Alerte).opPlus(" non trouvée").getString());
                        }
                    }
                    // Reached once the position has been read, whether or not the nearest-commune
                    // search ran, so the loop never polls again after a successful read.
                    break;
                }
                // Waits on the GEOLOC thread before the next poll; each wait uses one pass from
                // the counter.
                WDAPIThread.threadAttend("GEOLOC", 50);
                vWDsTimeOut.opDec();
                // Keeps polling while at least one pass remains. After the 120th wait the counter
                // reaches 0 and the toast below is shown.
                if (!(vWDsTimeOut.opInf(1))) {
                    continue;
                }
                // On timeout the position fields keep whatever they held before, and the send
                // continues with them.
                WDAPIToast.toastAffiche("La géolocalisation n’est pas possible ou est trop longue sur votre appareil.", 0, 2);
                break;
            }
            
            // On affiche la photo avec les inscriptions
            // On dimensionne l'image selon la taille de la photo
            GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_IMG_PhotoAvecInscriptions.setLargeur(WDAPIChaine.extraitChaine(WDAPIBitmap.infoBitmap(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_SAI_FichierPhoto.getString()), 2).getInt());
            GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_IMG_PhotoAvecInscriptions.setHauteur(WDAPIChaine.extraitChaine(WDAPIBitmap.infoBitmap(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_SAI_FichierPhoto.getString()), 3).getInt());
            // On charge la photo dans le champ image
            GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_IMG_PhotoAvecInscriptions.setValeur(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_SAI_FichierPhoto);
            // Début Dessin
            if ((WDAPIDessin.dDebutDessin(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_IMG_PhotoAvecInscriptions, 1).opSup(0))) {
                
                WDAPIDessin.dStylo(16777215);
                WDAPIDessin.dPolice("Droid Sans Mono", 6, 8, 0);
                // Writes at (20, 20) the latitude, the longitude, the date in long form with the
                // weekday, and the send time formatted HH:MM:SS.
                WDAPIDessin.dTexte(20, 20, new WDChaineU("Latitude : ").opPlus(WDIndirection.get("MaPosition").getProp(EWDPropriete.PROP_LATITUDE)).opPlus(" - Longitude : ").opPlus(WDIndirection.get("MaPosition").getProp(EWDPropriete.PROP_LONGITUDE)).opPlus(" - Le ").opPlus(WDAPIDate.dateVersChaine(mWD_SAI_T_Date, "jjjj jj mmmm aaaa")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(vWDhHeure_Envoi.getPartieHeure(), "HH:MM:SS")).getString());
                // Saves the stamped image as JPEG over the original photo path, so later uses of
                // that path get the stamped version.
                boolean sauvegardeOK = WDAPIDessin.dSauveImageJPEG(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_IMG_PhotoAvecInscriptions, GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_SAI_FichierPhoto.getString()).getBoolean();
                if (sauvegardeOK) {
                    // Copies the stamped photo to the attachment path prepared in declarerGlobale;
                    // on failure an error is shown, the wait label is hidden and focus goes to the
                    // commune combo.
                    if (!WDAPIFichier.fCopieFichier(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_SAI_FichierPhoto.getString(), vWD_gsFIC_PieceJointe.getString()).getBoolean()) {
                        WDAPIDialogue.erreur("Problème de copie sur la carte de stockage.");
                        mWD_LIB_Attente.setVisible(false);
                        WDAPIVM.multitache(5);
                        WDAPIDivers.repriseSaisie(mWD_COMBO_Ville);
                    }
                }
                
            }
            // On recherche le destinataire correspondant
            vWDgsDEPARTEMENT.setValeur(WDAPIChaine.sansEspace(mWD_COMBO_Departement.getValeurAffichee()));
            vWDgsDEPARTEMENT.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(vWDgsDEPARTEMENT, 1, new WDChaineU("-"))));
            vWDsVILLE.setValeur(WDAPIChaine.sansEspace(mWD_COMBO_Ville.getValeurAffichee()));
            
            // An empty commune or the automatic entry cannot form a lookup key, so the user is
            // asked to pick a commune in the list.
            if ((WDAPIChaine.sansEspace(vWDsVILLE).opEgal("")
                    | WDAPIChaine.sansEspace(vWDsVILLE).opEgal("<automatique>"))) {
                WDAPIDialogue.erreur("Sélectionnez une commune dans la liste.");
                mWD_LIB_Attente.setVisible(false);
                WDAPIVM.multitache(5);
                WDAPIDivers.repriseSaisie(mWD_COMBO_Ville);
            }
            
            // find
            if (WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
                    WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
                            new String[]{vWDrTYPE_DESTINATAIRE.getString(), vWDgsDEPARTEMENT.getString(), vWDsVILLE.getString()}),
                    524288L).getBoolean()) {
                // email destinataire trouvé
                mWD_SAI_T_Mail.setValeur(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_mail"));
                
                // Ajout extension si besoin
                if (!WDAPIChaine.position(mWD_SAI_T_Mail, new WDChaineU("@")).opSup(0)
                ) {
                    mWD_SAI_T_Mail.setValeur(WDAPIChaine.sansEspace(mWD_SAI_T_Mail).opPlus("@gendarmerie.interieur.gouv.fr"));
                }
                
            } else {
                // email destinataire non trouvé
                WDAPIDialogue.erreur((new WDChaineU("Coordonnées non trouvées.\r\n")).opPlus("( ").opPlus(vWDrTYPE_DESTINATAIRE).opPlus(" - ").opPlus(vWDgsDEPARTEMENT).opPlus(" - ").opPlus(vWDsVILLE).opPlus(" )").opPlus("\r\n").opPlus("\r\n").opPlus("Désolé, mais votre photo ne pourra être envoyée.").getString());
                // Emptying the address makes the mail step below skip sending, while the testimony
                // is still recorded.
                mWD_SAI_T_Mail.setValeur("");
            }
            
            // Hides the wait label before the record and mail steps and yields so the change is
            // displayed.
            mWD_LIB_Attente.setVisible(false);
            WDAPIVM.multitache(5);
            
            // mise à jour du fichier des témoignages puis envoi du mail

            // on attache la miniature de la photo
            WDAPIHF.hAttacheMemo(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage"), WDAPIHF.getRubriqueSansCasseNiAccent("t_photo"), vWD_gsFichier_Miniature.getString(), 20);
            // on copie les champs de la fenêtre dans l'enregistrement
            WDAPIFenetre.ecranVersFichier(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Enregistrement_et_envoi, WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage"));
            // on renseigne quelques infos dont le nom complet du fichier photo
            WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage").getRubriqueSansCasseNiAccent("t_envoyee").setValeur(false);
            WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage").getRubriqueSansCasseNiAccent("t_quand").setValeur("");
            // Stores the full path of the stamped photo, with spaces stripped.
            WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage").getRubriqueSansCasseNiAccent("t_fichier").setValeur(WDAPIChaine.sansEspace(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_SAI_FichierPhoto));
            // on ajoute les informations dans la base
            WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage"));

            // On envoie le mail si besoin

            if (!(WDAPIChaine.sansEspace(mWD_SAI_T_Mail).opEgal(""))
            ) {
                // Exactly one recipient: slot 1 is filled and the count set to 1, so no entry from
                // an earlier send is used.
                WDAPIEmail.Destinataire.get(1).setValeur(mWD_SAI_T_Mail);
                WDAPIEmail.NbDestinataire.setValeur(1);
                WDAPIEmail.Sujet.setValeur("Citoyen actif - citoyen témoin");
                WDObjet vWDgsEMAIL_DOMAINE = new WDChaineU();
                // Takes the part before "@", then its second "."-separated part, replaces "-" with
                // spaces and uppercases it. Example: "bta.saint-jean.x@…" gives
                // "bta.saint-jean.x", then "saint-jean", then "SAINT JEAN".
                vWDgsEMAIL_DOMAINE.setValeur(WDAPIChaine.extraitChaine(mWD_SAI_T_Mail, 1, new WDChaineU("@")));
                vWDgsEMAIL_DOMAINE.setValeur(WDAPIChaine.extraitChaine(vWDgsEMAIL_DOMAINE, 2, new WDChaineU(".")));
                vWDgsEMAIL_DOMAINE.setValeur(WDAPIChaine.majuscule(WDAPIChaine.remplace(vWDgsEMAIL_DOMAINE, new WDChaineU("-"), new WDChaineU(" "))));
                // The body gives the contact label, the date and time and the coordinates from the
                // posX and posY fields, with CRLF line breaks and tabs before the colons.
                WDAPIEmail.Message.setValeur(new WDChaineU("CONTACT GENDARMERIE  : ").opPlus(vWDgsEMAIL_DOMAINE).opPlus("\r\n").opPlus("Communication, en pièce jointe, d'une photographie prise :").opPlus("\r\n").opPlus("Le ").opPlus(WDAPIDate.dateVersChaine(mWD_SAI_T_Date, "jjjj jj mmmm aaaa")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(vWDhHeure_Envoi.getPartieHeure(), "HH:MM:SS")).opPlus(" au point géolocalisé :").opPlus("\r\n").opPlus("Latitude").opPlus("\t").opPlus(": ").opPlus(mWD_SAI_T_posX).opPlus("\r\n").opPlus("Longitude").opPlus("\t").opPlus(": ").opPlus(mWD_SAI_T_posY).opPlus("\r\n"));
                // The user's comment is added only when it is not blank, under its own heading.
                if (WDAPIChaine.sansEspace(mWD_SAI_T_Memo).opDiff("")
                ) {
                    WDAPIEmail.Message.setValeur(WDAPIEmail.Message.opPlus((new WDChaineU("\r\n")).opPlus("COMMENTAIRES DE L'USAGER : ").opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(mWD_SAI_T_Memo))));
                }
                // A fixed notice always closes the body, after three line breaks.
                WDAPIEmail.Message.setValeur(WDAPIEmail.Message.opPlus("\r\n\r\n\r\n").opPlus("Les informations présentes dans ce mail et transmises par un citoyen actif n'ont pas vocation à vous gêner dans l'exercice ou non de votre profession, de vos responsabilités, mais uniquement vous signaler, pour information et analyse, des faits que nous espérons pertinents, et laissés à votre appréciation.\r\n\r\nLes informations présentent dans ce mail vous ont été relayées par l'application mobile Citoyen Actif - Gendarmeries téléchargeable gratuitement sur Google Play dans la catégorie \"Social\" "));
                WDAPIEmail.Priorite.setValeur(200);
                // Requests a read confirmation for the message.
                WDAPIEmail.ConfirmationLecture.setValeur(true);
                // on attache la pièce jointe
                if (WDAPIFichier.fFichierExiste(vWD_gsFIC_PieceJointe.getString()).getBoolean()) {
                    WDAPIEmail.Attache.get(1).setValeur(WDAPIChaine.sansEspace(vWD_gsFIC_PieceJointe));
                } else {
                    // sinon la photo d'origine avec les infos GPS
                    WDAPIEmail.Attache.get(1).setValeur(WDAPIChaine.sansEspace(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_SAI_FichierPhoto
                    ));
                }

                // One attachment is declared, then the message is handed to the device's mail
                // application.
                WDAPIEmail.NbAttache.setValeur(1);
                WDAPIEmail.emailLanceAppli();
                // The runtime's error flag is the only failure signal, so the user is asked
                // whether the mail actually left before the record is marked.
                if (WDObjet.ErreurDetectee.getBoolean()) {
                    WDAPIDialogue.erreur("A priori une erreur a été détectée lors de l'envoi de votre photo vers votre messagerie.");
                    // A yes answer marks the record as sent with the current date and time, just
                    // as a send without error does.
                    if (WDAPIDialogue.ouiNon(new WDEntier(0), new String[]{"Le mail a-t-il été envoyé?"}).getBoolean()) {
                        // En admettant que l'utilisateur ait une bonne mémoire
                        WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage").getRubriqueSansCasseNiAccent("t_envoyee").setValeur(true);
                        WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage").getRubriqueSansCasseNiAccent("t_quand").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
                        // Updates the record added above, which is still the current record of
                        // wta_temoignage.
                        WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage"));
                    }
                } else {
                    // on renseigne la date d'envoi
                    WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage").getRubriqueSansCasseNiAccent("t_envoyee").setValeur(true);
                    WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage").getRubriqueSansCasseNiAccent("t_quand").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
                    // Stores the sent flag and the send time on the same record.
                    WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage"));
                }
            }

            // on ferme la fenêtre
            WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Enregistrement_et_envoi);
        }

        /**
         * Enables the click listener; without it the send handler above is never called.
         */
        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }

    }

    /**
     * Thumbnail display, linked to wta_temoignage.t_photo; declarerGlobale loads the generated
     * thumbnail file into it.
     */
    public GWDIMG_T_Photo mWD_IMG_T_Photo;

    class GWDIMG_T_Photo extends WDChampImage {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setQuid(2560500403670781744L);
            super.setChecksum("865294077");
            super.setNom("IMG_T_Photo");
            super.setType(30001);
            super.setLibelle("Miniature");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(2, 2);
            super.setTailleInitiale(149, 124);
            super.setValeurInitiale("");
            super.setPlan(0);
            // The file link is what makes the screen-to-file copy fill t_photo.
            super.setLiaisonFichier("wta_temoignage", "t_photo");
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setTransparence(1);
            super.setParamImage(10, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            super.setPCodeMultitouch(false);
            super.setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(8684162, creerPolice("Trebuchet MS", (-8.0d), 0), (-1));
            super.setCadreExterieur(2, (-1), 12231986, 3810560, 4, 4);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Left empty: the image control reacts to no events.
         */
        @Override
        public void activerEcoute() {

        }

    }

    /**
     * Free-comment field, linked to t_memo; its text, if not blank, is also added to the mail
     * body.
     */
    public GWDSAI_T_Memo mWD_SAI_T_Memo;

    class GWDSAI_T_Memo extends WDChampSaisieMultiLigne {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setRectLibelle(0, 0, 316, 23);
            super.setRectCompPrincipal(0, 23, 316, 163);
            super.setQuid(2560500631304756692L);
            super.setChecksum("866007512");
            super.setNom("SAI_T_Memo");
            super.setType(20001);
            super.setLibelle("Vos commentaires libres :");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(2, 270);
            super.setTailleInitiale(316, 188);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            // Links the field to t_memo so its text is stored with the testimony.
            super.setLiaisonFichier("wta_temoignage", "t_memo");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            // Placeholder text shown while the field is empty.
            super.setIndication("<< Saisir votre commentaire ou cliquez sur le bouton sélection d'un commentaire puis cliquez sur le bouton envoi mail >>");
            super.setNumTab(6);
            super.setModeAscenseur(2, 0);
            super.setEffacementAutomatique(false);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel((char) 65535);
            super.setSelectionEnAffichage(false);
            super.setPersistant(false);
            super.setClavierEnSaisie(true);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setParamBtnActionClavier(0, "");
            super.setPresenceLibelle(true);
            super.setStyleLibelle(8684162, creerPolice("Trebuchet MS", (-8.0d), 0), 3);
            super.setCadreExterieur(1, (-1), 12231986, 3810560, 4, 4);
            super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, 1, 5);
            super.setStyleSaisie(8684162, 16777215, creerPolice("Trebuchet MS", (-8.0d), 0));
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Shows a responsibility reminder toast each time the field gains focus.
         */
        @Override
        public void entreeChamp() {
            super.entreeChamp();

            WDAPIToast.toastAffiche((new WDChaineU("Vous restez responsable des informations communiquées à l'aide de votre application \"Citoyen Actif\"")).getString(), 1, 2);

        }

        @Override
        public void activerEcoute() {
            // Enables the focus listener; without it entreeChamp would not run.
            super.activerEcouteurFocus();
        }

    }

    /**
     * Static heading label over the department and commune combos.
     */
    public GWDLIB_Destinataire mWD_LIB_Destinataire;

    class GWDLIB_Destinataire extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setQuid(2563078113956000481L);
            super.setChecksum("629070384");
            super.setNom("LIB_Destinataire");
            super.setType(3);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("Destinataire");
            super.setNote("");
            super.setEtatInitial(0);
            super.setPositionInitiale(2, 128);
            super.setTailleInitiale(316, 117);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(7);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(8684162, (-1), creerPolice("Trebuchet MS", (-8.0d), 0), 2);
            super.setCadreExterieur(2, (-1), 12231986, 3810560, 4, 4);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {

        }

    }

    /**
     * Hidden destination-type combo with three fixed lines; init sets its value to 2, and a
     * selection change rebuilds the commune list. The send handler uses the fixed code "G", not
     * this combo.
     */
    public GWDCOMBO_TypeDestinataire mWD_COMBO_TypeDestinataire;

    class GWDCOMBO_TypeDestinataire extends WDCombo {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 37, 23);
            super.setRectCompPrincipal(37, 2, 84, 23);
            super.setNom("COMBO_TypeDestinataire");
            super.setType(10002);
            super.setLibelle("Qui");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(1);
            super.setPositionInitiale(2, 335);
            super.setTailleInitiale(121, 27);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            // Lines are separated by CRLF, giving three entries in this order.
            super.setContenuInitial("Mairie\r\nGendarmerie\r\nDéputé");
            super.setTriee(false);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            // Never shown, so only code can change its selection.
            super.setVisibleInitial(false);
            super.setAltitude(8);
            super.setAncrageInitial(0, 500, 1000, 0, 1000);
            super.setNumTab(8);
            super.setLettreAppel((char) 65535);
            super.setRetourneValeurProgrammation(false);
            super.setPersistant(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(8684162, creerPolice("Trebuchet MS", (-8.0d), 0), (-2));
            super.setCadreExterieur(1, (-1), 12231986, 3810560, 4, 4);
            super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Combo.png?E5_3NP_32_6_42_6", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{6, 42, 6, 32}, 1, 5);
            super.setStyleElement(8684162, 16777215, creerPolice("Trebuchet MS", (-8.0d), 0), 48);
            super.setStyleSelection(12231986, 15392677, creerPolice("Trebuchet MS", (-8.0d), 0));
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Rebuilds the commune list after a selection change, although the list only depends on
         * the fixed type and the department.
         */
        @Override
        public void selectionLigne() {
            super.selectionLigne();
            fWD_mAJ_ListeCommunes();

        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurSelection();
        }

    }

    public GWDCOMBO_Departement mWD_COMBO_Departement;

    class GWDCOMBO_Departement extends WDCombo {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 87, 40);
            super.setRectCompPrincipal(87, 2, 223, 40);
            super.setNom("COMBO_Département");
            super.setType(10002);
            super.setLibelle("Départ.");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(5, 152);
            super.setTailleInitiale(310, 44);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setContenuInitial("<automatique>\r\n01 - AIN\r\n02 - AISNE\r\n03 - ALLIER\r\n04 - ALPES / HTE PROVENCE\r\n05 - ALPES / HAUTES\r\n06 - ALPES MARITIMES\r\n07 - ARDECHE\r\n08 - ARDENNES\r\n09 - ARIEGE\r\n10 - AUBE\r\n11 - AUDE\r\n12 - AVEYRON\r\n13 - BOUCHES DU RHONE\r\n14 - CALVADOS\r\n15 - CANTAL\r\n16 - CHARENTE\r\n17 - CHARENTE MARITIME\r\n18 - CHER\r\n19 - CORREZE\r\n20 - CORSE\r\n21 - COTE D'OR\r\n22 - COTE D'ARMOR\r\n23 - CREUSE\r\n24 - DORDOGNE\r\n25 - DOUBS\r\n26 - DROME\r\n27 - EURE\r\n28 - EURE ET LOIR\r\n29 - FINISTERE\r\n2A - CORSE DU SUD\r\n2B - HAUTE CORSE\r\n30 - GARD\r\n31 - GARONNE / HAUTE\r\n32 - GERS\r\n33 - GIRONDE\r\n34 - HERAULT\r\n35 - ILLE ET VILAINE\r\n36 - INDRE\r\n37 - INDRE ET LOIRE\r\n38 - ISERE\r\n39 - JURA\r\n40 - LANDES\r\n41 - LOIR ET CHER\r\n42 - LOIRE\r\n43 - LOIRE / HAUTE\r\n44 - LOIRE ATLANTIQUE\r\n45 - LOIRET\r\n46 - LOT\r\n47 - LOT / GARONNE\r\n48 - LOZERE\r\n49 - MAINE ET LOIRE\r\n50 - MANCHE\r\n51 - MARNE\r\n52 - MARNE / HAUTE\r\n53 - MAYENNE\r\n54 - MEURTHE ET MOSELLE\r\n55 - MEUSE\r\n56 - MORBIHAN\r\n57 - MOSELLE\r\n58 - NIEVRE\r\n59 - NORD\r\n60 - OISE\r\n61 - ORME\r\n62 - PAS DE CALAIS\r\n63 - PUY DE DOME\r\n64 - PYRENEES ATLANTIQUES\r\n65 - PYRENEES / HAUTE\r\n66 - PYRENEES ORIENTALES\r\n67 - RHIN / BAS\r\n68 - RHIN / HAUT\r\n69 - RHONE\r\n70 - SAONE / HAUTE\r\n71 - SAONE ET LOIRE\r\n72 - SARTHE\r\n73 - SAVOIE\r\n74 - SAVOIE / HAUTE\r\n75 - PARIS\r\n76 - SEINE MARITIME\r\n77 - SEINE ET MARNE\r\n78 - YVELINES\r\n79 - SEVRES / DEUX\r\n80 - SOMME\r\n81 - TARN\r\n82 - TARN ET GARONNE\r\n83 - VAR\r\n84 - VAUCLUSE\r\n85 - VENDEE\r\n86 - VIENNE\r\n87 - VIENNE / HAUTE\r\n88 - VOSGES\r\n89 - YONNE\r\n90 - BELFORT\r\n91 - ESSONNE\r\n92 - HAUTS DE SEINE\r\n93 - SEINE SAINT DENIS\r\n94 - VAL DE MARNE\r\n95 - VAL D'OISE\r\n96 - [NON DEFINI]\r\n971 - Guadeloupe\r\n972 - Martinique\r\n973 - Guyane\r\n974 - La Réunion\r\n976 - Mayotte\r\n98 - MONACO\r\n987 - Polynésie Française\r\n988 - Nouvelle calédonie\r\n99 - ETRANGER");
            super.setTriee(false);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(9);
            super.setAncrageInitial(8, 1000, 1000, 500, 1000);
            super.setNumTab(9);
            super.setLettreAppel((char) 65535);
            super.setRetourneValeurProgrammation(false);
            super.setPersistant(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(8684162, creerPolice("Trebuchet MS", (-8.0d), 0), (-2));
            super.setCadreExterieur(1, (-1), 12231986, 3810560, 4, 4);
            super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Combo.png?E5_3NP_32_6_42_6", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{6, 42, 6, 32}, 1, 5);
            super.setStyleElement(8684162, 16777215, creerPolice("Trebuchet MS", (-8.0d), 0), 48);
            super.setStyleSelection(12231986, 15392677, creerPolice("Trebuchet MS", (-8.0d), 0));
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * A new department changes which communes apply, so the commune list is rebuilt at once.
         */
        @Override
        public void selectionLigne() {
            super.selectionLigne();
            fWD_mAJ_ListeCommunes();
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurSelection();
        }

    }

    /**
     * Commune combo with no initial lines; fWD_mAJ_ListeCommunes fills it with the automatic entry
     * first, then the matching communes.
     */
    public GWDCOMBO_Ville mWD_COMBO_Ville;

    class GWDCOMBO_Ville extends WDCombo {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 87, 40);
            super.setRectCompPrincipal(87, 2, 223, 40);
            super.setNom("COMBO_Ville");
            super.setType(10002);
            super.setLibelle("Commune :");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(5, 198);
            super.setTailleInitiale(310, 44);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            // Starts empty; the lines come from wta_donnees at runtime.
            super.setContenuInitial("");
            super.setTriee(false);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(10);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            super.setNumTab(10);
            super.setLettreAppel((char) 65535);
            super.setRetourneValeurProgrammation(false);
            super.setPersistant(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(8684162, creerPolice("Trebuchet MS", (-8.0d), 0), (-2));
            super.setCadreExterieur(1, (-1), 12231986, 3810560, 4, 4);
            super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Combo.png?E5_3NP_32_6_42_6", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{6, 42, 6, 32}, 1, 5);
            super.setStyleElement(8684162, 16777215, creerPolice("Trebuchet MS", (-8.0d), 0), 48);
            super.setStyleSelection(12231986, 15392677, creerPolice("Trebuchet MS", (-8.0d), 0));
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Left empty: picking a commune triggers nothing, and the value is only read when the send
         * button is clicked.
         */
        @Override
        public void activerEcoute() {

        }

    }

    /**
     * Hidden date-time field linked to t_date; declarerGlobale sets it to the system date and
     * time, and the send handler formats it into the photo text and the mail.
     */
    public GWDSAI_T_Date mWD_SAI_T_Date;

    class GWDSAI_T_Date extends WDChampSaisieSimple {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setRectCompPrincipal(0, 2, 121, 23);
            super.setQuid(2560500339245470537L);
            super.setChecksum("864582481");
            super.setNom("SAI_T_Date");
            super.setType(20002);
            super.setLibelle("Date/heure :");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setTaille(0);
            super.setNavigable(false);
            super.setEtatInitial(1);
            super.setPositionInitiale(2, 364);
            super.setTailleInitiale(121, 27);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(1);
            super.setMotDePasse(false);
            super.setLiaisonFichier("wta_temoignage", "t_date");
            super.setTypeSaisie(2);
            // Stored as year, month, day, hour, minute and second with no separators, as in the
            // format string.
            super.setFormatMemorise("AAAAMMJJHHmmSS");
            super.setMasqueSaisie(new WDChaineU("UseDatePickerDateTimeMask"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(false);
            super.setAltitude(11);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setNumTab((-1));
            super.setModeAscenseur(2, 2);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel((char) 65535);
            super.setSelectionEnAffichage(true);
            super.setPersistant(false);
            super.setClavierEnSaisie(true);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setParamBtnActionClavier(0, "");
            super.setPresenceLibelle(false);
            super.setStyleLibelle(8684162, creerPolice("Droid Sans", (-5.0d), 0), (-2));
            super.setCadreExterieur(1, (-1), 12231986, 3810560, 4, 4);
            super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, 1, 5);
            super.setStyleSaisie(8684162, 16777215, creerPolice("Droid Sans", (-5.0d), 0));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {

        }

    }

    /**
     * Hidden waiting label, shown by the send handler during geolocation and hidden again before
     * the record and mail steps.
     */
    public GWDLIB_Attente mWD_LIB_Attente;

    class GWDLIB_Attente extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setQuid(2577933022837401780L);
            super.setChecksum("616535673");
            super.setNom("LIB_Attente");
            super.setType(3);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("RECHERCHE DE LA COMMUNE LA PLUS PROCHE....");
            super.setNote("");
            super.setEtatInitial(0);
            super.setPositionInitiale(153, 52);
            super.setTailleInitiale(165, 74);
            super.setPlan(0);
            super.setCadrageHorizontal(1);
            super.setCadrageVertical(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            // Starts hidden so it appears only while the send handler is working.
            super.setVisibleInitial(false);
            super.setAltitude(12);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(8684162, 65535, creerPolice("Droid Sans Mono", (-8.0d), 0), 3);
            super.setCadreExterieur(1, 65535, 12231986, 3810560, 4, 4);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {

        }

    }

    /**
     * Hidden numeric field that receives the latitude; linked to t_posx and written into the mail
     * body.
     */
    public GWDSAI_T_posX mWD_SAI_T_posX;

    class GWDSAI_T_posX extends WDChampSaisieSimple {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setRectCompPrincipal(0, 2, 121, 23);
            super.setQuid(2560500339245536073L);
            super.setChecksum("864601556");
            super.setNom("SAI_T_posX");
            super.setType(20004);
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setTaille(0);
            super.setNavigable(false);
            super.setEtatInitial(1);
            super.setPositionInitiale(2, 393);
            super.setTailleInitiale(121, 27);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(1);
            super.setMotDePasse(false);
            super.setLiaisonFichier("wta_temoignage", "t_posx");
            super.setTypeSaisie(1);
            // Numeric mask with a sign and eight decimals, room for coordinates with that
            // precision.
            super.setMasqueSaisie(new WDChaineU("+999 999 999,99999999"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(false);
            super.setAltitude(13);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setNumTab((-1));
            super.setModeAscenseur(2, 2);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel((char) 65535);
            super.setSelectionEnAffichage(true);
            super.setPersistant(false);
            super.setClavierEnSaisie(true);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setParamBtnActionClavier(0, "");
            super.setPresenceLibelle(true);
            super.setStyleLibelle(8684162, creerPolice("Droid Sans", (-5.0d), 0), (-2));
            super.setCadreExterieur(1, (-1), 12231986, 3810560, 4, 4);
            super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, 1, 5);
            super.setStyleSaisie(8684162, 16777215, creerPolice("Droid Sans", (-5.0d), 0));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {

        }

    }

    /**
     * Hidden numeric field that receives the longitude; linked to t_posy and written into the mail
     * body.
     */
    public GWDSAI_T_posY mWD_SAI_T_posY;

    class GWDSAI_T_posY extends WDChampSaisieSimple {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setRectCompPrincipal(0, 2, 121, 23);
            super.setQuid(2560500339245601609L);
            super.setChecksum("864667092");
            super.setNom("SAI_T_posY");
            super.setType(20004);
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setTaille(0);
            super.setNavigable(false);
            super.setEtatInitial(1);
            super.setPositionInitiale(2, 422);
            super.setTailleInitiale(121, 27);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(1);
            super.setMotDePasse(false);
            super.setLiaisonFichier("wta_temoignage", "t_posy");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("+999 999 999,99999999"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(false);
            super.setAltitude(2);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setNumTab((-1));
            super.setModeAscenseur(2, 2);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel((char) 65535);
            super.setSelectionEnAffichage(true);
            super.setPersistant(false);
            super.setClavierEnSaisie(true);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setParamBtnActionClavier(0, "");
            super.setPresenceLibelle(true);
            super.setStyleLibelle(8684162, creerPolice("Droid Sans", (-5.0d), 0), (-2));
            super.setCadreExterieur(1, (-1), 12231986, 3810560, 4, 4);
            super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, 1, 5);
            super.setStyleSaisie(8684162, 16777215, creerPolice("Droid Sans", (-5.0d), 0));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {

        }

    }

    /**
     * Hidden text field linked to t_qui, limited to 50 characters; it is stored only through the
     * screen-to-file copy.
     */
    public GWDSAI_T_Qui mWD_SAI_T_Qui;

    class GWDSAI_T_Qui extends WDChampSaisieSimple {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 37, 23);
            super.setRectCompPrincipal(37, 2, 84, 23);
            super.setQuid(2560500558289902596L);
            super.setChecksum("865589573");
            super.setNom("SAI_T_Qui");
            super.setType(20001);
            super.setLibelle("A qui?");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setTaille(50);
            super.setNavigable(false);
            super.setEtatInitial(1);
            super.setPositionInitiale(2, 277);
            super.setTailleInitiale(121, 27);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("wta_temoignage", "t_qui");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(false);
            super.setAltitude(5);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setNumTab((-1));
            super.setModeAscenseur(2, 2);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel((char) 65535);
            super.setSelectionEnAffichage(true);
            super.setPersistant(false);
            super.setClavierEnSaisie(true);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setParamBtnActionClavier(0, "");
            super.setPresenceLibelle(true);
            super.setStyleLibelle(8684162, creerPolice("Droid Sans", (-5.0d), 0), (-2));
            super.setCadreExterieur(1, (-1), 12231986, 3810560, 4, 4);
            super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, 1, 5);
            super.setStyleSaisie(8684162, 16777215, creerPolice("Droid Sans", (-5.0d), 0));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {

        }

    }

    /**
     * Hidden field holding the recipient address, limited to 250 characters; the lookup fills it,
     * it is linked to t_mail, and an empty value means no mail is sent.
     */
    public GWDSAI_T_Mail mWD_SAI_T_Mail;

    class GWDSAI_T_Mail extends WDChampSaisieSimple {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 64, 23);
            super.setRectCompPrincipal(64, 2, 57, 23);
            super.setQuid(2560500601239781743L);
            super.setChecksum("865795770");
            super.setNom("SAI_T_Mail");
            super.setType(20001);
            super.setLibelle("Adresse mail");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setTaille(250);
            super.setNavigable(false);
            super.setEtatInitial(1);
            super.setPositionInitiale(2, 306);
            super.setTailleInitiale(121, 27);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("wta_temoignage", "t_mail");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(false);
            super.setAltitude(6);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setNumTab((-1));
            super.setModeAscenseur(2, 2);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel((char) 65535);
            super.setSelectionEnAffichage(true);
            super.setPersistant(false);
            super.setClavierEnSaisie(true);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setParamBtnActionClavier(0, "");
            super.setPresenceLibelle(true);
            super.setStyleLibelle(8684162, creerPolice("Droid Sans", (-5.0d), 0), (-2));
            super.setCadreExterieur(1, (-1), 12231986, 3810560, 4, 4);
            super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, 1, 5);
            super.setStyleSaisie(8684162, 16777215, creerPolice("Droid Sans", (-5.0d), 0));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {

        }

    }

    /**
     * Button that opens the comment-selection window as a child window, next to the comment field.
     */
    public GWDBTN_SansNom1 mWD_BTN_SansNom1;

    class GWDBTN_SansNom1 extends WDBouton {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Enregistrement_et_envoi.this.getWDFenetreThis());
            super.setQuid(2587843762967363660L);
            super.setChecksum("634070429");
            super.setNom("BTN_SansNom1");
            super.setType(4);
            super.setLibelle("outon");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(230, 252);
            super.setTailleInitiale(72, 34);
            super.setPlan(0);
            super.setImageEtat(5);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(14);
            super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
            super.setNumTab(11);
            super.setLettreAppel((char) 65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setBoutonOnOff(false);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(false);
            super.setImage("D:\\OBBC19_MOBILE\\T-Actif\\aide.gif?E5", 0, 2);
            super.setStyleLibelleRepos(16777215, creerPolice("Trebuchet MS", (-8.0d), 0));
            super.setStyleLibelleSurvol(16777215, creerPolice("Trebuchet MS", (-8.0d), 0));
            super.setStyleLibelleEnfonce(16777215, creerPolice("Trebuchet MS", (-8.0d), 0));
            super.setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
            super.setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
            super.setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
            super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
            super.setImageFond("", 1, 0, 1, 6);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // Opens the comment-selection window as a child of this window.
            WDAPIFenetre.ouvreFille(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_SelectCommentaire);

        }

        @Override
        public void activerEcoute() {
            // Enables the click listener so the child window opens on a click.
            super.activerEcouteurClic();
        }

    }

    /**
     * Path of the thumbnail file. It is an unallocated reference until declarerGlobale allocates
     * it, and it stays empty in test mode because the thumbnail step is skipped there.
     */
    public WDObjet vWD_gsFichier_Miniature = WDVarNonAllouee.ref;

    /**
     * Destination path of the photo copy on the storage card; it starts empty and is set only in
     * the Android branch of declarerGlobale.
     */
    public WDObjet vWD_gsFIC_PieceJointe = WDVarNonAllouee.ref;

    /**
     * Last storage-card state read; it is allocated and registered only in the Android branch.
     */
    public WDObjet vWD_nEtat = WDVarNonAllouee.ref;

    /**
     * Activity wrapper that returns the project's single instance of this window, so the runtime's
     * activity and the window stay linked.
     */
    public static class WDActiviteFenetre extends WDActivite {
        @Override
        protected WDFenetre getFenetre() {
            return GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Enregistrement_et_envoi;
        }
    }

    @Override
    public String getNomGabarit() {
        // Name of the style template the window uses.
        return "180 Poulco";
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

    /**
     * Only creates the control objects; they are configured later, in the same order, by
     * initialiserObjet.
     */
    @Override
    protected void creerChamps() {
        mWD_SAI_T_Memo = new GWDSAI_T_Memo();
        mWD_SAI_T_posY = new GWDSAI_T_posY();
        mWD_IMG_T_Photo = new GWDIMG_T_Photo();
        mWD_BTN_OK = new GWDBTN_OK();
        mWD_SAI_T_Qui = new GWDSAI_T_Qui();
        mWD_SAI_T_Mail = new GWDSAI_T_Mail();
        mWD_LIB_Destinataire = new GWDLIB_Destinataire();
        mWD_COMBO_TypeDestinataire = new GWDCOMBO_TypeDestinataire();
        mWD_COMBO_Departement = new GWDCOMBO_Departement();
        mWD_COMBO_Ville = new GWDCOMBO_Ville();
        mWD_SAI_T_Date = new GWDSAI_T_Date();
        mWD_LIB_Attente = new GWDLIB_Attente();
        mWD_SAI_T_posX = new GWDSAI_T_posX();
        mWD_BTN_SansNom1 = new GWDBTN_SansNom1();
    }

    /**
     * Prepares the window-wide globals before the window is used: the thumbnail file, and on
     * Android the storage directory and the attachment path, then it shows the thumbnail and
     * current date.
     */
    @Override
    public void declarerGlobale(WDObjet[] parametres) {
        super.declarerGlobale(parametres);
        vWD_gsFichier_Miniature = new WDChaineU();
        // Registers the variable under this name with the window so the runtime can find it by
        // name.
        super.ajouterVariableGlobale("gsFichier_Miniature", vWD_gsFichier_Miniature);
        vWD_gsFIC_PieceJointe = new WDChaineU();
        vWD_gsFIC_PieceJointe.setValeur("");
        // Registered with an empty value so it exists even when the storage-card branch does not
        // run.
        super.ajouterVariableGlobale("gsFIC_PièceJointe", vWD_gsFIC_PieceJointe);
        // Outside test mode the thumbnail is built next to the photo; its path is the part of the
        // photo path selected by option 6, followed by "_thumb.jpg".
        if (!(WDAPIVM.enModeTest().getBoolean())) {
            // gestion de la thumbnail calculée à partir de la photo
            vWD_gsFichier_Miniature.setValeur(WDAPIFichier.fExtraitChemin(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_SAI_FichierPhoto.getString(), 6).opPlus("_thumb.jpg"));
            // If the thumbnail cannot be generated, the error text from the runtime is added to
            // the message and the window is closed.
            if (!(WDAPICamera.videoGenereMiniature(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_SAI_FichierPhoto.getString(), vWD_gsFichier_Miniature.getString()).getBoolean())) {
                WDAPIDialogue.erreur((new WDChaineU("Problème de gestion de la photo.\r\nLa procédure est abandonnée\r\n\r\n")).opPlus(WDAPIVM.erreurInfo(1)).getString());

                if (!WDAPIVM.enModeTest().getBoolean()) {
                    WDAPIFenetre.ferme();
                }
            }
        }
        // The storage-card checks run only on Android; elsewhere only the thumbnail and date are
        // set at the end.
        if (WDAPIVM.enModeAndroid().opEgal(true)) {
            // A state of 1 is the only one accepted as a writable card; any other value shows the
            // error.
            if (!(WDAPISys.sysEtatCarteStockage().opEgal(1))) {
                WDAPIDialogue.erreur("Pas de carte de stockage disponible en écriture.");

                // In test mode the window stays open: the thumbnail and date are filled and the
                // method returns early; otherwise the window is closed.
                if (WDAPIVM.enModeTest().getBoolean()) {
                    mWD_IMG_T_Photo.setValeur(vWD_gsFichier_Miniature);
                    mWD_SAI_T_Date.setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
                    return;
                } else {
                    WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Enregistrement_et_envoi);
                }
            }
            // Creates the Alertes_Photos directory at the root of the storage card; failure is
            // handled like a missing card.
            if (!(WDAPIFichier.fRepCree(WDAPISys.sysRepCarteStockage().opPlus(new WDChaineOptionnelle("/")).opPlus("Alertes_Photos").getString()).getBoolean())) {
                WDAPIDialogue.erreur("Impossible de gérer un répertoire spécifique sur la carte de stockage.");

                if (WDAPIVM.enModeTest().getBoolean()) {
                    mWD_IMG_T_Photo.setValeur(vWD_gsFichier_Miniature);
                    mWD_SAI_T_Date.setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
                    return;
                } else {
                    WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Enregistrement_et_envoi);
                }
            }
            // Checks again that the directory exists before relying on it for the attachment path.
            if (!(WDAPIFichier.fRepertoireExiste(WDAPISys.sysRepCarteStockage().opPlus(new WDChaineOptionnelle("/")).opPlus("Alertes_Photos").getString()).getBoolean())) {
                WDAPIDialogue.erreur("Impossible de gérer un répertoire spécifique sur la carte de stockage.");

                if (WDAPIVM.enModeTest().getBoolean()) {
                    mWD_IMG_T_Photo.setValeur(vWD_gsFichier_Miniature);
                    mWD_SAI_T_Date.setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
                    return;
                } else {
                    WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Enregistrement_et_envoi);
                }
            }
            // chemin de la pièce jointe sur la carte de stockage
            vWD_nEtat = new WDEntier();
            super.ajouterVariableGlobale("nEtat", vWD_nEtat);
            // Reads the card state on each pass and leaves only when it is 1, after building the
            // attachment path: card root, "/Alertes_Photos/", then the part of the photo path
            // selected by option 12. Any other state shows an error and reads again.
            while (true) {
                vWD_nEtat.setValeur(WDAPISys.sysEtatCarteStockage());
                if (vWD_nEtat.opEgal(1)) {
                    vWD_gsFIC_PieceJointe.setValeur(WDAPISys.sysRepCarteStockage().opPlus(new WDChaineOptionnelle("/")).opPlus("Alertes_Photos").opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIFichier.fExtraitChemin(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_PrisePhoto().mWD_SAI_FichierPhoto.getString(), 12)));
                    break;

                } else {
                    WDAPIDialogue.erreur((new WDChaineU("Gestion de la carte de stockage impossible\r\n\r\n(")).opPlus(vWD_gsFIC_PieceJointe).opPlus(")").getString());

                    if (!WDAPIVM.enModeTest().getBoolean()) {
                        WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Enregistrement_et_envoi);
                    }
                }
            }

        }
        // Shown in every path that does not return early: the thumbnail goes into the image
        // control, and the system date plus time into the date field.
        mWD_IMG_T_Photo.setValeur(vWD_gsFichier_Miniature);
        mWD_SAI_T_Date.setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
    }

    /**
     * Rebuilds the commune combo: the automatic entry first, then the d_ville of every wta_donnees
     * record with type "G" and, unless the department is automatic, the selected department code.
     * Duplicate names are added as they come.
     */
    public void fWD_mAJ_ListeCommunes() {
        // Opens the runtime's context for this local procedure; the finally block always closes
        // it, even if a read throws.
        initExecProcLocale("MAJ_ListeCommunes");
        try {
            WDObjet vWDrRecherche = new WDChaineU();
            WDObjet vWDrTYPE_DESTINATAIRE = new WDChaineU();
            WDObjet vWDgsDEPARTEMENT = new WDChaineU();
            vWDgsDEPARTEMENT.setValeur("");
            // Fixed type "G", matching the code the send handler uses for its lookups.
            vWDrTYPE_DESTINATAIRE.setValeur("G");
            vWDgsDEPARTEMENT.setValeur(WDAPIChaine.sansEspace(mWD_COMBO_Departement.getValeurAffichee()));
            // Same code extraction as in the send handler: "33 - GIRONDE" gives "33".
            vWDgsDEPARTEMENT.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(vWDgsDEPARTEMENT, 1, new WDChaineU("-"))));
            // Emptying the list first and then adding the automatic entry keeps that entry at
            // index 1, which init and the send handler rely on.
            WDAPIListe.listeSupprimeTout(mWD_COMBO_Ville);
            WDAPIListe.listeAjoute(mWD_COMBO_Ville, "<automatique>");
            if (WDAPIChaine.sansEspace(vWDgsDEPARTEMENT).opDiff("<automatique>")
            ) {
                // Builds a filter such as D_Type='G' ET D_Départ='33' on wta_donnees and keeps the
                // filter identifier for the reads below.
                vWDrRecherche.setValeur(WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), (new WDChaineU("D_Type='")).opPlus(vWDrTYPE_DESTINATAIRE).opPlus("' ET D_Départ='").opPlus(vWDgsDEPARTEMENT).opPlus("'").getString()));

            } else {
                // With the automatic department only the type restricts the filter, so communes of
                // every department are listed.
                vWDrRecherche.setValeur(WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), (new WDChaineU("D_Type='")).opPlus(vWDrTYPE_DESTINATAIRE).opPlus("'").getString()));

            }
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), vWDrRecherche, 16384L);
            // Adds one line per filtered record until a read goes past the end.
            while (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees")).getBoolean())) {
                WDAPIListe.listeAjoute(mWD_COMBO_Ville, WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_ville").getString());
                WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), vWDrRecherche);
            }
            // Removes the filter so later reads of wta_donnees, including the send handler's key
            // searches, are not restricted by it.
            WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"));
        }
        finally {
            finExecProcLocale();
        }
    }

    @Override
    public void init() {
        super.init();

        // A result above 0 means a line is already selected, for example one restored on a
        // persistent combo, and it is kept.
        if (!(WDAPIListe.listeSelect(mWD_COMBO_Departement).opSup(0)
        )) {
            WDAPIListe.listeSelectPlus(mWD_COMBO_Departement, new int[]{1});
        }
        // Runs after the department check so the commune list matches the department actually
        // selected.
        fWD_mAJ_ListeCommunes();
        // The commune check must follow the rebuild, because the rebuild empties the list and so
        // clears any earlier selection.
        if (!(WDAPIListe.listeSelect(mWD_COMBO_Ville).opSup(0)
        )) {
            WDAPIListe.listeSelectPlus(mWD_COMBO_Ville, new int[]{1});
        }

        // Sets the hidden type combo's value to 2.
        mWD_COMBO_TypeDestinataire.setValeur(2);
    }

    /**
     * Left empty: the window itself listens to no events; each control registers its own.
     */
    @Override
    public void activerEcoute() {
    }

    /**
     * Sets the window's size, title and flags, then calls initialiserObjet on each control created
     * in creerChamps and registers it under its name. The names must match those the runtime uses
     * to look the controls up.
     */
    @Override
    public void initialiserObjet() {
        super.setQuid(2560500339245405001L);
        super.setChecksum("869343120");
        super.setNom("FEN_Enregistrement_et_envoi");
        super.setType(1);
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCouleur(0);
        super.setCouleurFond(16777215);
        super.setPositionInitiale(0, 0);
        // Base size 320 by 460; control positions set in each initialiserObjet refer to this area.
        super.setTailleInitiale(320, 460);
        super.setTitre("Enregistrement et envoi");
        super.setTailleMin((-1), (-1));
        super.setTailleMax(20000, 20000);
        super.setVisibleInitial(true);
        // The window is marked persistent.
        super.setPersistant(true);
        super.setGFI(true);
        super.setAnimationFenetre(0);
        super.setImageFond("", 1, 0, 1);
        activerEcoute();
        // Each control is configured before it is added under its name, so it is complete when
        // registered.
        mWD_SAI_T_Memo.initialiserObjet();
        super.ajouter("SAI_T_Memo", mWD_SAI_T_Memo);
        mWD_SAI_T_posY.initialiserObjet();
        super.ajouter("SAI_T_posY", mWD_SAI_T_posY);
        mWD_IMG_T_Photo.initialiserObjet();
        super.ajouter("IMG_T_Photo", mWD_IMG_T_Photo);
        mWD_BTN_OK.initialiserObjet();
        super.ajouter("BTN_OK", mWD_BTN_OK);
        mWD_SAI_T_Qui.initialiserObjet();
        super.ajouter("SAI_T_Qui", mWD_SAI_T_Qui);
        mWD_SAI_T_Mail.initialiserObjet();
        super.ajouter("SAI_T_Mail", mWD_SAI_T_Mail);
        mWD_LIB_Destinataire.initialiserObjet();
        super.ajouter("LIB_Destinataire", mWD_LIB_Destinataire);
        mWD_COMBO_TypeDestinataire.initialiserObjet();
        super.ajouter("COMBO_TypeDestinataire", mWD_COMBO_TypeDestinataire);
        mWD_COMBO_Departement.initialiserObjet();
        super.ajouter("COMBO_Département", mWD_COMBO_Departement);
        mWD_COMBO_Ville.initialiserObjet();
        super.ajouter("COMBO_Ville", mWD_COMBO_Ville);
        mWD_SAI_T_Date.initialiserObjet();
        super.ajouter("SAI_T_Date", mWD_SAI_T_Date);
        mWD_LIB_Attente.initialiserObjet();
        super.ajouter("LIB_Attente", mWD_LIB_Attente);
        mWD_SAI_T_posX.initialiserObjet();
        super.ajouter("SAI_T_posX", mWD_SAI_T_posX);
        mWD_BTN_SansNom1.initialiserObjet();
        super.ajouter("BTN_SansNom1", mWD_BTN_SansNom1);
        // Ends window initialization after every control has been added.
        super.terminerInitialisation();
    }

}
