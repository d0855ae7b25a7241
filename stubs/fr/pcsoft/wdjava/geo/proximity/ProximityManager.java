// Stand-in for the app's runtime (written from the app's calls, not the original): proximity
// alerts.
package fr.pcsoft.wdjava.geo.proximity;

import android.content.Context;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDCallback;

public class ProximityManager {
	static int receiverCount;
	List<ProximityReceiver> receivers = new ArrayList<>();
	LocationManager locationManager;

	/** Starts an alert around a point: the callback hears each entry into and exit from the area. */
	public void ajouterAlerte(Context ctx, double latitude, double longitude, float rayon, WDCallback callback) {
		locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		ProximityReceiver recepteur = new ProximityReceiver(this, ctx, callback);
		ctx.registerReceiver(recepteur, recepteur.createFilter());
		locationManager.addProximityAlert(latitude, longitude, rayon, -1, recepteur.pendingIntent);
		receivers.add(recepteur);
	}
}
