/*
 * Runs a full-screen photo window made of a camera view, a shutter button, buttons that open
 * FEN_Signalisation and FEN_Archives, and hidden fields for the photo path and coordinates. When
 * the window's globals are declared, it checks the GPS state: several states show a message and
 * close the window, and the correction and archive buttons are hidden when wta_temoignage holds no
 * record. The shutter button saves a JPEG named from the current date and time, puts its path in
 * the hidden field, may start the GEOLOC thread and opens FEN_Enregistrement_et_envoi. That thread
 * copies the first usable GPS fix into the shared MaPosition, and the shared gbGPS_Utilisé flag
 * tells fermetureFenetre to stop GPS. Controls are created in creerChamps, set up and registered
 * in initialiserObjet, and laid out in init.
 */
package fr.talnemex.t_actif.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFFEN_PrisePhoto
		extends
			WDFenetre
{
	/**
	 * Image button at the top right of the window; a left click opens the project's
	 * FEN_Signalisation window as a child of this one. declarerGlobale hides it when the testimony
	 * file has no record.
	 */
	class GWDBTN_Correction
			extends
				WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the control to the enclosing window instance, so every control of this window
			// shares the same owner.
			super.setFenetre(GWDFFEN_PrisePhoto.this.getWDFenetreThis());
			super.setQuid(2560495687783075098l);
			super.setChecksum("851675517");
			super.setNom("BTN_Correction");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(242, 2);
			super.setTailleInitiale(76, 48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\OBBC19_MOBILE\\T-Actif\\problème.gif?E5", 0, 2);
			super.setStyleLibelleRepos(16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			super.setStyleLibelleSurvol(16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			super.setStyleLibelleEnfonce(16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			super.setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
			super.setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
			super.setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10,
					10, 8, 8);
			super.setImageFond("", 1, 0, 1, 6);
			// Each control registers its listeners here, before terminerInitialisation closes its
			// setup; controls whose activerEcoute is empty never react to a click.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The inherited click handling runs first, and only then is the child window opened.
			super.clicSurBoutonGauche();
			WDAPIFenetre
					.ouvreFille(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Signalisation);
		}

		GWDBTN_Correction()
		{
			super();
		}
	}
	/**
	 * Camera preview that fills most of the window below the button row. The shutter button passes
	 * it to videoCapture, and init copies its position and size onto the inscription image. A left
	 * click on the preview fires the same code as the photo button.
	 */
	class GWDCAM_SansNom1
			extends
				WDChampCamera
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PrisePhoto.this.getWDFenetreThis());
			super.setQuid(2560495945481500567l);
			super.setChecksum("852072406");
			super.setNom("CAM_SansNom1");
			super.setType(24);
			super.setLibelle("");
			super.setNote("");
			super.setCouleurFond(-1);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 56);
			super.setTailleInitiale(316, 402);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,
					creerPolice("MS Shell Dlg", -11.0, 0), 0);
			super.setCadreExterieur(10, -1, 4243711, 16511, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Runs the click code of the photo button
			WDAPIVM
					.executeTraitement(mWD_BTN_Photo, 18);
		}

		GWDCAM_SansNom1()
		{
			super();
		}
	}
	/**
	 * Shutter button at the top left. Its click is the only path in this window that writes a
	 * photo file, fills SAI_FichierPhoto and starts the geolocation thread.
	 */
	class GWDBTN_Photo
			extends
				WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PrisePhoto.this.getWDFenetreThis());
			super.setQuid(2560496203181302339l);
			super.setChecksum("853827358");
			super.setNom("BTN_Photo");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
			super.setTailleInitiale(82, 48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\OBBC19_MOBILE\\T-Actif\\photo.gif?E5", 0, 2);
			super.setStyleLibelleRepos(16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			super.setStyleLibelleSurvol(16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			super.setStyleLibelleEnfonce(16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			super.setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
			super.setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
			super.setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10,
					10, 8, 8);
			super.setImageFond("", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Both strings are local to one click, so every click builds a fresh name from the
			// clock of that moment.
			WDObjet vWD_Tmp_NomPhoto = new WDChaineU();
			WDObjet vWD_Tmp_RepImages = new WDChaineU();
			// Builds the image folder from the executable's folder. With "<exe>" as that folder
			// the value is "<exe>\Images\".
			vWD_Tmp_RepImages.setValeur(WDAPIFichier.fRepExe()
					.opPlus(new WDChaineOptionnelle("\\")).opPlus("Images\\"));
			// The file name adds a separator and "Alerte_%1_%2.jpg" with %1 set to today's date
			// and %2 to the current time, both as strings. For example it gives
			// "<exe>\Images\\Alerte_<date>_<time>.jpg".
			vWD_Tmp_NomPhoto.setValeur(vWD_Tmp_RepImages
					.opPlus(new WDChaineOptionnelle("\\"))
					.opPlus(WDAPIChaine.chaineConstruit(new WDChaineU(
							"Alerte_%1_%2.jpg"), new String[]{WDAPIDate.dateDuJour().getString(),
							WDAPIDate.maintenant().getString()})));
			// The capture's boolean result picks the branch. Only a saved photo leads to the path
			// field, the thread and the next window.
			if (WDAPICamera.videoCapture(mWD_CAM_SansNom1,
					vWD_Tmp_NomPhoto.getString(), 2).getBoolean()) {
				// The GEOLOC thread is started only when threadEtat does not report 0. The
				// procedure is named by the string, so renaming fWD_cALC_Geoposition_Thread
				// requires changing this string too.
				if (!WDAPIThread.threadEtat("GEOLOC").opEgal(0)) {
					WDAPIThread.threadExecute("GEOLOC", 0, new WDChaineU(
							"fWD_cALC_Geoposition_Thread"));
				}
				// The path is stored before the child window opens, so the field already holds it
				// when that window starts.
				mWD_SAI_FichierPhoto.setValeur(vWD_Tmp_NomPhoto);
				WDAPIFenetre
						.ouvreFille(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Enregistrement_et_envoi);
			} else {
				// On failure the message carries erreurInfo(1) as its parameter, and no path is
				// stored.
				WDAPIDialogue.erreur(
						"La photographie n'a pas pu être enregistrée.",
						new String[]{WDAPIVM.erreurInfo(1).getString()});
				// In test mode the next window still opens after a failed capture, with
				// SAI_FichierPhoto left as it was.
				if (WDAPIVM.enModeTest().getBoolean()) {
					WDAPIFenetre
							.ouvreFille(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Enregistrement_et_envoi);
				}
			}
		}

		GWDBTN_Photo()
		{
			super();
		}
	}
	/**
	 * Hidden, read-only-styled field that holds the full path of the last saved photo. It is not
	 * navigable and has tab number -1, so the user can neither reach it nor edit it.
	 */
	class GWDSAI_FichierPhoto
			extends
				WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PrisePhoto.this.getWDFenetreThis());
			super.setRectLibelle(0, 0 , 154, 23) ;
			super.setRectCompPrincipal(0, 23 , 154, 27) ;
			super.setQuid(2560498681380171555l);
			super.setChecksum("856566447");
			super.setNom("SAI_FichierPhoto");
			super.setType(20001);
			super.setLibelle("Fichier photo");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setTaille(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(23, 123);
			super.setTailleInitiale(154, 52);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			// Its entry mask and the empty display mask are set with the other field properties,
			// and its initial value is the empty string.
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8684162,
					creerPolice("Trebuchet MS", -8.0, 0), 3);
			super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
			super
					.setCadreInterne9Images(
							"D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt_ReadOnly.png?E5_3NP_8_8_8_8",
							new int[]{1, 4, 1, 2, 4, 2, 1, 4, 1}, new int[]{8,
									8, 8, 8}, 1, 5);
			super.setStyleSaisie(8684162, 16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * No listener is registered, so the field reacts to no user event.
		 */
		@Override
		public void activerEcoute()
		{
		}

		GWDSAI_FichierPhoto()
		{
			super();
		}
	}
	/**
	 * Image button placed between the photo and correction buttons. A click opens FEN_Archives,
	 * and declarerGlobale hides it together with the correction button.
	 */
	class GWDBTN_Voirarchives
			extends
				WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PrisePhoto.this.getWDFenetreThis());
			super.setQuid(2561938921106180002l);
			super.setChecksum("609608866");
			super.setNom("BTN_Voirarchives");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(86, 2);
			super.setTailleInitiale(82, 48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\OBBC19_MOBILE\\T-Actif\\archives.png?E5", 0, 2);
			super.setStyleLibelleRepos(16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			super.setStyleLibelleSurvol(16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			super.setStyleLibelleEnfonce(16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			super.setStyleCadreRepos(10, 16777215, 0, 12632256, 4, 4);
			super.setStyleCadreSurvol(10, 16777215, 0, 12632256, 4, 4);
			super.setStyleCadreEnfonce(10, 16777215, 0, 12632256, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10,
					10, 8, 8);
			super.setImageFond("", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre
					.ouvreFille(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Archives);
		}

		GWDBTN_Voirarchives()
		{
			super();
		}
	}
	/**
	 * Hidden numeric field for a latitude. It has no keyboard on entry, is not navigable, is
	 * right-aligned by its horizontal alignment value and uses the same layout as the longitude
	 * field just below it.
	 */
	class GWDSAI_Lattitude
			extends
				WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PrisePhoto.this.getWDFenetreThis());
			super.setRectLibelle(0, 0 , 224, 23) ;
			super.setRectCompPrincipal(0, 23 , 224, 40) ;
			super.setQuid(2577783802785873207l);
			super.setChecksum("613783290");
			super.setNom("SAI_Lattitude");
			super.setType(20004);
			super.setLibelle("Lattitude");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setTaille(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(23, 177);
			super.setTailleInitiale(224, 65);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			super
					.setMasqueSaisie(new WDChaineU("+99 999 999,99999999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(false);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(false);
			super.setPersistant(false);
			super.setClavierEnSaisie(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8684162,
					creerPolice("Trebuchet MS", -8.0, 0), 0);
			super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
			super
					.setCadreInterne9Images(
							"D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8",
							new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8,
									8, 8, 8}, 1, 5);
			super.setStyleSaisie(8684162, 16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

		GWDSAI_Lattitude()
		{
			super();
		}
	}
	/**
	 * Hidden numeric field for a longitude, set up exactly like the latitude field apart from its
	 * name, identifiers, vertical position and altitude.
	 */
	class GWDSAI_Longitude
			extends
				WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PrisePhoto.this.getWDFenetreThis());
			super.setRectLibelle(0, 0 , 224, 23) ;
			super.setRectCompPrincipal(0, 23 , 224, 40) ;
			super.setQuid(2577784249463099676l);
			super.setChecksum("614411079");
			super.setNom("SAI_Longitude");
			super.setType(20004);
			super.setLibelle("Longitude");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setTaille(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(23, 244);
			super.setTailleInitiale(224, 65);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			super
					.setMasqueSaisie(new WDChaineU("+99 999 999,99999999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(false);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(false);
			super.setPersistant(false);
			super.setClavierEnSaisie(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8684162,
					creerPolice("Trebuchet MS", -8.0, 0), 0);
			super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
			super
					.setCadreInterne9Images(
							"D:\\OBBC19_MOBILE\\T-Actif\\Poulco_Edt.png?E5_3NP_8_8_8_8",
							new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8,
									8, 8, 8}, 1, 5);
			super.setStyleSaisie(8684162, 16777215,
					creerPolice("Trebuchet MS", -8.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

		GWDSAI_Longitude()
		{
			super();
		}
	}
	/**
	 * Hidden image control with no listeners. init gives it the camera's column, row, width and
	 * height, so once shown it covers the camera preview exactly.
	 */
	class GWDIMG_PhotoAvecInscriptions
			extends
				WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_PrisePhoto.this.getWDFenetreThis());
			super.setQuid(2583104932298134605l);
			super.setChecksum("654944973");
			super.setNom("IMG_PhotoAvecInscriptions");
			super.setType(8);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(56, 311);
			super.setTailleInitiale(134, 122);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(9, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(8684162,
					creerPolice("Trebuchet MS", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 12231986, 3810560, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

		GWDIMG_PhotoAvecInscriptions()
		{
			super();
		}
	}

	/**
	 * Activity tied to this window. It returns the single FEN_PrisePhoto instance held by the
	 * project object, not a new window.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_PrisePhoto;
		}
	}

	/**
	 * Only creates the control objects. initialiserObjet dereferences every one of these fields,
	 * so this must run first.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_BTN_Correction = new GWDBTN_Correction();
		mWD_CAM_SansNom1 = new GWDCAM_SansNom1();
		mWD_BTN_Photo = new GWDBTN_Photo();
		mWD_SAI_FichierPhoto = new GWDSAI_FichierPhoto();
		mWD_BTN_Voirarchives = new GWDBTN_Voirarchives();
		mWD_SAI_Lattitude = new GWDSAI_Lattitude();
		mWD_SAI_Longitude = new GWDSAI_Longitude();
		mWD_IMG_PhotoAvecInscriptions = new GWDIMG_PhotoAvecInscriptions();
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Sets the window properties, then initialises and registers each control under its name. The
	 * camera comes first, ahead of the buttons, and terminerInitialisation runs only after all
	 * eight are added.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2560495687783009562l);
		super.setChecksum("856528166");
		super.setNom("FEN_PrisePhoto");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("Cadrage...");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		activerEcoute();
		mWD_CAM_SansNom1.initialiserObjet();
		super.ajouter("CAM_SansNom1", mWD_CAM_SansNom1);
		mWD_BTN_Correction.initialiserObjet();
		super.ajouter("BTN_Correction", mWD_BTN_Correction);
		mWD_BTN_Photo.initialiserObjet();
		super.ajouter("BTN_Photo", mWD_BTN_Photo);
		mWD_SAI_FichierPhoto.initialiserObjet();
		super.ajouter("SAI_FichierPhoto", mWD_SAI_FichierPhoto);
		mWD_BTN_Voirarchives.initialiserObjet();
		super.ajouter("BTN_Voirarchives", mWD_BTN_Voirarchives);
		mWD_SAI_Lattitude.initialiserObjet();
		super.ajouter("SAI_Lattitude", mWD_SAI_Lattitude);
		mWD_SAI_Longitude.initialiserObjet();
		super.ajouter("SAI_Longitude", mWD_SAI_Longitude);
		mWD_IMG_PhotoAvecInscriptions.initialiserObjet();
		super.ajouter("IMG_PhotoAvecInscriptions",
				mWD_IMG_PhotoAvecInscriptions);
		super.terminerInitialisation();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		// GPS is stopped only when the flag was raised, either by a usable GPS state in
		// declarerGlobale or by the geolocation thread.
		if (vWD_gbGPS_Utilise.getBoolean()) {
			WDAPIGPS.gpsTermine();
		}
	}

	/**
	 * Runs after the controls exist, so the camera's geometry can be read here and copied field by
	 * field to the image control.
	 */
	@Override
	public void init()
	{
		super.init();
		mWD_IMG_PhotoAvecInscriptions.setColonne(mWD_CAM_SansNom1
				.getColonne().getInt());
		mWD_IMG_PhotoAvecInscriptions.setLigne(mWD_CAM_SansNom1.getLigne()
				.getInt());
		mWD_IMG_PhotoAvecInscriptions.setLargeur(mWD_CAM_SansNom1
				.getLargeur().getInt());
		mWD_IMG_PhotoAvecInscriptions.setHauteur(mWD_CAM_SansNom1
				.getHauteur().getInt());
	}

	/**
	 * These fixed overrides make the window maximised, with a title bar, a system bar, automatic
	 * scrollbars and no action bar, and give the name of the template it uses.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "180 Poulco";
	}

	/**
	 * Creates the two window globals shared with the thread and fermetureFenetre, then checks the
	 * GPS state and the testimony count. The globals are registered before any check, so they
	 * exist even when the window is closed here.
	 */
	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		super.declarerGlobale(parametres);
		// Starts false, so closing the window does not stop GPS unless a later step turns the flag
		// on.
		vWD_gbGPS_Utilise = new WDBooleen();
		vWD_gbGPS_Utilise.setValeur(false);
		super.ajouterVariableGlobale("gbGPS_Utilisé", vWD_gbGPS_Utilise);
		// MaPosition starts at latitude 0 and longitude 0, the same pair the thread writes back
		// when every attempt fails.
		vWD_MaPosition = new WDInstance(new WDGeoPosition());
		super.ajouterVariableGlobale("MaPosition", vWD_MaPosition);
		vWD_MaPosition.setProp(EWDPropriete.PROP_LATITUDE,0);
		vWD_MaPosition.setProp(EWDPropriete.PROP_LONGITUDE,0);
		
		// The state is read once, and each branch below tests that one value. States 2, 5, 3 and 4
		// show a message and close the window.
		WDObjet vWD_GPSétat = WDAPIGPS.gpsEtat();
		if (vWD_GPSétat.opEgal(2)) {
			WDAPIDialogue.info("La géolocalisation n\u0092'est pas active.\r\n\r\nVeuillez activer/vérifier la fonction GPS de votre matériel");
			WDAPIFenetre.ferme();
		} else if (vWD_GPSétat.opEgal(5)) {
			WDAPIDialogue.info("La géolocalisation est disponible mais non active.\r\n\r\nVeuillez activer/vérifier la fonction GPS de votre matériel");
			WDAPIFenetre.ferme();

		} else if (vWD_GPSétat.opEgal(3)) {
			WDAPIDialogue.info("La géolocalisation est hors service.\r\n\r\nVeuillez vérifier la fonction GPS de votre matériel");
			WDAPIFenetre.ferme();

		} else if (vWD_GPSétat.opEgal(4)) {
			WDAPIDialogue.info("La géolocalisation n\u0092'est pas disponible actuellement.\r\n\r\nVeuillez activer/vérifier la fonction GPS de votre matériel");
			WDAPIFenetre.ferme();

		} else if (vWD_GPSétat.opEgal(0)) {
			// State 0 shows the GPS error text from erreurInfo, and the window closes only outside
			// test mode.
			WDAPIDialogue.info(new WDChaineU("La fonction GPS de votre matériel est en erreur\r\n\r\n").opPlus(
					WDAPIVM.erreurInfo()).getString());
			if (!WDAPIVM.enModeTest().getBoolean()) {
				WDAPIFenetre.ferme();
			}
		} else {
			// Any other state value marks GPS as in use, which later lets fermetureFenetre call
			// gpsTermine.
			vWD_gbGPS_Utilise.setValeur(true);
		}
		
		// Without any testimony, the correction and archive buttons are hidden
		if (!WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage")).opSup(0)) {
			mWD_BTN_Correction.setVisible(false);
			mWD_BTN_Voirarchives.setVisible(false);
		}
		
	}

	/**
	 * Geolocation procedure run by the GEOLOC thread. It updates the window globals MaPosition and
	 * gbGPS_Utilisé, and it shows its result only through toasts.
	 */
	public void fWD_cALC_Geoposition_Thread()
	{
		// Opens the local-procedure context, and the finally block closes it even when a GPS call
		// throws.
		initExecProcLocale("CALC_Géoposition_Thread");
		try {
		// VARIABLES
		WDObjet vWD_Position = new WDInstance(new WDGeoPosition());
		WDObjet vWD_Position2 = new WDInstance(new WDGeoPosition());
		
				// Set at once, so fermetureFenetre stops GPS even if this thread finds no fix.
				vWD_gbGPS_Utilise.setValeur(true);
				// Both positions are reset before any attempt, so the previous photo's coordinates
				// never carry over.
				WDAPIVM.variableRAZ(vWD_Position);
				WDAPIVM.variableRAZ(vWD_MaPosition);
				
				WDObjet vWD_GPSétat2 = WDAPIGPS.gpsEtat();
				// States 2 and 0 only show a toast, and no attempt is made. MaPosition keeps its
				// reset value in that case.
				if (vWD_GPSétat2.opEgal(2)) {
					WDAPIToast.toastAffiche("La géolocalisation n’est pas active.",0,2);
				} else if (vWD_GPSétat2.opEgal(0)) {
					WDAPIToast.toastAffiche(new WDChaineU("Erreur de géolocalisation : ").opPlus(
							WDAPIVM.erreurInfo(1)).getString(),0, 2);
				} else {
					// Successive attempts: high precision, low precision, other provider, then last known position
					WDAPIGPS.gpsInitParametre(1, 2);
					// First attempt, with a 500 argument and a status message. Every later step
					// runs only when the one before produced no usable fix.
					vWD_Position.setValeur(WDAPIGPS.gpsRecuperePosition(500,"Géolocalisation de la photographie : le module recherche votre position."));
					// A fix counts as usable only when no error was flagged, the result is not
					// null and its latitude is above 1. The single & evaluates both of the first
					// two tests, while the latitude is read only when both hold. For example, a
					// latitude of 0.5 falls through to the next attempt.
					if (!WDObjet.ErreurDetectee.getBoolean()&(vWD_Position.isNotNull())
							&&(vWD_Position.getProp(EWDPropriete.PROP_LATITUDE).opSup(1))) {
						vWD_MaPosition.setProp(EWDPropriete.PROP_LATITUDE,vWD_Position.getProp(EWDPropriete.PROP_LATITUDE));
						vWD_MaPosition.setProp(EWDPropriete.PROP_LONGITUDE,vWD_Position.getProp(EWDPropriete.PROP_LONGITUDE));
						WDAPIToast.toastAffiche(new WDChaineU("Géolocalisation SAT max OK :\r\nLatitude : ").opPlus(
								vWD_MaPosition.getProp(EWDPropriete.PROP_LATITUDE)).opPlus("\r\n").opPlus(
								"Longitude : ").opPlus(vWD_MaPosition.getProp(EWDPropriete.PROP_LONGITUDE)).getString(),0, 2);
					} else {
						// Second attempt with changed parameters but the same call, and the same
						// usable-fix test.
						WDAPIGPS.gpsInitParametre(1, 1);
						vWD_Position.setValeur(WDAPIGPS.gpsRecuperePosition(500,"Géolocalisation de la photographie : le module recherche votre position."));
						if (!WDObjet.ErreurDetectee.getBoolean()&(vWD_Position.isNotNull())
								&&(vWD_Position.getProp(EWDPropriete.PROP_LATITUDE).opSup(1))) {
							vWD_MaPosition.setProp(EWDPropriete.PROP_LATITUDE,vWD_Position.getProp(EWDPropriete.PROP_LATITUDE));
							vWD_MaPosition.setProp(EWDPropriete.PROP_LONGITUDE,vWD_Position.getProp(EWDPropriete.PROP_LONGITUDE));
							WDAPIToast.toastAffiche(new WDChaineU("Géolocalisation SAT min OK :\r\nLatitude : ").opPlus(
									vWD_MaPosition.getProp(EWDPropriete.PROP_LATITUDE)).opPlus("\r\n").opPlus(
									"Longitude : ").opPlus(vWD_MaPosition.getProp(EWDPropriete.PROP_LONGITUDE)).getString(),0, 2);
						} else {
							// Third attempt, which stores its result in the separate Position2
							// variable and calls gpsRecuperePosition without arguments. Its toast
							// names the provider returned by gpsInfo(1).
							WDAPIGPS.gpsInitParametre(4, 1);
							vWD_Position2.setValeur(WDAPIGPS.gpsRecuperePosition());
							if (!WDObjet.ErreurDetectee.getBoolean()&(vWD_Position2.isNotNull())
									&&(vWD_Position2.getProp(EWDPropriete.PROP_LATITUDE).opSup(1))) {
								vWD_MaPosition.setProp(EWDPropriete.PROP_LATITUDE,vWD_Position2.getProp(EWDPropriete.PROP_LATITUDE));
								vWD_MaPosition.setProp(EWDPropriete.PROP_LONGITUDE,vWD_Position2.getProp(EWDPropriete.PROP_LONGITUDE));
								WDAPIToast.toastAffiche(new WDChaineU("Géolocalisation ").opPlus(WDAPIGPS.gpsInfo(1)).opPlus(
										" OK :").opPlus("\r\n").opPlus("Latitude : ").opPlus(
										vWD_MaPosition.getProp(EWDPropriete.PROP_LATITUDE)).opPlus("\r\n").opPlus(
										"Longitude : ").opPlus(vWD_MaPosition.getProp(EWDPropriete.PROP_LONGITUDE)).getString(),0,
										2);
							} else {
								// Last resort is the last known position, kept under the same test
								// and announced as a previous fix.
								vWD_Position2.setValeur(WDAPIGPS.gpsDernierePosition());
								if ((!WDObjet.ErreurDetectee.getBoolean())&(vWD_Position2.isNotNull())
										&&(vWD_Position2.getProp(EWDPropriete.PROP_LATITUDE).opSup(1))) {
									vWD_MaPosition.setProp(EWDPropriete.PROP_LATITUDE,vWD_Position2.getProp(EWDPropriete.PROP_LATITUDE));
									vWD_MaPosition.setProp(EWDPropriete.PROP_LONGITUDE,vWD_Position2.getProp(EWDPropriete.PROP_LONGITUDE));
									WDAPIToast.toastAffiche(new WDChaineU("Géolocalisation antérieure OK :\r\nLatitude : ").opPlus(
											vWD_MaPosition.getProp(EWDPropriete.PROP_LATITUDE)).opPlus("\r\n").opPlus(
											"Longitude : ").opPlus(vWD_MaPosition.getProp(EWDPropriete.PROP_LONGITUDE)).getString(),0,
											2);
								} else {
									// After four failed attempts, the coordinates are set back to
									// 0 and 0 explicitly, and the error text is shown.
									WDAPIToast.toastAffiche(new WDChaineU("Problème de géolocalisation\r\n\r\n").opPlus(
											WDAPIVM.erreurInfo(1)).getString(),0, 2);
									vWD_MaPosition.setProp(EWDPropriete.PROP_LATITUDE,0);
									vWD_MaPosition.setProp(EWDPropriete.PROP_LONGITUDE,0);
								}
							}
						}
					}
				}
		
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Control references filled by creerChamps. The inner classes use them to reach sibling
	 * controls, such as the camera from the photo button.
	 */
	public GWDBTN_Correction mWD_BTN_Correction;

	public GWDCAM_SansNom1 mWD_CAM_SansNom1;

	public GWDBTN_Photo mWD_BTN_Photo;

	public GWDSAI_FichierPhoto mWD_SAI_FichierPhoto;

	public GWDBTN_Voirarchives mWD_BTN_Voirarchives;

	public GWDSAI_Lattitude mWD_SAI_Lattitude;

	public GWDSAI_Longitude mWD_SAI_Longitude;

	public GWDIMG_PhotoAvecInscriptions mWD_IMG_PhotoAvecInscriptions;

	/**
	 * Both globals hold the unallocated marker until declarerGlobale replaces them, so reading
	 * them earlier gets that marker rather than a boolean or a position.
	 */
	public WDObjet vWD_gbGPS_Utilise = WDVarNonAllouee.ref;
	public WDObjet vWD_MaPosition = WDVarNonAllouee.ref;
}
