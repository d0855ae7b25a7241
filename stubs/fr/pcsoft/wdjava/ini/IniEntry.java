// Stand-in for the app's runtime (written from the app's calls, not the original): one key=value
// entry of an INI section.
package fr.pcsoft.wdjava.ini;

public class IniEntry {
	private String cle;
	private String valeur;

	public IniEntry(String key, String value) {
		cle = key;
		valeur = value;
	}

	public String getKey() {
		return cle;
	}

	public String getValue() {
		return valeur;
	}

	public boolean setValue(String value) {
		valeur = value;
		return true;
	}

	public void release() {
		cle = null;
		valeur = null;
	}

	/** The entry's line in the section, as the section saves it. */
	@Override
	public String toString() {
		return cle + "=" + valeur;
	}
}
