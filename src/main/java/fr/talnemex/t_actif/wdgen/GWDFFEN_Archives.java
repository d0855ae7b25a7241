/*
 * Shows an "Archives" window that lists records of the wta_temoignage data file in a repeating
 * looper bound directly to that file, one row per record, with its date, photo, comment, sent
 * switch and ID label. The window's fields are created in creerChamps and then configured and
 * registered in initialiserObjet, and the looper configures its own columns through
 * initialiserSousObjets. Each row handler follows the same path: it checks that a row is selected,
 * reads the record ID from the ID label, repositions the file buffer with hLitRecherche, and then
 * works on that buffer's items. The delete handler removes the record and its photo files. The
 * mail handler copies the photo to the storage card, fills the shared email structure, opens the
 * mail application and then marks the record as sent. Closing goes through the single window
 * instance held by the project object.
 */
package fr.talnemex.t_actif.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierAccesDirect;

public class GWDFFEN_Archives extends WDFenetre
{
	/**
	 * The window's top-level controls. creerChamps creates them, and initialiserObjet configures
	 * and registers them, so creerChamps has to run first or initialiserObjet would dereference
	 * null fields.
	 */
	public GWDZR_WTA_Temoignage mWD_ZR_WTA_Temoignage;
	public GWDSAI_LatitudeCourante mWD_SAI_LatitudeCourante;
	public GWDSAI_LongitudeCourante mWD_SAI_LongitudeCourante;
	public GWDBTN_Retour mWD_BTN_Retour;
	public GWDSAI_Destinataire mWD_SAI_Destinataire;

	/**
	 * The activity finds its window through the project-wide singleton field rather than creating
	 * one, so every activity of this type shows that same single window instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Archives;
		}
	}

	/**
	 * These flags are read by the framework: the window is maximised with title and system bars,
	 * has no automatic scrollbar and no action bar.
	 */
	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	/**
	 * The window itself registers no event listener; only the looper's buttons, image and memo
	 * column listen.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Only the top-level fields are built here; the looper's columns, attribute and ID label are
	 * built by the looper's own field initialisers when the looper is constructed.
	 */
	protected void creerChamps()
	{
		// Instanciation de chaque champ de la fenêtre
		mWD_ZR_WTA_Temoignage = new GWDZR_WTA_Temoignage();
		mWD_SAI_LatitudeCourante = new GWDSAI_LatitudeCourante();
		mWD_SAI_LongitudeCourante = new GWDSAI_LongitudeCourante();
		mWD_BTN_Retour = new GWDBTN_Retour();
		mWD_SAI_Destinataire = new GWDSAI_Destinataire();
	}

	public void initialiserObjet()
	{
		// Construction de la fenêtre
		super.setQuid(2561951994992623239L);
		super.setChecksum("620524308");
		super.setNom("FEN_Archives");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// 320 by 460 is the designed size; at runtime the window is maximised (see isMaximisee).
		super.setTailleInitiale(320, 460);
		super.setTitre("Archives");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		// For each control, initialiserObjet runs before ajouter registers it under its name, and
		// terminerInitialisation comes only after every control is registered.
		activerEcoute();
		mWD_ZR_WTA_Temoignage.initialiserObjet();
		super.ajouter("ZR_WTA_Temoignage", mWD_ZR_WTA_Temoignage);
		mWD_SAI_LatitudeCourante.initialiserObjet();
		super.ajouter("SAI_LatitudeCourante", mWD_SAI_LatitudeCourante);
		mWD_SAI_LongitudeCourante.initialiserObjet();
		super.ajouter("SAI_LongitudeCourante", mWD_SAI_LongitudeCourante);
		mWD_BTN_Retour.initialiserObjet();
		super.ajouter("BTN_Retour", mWD_BTN_Retour);
		mWD_SAI_Destinataire.initialiserObjet();
		super.ajouter("SAI_Destinataire", mWD_SAI_Destinataire);

		// Initialisation de la fenêtre
		super.terminerInitialisation();
	}

	/**
	 * Style template name handed to the framework unchanged.
	 */
	public String getNomGabarit()
	{
		return "180 Poulco";
	}
	/**
	 * Looper bound to wta_temoignage with direct file access, filled from that file along t_date.
	 * Its columns reach one another and the window through the enclosing instances, which lets
	 * handlers read mWD_LIB_IDWTA_Temoignage and mWD_T_Memo for the current row.
	 */
	class GWDZR_WTA_Temoignage extends WDZoneRepeteeFichierAccesDirect
	{

