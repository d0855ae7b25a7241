// Stand-in for the app's runtime (written from the app's calls, not the original): an INI
// document's key rules.
package fr.pcsoft.wdjava.ini;

public final class IniDocument {
	private IniDocument() {
	}

	/** Keys compare without case or surrounding spaces. */
	public static String normalizeKey(String key) {
		return key.trim().toLowerCase();
	}
}
