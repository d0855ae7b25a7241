// Stand-in for the app's runtime (written from the app's calls, not the original): the base of the
// runtime's errors.
package fr.pcsoft.wdjava.core.exceptions;

public class WDBaseException extends RuntimeException {
	public WDBaseException(String message) {
		super(message);
	}
}
