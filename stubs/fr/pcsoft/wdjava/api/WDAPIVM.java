// Stand-in for the app's runtime (written from the app's calls, not the original): functions of the
// runtime itself. The app runs as on a phone: enModeAndroid is true, enModeTest false.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public final class WDAPIVM {
	/** The click code of a control, for executeTraitement. */
	private static final int TRAITEMENT_CLIC = 18;
	private static volatile String messageErreur = "";

	private WDAPIVM() {
	}

	public static WDObjet enModeTest() {
		return new WDBooleen(false);
	}

	public static WDObjet enModeAndroid() {
		return new WDBooleen(true);
	}

	/** Lets the screen refresh: a pause of n hundredths of a second. */
	public static void multitache(int centiemes) {
		try {
			Thread.sleep(centiemes * 10L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The message of the last failure. */
	public static WDObjet erreurInfo() {
		return new WDChaineU(messageErreur);
	}

	/**
	 * information is ignored in this stub, so the message comes back whatever is asked; the
	 * runtime's ErreurInfo gives the part asked for, such as the error code.
	 */
	public static WDObjet erreurInfo(int information) {
		return erreurInfo();
	}

	/** A runtime call failed without throwing: ErreurDetectee is true and erreurInfo tells why. */
	public static void signalerEchec(String message) {
		messageErreur = message;
		WDObjet.ErreurDetectee.setValeur(true);
	}

	/** A runtime call that can fail succeeded. */
	public static void signalerSucces() {
		WDObjet.ErreurDetectee.setValeur(false);
	}

	public static void variableRAZ(WDObjet variable) {
		variable.raz();
	}

	/** Runs a control's code for an event (18: its click). */
	public static void executeTraitement(WDChamp champ, int traitement) {
		// Only the click code is handled in this stub and any other event code throws, whereas the
		// runtime runs the control's code for that event.
		if (traitement != TRAITEMENT_CLIC) {
			throw new IllegalArgumentException("Traitement " + traitement + " non géré");
		}
		WDAppManager.executer(champ, champ::clicSurBoutonGauche);
	}
}
