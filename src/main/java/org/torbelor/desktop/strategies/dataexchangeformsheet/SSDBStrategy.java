package org.torbelor.desktop.strategies.dataexchangeformsheet;

import org.torbelor.core.data.DataBasketEntryImpl;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.data.interfaces.StockItem;
import org.torbelor.core.data.interfaces.StoringStock;

/**
 * Moves stock items between a StoringStock (source) and a DataBasket (destination). In the basket an
 * item stands under STOCK_ITEM_KEY and its name. The first two arguments of each move are not used;
 * callers pass null.
 */
public class SSDBStrategy {

	public static final String STOCK_ITEM_KEY = "__MAINKEY:_STOCKITEM_IMPL";

	/**
	 * Removes this one item from the stock and puts it into the basket.
	 */
	public void moveToDest(Object first, Object second, StoringStock<?, ?> source, DataBasket destination, StockItem item) {
		toBasket(source, destination, item);
	}

	/**
	 * Takes the entry out of the basket and adds its value back to the stock.
	 */
	public void moveToSource(Object first, Object second, StoringStock<?, ?> source, DataBasket destination, DataBasketEntry<?> entry) {
		toStock(destination, source, entry);
	}

	static void toBasket(StoringStock<?, ?> stock, DataBasket basket, StockItem item) {
		stock.remove(item);
		basket.put(new DataBasketEntryImpl<StockItem>(STOCK_ITEM_KEY, item.getName(), stock, null, item));
	}

	@SuppressWarnings("unchecked")
	static void toStock(DataBasket basket, StoringStock<?, ?> stock, DataBasketEntry<?> entry) {
		basket.remove(entry);
		((StoringStock<StockItem, ?>) stock).add((StockItem) entry.getValue());
	}
}
