// Stand-in for the app's runtime (written from the app's calls, not the original): toasts, shown
// through the runtime's ToastHelper, centred horizontally.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.toast.ToastHelper;

public final class WDAPIToast {
	private WDAPIToast() {
	}

	public static void toastAffiche(String message, int duree, int cadrageVertical) {
		ToastHelper.show(message, duree, cadrageVertical, 1);
	}
}
