/*
 * Checks that PhoneDialer.dial starts an activity on the number from the activity that
 * ActivityTracker holds in front. It also checks that a number with a non-dialable character, or
 * an empty number when the second argument is true, throws PhoneDialException.
 */
package fr.pcsoft.wdjava.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class PhoneDialerTest {
	@Test
	public void dialDemarreUneActiviteSurLeNumero() {
		Activity devant = Robolectric.buildActivity(Activity.class).setup().get();
		// dial starts its activity from the tracked front activity, so this one is registered
		// first.
		ActivityTracker.auPremierPlan(devant);
		PhoneDialer.dial("0123456789", false);
		assertEquals(Uri.parse("0123456789"), shadowOf(devant).getNextStartedActivity().getData());
	}

	@Test
	public void unCaractereNonComposableOuUnNumeroVideForceEstRefuse() {
		assertThrows(PhoneDialException.class, () -> PhoneDialer.dial("01a2", false));
		assertThrows(PhoneDialException.class, () -> PhoneDialer.dial("", true));
	}
}
