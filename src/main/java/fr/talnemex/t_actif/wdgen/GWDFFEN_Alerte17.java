/*
 * Declares the Alerte 17 window as a 320 by 460 form with no controls, plus its activity class,
 * which returns the project's mWD_FEN_Alerte17 instance as the window to show.
 */
package fr.talnemex.t_actif.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Alerte17 extends WDFenetre {
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Alerte17;
		}
	}

	@Override
	protected void creerChamps() {
	}

	@Override
	public void initialiserObjet() {
		super.setNom("FEN_Alerte17");
		super.setType(1);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("Alerte 17");
		super.setVisibleInitial(true);
		super.terminerInitialisation();
	}
}
