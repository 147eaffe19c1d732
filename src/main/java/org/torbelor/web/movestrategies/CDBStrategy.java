/*
 * Moves a named catalog item between a catalog (source) and a data basket (destination) for the
 * web move-strategy interface, turning name-based calls into the typed calls of the desktop
 * superclass. moveToDestination fetches the item from the catalog, and moveToSource finds it in
 * the basket. Both return false when nothing is found, and both pass null for the superclass's
 * first two arguments.
 */
package org.torbelor.web.movestrategies;

import org.torbelor.core.data.DataBasketConditionImpl;
import org.torbelor.core.data.events.VetoException;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;

public class CDBStrategy extends org.torbelor.desktop.strategies.dataexchangeformsheet.CDBStrategy implements MoveStrategy {

	@Override
	public boolean moveToDestination(Object source, Object destination, String itemName,
			DataBasket db, int count) {
		// Callers must pass a Catalog as source and a DataBasket as destination; any other types
		// fail here with ClassCastException.
		Catalog<?> src = (Catalog<?>) source;
		DataBasket dest = (DataBasket) destination;
		CatalogItem item;
		try {
			// The lookup goes through basket db. A VetoException or a missing item moves nothing and
			// yields false.
			item = src.get(itemName, db, true);
			if (item == null) {
				return false;
			}
			super.moveToDest(null, null, src, dest, item);
		} catch (VetoException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean moveToSource(Object source, Object destination, String itemName,
			DataBasket db, int count) {
		Catalog<?> src = (Catalog<?>) source;
		DataBasket dest = (DataBasket) destination;
		DataBasketEntry<?> data;
		CatalogItem item = null;
		// The entry is matched by a condition built from a fixed main-key string and itemName,
		// with the remaining arguments null.
		data = dest.get(new DataBasketConditionImpl<String>("__MAINKEY:_CATALOGITEM_IMPL", itemName, null,null,null));
		if (data == null) {
			return false;
		}
		item = (CatalogItem) data.getValue();
		// A found entry whose value is null still returns true, though nothing is moved.
		if (item != null) {
			super.moveToSource(null, null, src, dest, item);
		}
		return true;
	}
	
	
}
