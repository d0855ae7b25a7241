/*
 * Lets the user choose a recipient type, a department and a commune, looks up that recipient's
 * e-mail address in the wta_donnees data file, and returns it to the archives window. Changing the
 * type or department calls fWD_mAJ_ListeCommunes, which refills the commune combo with the
 * communes of that type and department code. The OK button uses the chosen commune as it is; when
 * the commune is "<automatique>", it first scans the records for the one nearest the coordinates
 * copied from FEN_Archives in declarerGlobale, and selects that record's department and commune.
 * The address found goes into gsARenviyer, which fermetureFenetre writes into the archives
 * window's SAI_Destinataire field on every close, so a cancelled window passes back the initial
 * "@@". The window expects creerChamps to run before initialiserObjet, and declarerGlobale to run
 * before the handlers that read the coordinate and result globals.
 */
package fr.talnemex.t_actif.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Window class; each control is an inner class so that its handlers can reach the sibling controls
 * and the window's globals through the outer instance.
 */
public class GWDFFEN_Destinataire extends WDFenetre
{
	/**
	 * Static title label; its empty activerEcoute registers no listener, so it reacts to no event.
	 */
	class GWDLIB_Destinataire extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Destinataire.this.getWDFenetreThis());
			setQuid(2582997326171357432L);
			setChecksum("638774450");
			setNom("LIB_Destinataire");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Destinataire");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(2, 2);
			setTailleInitiale(316, 134);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(8, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(8684162, -1, creerPolice("Trebuchet MS", -8.0, 0), 2);
			setCadreExterieur(2, -1, 12231986, 3810560, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {}

	}

	/**
	 * Wait message; it starts hidden and is shown by the OK handler only while the nearest-commune
	 * scan runs.
	 */
	class GWDLIB_Attente extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Destinataire.this.getWDFenetreThis());
			setQuid(2582997326171422968L);
			setChecksum("638839986");
			setNom("LIB_Attente");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("RECHERCHE DE LA COMMUNE LA PLUS PROCHE....");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(25, 138);
			setTailleInitiale(270, 48);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(2);
			setAncrageInitial(8, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(8684162, 65535, creerPolice("Droid Sans Mono", -8.0, 0), 3);
			setCadreExterieur(1, 65535, 12231986, 3810560, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {}

	}

	/**
	 * Recipient type. The OK handler and fWD_mAJ_ListeCommunes compare this combo with 2 and 3 to
	 * get the codes G and D, and any other value gives M, so the order of the entries in the
	 * initial content must stay in step with those tests.
	 */
	class GWDCOMBO_TypeDestinataire extends WDCombo
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Destinataire.this.getWDFenetreThis());
			setRectLibelle(0, 2, 37, 40);
			setRectCompPrincipal(37, 2, 117, 40);
			setNom("COMBO_TypeDestinataire");
			setType(10002);
			setLibelle("Qui");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(141, 294);
			setTailleInitiale(154, 44);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			// Three entries in a fixed order; index 2 is the one init selects, and it is also the
			// only type for which the OK handler completes an address that has no "@".
			setContenuInitial("Mairie\r\nGendarmerie\r\nDéputé");
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// The combo is hidden, so unless other code changes it, the type is the value 2 that
			// init sets.
			setVisibleInitial(false);
			setAltitude(3);
			setAncrageInitial(0, 500, 1000, 0, 1000);
			setNumTab(-1);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(false);
			setPersistant(true);
			setPresenceLibelle(true);
			setStyleLibelle(8684162, creerPolice("Trebuchet MS", -8.0, 0), -2);
			setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
			setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Combo.png?E5_3NP_32_6_42_6", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {6, 42, 6, 32}, 1, 5);
			setStyleElement(8684162, 0xffffff, creerPolice("Trebuchet MS", -8.0, 0), 48);
			setStyleSelection(12231986, 15392677, creerPolice("Trebuchet MS", -8.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * A new type changes the filter key, so the commune list is rebuilt for the new type and
		 * the current department.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			fWD_mAJ_ListeCommunes();
		}

		/**
		 * Registers the selection listener; without it selectionLigne would not run, and the
		 * commune list would go stale when the type changes.
		 */
		public void activerEcoute() {activerEcouteurSelection();}

	}

	/**
	 * Commune combo; it holds no design-time content and is filled only by fWD_mAJ_ListeCommunes,
	 * whose first row is always "<automatique>".
	 */
	class GWDCOMBO_Ville extends WDCombo
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Destinataire.this.getWDFenetreThis());
			setRectLibelle(0, 2, 87, 40);
			setRectCompPrincipal(87, 2, 223, 40);
			setNom("COMBO_Ville");
			setType(10002);
			setLibelle("Commune :");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(5, 72);
			setTailleInitiale(310, 44);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			// The content stays empty until fWD_mAJ_ListeCommunes runs from init.
			setContenuInitial("");
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(8, 1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(false);
			setPersistant(true);
			setPresenceLibelle(true);
			setStyleLibelle(8684162, creerPolice("Trebuchet MS", -8.0, 0), -2);
			setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
			setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Combo.png?E5_3NP_32_6_42_6", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {6, 42, 6, 32}, 1, 5);
			setStyleElement(8684162, 0xffffff, creerPolice("Trebuchet MS", -8.0, 0), 48);
			setStyleSelection(12231986, 15392677, creerPolice("Trebuchet MS", -8.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {}

	}

	/**
	 * Department combo; each entry is "code - name", and callers keep the text before the first
	 * "-" with spaces removed, so "2A - CORSE DU SUD" gives "2A" and "971 - Guadeloupe" gives
	 * "971".
	 */
	class GWDCOMBO_Departement extends WDCombo
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Destinataire.this.getWDFenetreThis());
			setRectLibelle(0, 2, 87, 40);
			setRectCompPrincipal(87, 2, 223, 40);
			setNom("COMBO_Département");
			setType(10002);
			setLibelle("Départ.");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(5, 26);
			setTailleInitiale(310, 44);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			// "<automatique>" comes first and has no dash, so it passes through code extraction
			// unchanged; init selects row 1 when nothing is selected, so that becomes the default
			// department.
			setContenuInitial("<automatique>\r\n01 - AIN\r\n02 - AISNE\r\n03 - ALLIER\r\n04 - ALPES / HTE PROVENCE\r\n05 - ALPES / HAUTES\r\n06 - ALPES MARITIMES\r\n07 - ARDECHE\r\n08 - ARDENNES\r\n09 - ARIEGE\r\n10 - AUBE\r\n11 - AUDE\r\n12 - AVEYRON\r\n13 - BOUCHES DU RHONE\r\n14 - CALVADOS\r\n15 - CANTAL\r\n16 - CHARENTE\r\n17 - CHARENTE MARITIME\r\n18 - CHER\r\n19 - CORREZE\r\n20 - CORSE\r\n21 - COTE D'OR\r\n22 - COTE D'ARMOR\r\n23 - CREUSE\r\n24 - DORDOGNE\r\n25 - DOUBS\r\n26 - DROME\r\n27 - EURE\r\n28 - EURE ET LOIR\r\n29 - FINISTERE\r\n2A - CORSE DU SUD\r\n2B - HAUTE CORSE\r\n30 - GARD\r\n31 - GARONNE / HAUTE\r\n32 - GERS\r\n33 - GIRONDE\r\n34 - HERAULT\r\n35 - ILLE ET VILAINE\r\n36 - INDRE\r\n37 - INDRE ET LOIRE\r\n38 - ISERE\r\n39 - JURA\r\n40 - LANDES\r\n41 - LOIR ET CHER\r\n42 - LOIRE\r\n43 - LOIRE / HAUTE\r\n44 - LOIRE ATLANTIQUE\r\n45 - LOIRET\r\n46 - LOT\r\n47 - LOT / GARONNE\r\n48 - LOZERE\r\n49 - MAINE ET LOIRE\r\n50 - MANCHE\r\n51 - MARNE\r\n52 - MARNE / HAUTE\r\n53 - MAYENNE\r\n54 - MEURTHE ET MOSELLE\r\n55 - MEUSE\r\n56 - MORBIHAN\r\n57 - MOSELLE\r\n58 - NIEVRE\r\n59 - NORD\r\n60 - OISE\r\n61 - ORME\r\n62 - PAS DE CALAIS\r\n63 - PUY DE DOME\r\n64 - PYRENEES ATLANTIQUES\r\n65 - PYRENEES / HAUTE\r\n66 - PYRENEES ORIENTALES\r\n67 - RHIN / BAS\r\n68 - RHIN / HAUT\r\n69 - RHONE\r\n70 - SAONE / HAUTE\r\n71 - SAONE ET LOIRE\r\n72 - SARTHE\r\n73 - SAVOIE\r\n74 - SAVOIE / HAUTE\r\n75 - PARIS\r\n76 - SEINE MARITIME\r\n77 - SEINE ET MARNE\r\n78 - YVELINES\r\n79 - SEVRES / DEUX\r\n80 - SOMME\r\n81 - TARN\r\n82 - TARN ET GARONNE\r\n83 - VAR\r\n84 - VAUCLUSE\r\n85 - VENDEE\r\n86 - VIENNE\r\n87 - VIENNE / HAUTE\r\n88 - VOSGES\r\n89 - YONNE\r\n90 - BELFORT\r\n91 - ESSONNE\r\n92 - HAUTS DE SEINE\r\n93 - SEINE SAINT DENIS\r\n94 - VAL DE MARNE\r\n95 - VAL D'OISE\r\n96 - [NON DEFINI]\r\n971 - Guadeloupe\r\n972 - Martinique\r\n973 - Guyane\r\n974 - La Réunion\r\n976 - Mayotte\r\n98 - MONACO\r\n987 - Polynésie Française\r\n988 - Nouvelle calédonie\r\n99 - ETRANGER");
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(12, 500, 1000, 500, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(false);
			setPersistant(true);
			setPresenceLibelle(true);
			setStyleLibelle(8684162, creerPolice("Trebuchet MS", -8.0, 0), -2);
			setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
			setCadreInterne9Images("D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Combo.png?E5_3NP_32_6_42_6", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {6, 42, 6, 32}, 1, 5);
			setStyleElement(8684162, 0xffffff, creerPolice("Trebuchet MS", -8.0, 0), 48);
			setStyleSelection(12231986, 15392677, creerPolice("Trebuchet MS", -8.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * A new department changes the second part of the filter, so the commune list is rebuilt.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			fWD_mAJ_ListeCommunes();
		}

		public void activerEcoute() {activerEcouteurSelection();}

	}

	/**
	 * Cancel button; it leaves gsARenviyer untouched, so fermetureFenetre still copies its current
	 * value (initially "@@") back to the archives window.
	 */
	class GWDBTN_Annuler extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Destinataire.this.getWDFenetreThis());
			setQuid(2582997424956480265L);
			setChecksum("639649954");
			setNom("BTN_Annuler");
			setType(4);
			setLibelle("< < < <");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(12, 192);
			setTailleInitiale(120, 48);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
			setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
			setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			setImageFond("", 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Closes the window held by the project object; the close runs fermetureFenetre, which
		 * writes the result back.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Destinataire);
		}

		public void activerEcoute() {activerEcouteurClic();}

	}

	/**
	 * Picture control bound to the t_photo item of wta_temoignage; no code here reads or changes
	 * it.
	 */
	class GWDIMG_T_Photo extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Destinataire.this.getWDFenetreThis());
			setQuid(2582997661181243817L);
			setChecksum("641214105");
			setNom("IMG_T_Photo");
			setType(30001);
			setLibelle("Miniature");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(12, 259);
			setTailleInitiale(175, 176);
			setValeurInitiale("");
			setPlan(0);
			setLiaisonFichier("wta_temoignage", "t_photo");
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(10, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(8684162, creerPolice("Trebuchet MS", -8.0, 0), -1);
			setCadreExterieur(2, -1, 0, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {}

	}

	/**
	 * Confirm button; its click handler resolves the recipient address and closes the window when
	 * one is found.
	 */
	class GWDBTN_OK1 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Destinataire.this.getWDFenetreThis());
			setQuid(2595609673761370977L);
			setChecksum("673361856");
			setNom("BTN_OK1");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(243, 190);
			setTailleInitiale(70, 48);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("D:\\OBBC19_MOBILE\\T-Actif\\coche.png?E5", 0, 2);
			setStyleLibelleRepos(0, creerPolice("Trebuchet MS", -8.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Trebuchet MS", -8.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Trebuchet MS", -8.0, 0));
			setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
			setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
			setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			setImageFond("", 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * The handler maps the type to a letter, may replace the commune with the nearest one,
		 * builds a type+department+commune key, reads that record's d_mail, and stores the
		 * address.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet wDWL_Type = new WDChaineU();
			WDObjet wDWL_Departement = new WDChaineU();
			WDObjet wDWL_Ville = new WDChaineU();
			WDChaineU wDRL_PlusProche = new WDChaineU();
			WDObjet wDWL_Code2 = new WDChaineU();
			WDObjet wDWL_Distance = new WDReel();
			WDObjet wDWL_DistanceMini = new WDReel();
			WDObjet wDWL_IDMini = new WDEntier8();
			WDObjet wDWL_DepartementTrouve = new WDChaineU();
			WDObjet wDWL_VilleTrouvee = new WDChaineU();
			WDObjet wDWL_Adresse = new WDChaineU();

			// Clears the search state; an IDMini of 0 means no candidate record has been kept yet.
			wDWL_Ville.setValeur("");
			wDWL_IDMini.setValeur(0);
			wDWL_DepartementTrouve.setValeur("");
			wDWL_VilleTrouvee.setValeur("");
			// Type index to file code: 2 gives "G", 3 gives "D", and any other value gives "M".
			if (mWD_COMBO_TypeDestinataire.opEgal(2))
				wDWL_Type.setValeur("G");
			else
			{
				if (mWD_COMBO_TypeDestinataire.opEgal(3))
					wDWL_Type.setValeur("D");
				else
					wDWL_Type.setValeur("M");
			}

			// Removes any filter left on wta_donnees so that the searches below can reach every
			// record.
			WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"));
			// The automatic choice in the commune combo starts the nearest-record search and does
			// not take the commune from the combo.
			if (WDAPIChaine.sansEspace(mWD_COMBO_Ville.getValeurAffichee()).opEgal("<automatique>"))
			{
				// The label is shown before the scan and hidden once it ends.
				mWD_LIB_Attente.setVisible(true);
				wDWL_Code2.setValeur(WDAPIChaine.sansEspace(mWD_COMBO_Departement.getValeurAffichee()));
				// Keeps only the department code, for example "33 - GIRONDE" gives "33";
				// "<automatique>" has no dash and stays whole.
				wDWL_Code2.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(wDWL_Code2, 1, new WDChaineU("-"))));
				// For a real code, the key holds the type and department so that only that
				// department is read; for the automatic department, the key holds the type alone
				// and the scan covers all departments of that type.
				if (wDWL_Code2.opDiff("<automatique>"))
					WDAPIHF.hLitRecherche(
									WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"),
									WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
									WDAPIHF.hConstruitValCle(
											WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"),
											WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
											new String[]
											{ wDWL_Type.getString(), wDWL_Code2.getString() }));
				else
					WDAPIHF.hLitRecherche(
									WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"),
									WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
									WDAPIHF.hConstruitValCle(
											WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"),
											WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
											new String[]
											{ wDWL_Type.getString() }));
				// Recherche de l'enregistrement le plus proche des coordonnées courantes
				while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees")).getBoolean()&WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees")).getBoolean() == false)
				{
					// Straight-line distance in degrees between the record's
					// d_lattitude/d_longitude and the passed coordinates; for a record at (48.0,
					// 2.0) and a position of (48.3, 2.4), the gaps are 0.3 and 0.4, giving 0.5. It
					// is a plane measure only used to rank records.
					wDWL_Distance.setValeur(WDAPIMath.racine( 
										(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_lattitude").opMoins(vWD_grPASS_Lattitude))
											.opMult(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_lattitude").opMoins(vWD_grPASS_Lattitude))
										.opPlus((WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_longitude").opMoins(vWD_gPASS_Longitude))
											.opMult(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_longitude").opMoins(vWD_gPASS_Longitude)))
										.getDouble()));
					// The first record read is always kept because IDMini is still 0; after that,
					// a record replaces the candidate only when it is strictly closer, so on equal
					// distances the earlier record stays.
					if (wDWL_IDMini.opEgal(0)|(wDWL_DistanceMini.opSup(wDWL_Distance)))
					{
						// The ID, department and commune are saved together so that they describe
						// the same closest record.
						wDWL_IDMini.setValeur(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("idwta_donnees"));
						wDWL_DepartementTrouve.setValeur(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_depart"));
						wDWL_VilleTrouvee.setValeur(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_ville"));
						wDWL_DistanceMini.setValeur(wDWL_Distance);
					}
					// Moves to the next record; the loop ends when the record no longer matches
					// the searched key or the read goes past the end of the file.
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), wDRL_PlusProche);
				}
				// IDMini stays 0 when no record matched the search, and then no combo selection is
				// changed.
				if (wDWL_IDMini.opSup(0))
				{
					// listeCherche is called a second time to get the row index, and the
					// department selection changes only when a matching row exists, reloading the
					// communes of that department; otherwise the user is told, and the combo keeps
					// its earlier value.
					if (WDAPIListe.listeCherche(mWD_COMBO_Departement, wDWL_DepartementTrouve.getString(), false).opSup(0))
					{
						mWD_COMBO_Departement.setValeur(WDAPIListe.listeCherche(mWD_COMBO_Departement, wDWL_DepartementTrouve.getString(), false));
						fWD_mAJ_ListeCommunes();
					}
					else
						WDAPIDialogue.info(new WDChaineU("Département ").opPlus(wDWL_DepartementTrouve)
								.opPlus(" non trouvé").getString());
					// The commune is searched for in the commune combo as it is filled now, for the
					// department shown.
					if (WDAPIListe.listeCherche(mWD_COMBO_Ville, wDWL_VilleTrouvee.getString(), false).opSup(0))
						mWD_COMBO_Ville.setValeur(WDAPIListe.listeCherche(mWD_COMBO_Ville, wDWL_VilleTrouvee.getString(), false));
					else
						WDAPIDialogue.info(new WDChaineU("Commune ").opPlus(wDWL_VilleTrouvee).opPlus(" non trouvée").getString());
				}
				// Hidden whether or not a record was found, before the address lookup.
				mWD_LIB_Attente.setVisible(false);
			}
			else
			{
				wDWL_DepartementTrouve.setValeur(WDAPIChaine.sansEspace(mWD_COMBO_Departement.getValeurAffichee()));
				wDWL_DepartementTrouve.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(wDWL_DepartementTrouve, 1, new WDChaineU("-"))));
				wDWL_VilleTrouvee.setValeur(WDAPIChaine.sansEspace(mWD_COMBO_Ville.getValeurAffichee()));
			}
			// The key parts are read again from the combos, after the automatic branch may have
			// changed their selections, so the lookup uses what the combos show now.
			wDWL_Departement.setValeur(WDAPIChaine.sansEspace(mWD_COMBO_Departement.getValeurAffichee()));
			wDWL_Departement.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(wDWL_Departement, 1, new WDChaineU("-"))));
			// The commune text is used as shown, with spaces removed, as the third key part.
			wDWL_Ville.setValeur(WDAPIChaine.sansEspace(mWD_COMBO_Ville.getValeurAffichee()));
			// Shows the error and gives the commune combo the focus; repriseSaisie ends the method
			// there, before the lookup.
			if (WDAPIChaine.sansEspace(wDWL_Ville).opEgal("")|WDAPIChaine.sansEspace(wDWL_Ville).opEgal("<automatique>"))
			{
				WDAPIDialogue.erreur("Sélectionnez une commune dans la liste.");
				WDAPIDivers.repriseSaisie(mWD_COMBO_Ville);
			}
			// Starts empty so that a failed lookup leaves no address from an earlier click.
			wDWL_Adresse.setValeur("");
			// Exact lookup on the three-part ndx_cherche key, with an extra option flag; the
			// call's boolean result tells whether a matching record was read.
			if (WDAPIHF.hLitRecherche(
					WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"),
					WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
					WDAPIHF.hConstruitValCle(
							WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"),
							WDAPIHF.getRubriqueSansCasseNiAccent("ndx_cherche"),
							new String[]
							{ wDWL_Type.getString(), wDWL_Departement.getString(), wDWL_Ville.getString() }), 524288L).getBoolean())
			{
				// Copies the mail item of the record just read.
				wDWL_Adresse.setValeur(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_mail"));
				if (mWD_COMBO_TypeDestinataire.opEgal(2))
				{
					// For type 2, a value without "@" is taken as a local part, and a fixed domain
					// is appended after removing spaces; a value that already holds "@" is kept as
					// it is.
					if (WDAPIChaine.position(wDWL_Adresse, new WDChaineU("@")).opSup(0) == false)
						wDWL_Adresse.setValeur(WDAPIChaine.sansEspace(wDWL_Adresse).opPlus("@gendarmerie.interieur.gouv.fr"));
				}
				else if (mWD_COMBO_TypeDestinataire.opEgal(3))
				{
				}
			}
			else
			{
				// The message repeats the three key parts so that the user can see which type,
				// department and commune had no record.
				WDAPIDialogue.erreur(new WDChaineU("Coordonnées non trouvées.\r\n").opPlus("( ").opPlus(wDWL_Type).opPlus(" - ").opPlus(wDWL_Departement).opPlus(" - ")
										.opPlus(wDWL_Ville).opPlus(" )").opPlus("\r\n").opPlus("\r\n").opPlus("Désolé, mais votre photo ne pourra être envoyée.").getString());
				// Keeps the address blank so that the check below stores nothing.
				wDWL_Adresse.setValeur("");
			}
			// Only a non-blank address is stored in gsARenviyer and closes the window, which ends
			// the method: the error message on the next line is shown only when none was found.
			if (WDAPIChaine.sansEspace(wDWL_Adresse).opDiff(""))
			{
				vWD_gsARenviyer.setValeur(wDWL_Adresse);
				WDAPIFenetre.ferme(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Destinataire);
			}
			WDAPIDialogue.erreur("Impossible de trouver l'adresse de messagerie électronique de ce destinataire");
		}

		public void activerEcoute() {activerEcouteurClic();}

	}

	// Déclaration de toutes les variables globales
	public WDObjet vWD_grPASS_Lattitude = WDVarNonAllouee.ref;
	/**
	 * Longitude paired with grPASS_Lattitude in the distance formula; like the other globals, it
	 * is unallocated until declarerGlobale creates it.
	 */
	public WDObjet vWD_gPASS_Longitude = WDVarNonAllouee.ref;
	/**
	 * Result address; fermetureFenetre copies it to the archives window, so every close passes
	 * back whatever value it holds at that moment.
	 */
	public WDObjet vWD_gsARenviyer = WDVarNonAllouee.ref;

	// Fin de la déclaration

	public GWDLIB_Destinataire mWD_LIB_Destinataire;
	/**
	 * These control fields are null until creerChamps runs and stay unconfigured until
	 * initialiserObjet initialises each one; the handlers reach sibling controls through them.
	 */
	public GWDLIB_Attente mWD_LIB_Attente;
	public GWDCOMBO_TypeDestinataire mWD_COMBO_TypeDestinataire;
	public GWDCOMBO_Ville mWD_COMBO_Ville;
	public GWDCOMBO_Departement mWD_COMBO_Departement;
	public GWDBTN_Annuler mWD_BTN_Annuler;
	public GWDIMG_T_Photo mWD_IMG_T_Photo;
	public GWDBTN_OK1 mWD_BTN_OK1;

	/**
	 * Activity wrapper that resolves its window through the project's single FEN_Destinataire
	 * reference and does not hold its own instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Destinataire;
		}

	}

	/**
	 * Rebuilds the commune combo from the records that match the current type and department,
	 * using a temporary filter that is removed before returning.
	 */
	public void fWD_mAJ_ListeCommunes()
	{
		// Opens the local-procedure context; the finally block closes it even when a data-file
		// call throws.
		initExecProcLocale("MAJ_ListeCommunes");
		try
		{
			WDObjet wDWL_Filtre = new WDChaineU();
			WDObjet wDWL_Type = new WDChaineU();
			WDObjet wDWL_Departement = new WDChaineU();

			wDWL_Departement.setValeur("");
			// Same type-to-letter mapping as the OK handler; the two must stay in step or the list
			// would show communes for a different type than the one searched.
			if (mWD_COMBO_TypeDestinataire.opEgal(2))
				wDWL_Type.setValeur("G");
			else
			{
				if (mWD_COMBO_TypeDestinataire.opEgal(3))
					wDWL_Type.setValeur("D");
				else
					wDWL_Type.setValeur("M");
			}
			wDWL_Departement.setValeur(WDAPIChaine.sansEspace(mWD_COMBO_Departement.getValeurAffichee()));
			// Department code extraction; with "<automatique>" selected, the whole text is kept,
			// and the filter then compares D_Départ with that literal text.
			wDWL_Departement.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(wDWL_Departement, 1, new WDChaineU("-"))));
			// Clears the list and puts "<automatique>" back as row 1, so row 1 is always the
			// automatic choice that init selects by default.
			WDAPIListe.listeSupprimeTout(mWD_COMBO_Ville);
			WDAPIListe.listeAjoute(mWD_COMBO_Ville, "<automatique>");
			// Builds a filter condition such as D_Type='G' ET D_Départ='33' for type 2 and "33 -
			// GIRONDE"; the value hFiltre returns is kept and passed to the reads as the browse
			// key.
			wDWL_Filtre.setValeur(WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"),
							new WDChaineU("D_Type='").opPlus(wDWL_Type).opPlus("' ET D_Départ='").opPlus(wDWL_Departement).opPlus("'").getString()));
			// Reads the first filtered record, with an extra option flag.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), wDWL_Filtre, 16384L);
			// Appends each matching record's d_ville in browse order; repeated names are not
			// merged, and when no record matches, only "<automatique>" remains.
			while (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees")).getBoolean() == false)
			{
				WDAPIListe.listeAjoute(mWD_COMBO_Ville,WDAPIHF.getFichierSansCasseNiAccent("wta_donnees").getRubriqueSansCasseNiAccent("d_ville").getString());
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"), wDWL_Filtre);
			}
			// Removes the filter so that later searches in the OK handler see the whole file
			// again.
			WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("wta_donnees"));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Creates the window globals and returns an empty value; it runs before the OK handler reads
	 * the coordinates.
	 */
	public void declarerGlobale(WDObjet[] parametres)
	{
		super.declarerGlobale(parametres);

		vWD_grPASS_Lattitude=new WDReel();
		ajouterVariableGlobale("grPASS_Lattitude", vWD_grPASS_Lattitude);
		vWD_gPASS_Longitude=new WDReel();
		ajouterVariableGlobale("gPASS_Longitude", vWD_gPASS_Longitude);
		vWD_gsARenviyer=new WDChaineU();
		// "@@" is the value passed back to the archives window when no address is stored before
		// closing.
		vWD_gsARenviyer.setValeur("@@");
		ajouterVariableGlobale("gsARenviyer", vWD_gsARenviyer);
		GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Destinataire.setValeurRenvoyee(new WDChaineU(""));
		// Copies the archives window's current latitude and longitude only when that window's
		// state is not 8; otherwise both globals keep their fresh values.
		if (WDAPIFenetre.fenEtat(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Archives).opDiff(8))
		{
			vWD_grPASS_Lattitude.setValeur(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_Archives().mWD_SAI_LatitudeCourante);
			vWD_gPASS_Longitude.setValeur(GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_Archives().mWD_SAI_LongitudeCourante);
		}
	}
	/**
	 * Selects the default type and fills the lists; the department is settled before
	 * fWD_mAJ_ListeCommunes runs because the commune list depends on it.
	 */
	public void init()
	{
		super.init();
		mWD_COMBO_TypeDestinataire.setValeur(2);
		// The combos are persistent, so a saved selection may already exist; row 1 is selected
		// only when nothing is selected.
		if ((WDAPIListe.listeSelect(mWD_COMBO_TypeDestinataire).opSup(0))== false)
			WDAPIListe.listeSelectPlus(mWD_COMBO_TypeDestinataire, new int[] {1});
		if ((WDAPIListe.listeSelect(mWD_COMBO_Departement).opSup(0))== false)
			WDAPIListe.listeSelectPlus(mWD_COMBO_Departement, new int[] {1});
		fWD_mAJ_ListeCommunes();
		// The commune check runs after the refill, which has just rebuilt the list, so row 1
		// ("<automatique>") is the fallback.
		if ((WDAPIListe.listeSelect(mWD_COMBO_Ville).opSup(0))== false)
			WDAPIListe.listeSelectPlus(mWD_COMBO_Ville, new int[] {1});
	}

	/**
	 * Runs on every close, from OK or Cancel alike.
	 */
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		// Writes the result into the archives window's destination field, which is "@@" unless the
		// OK handler stored an address.
		GWDPCitoyen_actif_Gendarmeries.ms_Project.getFEN_Archives().mWD_SAI_Destinataire.setValeur(vWD_gsARenviyer);

	}

	/**
	 * Only instantiates the controls; initialiserObjet configures them and must run afterwards.
	 */
	protected void creerChamps()
	{
		mWD_LIB_Destinataire = new GWDLIB_Destinataire();
		mWD_LIB_Attente = new GWDLIB_Attente();
		mWD_COMBO_TypeDestinataire = new GWDCOMBO_TypeDestinataire();
		mWD_COMBO_Ville = new GWDCOMBO_Ville();
		mWD_COMBO_Departement = new GWDCOMBO_Departement();
		mWD_BTN_Annuler = new GWDBTN_Annuler();
		mWD_IMG_T_Photo = new GWDIMG_T_Photo();
		mWD_BTN_OK1 = new GWDBTN_OK1();
	}
	/**
	 * Sets the window properties, then initialises and registers each control under the name it
	 * gives itself, including the accented "COMBO_Département"; the ajouter names must stay equal
	 * to those setNom values.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2582997326171291896L);
		super.setChecksum("643627555");
		super.setNom("FEN_Destinataire");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(0xffffff);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("Recherche du destinataire");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		activerEcoute();
		mWD_LIB_Destinataire.initialiserObjet();
		super.ajouter("LIB_Destinataire", mWD_LIB_Destinataire);
		mWD_LIB_Attente.initialiserObjet();
		super.ajouter("LIB_Attente", mWD_LIB_Attente);
		mWD_COMBO_TypeDestinataire.initialiserObjet();
		super.ajouter("COMBO_TypeDestinataire", mWD_COMBO_TypeDestinataire);
		mWD_COMBO_Ville.initialiserObjet();
		super.ajouter("COMBO_Ville", mWD_COMBO_Ville);
		mWD_COMBO_Departement.initialiserObjet();
		super.ajouter("COMBO_Département", mWD_COMBO_Departement);
		mWD_BTN_Annuler.initialiserObjet();
		super.ajouter("BTN_Annuler", mWD_BTN_Annuler);
		mWD_IMG_T_Photo.initialiserObjet();
		super.ajouter("IMG_T_Photo", mWD_IMG_T_Photo);
		mWD_BTN_OK1.initialiserObjet();
		super.ajouter("BTN_OK1", mWD_BTN_OK1);
		super.terminerInitialisation();
	}

	public void activerEcoute(){}
	/**
	 * The window opens maximised, with title and system bars, automatic scrolling and no action
	 * bar.
	 */
	public boolean isMaximisee() {return true;}
	public boolean isAvecBarreDeTitre() {return true;}
	public boolean isAvecBarreSysteme() {return true;}
	public boolean isAvecAscenseurAuto() {return true;}
	public boolean isAvecActionBar() {return false;}
	/**
	 * Names the template that supplies the window's shared appearance.
	 */
	public String getNomGabarit() {return "180 Poulco";}
}