		// Déclarations des attributs
		class GWDATT_Attribut1 extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Attribut1");
				super.setLiaisonFichier("wta_temoignage", "idwta_temoignage");
				// mWD_LIB_IDWTA_Temoignage is declared further down, but this method only runs
				// from initialiserSousObjets, after every field initialiser of the looper has run,
				// so the label exists by then.
				super.setChampAssocie(mWD_LIB_IDWTA_Temoignage);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// This calls the looper's activerEcoute, which is empty, not a listener of the
				// attribute.
				GWDZR_WTA_Temoignage.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDATT_Attribut1 mWD_ATT_Attribut1 = new GWDATT_Attribut1();

		// Déclarations des colonnes
		class GWDT_Date extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Every column attaches itself to the enclosing window before its binding and
				// style are set.
				super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
				super.setRectCompPrincipal(1, 2, 166, 33);
				super.setQuid(2561952450260769774L);
				super.setChecksum("617311398");
				super.setNom("T_Date");
				super.setType(20002);
				super.setLibelle("Date");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setTaille(0);
				super.setNavigable(false);
				super.setEtatInitial(1);
				super.setPositionInitiale(142, 2);
				super.setTailleInitiale(167, 37);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				// Binds the column to the t_date item, the same item the mail handler reads as the
				// photo's date.
				super.setLiaisonFichier("wta_temoignage", "t_date");
				super.setTypeSaisie(2);
				super.setFormatMemorise("AAAAMMJJHHmmSS");
				super.setMasqueSaisie(new WDChaineU("UseDatePickerDateTimeMask"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(-1);
				super.setModeAscenseur(2, 2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0, "");
				super.setPresenceLibelle(false);
				super.setStyleLibelle(8684162, creerPolice("Trebuchet MS", -8.0, 0), -2);
				super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
				super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 8, 8, 8, 8 }, 1, 5);
				super.setStyleSaisie(8684162, 16777215, creerPolice("Trebuchet MS", -8.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDT_Date mWD_T_Date = new GWDT_Date();
		/**
		 * Thumbnail column bound to t_photo. Its area is overlapped by IMG_Clic, which takes the
		 * taps.
		 */
		class GWDT_Photo extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
				super.setQuid(2561952450261752829L);
				super.setChecksum("618204267");
				super.setNom("T_Photo");
				super.setType(30001);
				super.setLibelle("Miniature");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(138, 117);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setLiaisonFichier("wta_temoignage", "t_photo");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(10, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(8684162, creerPolice("Trebuchet MS", -8.0, 0), -1);
				super.setCadreExterieur(2, -1, 12231986, 3810560, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDT_Photo mWD_T_Photo = new GWDT_Photo();
		/**
		 * Multi-line comment column bound to t_memo, with a visible caption above the edit area.
		 * It saves itself when focus leaves it (see sortieChamp).
		 */
		class GWDT_Memo extends WDChampSaisieMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 297, 23);
				super.setRectCompPrincipal(0, 23, 297, 60);
				super.setQuid(2561952450262473741L);
				super.setChecksum("618930301");
				super.setNom("T_Memo");
				super.setType(20001);
				super.setLibelle("Vos commentaires :");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setTaille(0);
				super.setNavigable(false);
				super.setEtatInitial(1);
				super.setPositionInitiale(9, 121);
				super.setTailleInitiale(297, 85);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// t_memo is also read through this column by the mail handler, which adds it to
				// the message when it is not blank.
				super.setLiaisonFichier("wta_temoignage", "t_memo");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(-1);
				super.setModeAscenseur(2, 0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0, "");
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8684162, creerPolice("Trebuchet MS", -8.0, 0), 3);
				super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
				super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt_ReadOnly.png?E5_3NP_8_8_8_8", new int[] { 1, 4, 1, 2, 4, 2, 1, 4, 1 }, new int[] { 8, 8, 8, 8 }, 1, 5);
				super.setStyleSaisie(8684162, 16777215, creerPolice("Trebuchet MS", -8.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Runs when focus leaves the memo. The modified flag is cleared before the write, so a
			 * later exit with no new edits does not write again. hModifie writes the current
			 * record buffer of wta_temoignage, which therefore has to be the row being edited.
			 */
			@Override
			public void sortieChamp()
			{
				//------------------ EVENEMENT : "sortie'Champ"

				super.sortieChamp();
				// Enregistre le commentaire s'il a été modifié
				if (WDContexte.getMoiMeme().getModifie().getBoolean())
				{
					WDContexte.getMoiMeme().setModifie(false);
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage"));
				}
			}

			@Override
			public void activerEcoute()
			{
				// Focus listening is what makes the framework call sortieChamp for this column.
				super.activerEcouteurFocus();
			}
		}
		public GWDT_Memo mWD_T_Memo = new GWDT_Memo();
		/**
		 * Sent/not-sent switch bound to t_envoyee, with a single checkbox option. It starts at "0"
		 * (unchecked) until the row's record fills it.
		 */
		class GWDT_Envoyee extends WDInterrupteur
		{

			// Déclarations des options
			class GWDT_Envoyee_Option_0 extends WDCaseACocher
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Envoyée?");
					super.setHauteurOption(0);
					super.setStyleLibelleOption(8684162, creerPolice("Droid Sans", -5.0, 0));
					super.terminerInitialisation();
				}
			}
			public GWDT_Envoyee_Option_0 mWD_T_Envoyee_Option_0 = new GWDT_Envoyee_Option_0();

			/**
			 * The option must be added before positionnerOptions lays out the options; with no
			 * option added there would be nothing to position.
			 */
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_T_Envoyee_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
				super.setRectCompPrincipal(0, 0, 90, 32);
				super.setQuid(2561952450263391276L);
				super.setChecksum("619841346");
				super.setNom("T_Envoyée");
				super.setType(5);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(false);
				super.setEtatInitial(1);
				super.setPositionInitiale(219, 33);
				super.setTailleInitiale(90, 32);
				super.setValeurInitiale("0");
				super.setPlan(0);
				// The mail handler sets t_envoyee to true after a send, so this switch shows that
				// state once the looper is redisplayed.
				super.setLiaisonFichier("wta_temoignage", "t_envoyee");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(-1);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(8684162, creerPolice("Droid Sans", -5.0, 0), 2);
				super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
				super.setImageCoche("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_CBox.png?E12_A6_Radio", 6);
				activerEcoute();
				// Sub-objects are initialised after this switch's own properties and before
				// terminerInitialisation closes its setup.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDT_Envoyee mWD_T_Envoyee = new GWDT_Envoyee();
		/**
		 * Delete button in each row. Its click removes the selected record, its original photo
		 * file and the copy on the storage card.
		 */
		class GWDBTN_SansNom1 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
				super.setQuid(2582977775460862421L);
				super.setChecksum("619406735");
				super.setNom("BTN_SansNom1");
				super.setType(4);
				super.setLibelle("Bouton");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(227, 79);
				super.setTailleInitiale(40, 40);
				super.setPlan(0);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("D:\\OBBC19_MOBILE\\T-Actif\\supprimer.png?E5", 0, 2);
				super.setStyleLibelleRepos(16777215, creerPolice("Trebuchet MS", -8.0, 0));
				super.setStyleLibelleSurvol(16777215, creerPolice("Trebuchet MS", -8.0, 0));
				super.setStyleLibelleEnfonce(16777215, creerPolice("Trebuchet MS", -8.0, 0));
				super.setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
				super.setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
				super.setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
				super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 8);
				super.setImageFond("", 1, 0, 1, 6);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Steps in order: a row is selected, its ID is positive, the user confirms, the record
			 * is found, its photo path is saved, the record is deleted, the two photo files are
			 * removed if present, and the window closes.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// ----------- Evènement : "Bouton gauche'Clic Souris"

				WDObjet cheminPhoto = new WDChaineU();
				WDObjet idTemoignage = new WDEntier();

				// zoneRepeteeSelect gives the selected row index; the handler goes on only when it
				// is above zero.
				if (WDAPIZoneRepetee.zoneRepeteeSelect(mWD_ZR_WTA_Temoignage).opSup(0))
				{
					// The ID comes from the label's text through val. Text that is not numeric
					// gives 0 and fails the next test.
					idTemoignage.setValeur(WDAPIChaine.val(mWD_LIB_IDWTA_Temoignage));
					// Because of short-circuit evaluation the confirmation is shown only for a
					// positive ID, and the record search runs only after the user answers "Yes".
					// The message is built as "…témoignage n°" plus the ID plus "?", for example
					// "…n°7?".
					if (idTemoignage.opSup(0)
							&& WDAPIDialogue.ouiNon(new WDEntier(0), new String[] { new WDChaineU("Supprimer définitivement le témoignage n°")
									.opPlus(idTemoignage).opPlus("?").getString() }).getBoolean()
							&& WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
									, WDAPIHF.getRubriqueSansCasseNiAccent("idwta_temoignage")
									, idTemoignage, 524288L).getBoolean())
					{
						// The photo path is taken from t_fichier before hSupprime, so it is still
						// known when the files are removed after the record is gone.
						cheminPhoto.setValeur(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
								.getRubriqueSansCasseNiAccent("t_fichier"));
						// The files are touched only when the record deletion reports success;
						// otherwise the photos stay on disk.
						if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")).getBoolean())
						{
							// Suppression de la photo d'origine
							if (WDAPIFichier.fFichierExiste(cheminPhoto.getString()).getBoolean())
							{
								WDAPIFichier.fSupprime(cheminPhoto.getString());
							}

							// Suppression de la copie faite sur la carte de stockage
							cheminPhoto.setValeur(WDAPISys.sysRepCarteStockage()
									.opPlus(new WDChaineOptionnelle("/"))
									.opPlus("Alertes_Photos")
									.opPlus(new WDChaineOptionnelle("/"))
									.opPlus(WDAPIFichier.fExtraitChemin(cheminPhoto.getString(), 12)));
							if (WDAPIFichier.fFichierExiste(cheminPhoto.getString()).getBoolean())
							{
								WDAPIFichier.fSupprime(cheminPhoto.getString());
							}

							// The window closes only after a successful deletion; closing ends this
							// code, so the reindex and display reset below do not run then.
							WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Archives);
						}

						// The reindex runs when the record was found but the deletion failed.
						WDAPIHF.hReindexe(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage"), 1);
					}

				}

