// Stand-in for the app's runtime (written from the app's calls, not the original): the properties
// the app reads and writes through getProp/setProp.
package fr.pcsoft.wdjava.core;

public enum EWDPropriete {
	PROP_LATITUDE, PROP_LONGITUDE, PROP_VALEUR
}
