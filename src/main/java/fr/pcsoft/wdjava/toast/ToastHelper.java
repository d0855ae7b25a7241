/*
 * Hands each toast to TaskRunner as a ToastTask instead of showing it directly.
 */
package fr.pcsoft.wdjava.toast;

import fr.pcsoft.wdjava.threads.TaskRunner;

public class ToastHelper {
	public static final void show(String strMessage, int nDureeAffichage, int nCadrageVertical, int nCadrageHorizontal) {
		TaskRunner.execute(new ToastTask(strMessage, nDureeAffichage, nCadrageVertical, nCadrageHorizontal));
	}
}