				// The display is reset on every click that did not delete, including when no row
				// was selected or the user answered "No".
				WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_WTA_Temoignage, new WDChaineU(
						"Reset"));
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_SansNom1 mWD_BTN_SansNom1 = new GWDBTN_SansNom1();
		/**
		 * Label holding the row's record ID, bound to idwta_temoignage. Its designed text "1" is
		 * replaced by the record value. The handlers convert it with val and use it as the search
		 * key.
		 */
		class GWDLIB_IDWTA_Temoignage extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
				super.setQuid(2582978664525526234L);
				super.setChecksum("625840027");
				super.setNom("LIB_IDWTA_Temoignage");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("1");
				super.setNote("");
				super.setEtatInitial(1);
				super.setPositionInitiale(142, 37);
				super.setTailleInitiale(75, 26);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("wta_temoignage", "idwta_temoignage");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8684162, -1, creerPolice("Droid Sans", -5.0, 0), 3);
				super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_IDWTA_Temoignage mWD_LIB_IDWTA_Temoignage = new GWDLIB_IDWTA_Temoignage();
		/**
		 * Mail button in each row. Its click sends the row's photo, position and comment to the
		 * address stored in the record.
		 */
		class GWDBTN_Mail extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
				super.setQuid(2582979154154401946L);
				super.setChecksum("628444565");
				super.setNom("BTN_Mail");
				super.setType(4);
				super.setLibelle("Bouton");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(269, 79);
				super.setTailleInitiale(40, 40);
				super.setPlan(0);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("D:\\OBBC19_MOBILE\\T-Actif\\mail.png?E5", 0, 2);
				super.setStyleLibelleRepos(16777215, creerPolice("Trebuchet MS", -8.0, 0));
				super.setStyleLibelleSurvol(16777215, creerPolice("Trebuchet MS", -8.0, 0));
				super.setStyleLibelleEnfonce(16777215, creerPolice("Trebuchet MS", -8.0, 0));
				super.setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
				super.setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
				super.setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
				super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 8);
				super.setImageFond("", 1, 0, 1, 6);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Checks run in order, and any failure shows an error and stops: a row is selected and
			 * its record is found; t_fichier is not blank; the file exists; t_mail is not blank;
			 * and a re-send is confirmed if the record was already sent. Then the photo is copied
			 * to the storage card, and only after a successful copy is the email built, launched
			 * and the record marked sent.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// ----------- Evènement : "Bouton gauche'Clic Souris"

				WDObjet dateEnvoi = new WDDateHeure();
				WDObjet texteEnvoi = new WDChaineU();
				WDObjet reussi = new WDBooleen();
				WDObjet adresseDestinataire = new WDChaineU();
				WDObjet idTemoignage = new WDEntier();
				WDObjet etatCarte = new WDEntier();
				WDObjet cheminCopie = new WDChaineU();
				WDObjet datePhoto = new WDDateHeure();

				// texteEnvoi stays empty unless a valid send date is found, and cheminCopie stays
				// empty unless the copy path is built.
				texteEnvoi.setValeur("");
				cheminCopie.setValeur("");

				if (WDAPIZoneRepetee.zoneRepeteeSelect(mWD_ZR_WTA_Temoignage).opSup(0))
				{
					idTemoignage.setValeur(WDAPIChaine.val(mWD_LIB_IDWTA_Temoignage));
					// The search runs only for a positive ID, and it moves the file buffer to the
					// selected record; every later item read in this handler comes from that
					// buffer.
					if (idTemoignage.opSup(0)
							&& WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
									, WDAPIHF.getRubriqueSansCasseNiAccent("idwta_temoignage")
									, idTemoignage, 524288L).getBoolean())
					{
						if (WDAPIChaine.sansEspace(
								WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
										.getRubriqueSansCasseNiAccent("t_fichier"))
								.opEgal(""))
						{
							WDAPIDialogue.erreur("Pas de photo attachée");
							// Outside test mode the handler stops here. In test mode the error is
							// shown and execution goes on to the next check.
							if (!WDAPIVM.enModeTest().getBoolean())
							{
								return;
							}

						}

						if (!WDAPIFichier.fFichierExiste(
								WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
										.getRubriqueSansCasseNiAccent("t_fichier")
										.getString()).getBoolean())
						{
							WDAPIDialogue.erreur("Photo supprimée du disque");
							if (!WDAPIVM.enModeTest().getBoolean())
							{
								return;
							}

						}

						// The recipient is the t_mail item with surrounding spaces removed. The
						// same trimmed value is later split to build the gendarmerie name.
						adresseDestinataire.setValeur(WDAPIChaine.sansEspace(
								WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
										.getRubriqueSansCasseNiAccent("t_mail")));
						if (WDAPIChaine.sansEspace(adresseDestinataire)
								.opEgal(""))
						{
							WDAPIDialogue.erreur("Pas d'identification de destinataire");
							if (!WDAPIVM.enModeTest().getBoolean())
							{
								return;
							}

						}

						// Alerte déjà envoyée : confirmation avant renvoi
						if (WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
								.getRubriqueSansCasseNiAccent("t_envoyee")
								.getBoolean())
						{
							// The send date is read from the record found above, for the
							// "already sent" message only.
							dateEnvoi.setValeur(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
									.getRubriqueSansCasseNiAccent("t_quand"));
							// The text becomes "le " plus the date as weekday, day, month and
							// year. " à HH:MM:SS" is added only when the time part is also valid.
							// An invalid date leaves the text empty, and the question is then
							// asked without a date.
							if (WDAPIDate.dateValide(
									dateEnvoi.getPartieDate()).getBoolean())
							{
								texteEnvoi.setValeur(
										new WDChaineU("le ")
												.opPlus(
														WDAPIDate.dateVersChaine(
																dateEnvoi.getPartieDate()
																, "jjjj jj mmmm aaaa")));
								if (WDAPIDate.heureValide(
										dateEnvoi.getPartieHeure()).getBoolean())
								{
									texteEnvoi.setValeur(
											texteEnvoi.opPlus(
													new WDChaineU(" à ")
															.opPlus(
																	WDAPIDate
																			.heureVersChaine(
																					dateEnvoi.getPartieHeure()
																					, "HH:MM:SS"))));
								}

							}

							// Answering "No" returns with nothing copied, sent or written.
							if (!WDAPIDialogue.ouiNon(new WDChaineU(
									"Cette alerte a déjà été envoyée à votre messagerie ").opPlus(
									texteEnvoi)
									.opPlus("\r\n")
									.opPlus("\r\n")
									.opPlus("Souhaitez-vous la renvoyer?").getString())
									.getBoolean())
							{
								return;
							}

						}

						// reussi starts false. Its only route to true is a successful copy of the
						// photo to the storage card.
						reussi.setValeur(false);

						// Copie de la photo sur la carte de stockage pour la joindre au mail
						if (WDAPIVM.enModeAndroid().opEgal(true))
						{
							// Any storage card state other than 1 is reported as no card available
							// for writing.
							if (!WDAPISys.sysEtatCarteStockage().opEgal(1))
							{
								WDAPIDialogue.erreur(
										"Pas de carte de stockage disponible en écriture.");
							}
							else
							{
								// The directory is first created with fRepCree, then its existence
								// is checked separately; either failure shows the same message and
								// leaves reussi false.
								if (!WDAPIFichier.fRepCree(
										WDAPISys.sysRepCarteStockage()
												.opPlus(
														new WDChaineOptionnelle(
																"/"))
												.opPlus("Alertes_Photos")
												.getString()).getBoolean())
								{
									WDAPIDialogue.erreur(
											"Impossible de gérer un répertoire spécifique sur la carte de stockage.");
								}
								else
								{
									if (!WDAPIFichier.fRepertoireExiste(
											WDAPISys.sysRepCarteStockage()
													.opPlus(
															new WDChaineOptionnelle(
																	"/"))
													.opPlus("Alertes_Photos")
													.getString()).getBoolean())
									{
										WDAPIDialogue.erreur(
												"Impossible de gérer un répertoire spécifique sur la carte de stockage.");
									}
									else
									{
										// The card state is read again just before copying. If it
										// is no longer 1, no message is shown and reussi stays
										// false.
										etatCarte.setValeur(
												WDAPISys.sysEtatCarteStockage());
										if (etatCarte.opEgal(1))
										{
											// Copy path: the card directory, then
											// "/Alertes_Photos/", then the part of the trimmed
											// t_fichier kept by fExtraitChemin with 12. The delete
											// handler rebuilds this same path to remove the copy.
											cheminCopie.setValeur(
													WDAPISys.sysRepCarteStockage()
															.opPlus(
																	new WDChaineOptionnelle(
																			"/"))
															.opPlus("Alertes_Photos")
															.opPlus(
																	new WDChaineOptionnelle(
																			"/"))
															.opPlus(WDAPIFichier
																	.fExtraitChemin(
																			WDAPIChaine
																					.sansEspace(
																							WDAPIHF.getFichierSansCasseNiAccent(
																									"wta_temoignage")
																									.getRubriqueSansCasseNiAccent(
																											"t_fichier"))
																					.getString(),
																			12)));
											// The source is the trimmed t_fichier path. If the
											// copy fails, the message shows the target path in
											// brackets.
											if (!WDAPIFichier.fCopieFichier(
													WDAPIChaine.sansEspace(
															WDAPIHF.getFichierSansCasseNiAccent(
																	"wta_temoignage")
																	.getRubriqueSansCasseNiAccent(
																			"t_fichier"))
															.getString(),
													cheminCopie.getString())
													.getBoolean())
											{
												WDAPIDialogue.erreur(
														new WDChaineU(
																"Gestion de la carte de stockage impossible\r\n\r\n(").opPlus(
																cheminCopie)
																.opPlus(")")
																.getString());
											}
											else
											{
												reussi.setValeur(true);
											}

										}

									}

								}

							}

						}

						if (reussi.getBoolean())
						{
							// The date and time in the message come from t_date, the moment
							// recorded with the photo, not from the send time.
							datePhoto.setValeur(
									WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
											.getRubriqueSansCasseNiAccent("t_date"));
							// WDAPIEmail holds shared static fields. Every field used here is set
							// before emailLanceAppli reads them, with one recipient at index 1 and
							// the count set to 1 to match.
							WDAPIEmail.Destinataire.get(1)
									.setValeur(WDAPIHF.getFichierSansCasseNiAccent(
											"wta_temoignage")
											.getRubriqueSansCasseNiAccent(
													"t_mail"));
							WDAPIEmail.NbDestinataire.setValeur(1);
							WDAPIEmail.Sujet.setValeur(
									"Citoyen actif - citoyen témoin");

							// Nom de la gendarmerie déduit du domaine de l'adresse du destinataire
							WDObjet nomGendarmerie = new WDChaineU();
							nomGendarmerie.setValeur(WDAPIChaine.extraitChaine(
									adresseDestinataire, 1, new WDChaineU("@")));
							nomGendarmerie.setValeur(WDAPIChaine.extraitChaine(
									nomGendarmerie, 2, new WDChaineU(".")));
							nomGendarmerie.setValeur(
									WDAPIChaine.majuscule(
											WDAPIChaine.remplace(nomGendarmerie, new WDChaineU(
													"-"), new WDChaineU(" "))));
							// The body lists the gendarmerie name, the photo's date and time, and
							// the t_posx and t_posy items as latitude and longitude, each on its
							// own CRLF-ended line.
							WDAPIEmail.Message.setValeur(new WDChaineU(
									"GENDARMERIE CONTACTEE : ").opPlus(nomGendarmerie).opPlus("\r\n")
									.opPlus("Communication, en pièce jointe, d'une photographie prise :").opPlus(
											"\r\n")
									.opPlus("Le ").opPlus(
											WDAPIDate.dateVersChaine(
													datePhoto.getPartieDate(), "jjjj jj mmmm aaaa"))
									.opPlus(" à ").opPlus(
											WDAPIDate.heureVersChaine(
													datePhoto.getPartieHeure(), "HH:MM:SS"))
									.opPlus(" au point géolocalisé :").opPlus("\r\n").opPlus("Latitude").opPlus("\t")
									.opPlus(": ").opPlus(
											WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
													.getRubriqueSansCasseNiAccent("t_posx")).opPlus("\r\n")
									.opPlus("Longitude").opPlus("\t").opPlus(": ").opPlus(
											WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
													.getRubriqueSansCasseNiAccent("t_posy")).opPlus("\r\n"));

							// The memo column's value is trimmed and added under a heading only
							// when it is not blank, so an empty comment adds no heading.
							if (WDAPIChaine.sansEspace(mWD_T_Memo).opDiff(""))
							{
								WDAPIEmail.Message.setValeur(
										WDAPIEmail.Message.opPlus(
												new WDChaineU(
														"\r\nCOMMENTAIRES DE L'USAGER : \r\n").opPlus(
														WDAPIChaine.sansEspace(
																mWD_T_Memo))));
							}

							// A fixed two-paragraph disclaimer is appended after three blank line
							// breaks.
							WDAPIEmail.Message.setValeur(
									WDAPIEmail.Message.opPlus(
											"\r\n"
													+ "\r\n"
													+ "\r\n"
													+ "Les informations présentes dans ce mail et transmises par un citoyen actif © n'ont pas vocation à vous gêner dans l'exercice ou non de votre profession, de vos responsabilités, mais uniquement vous signaler, pour information et analyse, des faits que nous espérons pertinents, et laissés à votre appréciation."
													+ "\r\n"
													+ "\r\n"
													+ "Les informations présentent dans ce mail vous ont été relayées par l'application mobile Citoyen Actif - Gendarmeries téléchargeable gratuitement sur Google Play dans la catégorie \"Social\" "));
							// Priority and read-receipt values are passed to the mail application
							// unchanged.
							WDAPIEmail.Priorite.setValeur(200);
							WDAPIEmail.ConfirmationLecture.setValeur(true);
							// The single attachment is the storage-card copy, not the original
							// file; NbAttache 1 matches the one index set.
							WDAPIEmail.Attache.get(1)
									.setValeur(
											WDAPIChaine.sansEspace(cheminCopie));
							WDAPIEmail.NbAttache.setValeur(1);
							// emailLanceAppli hands the prepared message to the device's mail
							// application; whether it was actually sent is known only through
							// ErreurDetectee and the user's answer.
							WDAPIEmail.emailLanceAppli();

							// On a detected error the user decides. "No" returns with the record
							// left unsent; "Yes" goes on to record the send.
							if (WDObjet.ErreurDetectee.getBoolean())
							{
								WDAPIDialogue.erreur(
										"A priori une erreur a été détectée lors de l'envoi de voter photo vers votre messagerie.");
								if (!WDAPIDialogue.ouiNon(new WDEntier(0),
										new String[] { "Le mail a-t-il été envoyé?" })
										.getBoolean())
								{
									return;
								}

							}

							// Mémorise l'envoi et sa date
							WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
									.getRubriqueSansCasseNiAccent("t_envoyee")
									.setValeur(true);
							WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
									.getRubriqueSansCasseNiAccent("t_quand")
									.setValeur(
											WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
							// The looper is redisplayed with "P" only when the record write
							// succeeds; after a failed write the changed buffer is not shown.
							if (WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")).getBoolean())
							{
								WDAPIZoneRepetee.zoneRepeteeAffiche(
										mWD_ZR_WTA_Temoignage, new WDChaineU("P"));
							}

						}

					}

				}

			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_Mail mWD_BTN_Mail = new GWDBTN_Mail();
		/**
		 * Image layered over the thumbnail: its 124 by 104 area at 9,9 lies inside the photo
		 * column's 138 by 117 area at 2,2, and its higher altitude puts it on top, so taps on the
		 * photo reach this handler.
		 */
		class GWDIMG_Clic extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
				super.setQuid(2595278991401020564L);
				super.setChecksum("729957202");
				super.setNom("IMG_Clic");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(9, 9);
				super.setTailleInitiale(124, 104);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(3);
				super.setParamImage(6, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(1, -1, 12632256, 4210752, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * All four conditions short-circuit: a selected row, a positive ID, a found record and
			 * an existing t_fichier file. Only then is the FEN_VisuPhoto child window opened, with
			 * the t_fichier item as its one parameter.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				// Ouverture de la vue de la photo
				if (WDAPIZoneRepetee.zoneRepeteeSelect(GWDFFEN_Archives.this.mWD_ZR_WTA_Temoignage).opSup(0)
						&& WDAPIChaine.val(mWD_LIB_IDWTA_Temoignage).opSup(0)
						&& WDAPIHF.hLitRecherche(
								WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idwta_temoignage"),
								WDAPIChaine.val(mWD_LIB_IDWTA_Temoignage), 524288L).getBoolean()
						&& WDAPIFichier.fFichierExiste(
								WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
										.getRubriqueSansCasseNiAccent("t_fichier").getString()).getBoolean())
				{
					WDAPIFenetre.ouvreFille(
							GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_VisuPhoto,
							new WDObjet[] { WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")
									.getRubriqueSansCasseNiAccent("t_fichier") });
				}

			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDIMG_Clic mWD_IMG_Clic = new GWDIMG_Clic();

		/**
		 * The attribute is added first, then the columns in display order, and creerAttributAuto
		 * runs last, once every column is registered. Columns are registered under their designer
		 * names, including the accented "T_Envoyée".
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_Attribut1.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Attribut1);
			mWD_T_Date.initialiserObjet();
			super.ajouterChamp("T_Date", mWD_T_Date);
			mWD_T_Photo.initialiserObjet();
			super.ajouterChamp("T_Photo", mWD_T_Photo);
			mWD_T_Memo.initialiserObjet();
			super.ajouterChamp("T_Memo", mWD_T_Memo);
			mWD_T_Envoyee.initialiserObjet();
			super.ajouterChamp("T_Envoyée", mWD_T_Envoyee);
			mWD_BTN_SansNom1.initialiserObjet();
			super.ajouterChamp("BTN_SansNom1", mWD_BTN_SansNom1);
			mWD_LIB_IDWTA_Temoignage.initialiserObjet();
			super.ajouterChamp("LIB_IDWTA_Temoignage", mWD_LIB_IDWTA_Temoignage);
			mWD_BTN_Mail.initialiserObjet();
			super.ajouterChamp("BTN_Mail", mWD_BTN_Mail);
			mWD_IMG_Clic.initialiserObjet();
			super.ajouterChamp("IMG_Clic", mWD_IMG_Clic);
			creerAttributAuto();
		}

		/**
		 * setSourceRemplissage makes wta_temoignage the looper's source, browsed along t_date. The
		 * rows' field bindings and the ID attribute all refer to that file.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
			super.setRectCompPrincipal(1, 1, 315, 208);
			super.setQuid(2561952450259917759L);
			super.setChecksum("616379229");
			super.setNom("ZR_WTA_Temoignage");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 37);
			super.setTailleInitiale(316, 421);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setSourceRemplissage("wta_temoignage", "t_date", "", false, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			// Selection mode, scrolling and layout values are passed to the framework unchanged;
			// the handlers only depend on zoneRepeteeSelect returning the selected row.
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 311, 208);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(8684162, creerPolice("Trebuchet MS", -8.0, 0), 0);
			super.setCadreExterieur(2, -1, 12231986, 3810560, 4, 4);
			super.setCadreCelluleSelection9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Select.jpg?E5_3NP_4_4_4_4", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 1, 5);
			super.setStyleSeparateurVerticaux(true, 12231986);
			super.setStyleSeparateurHorizontaux(3, 12231986);
			super.setCouleurCellule(16777215, 16448250, 12231986, 15392677);
			super.setDessinerLigneVide(false);
			activerEcoute();
			// The columns are initialised after the looper's own properties, and
			// terminerInitialisation closes the looper last.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Numeric latitude entry, hidden when the window opens. Its mask allows a sign, five integer
	 * digits and eight decimals with a comma separator.
	 */
	class GWDSAI_LatitudeCourante extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 14, 17);
			super.setRectCompPrincipal(14, 2, 99, 17);
			super.setQuid(2583477640970228122L);
			super.setChecksum("655156705");
			super.setNom("SAI_LatitudeCourante");
			super.setType(20004);
			super.setLibelle("X");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(167, 14);
			super.setTailleInitiale(113, 21);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU("±99 999,99999999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(2);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8684162, creerPolice("Droid Sans", -5.0, 0), -2);
			super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
			super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 8, 8, 8, 8 }, 1, 5);
			super.setStyleSaisie(8684162, 16777215, creerPolice("Droid Sans", -5.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Longitude counterpart of the latitude field, with the same mask, also hidden when the window
	 * opens.
	 */
	class GWDSAI_LongitudeCourante extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 14, 17);
			super.setRectCompPrincipal(14, 2, 160, 17);
			super.setQuid(2583477791294708390L);
			super.setChecksum("655781648");
			super.setNom("SAI_LongitudeCourante");
			super.setType(20004);
			super.setLibelle("Y");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(120, 2);
			super.setTailleInitiale(174, 21);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU("±99 999,99999999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(3);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8684162, creerPolice("Droid Sans", -5.0, 0), -2);
			super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
			super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 8, 8, 8, 8 }, 1, 5);
			super.setStyleSaisie(8684162, 16777215, creerPolice("Droid Sans", -5.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Back button, labelled with arrows; its click closes the project's Archives window instance.
	 */
	class GWDBTN_Retour extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
			super.setQuid(2595600881934988663L);
			super.setChecksum("645032407");
			super.setNom("BTN_Retour");
			super.setType(4);
			super.setLibelle("< < < <");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 2);
			super.setTailleInitiale(70, 33);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice("Droid Sans", -8.0, 1));
			super.setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8.0, 1));
			super.setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8.0, 1));
			super.setStyleCadreRepos(2, 16777215, 1967396906, 262144, 4, 4);
			super.setStyleCadreSurvol(2, 16777215, 1967396906, 262144, 4, 4);
			super.setStyleCadreEnfonce(2, 16777215, 1967396906, 262144, 4, 4);
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 8);
			super.setImageFond("", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// ----------- Evènement : "Bouton gauche'Clic Souris"

			WDAPIFenetre.ferme(
					GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Archives);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Single-line text entry captioned "Dest.", hidden when the window opens and not filled from
	 * the file.
	 */
	class GWDSAI_Destinataire extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Archives.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 44, 17);
			super.setRectCompPrincipal(44, 2, 44, 17);
			super.setQuid(2595686794222842259L);
			super.setChecksum("702083206");
			super.setNom("SAI_Destinataire");
			super.setType(20001);
			super.setLibelle("Dest. ");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(77, 14);
			super.setTailleInitiale(88, 21);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(5);
			super.setModeAscenseur(2, 2);
			// This field keeps its content when it gets focus, unlike the other entry fields of
			// this window.
			super.setEffacementAutomatique(false);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8684162, creerPolice("Droid Sans", -5.0, 0), -2);
			super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
			super.setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 8, 8, 8, 8 }, 1, 5);
			super.setStyleSaisie(8684162, 16777215, creerPolice("Droid Sans", -5.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

}
