package org.torbelor.core.data;

import org.torbelor.core.data.interfaces.DataBasketEntry;

/**
 * A condition on DataBasket entries, held as an entry of the wanted parts. Each part that is not
 * null must equal the entry's; a null part matches anything.
 */
public class DataBasketConditionImpl<T> {

	protected DataBasketEntry<T> pattern;

	public DataBasketConditionImpl(String mainKey, String secondaryKey, Object source, Object destination, T value) {
		this.pattern = new DataBasketEntryImpl<T>(mainKey, secondaryKey, source, destination, value);
	}

	public boolean matches(DataBasketEntry<?> entry) {
		return matches(pattern.getMainKey(), entry.getMainKey()) && matches(pattern.getSecondaryKey(), entry.getSecondaryKey())
				&& matches(pattern.getSource(), entry.getSource()) && matches(pattern.getDestination(), entry.getDestination())
				&& matches(pattern.getValue(), entry.getValue());
	}

	private static boolean matches(Object part, Object actual) {
		return null == part || part.equals(actual);
	}
}
