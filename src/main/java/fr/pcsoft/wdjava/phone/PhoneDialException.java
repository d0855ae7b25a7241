/*
 * Thrown by PhoneDialer.dial for a non-dialable character or an empty forced number.
 */
package fr.pcsoft.wdjava.phone;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

public class PhoneDialException extends WDBaseException {
	public PhoneDialException(String message) {
		super(message);
	}
}
