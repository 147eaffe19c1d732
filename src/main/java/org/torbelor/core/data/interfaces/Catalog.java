package org.torbelor.core.data.interfaces;

import org.torbelor.core.data.events.VetoException;

/**
 * Catalog items kept by name, one item per name.
 */
public interface Catalog<T extends CatalogItem> {

	/**
	 * The item of that name, or null. A catalog may veto the access.
	 */
	T get(String name, DataBasket db, boolean forEdit) throws VetoException;

	void add(T item);

	/**
	 * Removes and returns the item of that name, or null.
	 */
	T remove(String name);
}
