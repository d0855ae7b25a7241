// Stand-in for the app's runtime (written from the app's calls, not the original): location,
// through Android's location service (under Robolectric, its ShadowLocationManager plays the
// phone). A failure sets ErreurDetectee and erreurInfo, and gives an instance holding no position.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.CancellationSignal;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

public final class WDAPIGPS {
	/** gpsInitParametre's first value that chooses the GPS provider (any other: the network). */
	private static final int FOURNISSEUR_GPS = 1;
	/** How long gpsRecuperePosition waits when no delay is given (ms). */
	private static final int DELAI_DEFAUT = 2000;
	private static volatile String fournisseur = LocationManager.GPS_PROVIDER;
	private static volatile int precision = 2;
	private static volatile String fournisseurDernier = "";
	private static volatile CancellationSignal demande;

	private WDAPIGPS() {
	}

	private static LocationManager service() {
		return (LocationManager) WDAppManager.getContext().getSystemService(Context.LOCATION_SERVICE);
	}

	/** 0 when there is no location service, 2 when no provider is enabled, 1 when one is. */
	public static WDObjet gpsEtat() {
		LocationManager service = service();
		if (service == null) {
			WDAPIVM.signalerEchec("Pas de service de géolocalisation sur cet appareil");
			return new WDEntier(0);
		}
		for (String nom : service.getProviders(true)) {
			if (!nom.equals(LocationManager.PASSIVE_PROVIDER)) {
				return new WDEntier(1);
			}
		}
		return new WDEntier(2);
	}

	/** The provider (1: GPS, other: network) and precision (2: high) of the next requests. */
	public static void gpsInitParametre(int fournisseur, int precision) {
		WDAPIGPS.fournisseur = fournisseur == FOURNISSEUR_GPS ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
		WDAPIGPS.precision = precision;
	}

	public static WDObjet gpsRecuperePosition() {
		return gpsRecuperePosition(DELAI_DEFAUT, "");
	}

	/** Asks the provider for a position and waits for it at most delai ms. */
	public static WDObjet gpsRecuperePosition(int delai, String message) {
		String nom = fournisseur;
		LocationManager service = service();
		if (service == null || !service.isProviderEnabled(nom)) {
			return echec("Le fournisseur de position " + nom + " n'est pas actif");
		}
		CountDownLatch recue = new CountDownLatch(1);
		AtomicReference<Location> position = new AtomicReference<>();
		CancellationSignal annulation = new CancellationSignal();
		demande = annulation;
		LocationRequest requete = new LocationRequest.Builder(0).setQuality(precision >= 2
				? LocationRequest.QUALITY_HIGH_ACCURACY : LocationRequest.QUALITY_BALANCED_POWER_ACCURACY).build();
		service.getCurrentLocation(nom, requete, annulation, Runnable::run, p -> {
			position.set(p);
			recue.countDown();
		});
		try {
			if (!recue.await(delai, TimeUnit.MILLISECONDS)) {
				annulation.cancel();
			}
		} catch (InterruptedException e) {
			annulation.cancel();
			Thread.currentThread().interrupt();
		}
		return resultat(position.get(), "Pas de position du fournisseur " + nom + " en " + delai + " ms");
	}

	/** The last position the device knows, the newest of all providers'. */
	public static WDObjet gpsDernierePosition() {
		Location plusRecente = null;
		LocationManager service = service();
		for (String nom : service == null ? java.util.List.<String>of() : service.getAllProviders()) {
			Location position = service.getLastKnownLocation(nom);
			if (position != null && (plusRecente == null || position.getElapsedRealtimeNanos() > plusRecente.getElapsedRealtimeNanos())) {
				plusRecente = position;
			}
		}
		return resultat(plusRecente, "Aucune position connue de l'appareil");
	}

	/** The provider of the last position given. */
	public static WDObjet gpsInfo(int information) {
		return new WDChaineU(fournisseurDernier);
	}

	/** Stops the request under way. */
	public static void gpsTermine() {
		CancellationSignal annulation = demande;
		if (annulation != null) {
			annulation.cancel();
		}
		demande = null;
	}

	private static WDObjet resultat(Location position, String messageEchec) {
		if (position == null) {
			return echec(messageEchec);
		}
		fournisseurDernier = position.getProvider();
		WDAPIVM.signalerSucces();
		return new WDInstance(new WDGeoPosition(position.getLatitude(), position.getLongitude()));
	}

	private static WDObjet echec(String message) {
		WDAPIVM.signalerEchec(message);
		return new WDInstance(WDGeoPosition.class);
	}
}
