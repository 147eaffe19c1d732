package org.torbelor.desktop.strategies.dataexchangeformsheet;

import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.data.interfaces.StockItem;
import org.torbelor.core.data.interfaces.StoringStock;

/**
 * Moves stock items between a DataBasket (source) and a StoringStock (destination), under the same
 * key as SSDBStrategy. The first two arguments of each move are not used; callers pass null.
 */
public class DBSSStrategy {

	/**
	 * Takes the entry out of the basket and adds its value to the stock.
	 */
	public void moveToDest(Object first, Object second, DataBasket source, StoringStock<?, ?> destination, DataBasketEntry<?> entry) {
		SSDBStrategy.toStock(source, destination, entry);
	}

	/**
	 * Removes this one item from the stock and puts it back into the basket.
	 */
	public void moveToSource(Object first, Object second, DataBasket source, StoringStock<?, ?> destination, StockItem item) {
		SSDBStrategy.toBasket(destination, source, item);
	}
}
