package org.torbelor.core.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.torbelor.core.data.events.VetoException;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;

/**
 * A Catalog in memory; db and forEdit are not used. Its get vetoes nothing, but a subclass may.
 */
public class CatalogImpl<T extends CatalogItem> implements Catalog<T> {

	protected Map<String, T> items = new LinkedHashMap<String, T>();

	public T get(String name, DataBasket db, boolean forEdit) throws VetoException {
		return items.get(name);
	}

	public void add(T item) {
		items.put(item.getName(), item);
	}

	public T remove(String name) {
		return items.remove(name);
	}

	/**
	 * All items in the order they were added, e.g. for a table model.
	 */
	public List<T> getItems() {
		return new ArrayList<T>(items.values());
	}
}
