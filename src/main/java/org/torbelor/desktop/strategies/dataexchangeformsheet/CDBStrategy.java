package org.torbelor.desktop.strategies.dataexchangeformsheet;

import org.torbelor.core.data.DataBasketConditionImpl;
import org.torbelor.core.data.DataBasketEntryImpl;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;

/**
 * Moves catalog items between a Catalog (source) and a DataBasket (destination). In the basket an
 * item stands under CATALOG_ITEM_KEY and its name. The first two arguments of each move are not
 * used; callers pass null.
 */
public class CDBStrategy {

	public static final String CATALOG_ITEM_KEY = "__MAINKEY:_CATALOGITEM_IMPL";

	/**
	 * Removes the item from the catalog and puts it into the basket.
	 */
	public void moveToDest(Object first, Object second, Catalog<?> source, DataBasket destination, CatalogItem item) {
		toBasket(source, destination, item);
	}

	/**
	 * Takes the item's entry out of the basket and adds the item back to the catalog.
	 */
	public void moveToSource(Object first, Object second, Catalog<?> source, DataBasket destination, CatalogItem item) {
		toCatalog(destination, source, item);
	}

	static void toBasket(Catalog<?> catalog, DataBasket basket, CatalogItem item) {
		catalog.remove(item.getName());
		basket.put(new DataBasketEntryImpl<CatalogItem>(CATALOG_ITEM_KEY, item.getName(), catalog, null, item));
	}

	@SuppressWarnings("unchecked")
	static void toCatalog(DataBasket basket, Catalog<?> catalog, CatalogItem item) {
		basket.remove(basket.get(new DataBasketConditionImpl<CatalogItem>(CATALOG_ITEM_KEY, item.getName(), null, null, item)));
		((Catalog<CatalogItem>) catalog).add(item);
	}
}
