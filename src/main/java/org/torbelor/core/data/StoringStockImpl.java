/*
 * Keeps stock items in one list per name, with names in the order they were first added, so
 * several items can share a name.
 */
package org.torbelor.core.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.StockItem;
import org.torbelor.core.data.interfaces.StoringStock;

/**
 * A StoringStock in memory; db and forEdit are not used.
 */
public class StoringStockImpl<T extends StockItem, C extends CatalogItem> implements StoringStock<T, C> {

	protected Map<String, List<T>> items = new LinkedHashMap<String, List<T>>();

	public Iterator<T> get(String name, DataBasket db, boolean forEdit) {
		List<T> named = items.get(name);
		// An unknown name gives an empty iterator rather than null, so callers can loop over the
		// result without a check.
		return null == named ? Collections.<T>emptyIterator() : named.iterator();
	}

	public void add(T item) {
		// The first item of a name creates its list; later items of that name go to the end of the
		// same list.
		items.computeIfAbsent(item.getName(), name -> new ArrayList<T>()).add(item);
	}

	public void remove(StockItem item) {
		List<T> named = items.get(item.getName());
		if (null != named) {
			// List.remove goes by equals, which for items without an override means identity, so
			// only that one object leaves; an emptied list stays in the map.
			named.remove(item);
		}
	}

	/**
	 * All items, grouped by name, e.g. for a table model.
	 */
	public List<T> getItems() {
		// Groups by name, not by add order: adding Apple, Pear, Apple gives Apple, Apple, Pear.
		List<T> result = new ArrayList<T>();
		for (List<T> named : items.values()) {
			result.addAll(named);
		}
		return result;
	}
}
