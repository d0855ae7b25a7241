// Stand-in for the app's runtime (written from the app's calls, not the original): an attribute of
// a looper, tying a property of one of its column controls to a data file item.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAttributZR extends WDChamp {
	private WDChamp champAssocie;
	private EWDPropriete proprieteAssociee;

	public void setChampAssocie(WDChamp champ) {
		champAssocie = champ;
	}

	public void setProprieteAssocie(EWDPropriete propriete) {
		proprieteAssociee = propriete;
	}

	public WDChamp getChampAssocie() {
		return champAssocie;
	}

	public EWDPropriete getProprieteAssociee() {
		return proprieteAssociee;
	}
}
