/*
 * Tests the archives window, reached from the launcher through the photo window. Reports are
 * written straight into wta_temoignage, each with a small photo on disk. The tests then drive each
 * row's controls to check the date ordering, resending by mail with a copy on the card, saving an
 * edited comment, deleting a report with its photos, refusing a missing photo, and opening the
 * thumbnail's copy.
 */
package fr.talnemex.t_actif.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.talnemex.t_actif.Appli;

@RunWith(RobolectricTestRunner.class)
public class ArchivesTest {
	private static final GWDPCitoyen_actif_Gendarmeries projet = GWDPCitoyen_actif_Gendarmeries.ms_Project;
	/**
	 * Folder on the mounted card where the app is expected to put the photo copies it attaches or
	 * shows.
	 */
	private File copies;

	@Before
	public void telephone() {
		// Mounted before the app starts, so the start already sees a card.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		copies = new File(Environment.getExternalStorageDirectory(), "Alertes_Photos");
		Appli.demarrer();
	}

	/** A report written into wta_temoignage, with its photo on disk; gives the photo. */
	static File temoigner(String date, String memo, String mail, String quand) throws IOException {
		// The photo's name is built from the date argument; the tests use the same name to find
		// its copy on the card.
		File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Images/Alerte_" + date + ".jpg");
		photo.getParentFile().mkdirs();
		try (FileOutputStream sortie = new FileOutputStream(photo)) {
			// A 40 by 30 JPEG; the thumbnail test later checks that the shown image is 40 wide.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, sortie);
		}
		WDFichierHF temoignages = EnregistrementTest.temoignages();
		String[][] rubriques = {{"t_date", date}, {"t_memo", memo}, {"t_mail", mail}, {"t_fichier", photo.getPath()},
				{"t_posx", "48.45"}, {"t_posy", "-2.05"}, {"t_envoyee", quand.isEmpty() ? "0" : "1"}, {"t_quand", quand}};
		for (String[] rubrique : rubriques) {
			// Fields are looked up without regard to case or accents.
			temoignages.getRubriqueSansCasseNiAccent(rubrique[0]).setValeur(rubrique[1]);
		}
		WDAPIHF.hAjoute(temoignages);
		return photo;
	}

	/** From the start window to FEN_Archives, through FEN_PrisePhoto. */
	static void ouvrirArchives() {
		Appli.clic("BTN_Photo");
		Appli.clic("BTN_Voirarchives");
	}

	static View ligne(int numero) {
		// The looper's first child holds the rows, so row numero is child numero - 1; for example,
		// row 2 is child 1.
		return ((ViewGroup) ((ViewGroup) Appli.vue("ZR_WTA_Temoignage")).getChildAt(0)).getChildAt(numero - 1);
	}

