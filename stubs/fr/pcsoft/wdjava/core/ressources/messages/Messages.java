// Stand-in for the app's runtime (written from the app's calls, not the original): the runtime's
// message texts.
package fr.pcsoft.wdjava.core.ressources.messages;

public final class Messages {
	private Messages() {
	}

	public static String get(String key) {
		throw new UnsupportedOperationException("issue 8");
	}

	public static String format(String key, String parametre) {
		throw new UnsupportedOperationException("issue 8");
	}
}
