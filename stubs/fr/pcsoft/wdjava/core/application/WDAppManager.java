// Stand-in for the app's runtime (written from the app's calls, not the original): the
// application's context, and the thread that runs the windows' code.
//
// All code of a window (its opening, its events) runs on one worker thread while the main thread
// serves that worker's UI requests one by one. When the code waits for the user (a dialog), the
// main thread is handed back; the user's answer hands the main thread to the worker again.
package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class WDAppManager {
	/** Thrown to end the running code of a window (Ferme, RepriseSaisie). */
	public static final class ArretTraitement extends Error {
		ArretTraitement() {
			super(null, null, false, false);
		}
	}

	private static Context contexte;
	private static Handler principal;
	private static ExecutorService travailleur;
	private static volatile Thread threadTravailleur;
	private static final LinkedBlockingQueue<Runnable> demandes = new LinkedBlockingQueue<>();
	private static volatile Future<?> enCours;
	private static volatile boolean enAttente;
	private static volatile boolean service;
	private static volatile Throwable erreur;
	private static volatile WDChamp champEnCours;

	private WDAppManager() {
	}

	public static Context getContext() {
		return contexte;
	}

	/** A start of the app: a new context, and a new thread for the windows' code. */
	static void demarrer(Context c) {
		contexte = c.getApplicationContext();
		principal = new Handler(Looper.getMainLooper());
		if (travailleur != null) {
			travailleur.shutdownNow();
		}
		travailleur = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "WDCode");
			t.setDaemon(true);
			threadTravailleur = t;
			return t;
		});
		demandes.clear();
		enCours = null;
		enAttente = false;
		erreur = null;
	}

	/** The window whose code runs now. */
	public static WDFenetre getFenetreEnCours() {
		WDChamp champ = champEnCours;
		return champ == null ? null : champ.getFenetre();
	}

	/** The control (or window) whose code runs now. */
	public static WDChamp getChampEnCours() {
		return champEnCours;
	}

	public static void arreterTraitement() {
		throw new ArretTraitement();
	}

	/**
	 * Runs code of a control or window on the windows' thread. From the main thread, serves the
	 * code's UI requests until it ends or waits for the user.
	 */
	public static void executer(WDChamp champ, Runnable code) {
		if (Thread.currentThread() == threadTravailleur) {
			WDChamp avant = champEnCours;
			champEnCours = champ;
			try {
				code.run();
			} finally {
				champEnCours = avant;
			}
			return;
		}
		enCours = travailleur.submit(() -> {
			champEnCours = champ;
			try {
				code.run();
			} catch (ArretTraitement fin) {
				// the code was ended on purpose
			} catch (Throwable e) {
				erreur = e;
			} finally {
				champEnCours = null;
			}
		});
		if (!service) {
			servir();
		}
	}

	/** Main thread: runs the worker's UI requests until its code ends or waits for the user. */
	public static void servir() {
		service = true;
		try {
			while (true) {
				Future<?> tache = enCours;
				Runnable demande = demandes.poll(1, TimeUnit.MILLISECONDS);
				if (demande != null) {
					demande.run();
				} else if (tache == null || tache.isDone() || enAttente) {
					break;
				}
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			service = false;
		}
		Throwable e = erreur;
		if (e != null) {
			erreur = null;
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new IllegalStateException(e);
		}
	}

	/** Runs a UI request on the main thread and waits for it. */
	public static void ui(Runnable action) {
		calculerUI(() -> {
			action.run();
			return null;
		});
	}

	/** Runs a UI request on the main thread and gives its result. */
	public static <T> T calculerUI(Callable<T> action) {
		FutureTask<T> tache = new FutureTask<>(action);
		if (Looper.getMainLooper().isCurrentThread()) {
			tache.run();
		} else {
			demandes.add(tache);
			// Also posted, for a request made while the main thread is not serving.
			principal.post(tache);
		}
		try {
			return tache.get();
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new IllegalStateException(cause);
		} catch (InterruptedException e) {
			throw new ArretTraitement();
		}
	}

	/**
	 * Shows what afficher builds on the main thread and waits for the user's answer, which
	 * afficher's UI hands to the consumer it is given. The main thread is given back meanwhile.
	 */
	public static <T> T attendreUtilisateur(Consumer<Consumer<T>> afficher) {
		if (Looper.getMainLooper().isCurrentThread()) {
			throw new IllegalStateException("Attente de l'utilisateur hors du code d'une fenêtre");
		}
		CompletableFuture<T> reponse = new CompletableFuture<>();
		ui(() -> {
			afficher.accept(valeur -> {
				enAttente = false;
				reponse.complete(valeur);
				if (!service) {
					servir();
				}
			});
			enAttente = true;
		});
		try {
			return reponse.get();
		} catch (InterruptedException | ExecutionException e) {
			throw new ArretTraitement();
		}
	}
}
