/*
 * Runs one scripted session and asserts nothing. It sets up the phone, starts the app, replays the
 * click list and answers the dialogs after each click. Between steps it prints each window's
 * controls and any intents sent to other apps, then writes a screenshot of the last window. An
 * error in one click ends only that step; the run goes on from whichever activity is then in
 * front.
 */
package fr.talnemex.t_actif;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app under Robolectric (not a test: see the README). It prints the window in front and
 * writes its screenshot to target/ecran.png; -Dclics=BTN_x,BTN_y clicks those controls in turn
 * (RETOUR presses the back key),
 * -Dreponses=OK,Oui answers the dialogs shown on the way. The phone has a mounted storage card and
 * its GPS gives the position -Dposition=latitude,longitude (Saint-Malo by default).
 */
@RunWith(RobolectricTestRunner.class)
public class Lancement {
	@Test
	public void lancer() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The value is split on commas without trimming; Double.parseDouble ignores leading and
		// trailing whitespace, so a space after the comma still parses.
		String[] position = System.getProperty("position", "48.6493,-2.0257").split(",");
		Location ici = new Location(LocationManager.GPS_PROVIDER);
		ici.setLatitude(Double.parseDouble(position[0]));
		ici.setLongitude(Double.parseDouble(position[1]));
		ici.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(ici);
		Activity devant = Appli.demarrer();
		afficher(devant);
		// An unset property gives a single empty string, which the blank check skips, so no click
		// is made.
		for (String nom : System.getProperty("clics", "").split(",")) {
			if (nom.isBlank()) {
				continue;
			}
			System.out.println("\n>>> clic sur " + nom);
			try {
				if (nom.trim().equals("RETOUR")) {
					fr.pcsoft.wdjava.ui.activite.ActivityTracker.getCurrentActivity().onBackPressed();
					devant = Appli.suivre();
				} else {
					devant = Appli.clic(nom.trim());
				}
				// The same answer list is replayed after every click. Each answer is used in
				// order, and only if a dialog is showing at that moment; any answer met while no
				// dialog is up is skipped.
				for (String reponse : System.getProperty("reponses", "").split(",")) {
					if (Appli.dialogue() != null && !reponse.isBlank()) {
						System.out.println("dialogue : " + Appli.message().replace("\n", " / ") + "  >>> " + reponse);
						devant = Appli.repondre(reponse.trim());
					}
				}
			} catch (RuntimeException | AssertionError e) {
				// AssertionError is caught as well, because Appli reports a missing control, an
				// unreactive click or an unknown dialog button with it; the session resumes from
				// the tracked front activity.
				System.out.println("arrêt : " + e);
				devant = fr.pcsoft.wdjava.ui.activite.ActivityTracker.getCurrentActivity();
			}
			afficher(devant);
		}
		capturer(devant, new File("target/ecran.png"));
	}

	private static void afficher(Activity activite) {
		for (Intent autre : Appli.autresApplis) {
			System.out.println("--- autre application : " + autre.getAction() + " à "
					+ java.util.Arrays.toString(autre.getStringArrayExtra(Intent.EXTRA_EMAIL)) + " « "
					+ autre.getStringExtra(Intent.EXTRA_SUBJECT) + " », pièce jointe " + autre.getParcelableExtra(Intent.EXTRA_STREAM));
		}
		// Cleared after printing, so each intent sent to another app is printed only once.
		Appli.autresApplis.clear();
		System.out.println("=== Fenêtre : " + activite.getTitle());
		lister(activite.getWindow().getDecorView());
		AlertDialog dialogue = Appli.dialogue();
		if (dialogue != null) {
			System.out.println("--- dialogue : " + Appli.message().replace("\n", " / "));
		}
	}

	/** Each visible control: its name, kind and value. */
	private static void lister(View vue) {
		// A hidden view is skipped together with everything under it.
		if (vue.getVisibility() != View.VISIBLE) {
			return;
		}
		// A ViewGroup tagged with a string is taken as one named control whose last child is its
		// main view, as Appli.vue also assumes; its subtree is not walked further.
		if (vue.getTag() instanceof String && vue instanceof ViewGroup) {
			ViewGroup cadre = (ViewGroup) vue;
			View principal = cadre.getChildAt(cadre.getChildCount() - 1);
			System.out.printf("  %-28s %-10s %s%n", vue.getTag(), principal.getClass().getSimpleName(), valeur(principal));
			return;
		}
		if (vue instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
				lister(((ViewGroup) vue).getChildAt(i));
			}
		}
	}

	private static String valeur(View vue) {
		// Order matters: a CheckBox is also a TextView, so it is tested first. For a ScrollView,
		// the rows counted are the children of its single child.
		if (vue instanceof ScrollView) {
			return ((ViewGroup) ((ScrollView) vue).getChildAt(0)).getChildCount() + " lignes";
		}
		if (vue instanceof Spinner) {
			Object ligne = ((Spinner) vue).getSelectedItem();
			return "« " + (ligne == null ? "" : ligne) + " » (" + ((Spinner) vue).getCount() + " lignes)";
		}
		if (vue instanceof CheckBox) {
			return (((CheckBox) vue).isChecked() ? "[x] " : "[ ] ") + ((CheckBox) vue).getText();
		}
		if (vue instanceof TextView) {
			return "« " + ((TextView) vue).getText().toString().replace("\n", " / ") + " »";
		}
		if (vue instanceof ListView) {
			// The checked position is zero-based and -1 when nothing is checked, so the printed
			// selection is 0 for none and 1 for the first row.
			return ((ListView) vue).getCount() + " lignes, sélection " + (((ListView) vue).getCheckedItemPosition() + 1);
		}
		if (vue instanceof ImageView) {
			Object image = ((ImageView) vue).getDrawable();
			return image instanceof BitmapDrawable
					? "image " + ((BitmapDrawable) image).getBitmap().getWidth() + "x" + ((BitmapDrawable) image).getBitmap().getHeight()
					: "(pas d'image)";
		}
		return "";
	}

	private static void capturer(Activity activite, File fichier) throws IOException {
		View decor = activite.getWindow().getDecorView();
		// A window never laid out has zero width, which Bitmap.createBitmap rejects, so it is
		// first measured and laid out at the device screen size.
		if (decor.getWidth() == 0) {
			DisplayMetrics ecranAppareil = activite.getResources().getDisplayMetrics();
			decor.measure(View.MeasureSpec.makeMeasureSpec(ecranAppareil.widthPixels, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(ecranAppareil.heightPixels, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, ecranAppareil.widthPixels, ecranAppareil.heightPixels);
		}
		Bitmap ecran = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(ecran));
		try (FileOutputStream sortie = new FileOutputStream(fichier)) {
			ecran.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("\nCapture : " + fichier.getAbsolutePath());
	}
}
