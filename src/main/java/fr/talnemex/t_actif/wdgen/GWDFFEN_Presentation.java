/*
 * Builds the presentation window and its one control, a photo button. creerChamps must create the
 * button before initialiserObjet configures it and adds it under the name BTN_Photo. The window's
 * activity class resolves to the project's mWD_FEN_Presentation instance, so every activity of
 * this class shows that same window object.
 */
package fr.talnemex.t_actif.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * First window of the project, opened by lancerProjet: its button opens the photo window.
 */
public class GWDFFEN_Presentation extends WDFenetre {
	class GWDBTN_Photo extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Binds the button to the enclosing window instance, reached through the inner class's
			// outer reference.
			super.setFenetre(GWDFFEN_Presentation.this.getWDFenetreThis());
			super.setNom("BTN_Photo");
			super.setType(4);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(119, 206);
			super.setTailleInitiale(82, 48);
			super.setVisibleInitial(true);
			super.setPresenceLibelle(true);
			super.setImage("D:\\OBBC19_MOBILE\\T-Actif\\photo.gif?E5", 0, 2);
			super.setStyleLibelleRepos(16777215, creerPolice("Trebuchet MS", -8.0, 0));
			// Registering the click listener here is what lets a click reach clicSurBoutonGauche
			// below.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Opens the photo-taking window as a child of this one; DemarrageTest checks that the
			// activity then started is that window's.
			WDAPIFenetre.ouvreFille(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_PrisePhoto);
		}
	}

	public GWDBTN_Photo mWD_BTN_Photo;

	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Presentation;
		}
	}

	@Override
	protected void creerChamps() {
		mWD_BTN_Photo = new GWDBTN_Photo();
	}

	@Override
	public void initialiserObjet() {
		super.setNom("FEN_Présentation");
		super.setType(1);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("Présentation");
		super.setVisibleInitial(true);
		mWD_BTN_Photo.initialiserObjet();
		super.ajouter("BTN_Photo", mWD_BTN_Photo);
		super.terminerInitialisation();
	}
}
