/*
 * Runs the app's photo-taking flow under Robolectric, with the shadow location manager standing in
 * for the phone's GPS. Each test first sets the location state, then goes from the start window
 * through the BTN_Photo click. It then checks the project's FEN_PrisePhoto fields, the next
 * started activity, dialogs and toasts. photographier waits for the GEOLOC thread and then runs
 * the main looper, so work posted to the UI is done before the asserts.
 */
package fr.talnemex.t_actif.wdgen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.talnemex.t_actif.Appli;

@RunWith(RobolectricTestRunner.class)
public class PrisePhotoTest {
	/**
	 * Shadow of the application's location manager, fetched again before each test; the tests
	 * disable the provider or feed positions through it.
	 */
	private ShadowLocationManager gps;

	@Before
	public void telephone() {
		gps = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
	}

	static Location position(double latitude, double longitude) {
		Location position = new Location(LocationManager.GPS_PROVIDER);
		position.setLatitude(latitude);
		position.setLongitude(longitude);
		position.setTime(System.currentTimeMillis());
		// Stamps the fix with the current elapsed realtime; gpsDernierePosition compares this
		// value to pick the newest of the providers' last known positions.
		position.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		return position;
	}

	/**
	 * From the start window to the photo taken (FEN_PrisePhoto's BTN_Photo clicked) and located: the
	 * window the click opens.
	 */
	private Intent photographier() {
		Appli.demarrer();
		Appli.clic("BTN_Photo");
		Appli.vue("BTN_Photo").performClick();
		// Taken right after the click, before waiting for GEOLOC; the first test expects it to be
		// FEN_Enregistrement_et_envoi's activity.
		Intent ouverte = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Waits at most 10 s for the GEOLOC thread; idling the main looper afterwards runs what
		// was posted to the UI, such as the toast the tests read.
		WDAPIThread.threadAttend("GEOLOC", 10000);
		shadowOf(getMainLooper()).idle();
		return ouverte;
	}

	@Test
	public void laPhotoEstEnregistreeLaPositionTrouveeEtLEnregistrementOuvert() {
		gps.simulateLocation(position(48.6493, -2.0257));
		Intent ouverte = photographier();
		GWDFFEN_PrisePhoto fenetre = GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_PrisePhoto;

		assertEquals(GWDFFEN_Enregistrement_et_envoi.WDActiviteFenetre.class.getName(), ouverte.getComponent().getClassName());
		assertFalse("sans témoignage, pas d'archives", Appli.visible("BTN_Voirarchives"));
		String photo = WDAPIFichier.cheminAndroid(fenetre.mWD_SAI_FichierPhoto.getString());
		// The photo must sit in the files folder's Images directory and be named Alerte_ followed
		// by two groups of eight digits.
		assertTrue(photo, photo.matches(".*/files/Images/Alerte_\\d{8}_\\d{8}\\.jpg"));
		assertEquals(316, BitmapFactory.decodeFile(photo).getWidth());
		// The 1e-9 tolerance only absorbs double rounding, so the stored coordinates must equal
		// the simulated ones.
		assertEquals(48.6493, fenetre.vWD_MaPosition.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), 1e-9);
		assertEquals(-2.0257, fenetre.vWD_MaPosition.getProp(EWDPropriete.PROP_LONGITUDE).getDouble(), 1e-9);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Géolocalisation SAT max OK"));
	}

	@Test
	public void sansFournisseurDePositionLaFenetreSeFerme() {
		// With GPS disabled, the stub's gpsRecuperePosition fails before any request when the GPS
		// provider is the chosen one, because isProviderEnabled returns false.
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Appli.demarrer();
		Appli.clic("BTN_Photo");

		assertTrue(Appli.message().contains("pas active"));
		Appli.repondre("OK");
		// fenEtat gives 8 for a window that is not open, so FEN_PrisePhoto must be closed once OK
		// is pressed.
		assertEquals(8, WDAPIFenetre.fenEtat(GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_PrisePhoto).getInt());
		assertEquals(GWDFFEN_Presentation.WDActiviteFenetre.class, Appli.suivre().getClass());
	}

	@Test
	public void sansPositionNouvelleLaDerniereConnueEstPrise() {
		gps.simulateLocation(position(48.1173, -1.6778));
		// Moving the clock five minutes ahead ages the simulated fix before the photo is taken;
		// the test still expects its latitude, along with the toast for an earlier position.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
		photographier();
		GWDFFEN_PrisePhoto fenetre = GWDPCitoyen_actif_Gendarmeries.ms_Project.mWD_FEN_PrisePhoto;

		assertEquals(48.1173, fenetre.vWD_MaPosition.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), 1e-9);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Géolocalisation antérieure OK"));
	}
}
