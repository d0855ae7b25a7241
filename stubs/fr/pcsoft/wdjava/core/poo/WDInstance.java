// Stand-in for the app's runtime (written from the app's calls, not the original): a variable that
// holds an object (here a WDGeoPosition); its properties are the object's.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet {
	private final Class<? extends WDObjet> type;
	private WDObjet objet;

	public WDInstance(WDObjet objet) {
		this.type = objet.getClass();
		this.objet = objet;
	}

	/** An instance that holds no object (a result that could not be had). */
	public WDInstance(Class<? extends WDObjet> type) {
		this.type = type;
	}

	@Override
	public boolean isNotNull() {
		return objet != null;
	}

	@Override
	public String getString() {
		return objet == null ? "" : objet.getString();
	}

	@Override
	public void setValeur(WDObjet o) {
		objet = o instanceof WDInstance ? ((WDInstance) o).objet : o;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		if (objet == null) {
			throw new IllegalStateException("Objet Null");
		}
		return objet.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		if (objet == null) {
			throw new IllegalStateException("Objet Null");
		}
		objet.setProp(propriete, valeur);
	}

	@Override
	public void raz() {
		try {
			objet = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
