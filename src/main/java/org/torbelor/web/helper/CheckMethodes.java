package org.torbelor.web.helper;

/**
 * Checks of attributes that views are given.
 */
public final class CheckMethodes {

	private CheckMethodes() {
	}

	/**
	 * True for null and for a text of length 0, e.g. "" or an empty StringBuffer.
	 */
	public static boolean checkAttributIsEmpty(Object attribut) {
		return null == attribut || (attribut instanceof CharSequence && ((CharSequence) attribut).length() == 0);
	}

	/**
	 * Throws an IllegalArgumentException with the given message when the attribute is empty.
	 */
	public static void checkAttributIsEmptyAndThrowException(Object attribut, String message) {
		if (checkAttributIsEmpty(attribut)) {
			throw new IllegalArgumentException(message);
		}
	}
}
