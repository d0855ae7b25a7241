// Stand-in for the app's runtime (written from the app's calls, not the original): text helpers.
package fr.pcsoft.wdjava.core.text;

public final class TextHelper {
	private TextHelper() {
	}

	/** The text with each occurrence replaced; a blank search gives the text back. */
	public static String replace(String texte, String ancien, String nouveau) {
		return ancien.isEmpty() ? texte : texte.replace(ancien, nouveau);
	}
}
