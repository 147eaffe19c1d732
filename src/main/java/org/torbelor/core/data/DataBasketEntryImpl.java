/*
 * Holds the five parts of one basket entry, fixed by the constructor and read back through the
 * getters; DataBasketConditionImpl reuses it as a pattern whose null parts match anything.
 */
package org.torbelor.core.data;

import org.torbelor.core.data.interfaces.DataBasketEntry;

/**
 * A plain DataBasket entry.
 */
public class DataBasketEntryImpl<T> implements DataBasketEntry<T> {

	protected String mainKey;
	/**
	 * The strategies here store the item's name as the secondary key.
	 */
	protected String secondaryKey;
	protected Object source;
	/**
	 * May be null; the strategies put null here.
	 */
	protected Object destination;
	protected T value;

	public DataBasketEntryImpl(String mainKey, String secondaryKey, Object source, Object destination, T value) {
		this.mainKey = mainKey;
		this.secondaryKey = secondaryKey;
		this.source = source;
		this.destination = destination;
		this.value = value;
	}

	public String getMainKey() {
		return mainKey;
	}

	public String getSecondaryKey() {
		return secondaryKey;
	}

	public Object getSource() {
		return source;
	}

	public Object getDestination() {
		return destination;
	}

	public T getValue() {
		return value;
	}
}
