/*
 * Checks under Robolectric that a proximity alert added through ProximityManager turns each
 * broadcast on its receiver's action into a call of the procedure named in the WDCallback. The
 * call gets the broadcast's boolean extra and the receiver id. When the procedure returns false,
 * the receiver is removed from the manager and unregistered.
 */
package fr.pcsoft.wdjava.geo.proximity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

@RunWith(RobolectricTestRunner.class)
public class ProximityReceiverTest {
	/**
	 * Test window whose procedure records both arguments and returns reponse, so the test chooses
	 * the result.
	 */
	public static class Fenetre extends WDFenetre {
		boolean reponse = true;
		WDObjet entree, id;

		@Override
		protected void creerChamps() {
		}

		public WDObjet fWD_proximite(WDObjet entree, WDObjet id) {
			this.entree = entree;
			this.id = id;
			return new WDBooleen(reponse);
		}
	}

	@Test
	public void laDiffusionAppelleLaProcedureEtUnFauxFinitLAlerte() {
		Context ctx = RuntimeEnvironment.getApplication();
		Fenetre fenetre = new Fenetre();
		ProximityManager gestionnaire = new ProximityManager();
		gestionnaire.ajouterAlerte(ctx, 45.76, 4.84, 100, new WDCallback(fenetre, "fWD_proximite"));
		ProximityReceiver recepteur = gestionnaire.receivers.get(0);
		String action = recepteur.createFilter().getAction(0);

		ctx.sendBroadcast(new Intent(action).putExtra("", true));
		// Broadcasts are delivered through the main looper, so it is idled before the assertions
		// read what the procedure recorded.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(fenetre.entree.getBoolean());
		assertEquals(recepteur.getReceiverId(), fenetre.id.getInt());
		assertEquals(1, gestionnaire.receivers.size());

		// From here the procedure answers false; the last assertions show this ends the alert: the
		// list empties and no receiver matches the action.
		fenetre.reponse = false;
		ctx.sendBroadcast(new Intent(action).putExtra("", false));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(fenetre.entree.getBoolean());
		assertTrue(gestionnaire.receivers.isEmpty());
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(action)));
	}
}
