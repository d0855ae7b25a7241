package fr.talnemex.t_actif;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.talnemex.t_actif.wdgen.GWDPCitoyen_actif_Gendarmeries;

/** Drives the app under Robolectric as its user and the phone's system would. */
public final class Appli {
	/** Intents the app started for other apps (the mail app...). */
	public static final List<Intent> autresApplis = new ArrayList<>();

	private Appli() {
	}

	/**
	 * Starts the app through its launcher, and shows the window in front. A location thread left by
	 * the previous run ends first, as it would with its process.
	 */
	public static Activity demarrer() {
		// Waits up to 10000 ms for the GEOLOC thread of the previous run.
		WDAPIThread.threadAttend("GEOLOC", 10000);
		// Intents from the previous run must not count in this one.
		autresApplis.clear();
		Robolectric.buildActivity(GWDPCitoyen_actif_Gendarmeries.WDLanceur.class).setup();
		return suivre();
	}

	/** Plays the system: builds each window activity the app started; gives the one in front. */
	public static Activity suivre() {
		Intent intent;
		// Building one window can start another, so this loops until no started activity is left.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			Class<?> classe = null;
			try {
				// An intent with no component is treated as one for another app.
				classe = intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			// Only window activities are built; every other started intent is kept for the test to
			// check.
			if (classe != null && WDActivite.class.isAssignableFrom(classe)) {
				Robolectric.buildActivity(classe.asSubclass(Activity.class), intent).setup();
			} else {
				autresApplis.add(intent);
			}
		}
		// Runs the tasks the opened windows posted, so the one in front has finished opening.
		shadowOf(getMainLooper()).idle();
		return ActivityTracker.getCurrentActivity();
	}

	/** The view of the control of that name in the window in front. */
	public static View vue(String nom) {
		return vue(ActivityTracker.getCurrentActivity().getWindow().getDecorView(), nom);
	}

	/** The view of the control of that name in a part of the window (a looper's row). */
	public static View vue(View dans, String nom) {
		View vue = dans.findViewWithTag(nom);
		if (vue == null) {
			throw new AssertionError("Pas de champ " + nom);
		}
		// A named control is a frame around its view, which is its last child; a frame with no
		// children is returned itself.
		return vue instanceof ViewGroup && ((ViewGroup) vue).getChildCount() > 0
				? ((ViewGroup) vue).getChildAt(((ViewGroup) vue).getChildCount() - 1) : vue;
	}

	/** Whether the control of that name is shown in the window in front. */
	public static boolean visible(String nom) {
		// Visibility is read on the parent, the frame holding the name when the control has one.
		return ((View) vue(nom).getParent()).getVisibility() == View.VISIBLE;
	}

	/** A click on the control, then what the system does with the windows it opens. */
	public static Activity clic(String nom) {
		if (!vue(nom).performClick()) {
			throw new AssertionError(nom + " ne réagit pas au clic");
		}
		return suivre();
	}

	/** The dialog on screen, or null. */
	public static AlertDialog dialogue() {
		AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog is still returned after it closes, hence the isShowing check.
		return dialogue != null && dialogue.isShowing() ? dialogue : null;
	}

	/** The message of the dialog on screen. */
	public static String message() {
		AlertDialog dialogue = dialogue();
		if (dialogue == null) {
			throw new AssertionError("Pas de dialogue affiché");
		}
		return shadowOf(dialogue).getMessage().toString();
	}

	/** Presses the dialog's button of that text. */
	public static Activity repondre(String texte) {
		// Precondition: a dialog is showing.
		AlertDialog dialogue = dialogue();
		// Only the positive and negative buttons are searched; a neutral button is never pressed.
		for (int bouton : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
			Button b = dialogue.getButton(bouton);
			if (b != null && texte.contentEquals(b.getText())) {
				b.performClick();
				return suivre();
			}
		}
		throw new AssertionError("Pas de bouton " + texte);
	}
}
