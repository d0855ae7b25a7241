// Stand-in for the app's runtime (written from the app's calls, not the original): a procedure
// called back by the runtime, found by its name among the public methods of its object (a window).
package fr.pcsoft.wdjava.core;

import java.lang.reflect.Method;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDCallback {
	private final Object objet;
	private Method procedure;

	public WDCallback(Object objet, String nomProcedure) {
		this.objet = objet;
		for (Method m : objet.getClass().getMethods()) {
			if (m.getName().equals(nomProcedure)) {
				procedure = m;
			}
		}
	}

	public int getParameterCount() {
		return procedure.getParameterCount();
	}

	/** Runs the procedure; its result, or null for a procedure that returns nothing. */
	public WDObjet call(WDObjet[] parametres, int options) {
		try {
			return (WDObjet) procedure.invoke(objet, (Object[]) parametres);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static WDObjet fromBoolean(boolean b) {
		return new WDBooleen(b);
	}

	public static WDObjet fromInt(int i) {
		return new WDEntier(i);
	}
}
