// Stand-in for the app's runtime (written from the app's calls, not the original): dialogs. Each
// one shows its texts (one per line) and waits for the user's button.
package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;
import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public final class WDAPIDialogue {
	private WDAPIDialogue() {
	}

	public static void erreur(String message) {
		afficher(message, "OK");
	}

	public static void erreur(String message, String[] suite) {
		afficher(message + "\n" + String.join("\n", suite), "OK");
	}

	public static void info(String message) {
		afficher(message, "OK");
	}

	/** True when the user answers Oui. */
	public static WDObjet ouiNon(String message) {
		return new WDBooleen(afficher(message, "Oui", "Non") == DialogInterface.BUTTON_POSITIVE);
	}

	/**
	 * boutonParDefaut is ignored in this stub, while OuiNon uses it to pick the default button.
	 */
	public static WDObjet ouiNon(WDObjet boutonParDefaut, String[] messages) {
		return ouiNon(String.join("\n", messages));
	}

	/** Shows the dialog and gives the button the user pressed. */
	private static int afficher(String message, String... boutons) {
		return WDAppManager.<Integer>attendreUtilisateur(reponse -> {
			AlertDialog.Builder constructeur = new AlertDialog.Builder(ActivityTracker.getCurrentActivity())
					.setMessage(message.replace("\r\n", "\n")).setCancelable(false)
					.setPositiveButton(boutons[0], null);
			if (boutons.length > 1) {
				constructeur.setNegativeButton(boutons[1], null);
			}
			AlertDialog dialogue = constructeur.show();
			for (int bouton : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
				dialogue.getButton(bouton).setOnClickListener(v -> {
					dialogue.dismiss();
					reponse.accept(bouton);
				});
			}
		});
	}
}
