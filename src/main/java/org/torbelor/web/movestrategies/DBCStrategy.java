/*
 * Reverse of the catalog-to-basket strategy: a data basket is the source and a catalog the
 * destination, and items are still named by itemName. moveToDestination finds the basket entry by
 * condition and passes its value to the superclass. moveToSource fetches the item from the catalog
 * through basket db. A missing item, or a veto during the catalog lookup, returns false.
 */
package org.torbelor.web.movestrategies;

import org.torbelor.core.data.DataBasketConditionImpl;
import org.torbelor.core.data.events.VetoException;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;

public class DBCStrategy extends org.torbelor.desktop.strategies.dataexchangeformsheet.DBCStrategy 
	implements MoveStrategy {

	@Override
	public boolean moveToDestination(Object source, Object destination, String itemName,
			DataBasket db, int count) {
		DataBasket src = (DataBasket) source;
		Catalog<?> dest = (Catalog<?>) destination;
		DataBasketEntry<?> data = src.get(new DataBasketConditionImpl<String>("__MAINKEY:_CATALOGITEM_IMPL", itemName, null,null,null));
		if (data == null) {
			return false;
		}
		// The entry's value is cast to CatalogItem and passed on unchanged, even if it is null.
		super.moveToDest(null, null, src, dest, (CatalogItem) data.getValue());
		return true;
	}

	@Override
	public boolean moveToSource(Object source, Object destination, String itemName,
			DataBasket db, int count) {
		DataBasket src = (DataBasket) source;
		Catalog<?> dest = (Catalog<?>) destination;
		CatalogItem item = null;
		try {
			// The lookup goes through basket db and may be vetoed, in which case nothing moves.
			item =  dest.get(itemName, db, true);
		} catch (VetoException e) {
			e.printStackTrace();
			return false;
		}
		if (item == null) {
			return false;
		}
		super.moveToSource(null, null, src, dest, item);
		return true;
	}
	
	
}
