package org.torbelor.core.data;

import org.torbelor.core.data.interfaces.DataBasketEntry;

/**
 * A condition on DataBasket entries. Each part that is not null must equal the entry's; a null part
 * matches anything.
 */
public class DataBasketConditionImpl<T> {

	protected String mainKey;
	protected String secondaryKey;
	protected Object source;
	protected Object destination;
	protected T value;

	public DataBasketConditionImpl(String mainKey, String secondaryKey, Object source, Object destination, T value) {
		this.mainKey = mainKey;
		this.secondaryKey = secondaryKey;
		this.source = source;
		this.destination = destination;
		this.value = value;
	}

	public boolean matches(DataBasketEntry<?> entry) {
		return matches(mainKey, entry.getMainKey()) && matches(secondaryKey, entry.getSecondaryKey())
				&& matches(source, entry.getSource()) && matches(destination, entry.getDestination())
				&& matches(value, entry.getValue());
	}

	private static boolean matches(Object part, Object actual) {
		return null == part || part.equals(actual);
	}
}
