// Stand-in for the app's runtime (written from the app's calls, not the original): the mail to
// hand to the phone's mail app. Destinataire and Attache are indexed from 1.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public final class WDAPIEmail {
	/** A list of texts indexed from 1, grown as needed. */
	private static final class Liste extends WDObjet {
		private final List<WDObjet> elements = new ArrayList<>();

		@Override
		public WDObjet get(int indice) {
			while (elements.size() < indice) {
				elements.add(new WDChaineU());
			}
			return elements.get(indice - 1);
		}
	}

	public static final WDObjet Destinataire = new Liste();
	public static final WDObjet NbDestinataire = new WDEntier();
	public static final WDObjet Sujet = new WDChaineU();
	public static final WDObjet Message = new WDChaineU();
	public static final WDObjet Priorite = new WDEntier();
	public static final WDObjet ConfirmationLecture = new WDBooleen();
	public static final WDObjet Attache = new Liste();
	public static final WDObjet NbAttache = new WDEntier();

	private WDAPIEmail() {
	}

	/**
	 * Starts the phone's mail app with the mail (ACTION_SEND: recipients, subject, text and the
	 * attached file); a failure to start it sets ErreurDetectee.
	 */
	public static void emailLanceAppli() {
		String[] destinataires = new String[NbDestinataire.getInt()];
		for (int i = 0; i < destinataires.length; i++) {
			destinataires[i] = Destinataire.get(i + 1).getString();
		}
		Intent mail = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
				.putExtra(Intent.EXTRA_EMAIL, destinataires)
				.putExtra(Intent.EXTRA_SUBJECT, Sujet.getString())
				.putExtra(Intent.EXTRA_TEXT, Message.getString());
		if (NbAttache.getInt() > 0) {
			mail.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(WDAPIFichier.cheminAndroid(Attache.get(1).getString()))));
		}
		try {
			WDAppManager.ui(() -> {
				Activity activite = ActivityTracker.getCurrentActivity();
				activite.startActivity(mail);
			});
			WDAPIVM.signalerSucces();
		} catch (ActivityNotFoundException e) {
			WDAPIVM.signalerEchec("Aucune application de messagerie : " + e.getMessage());
		}
	}
}
