// Stand-in for the app's runtime (written from the app's calls, not the original): the runtime's
// message texts. The app holds no message table, so a message's text is its key.
package fr.pcsoft.wdjava.core.ressources.messages;

public final class Messages {
	private Messages() {
	}

	public static String get(String key) {
		return key;
	}

	/** The message's text with %1 replaced by the parameter. */
	public static String format(String key, String parametre) {
		return get(key).replace("%1", parametre);
	}
}
