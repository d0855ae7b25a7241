/*
 * Declares the Signalisation window as a 320 by 460 form with no controls, plus its activity
 * class, which returns the project's mWD_FEN_Signalisation instance as the window to show.
 */
package fr.talnemex.t_actif.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Signalisation extends WDFenetre {
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_Signalisation;
		}
	}

	@Override
	protected void creerChamps() {
	}

	@Override
	public void initialiserObjet() {
		super.setNom("FEN_Signalisation");
		super.setType(1);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("Signalisation");
		super.setVisibleInitial(true);
		super.terminerInitialisation();
	}
}
