/*
 * Starts the app through its launcher and checks that the first window is the presentation one.
 * Its photo button shows the text photo and, when clicked, starts the photo window's activity.
 */
package fr.talnemex.t_actif;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.talnemex.t_actif.wdgen.GWDFFEN_Presentation;
import fr.talnemex.t_actif.wdgen.GWDFFEN_PrisePhoto;

@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {
	@Test
	public void leLanceurOuvreLaPresentationDontLeBoutonOuvreLaPrisePhoto() {
		Activity devant = Appli.demarrer();
		assertEquals(GWDFFEN_Presentation.WDActiviteFenetre.class, devant.getClass());
		assertEquals("photo", ((Button) Appli.vue("BTN_Photo")).getText().toString());

		Appli.vue("BTN_Photo").performClick();
		// The intent is read straight from the application rather than through Appli.suivre, so
		// the photo window's activity is never built.
		Intent ouverte = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GWDFFEN_PrisePhoto.WDActiviteFenetre.class.getName(), ouverte.getComponent().getClassName());
	}
}
