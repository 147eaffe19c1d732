package org.torbelor.core.data.interfaces;

import java.util.Iterator;

/**
 * Stock items kept by name; several items may share a name.
 */
public interface StoringStock<T extends StockItem, C extends CatalogItem> {

	/**
	 * All items of that name; none if there is no such item.
	 */
	Iterator<T> get(String name, DataBasket db, boolean forEdit);

	void add(T item);

	/**
	 * Removes this one item.
	 */
	void remove(StockItem item);
}
