/*
 * Tests the recipient window opened over the archives window. The current position is set in the
 * archives window's hidden fields, and the address chosen on OK is read back from its
 * SAI_Destinataire field. The cases cover a town chosen by hand, the nearest town in a chosen
 * department, a department loaded from the position, a recipient type with no address, and
 * cancelling.
 */
package fr.talnemex.t_actif.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.talnemex.t_actif.Appli;

@RunWith(RobolectricTestRunner.class)
public class DestinataireTest {
	private static final GWDPCitoyen_actif_Gendarmeries projet = GWDPCitoyen_actif_Gendarmeries.ms_Project;

	/** FEN_Archives open with the current position in its hidden fields, then FEN_Destinataire. */
	private static GWDFFEN_Destinataire ouvrir(double latitude, double longitude) throws Exception {
		Appli.demarrer();
		ArchivesTest.temoigner("20261212101112", "à renvoyer", "", "");
		ArchivesTest.ouvrirArchives();
		// These coordinates are what the automatic town choice measures from; tests that pick a
		// town by hand pass 0, 0.
		projet.mWD_FEN_Archives.mWD_SAI_LatitudeCourante.setValeur(latitude);
		projet.mWD_FEN_Archives.mWD_SAI_LongitudeCourante.setValeur(longitude);
		// Opened directly as a child window; suivre then builds its activity.
		WDAPIFenetre.ouvreFille(projet.mWD_FEN_Destinataire);
		Appli.suivre();
		return projet.mWD_FEN_Destinataire;
	}

	private static String destinataire() {
		return projet.mWD_FEN_Archives.mWD_SAI_Destinataire.getString();
	}

	@Test
	public void laCommuneChoisieDonneSonAdresse() throws Exception {
		ouvrir(0, 0);
		EnregistrementTest.choisir("COMBO_Département", "22 - COTE D'ARMOR");
		EnregistrementTest.choisir("COMBO_Ville", "LANNION");

		Appli.clic("BTN_OK1");
		assertEquals("bta.lannion@gendarmerie.interieur.gouv.fr", destinataire());
		assertEquals(8, WDAPIFenetre.fenEtat(projet.mWD_FEN_Destinataire).getInt());
	}

	@Test
	public void laCommuneAutomatiqueEstLaPlusProcheDuDepartement() throws Exception {
		// No town is chosen, so on OK the town is taken from this position within the chosen
		// department; the test expects DINARD.
		GWDFFEN_Destinataire fenetre = ouvrir(48.6330, -2.0600);
		EnregistrementTest.choisir("COMBO_Département", "35 - ILLE ET VILAINE");

		Appli.clic("BTN_OK1");
		assertEquals("DINARD", fenetre.mWD_COMBO_Ville.getValeurAffichee().getString());
		assertEquals("bta.dinard@gendarmerie.interieur.gouv.fr", destinataire());
	}

	@Test
	public void sansDepartementLaCommuneAutomatiqueChargeLeSien() throws Exception {
		GWDFFEN_Destinataire fenetre = ouvrir(48.7300, -3.4500);

		Appli.clic("BTN_OK1");
		assertEquals("22 - COTE D'ARMOR", fenetre.mWD_COMBO_Departement.getValeurAffichee().getString());
		assertEquals("LANNION", fenetre.mWD_COMBO_Ville.getValeurAffichee().getString());
		assertEquals("bta.lannion@gendarmerie.interieur.gouv.fr", destinataire());
	}

	@Test
	public void sansAdresseLaFenetreResteOuverte() throws Exception {
		GWDFFEN_Destinataire fenetre = ouvrir(0, 0);
		EnregistrementTest.choisir("COMBO_Département", "22 - COTE D'ARMOR");
		EnregistrementTest.choisir("COMBO_Ville", "LANNION");
		// With the recipient type set to value 1, OK gives the not-found message and then the
		// no-address message, and the window stays open with an empty destination.
		fenetre.mWD_COMBO_TypeDestinataire.setValeur(1);

		Appli.clic("BTN_OK1");
		assertTrue(Appli.message(), Appli.message().startsWith("Coordonnées non trouvées.\n( M - 22 - LANNION )"));
		Appli.repondre("OK");
		assertEquals("Impossible de trouver l'adresse de messagerie électronique de ce destinataire", Appli.message());
		Appli.repondre("OK");
		assertEquals(1, WDAPIFenetre.fenEtat(fenetre).getInt());
		assertEquals("", destinataire());
	}

	@Test
	public void annulerRenvoieLAdresseVide() throws Exception {
		ouvrir(0, 0);
		Appli.clic("BTN_Annuler");
		assertEquals("@@", destinataire());
	}
}
