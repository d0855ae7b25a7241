/*
 * Tests the recording-and-sending window reached by taking a photo. With a GPS fix, the nearest
 * town and its address are filled in, the report is saved in wta_temoignage, and a mail intent is
 * started with the stamped photo copied to the card. Other cases cover a town whose department
 * gives no address, no town chosen, and adding prepared comments to the memo. The static helpers
 * are shared with ArchivesTest and DestinataireTest.
 */
package fr.talnemex.t_actif.wdgen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.talnemex.t_actif.Appli;

@RunWith(RobolectricTestRunner.class)
public class EnregistrementTest {
	static final GWDPCitoyen_actif_Gendarmeries projet = GWDPCitoyen_actif_Gendarmeries.ms_Project;

	/** The phone (a mounted card, a GPS position or none), the app started and a photo taken. */
	static GWDFFEN_Enregistrement_et_envoi photographier(Location ici) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		if (ici != null) {
			shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(ici);
		}
		Appli.demarrer();
		// The first click opens the photo window from the presentation one; the second, on that
		// window's own BTN_Photo, takes the photo.
		Appli.clic("BTN_Photo");
		Appli.clic("BTN_Photo");
		// Waits for the GEOLOC thread, with a limit of 10000, then lets suivre build the windows
		// it opened.
		WDAPIThread.threadAttend("GEOLOC", 10000);
		Appli.suivre();
		return projet.mWD_FEN_Enregistrement_et_envoi;
	}

	static void choisir(String combo, String ligne) {
		Spinner liste = (Spinner) Appli.vue(combo);
		// Every matching row gets selected, so with duplicates the last one wins; if nothing
		// matches, the selection stays as it was and nothing fails.
		for (int i = 0; i < liste.getCount(); i++) {
			if (liste.getItemAtPosition(i).equals(ligne)) {
				liste.setSelection(i);
			}
		}
		// suivre idles the main looper, so the handlers for the new selection run before the
		// caller goes on.
		Appli.suivre();
	}

	static WDFichierHF temoignages() {
		return WDAPIHF.getFichierSansCasseNiAccent("wta_temoignage");
	}

	static String rubrique(String nom) {
		return temoignages().getRubriqueSansCasseNiAccent(nom).getString();
	}

	@Test
	public void laCommuneLaPlusProcheEstTrouveeLeTemoignageEnregistreEtEnvoye() {
		GWDFFEN_Enregistrement_et_envoi fenetre = photographier(PrisePhotoTest.position(48.6330, -2.0600));
		String photo = fenetre.vWD_gsFIC_PieceJointe.getString();
		// Focusing the memo field shows a toast, which the next line checks.
		Appli.vue("SAI_T_Memo").requestFocus();
		Appli.suivre();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Vous restez responsable"));
		((EditText) Appli.vue("SAI_T_Memo")).setText("Voiture garée sur le trottoir");

		Appli.clic("BTN_OK");

		assertEquals("35 - ILLE ET VILAINE", fenetre.mWD_COMBO_Departement.getValeurAffichee().getString());
		assertEquals("DINARD", fenetre.mWD_COMBO_Ville.getValeurAffichee().getString());
		assertEquals(1, Appli.autresApplis.size());
		Intent mail = Appli.autresApplis.get(0);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[]{"bta.dinard@gendarmerie.interieur.gouv.fr"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(WDAPIEmail.Sujet.getString(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String texte = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(texte, texte.startsWith("CONTACT GENDARMERIE  : DINARD\r\n"));
		// The coordinates appear as 48.633 and -2.06, the given position with its trailing zeros
		// dropped.
		assertTrue(texte, texte.contains("Latitude\t: 48.633\r\nLongitude\t: -2.06\r\n"));
		assertTrue(texte, texte.contains("COMMENTAIRES DE L'USAGER : \r\nVoiture garée sur le trottoir"));
		Uri jointe = mail.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Alertes_Photos/" + new File(photo).getName()).getPath(), jointe.getPath());
		Bitmap jointeImage = BitmapFactory.decodeFile(jointe.getPath());
		// Counts pixels from x 20 and y 20 to 44 whose red channel is above 200; more than 100
		// such light pixels show that text was drawn onto the photo.
		int blancs = 0;
		for (int x = 20; x < jointeImage.getWidth(); x++) {
			for (int y = 20; y < 45; y++) {
				blancs += Color.red(jointeImage.getPixel(x, y)) > 200 ? 1 : 0;
			}
		}
		assertTrue("position et date inscrites sur la photo", blancs > 100);

		assertEquals(1, WDAPIHF.hNbEnr(temoignages()).getInt());
		// Reads the first record by id to check what was saved.
		WDAPIHF.hLitPremier(temoignages(), WDAPIHF.getRubriqueSansCasseNiAccent("idwta_temoignage"), 0);
		assertEquals("bta.dinard@gendarmerie.interieur.gouv.fr", rubrique("t_mail"));
		assertEquals("Voiture garée sur le trottoir", rubrique("t_memo"));
		assertEquals("1", rubrique("t_envoyee"));
		assertNotEquals("", rubrique("t_quand"));
		assertNotNull(temoignages().getRubriqueSansCasseNiAccent("t_photo").getDonneeBinaire());
		assertEquals(8, WDAPIFenetre.fenEtat(fenetre).getInt());
	}

	@Test
	public void uneCommuneSansDepartementNaPasDeDestinataire() {
		photographier(PrisePhotoTest.position(48.6330, -2.0600));
		// RENNES is chosen while the department is still automatic, which the message's
		// <automatique> reflects.
		choisir("COMBO_Ville", "RENNES");

		Appli.clic("BTN_OK");
		assertTrue(Appli.message(), Appli.message().startsWith("Coordonnées non trouvées.\n( G - <automatique> - RENNES )"));
		Appli.repondre("OK");

		// The report is still saved, with no address and unsent, and the window reaches state 8 as
		// in the first test.
		assertTrue(Appli.autresApplis.isEmpty());
		WDAPIHF.hLitPremier(temoignages(), WDAPIHF.getRubriqueSansCasseNiAccent("idwta_temoignage"), 0);
		assertEquals("", rubrique("t_mail"));
		assertEquals("0", rubrique("t_envoyee"));
		assertEquals(8, WDAPIFenetre.fenEtat(projet.mWD_FEN_Enregistrement_et_envoi).getInt());
	}

	@Test
	public void sansCommuneRienNestEnregistre() {
		GWDFFEN_Enregistrement_et_envoi fenetre = photographier(null);
		// Ain with no GPS fix leaves one row in the town list; OK then refuses with a message and
		// nothing is saved.
		choisir("COMBO_Département", "01 - AIN");
		assertEquals(1, ((Spinner) Appli.vue("COMBO_Ville")).getCount());

		Appli.clic("BTN_OK");
		assertEquals("Sélectionnez une commune dans la liste.", Appli.message());
		Appli.repondre("OK");

		assertEquals(0, WDAPIHF.hNbEnr(temoignages()).getInt());
		assertEquals(1, WDAPIFenetre.fenEtat(fenetre).getInt());
	}

	@Test
	public void unCommentairePreparePeutEtreAjouteAuMemo() {
		GWDFFEN_Enregistrement_et_envoi fenetre = photographier(null);
		Appli.clic("BTN_SansNom1");
		ListView propositions = (ListView) Appli.vue("LISTE_Propositions");
		// There are 35 prepared comments; OK with none chosen leaves the window state at 1, unlike
		// the 8 reached after a choice.
		assertEquals(35, propositions.getCount());
		Appli.clic("BTN_OK");
		assertEquals("sans ligne choisie, la fenêtre reste", 1, WDAPIFenetre.fenEtat(projet.mWD_FEN_SelectCommentaire).getInt());

		// Position 1 gives the first phrase below; a later choice is appended after a CR LF
		// instead of replacing the memo.
		propositions.performItemClick(null, 1, 1);
		Appli.clic("BTN_OK");
		assertEquals("Arrêt ou stationnement dangereux", fenetre.mWD_SAI_T_Memo.getString());
		assertEquals(8, WDAPIFenetre.fenEtat(projet.mWD_FEN_SelectCommentaire).getInt());

		Appli.clic("BTN_SansNom1");
		((ListView) Appli.vue("LISTE_Propositions")).performItemClick(null, 16, 16);
		Appli.clic("BTN_OK");
		assertEquals("Arrêt ou stationnement dangereux\r\nDélit de fuite", fenetre.mWD_SAI_T_Memo.getString());
	}
}
