package org.torbelor.core.data;

import java.util.ArrayList;
import java.util.List;

import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;

/**
 * A DataBasket in memory, keeping its entries in the order they were put.
 */
public class DataBasketImpl implements DataBasket {

	protected List<DataBasketEntry<?>> entries = new ArrayList<DataBasketEntry<?>>();

	public DataBasketEntry<?> get(DataBasketConditionImpl<?> condition) {
		for (DataBasketEntry<?> entry : entries) {
			if (condition.matches(entry)) {
				return entry;
			}
		}
		return null;
	}

	public void put(DataBasketEntry<?> entry) {
		entries.add(entry);
	}

	public void remove(DataBasketEntry<?> entry) {
		entries.remove(entry);
	}

	/**
	 * The values of all entries, e.g. for a table model.
	 */
	public List<Object> getValues() {
		List<Object> result = new ArrayList<Object>();
		for (DataBasketEntry<?> entry : entries) {
			result.add(entry.getValue());
		}
		return result;
	}
}
