// Stand-in for the app's runtime (written from the app's calls, not the original): a camera field.
// No camera here: it shows a plain preview area of the field's size.
package fr.pcsoft.wdjava.ui.champs.camera;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampCamera extends WDChamp {
	@Override
	protected View creerPrincipal(Context contexte) {
		TextView apercu = new TextView(contexte);
		apercu.setBackgroundColor(Color.DKGRAY);
		apercu.setTextColor(Color.WHITE);
		apercu.setGravity(Gravity.CENTER);
		apercu.setText("caméra");
		return apercu;
	}

	@Override
	protected void appliquerValeur() {
	}

	/** The size of a frame: the field's size on the screen. */
	public int getLargeurPixels() {
		return px(getLargeur().getInt());
	}

	public int getHauteurPixels() {
		return px(getHauteur().getInt());
	}
}
