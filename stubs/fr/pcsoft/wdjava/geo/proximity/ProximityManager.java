// Stand-in for the app's runtime (written from the app's calls, not the original): proximity
// alerts.
package fr.pcsoft.wdjava.geo.proximity;

import android.location.LocationManager;

import java.util.List;

public class ProximityManager {
	static int receiverCount;
	List<ProximityReceiver> receivers;
	LocationManager locationManager;
}
