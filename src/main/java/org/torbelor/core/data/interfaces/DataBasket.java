package org.torbelor.core.data.interfaces;

import org.torbelor.core.data.DataBasketConditionImpl;

/**
 * Holds the entries that were moved into it.
 */
public interface DataBasket {

	/**
	 * The first entry that matches the condition, or null.
	 */
	DataBasketEntry<?> get(DataBasketConditionImpl<?> condition);

	void put(DataBasketEntry<?> entry);

	void remove(DataBasketEntry<?> entry);
}
