package org.torbelor.core.data.events;

/**
 * Thrown when a data container refuses an access.
 */
public class VetoException extends Exception {

	private static final long serialVersionUID = 1L;

	public VetoException(String message) {
		super(message);
	}
}
