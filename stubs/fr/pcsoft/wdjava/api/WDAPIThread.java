// Stand-in for the app's runtime (written from the app's calls, not the original): threads that
// run a procedure of the running window.
package fr.pcsoft.wdjava.api;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class WDAPIThread {
	private static final Map<String, Thread> threads = new ConcurrentHashMap<>();

	private WDAPIThread() {
	}

	/** Runs the running window's procedure of that (Java) name on a new thread. */
	public static void threadExecute(String nom, int options, WDObjet procedure) {
		WDFenetre fenetre = WDAppManager.getFenetreEnCours();
		Thread thread = new Thread(() -> {
			try {
				fenetre.getClass().getMethod(procedure.getString()).invoke(fenetre);
			} catch (InvocationTargetException e) {
				Log.e("wdjava", "Thread " + nom, e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Procédure " + procedure + " introuvable", e);
			}
		}, nom);
		thread.setDaemon(true);
		threads.put(nom, thread);
		thread.start();
	}

	/** 0 while the thread runs; 1 when it has ended or never ran. */
	public static WDObjet threadEtat(String nom) {
		Thread thread = threads.get(nom);
		return new WDEntier(thread != null && thread.isAlive() ? 0 : 1);
	}

	/** Waits at most delai ms for the thread to end; true when it has. */
	public static WDObjet threadAttend(String nom, int delai) {
		Thread thread = threads.get(nom);
		if (thread != null) {
			try {
				thread.join(delai);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return new WDBooleen(thread == null || !thread.isAlive());
	}
}