	@Test
	public void lesTemoignagesSontListesParDateEtLeSecondRenvoye() throws IOException {
		// The later report is written first, yet the assertions expect it in row 2, so rows are
		// ordered by date and not by insertion.
		temoigner("20261212101112", "deuxième", "bta.dinan@gendarmerie.interieur.gouv.fr", "");
		File photo = temoigner("20261111090807", "premier", "bta.dinard@gendarmerie.interieur.gouv.fr", "");
		ouvrirArchives();

		assertEquals("premier", ((EditText) Appli.vue(ligne(1), "T_Memo")).getText().toString());
		assertEquals("deuxième", ((EditText) Appli.vue(ligne(2), "T_Memo")).getText().toString());
		assertFalse(((CheckBox) Appli.vue(ligne(2), "T_Envoyée")).isChecked());

		// suivre then turns the started mail intent into an entry of autresApplis.
		Appli.vue(ligne(2), "BTN_Mail").performClick();
		Appli.suivre();

		Intent mail = Appli.autresApplis.get(0);
		assertArrayEquals(new String[]{"bta.dinan@gendarmerie.interieur.gouv.fr"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		String texte = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(texte, texte.startsWith("GENDARMERIE CONTACTEE : DINAN\r\n"));
		assertTrue(texte, texte.contains("Le samedi 12 décembre 2026 à 10:11:12 au point géolocalisé :\r\nLatitude\t: 48.45"));
		assertTrue(texte, texte.contains("COMMENTAIRES DE L'USAGER : \r\ndeuxième"));
		// The attachment is the card copy, not the file under the app's files folder; that file
		// stays, as the last assertion checks.
		assertEquals(new File(copies, "Alerte_20261212101112.jpg").getPath(), ((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(new File(copies, "Alerte_20261212101112.jpg").isFile());
		assertTrue(((CheckBox) Appli.vue(ligne(2), "T_Envoyée")).isChecked());
		assertFalse(((CheckBox) Appli.vue(ligne(1), "T_Envoyée")).isChecked());
		WDAPIHF.hLitRecherche(EnregistrementTest.temoignages(), WDAPIHF.getRubriqueSansCasseNiAccent("t_memo"), new WDChaineU("deuxième"));
		assertEquals("1", EnregistrementTest.rubrique("t_envoyee"));
		assertTrue(EnregistrementTest.rubrique("t_quand").length() >= 14);
		assertTrue(photo.isFile());
	}

	@Test
	public void leCommentaireModifieEstEnregistreEnQuittantLeChamp() throws IOException {
		temoigner("20261111090807", "premier", "", "");
		temoigner("20261212101112", "deuxième", "", "");
		ouvrirArchives();

		EditText memo = (EditText) Appli.vue(ligne(2), "T_Memo");
		// After the edit, focus moves to row 1's field; the test relies on leaving the field to
		// save the comment.
		memo.requestFocus();
		memo.setText("deuxième, corrigé");
		Appli.vue(ligne(1), "T_Memo").requestFocus();
		Appli.suivre();

		// Restarting the app and searching the file by record id 2 shows that the change reached
		// the file and not only the screen.
		Appli.demarrer();
		WDAPIHF.hLitRecherche(EnregistrementTest.temoignages(), WDAPIHF.getRubriqueSansCasseNiAccent("idwta_temoignage"), new WDChaineU("2"));
		assertEquals("deuxième, corrigé", EnregistrementTest.rubrique("t_memo"));
	}

	@Test
	public void unTemoignageSupprimeEmporteSesPhotos() throws IOException {
		File photo = temoigner("20261212101112", "à supprimer", "bta.dinan@gendarmerie.interieur.gouv.fr", "");
		File copie = new File(copies, photo.getName());
		// A card copy is made by hand so the test can see the deletion remove both files.
		copies.mkdirs();
		java.nio.file.Files.copy(photo.toPath(), copie.toPath());
		ouvrirArchives();

		Appli.vue(ligne(1), "BTN_SansNom1").performClick();
		assertEquals("Supprimer définitivement le témoignage n°1?", Appli.message());
		Appli.repondre("Non");
		assertEquals(1, WDAPIHF.hNbEnr(EnregistrementTest.temoignages()).getInt());
		assertTrue(photo.isFile() && copie.isFile());
		// After Non, the record, both files and the window all remain, with the window state at 1;
		// after Oui, the state becomes 8.
		assertEquals(1, WDAPIFenetre.fenEtat(projet.mWD_FEN_Archives).getInt());

		Appli.vue(ligne(1), "BTN_SansNom1").performClick();
		Appli.repondre("Oui");
		assertEquals(0, WDAPIHF.hNbEnr(EnregistrementTest.temoignages()).getInt());
		assertFalse(photo.exists());
		assertFalse(copie.exists());
		assertEquals(8, WDAPIFenetre.fenEtat(projet.mWD_FEN_Archives).getInt());
	}

	@Test
	public void unePhotoDisparueNeSeRenvoiePas() throws IOException {
		// The photo is deleted right after the report is written, so the mail button meets a
		// missing file.
		temoigner("20261212101112", "sans photo", "bta.dinan@gendarmerie.interieur.gouv.fr", "").delete();
		ouvrirArchives();

		Appli.vue(ligne(1), "BTN_Mail").performClick();
		assertEquals("Photo supprimée du disque", Appli.message());
		Appli.repondre("OK");
		assertTrue(Appli.autresApplis.isEmpty());
		assertFalse(((CheckBox) Appli.vue(ligne(1), "T_Envoyée")).isChecked());
	}

	@Test
	public void laMiniatureOuvreLaPhotoCopieeSurLaCarte() throws IOException {
		temoigner("20261212101112", "à voir", "bta.dinan@gendarmerie.interieur.gouv.fr", "");
		ouvrirArchives();

		Appli.vue(ligne(1), "IMG_Clic").performClick();
		Appli.suivre();
		File copie = new File(copies, "Alerte_20261212101112.jpg");
		assertTrue(copie.isFile());
		// The photo window's image control holds the card copy's path, not the original's.
		assertEquals(copie.getPath(), projet.mWD_FEN_VisuPhoto.mWD_IMG_SansNom1.getString());
		BitmapDrawable image = (BitmapDrawable) ((ImageView) Appli.vue("IMG_SansNom1")).getDrawable();
		assertNotNull(image);
		assertEquals(40, image.getBitmap().getWidth());

		// A click on the full-size image brings the photo window to state 8, the same value seen
		// after the confirmed deletion above.
		Appli.clic("IMG_SansNom1");
		assertEquals(8, WDAPIFenetre.fenEtat(projet.mWD_FEN_VisuPhoto).getInt());
	}
}
