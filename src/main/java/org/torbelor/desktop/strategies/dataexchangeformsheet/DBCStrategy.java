package org.torbelor.desktop.strategies.dataexchangeformsheet;

import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;

/**
 * Moves catalog items between a DataBasket (source) and a Catalog (destination), under the same key
 * as CDBStrategy. The first two arguments of each move are not used; callers pass null.
 */
public class DBCStrategy {

	/**
	 * Takes the item's entry out of the basket and adds the item to the catalog.
	 */
	public void moveToDest(Object first, Object second, DataBasket source, Catalog<?> destination, CatalogItem item) {
		CDBStrategy.toCatalog(source, destination, item);
	}

	/**
	 * Removes the item from the catalog and puts it back into the basket.
	 */
	public void moveToSource(Object first, Object second, DataBasket source, Catalog<?> destination, CatalogItem item) {
		CDBStrategy.toBasket(destination, source, item);
	}
}
