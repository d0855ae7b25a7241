// Stand-in for the app's runtime (written from the app's calls, not the original): the mail to
// hand to the phone's mail app.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPIEmail {
	public static WDObjet Destinataire;
	public static WDObjet NbDestinataire;
	public static WDObjet Sujet;
	public static WDObjet Message;
	public static WDObjet Priorite;
	public static WDObjet ConfirmationLecture;
	public static WDObjet Attache;
	public static WDObjet NbAttache;

	private WDAPIEmail() {
	}

	public static void emailLanceAppli() {
		throw new UnsupportedOperationException("issue 5");
	}
}
