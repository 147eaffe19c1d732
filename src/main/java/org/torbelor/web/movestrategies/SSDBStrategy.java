/*
 * Reverse of the basket-to-stock strategy: a storing stock is the source and a data basket the
 * destination. Each method finds one item by itemName and hands it to the matching superclass
 * move, returning false when none is found.
 */
package org.torbelor.web.movestrategies;

import java.util.Iterator;

import org.torbelor.core.data.DataBasketConditionImpl;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.data.interfaces.StockItem;
import org.torbelor.core.data.interfaces.StoringStock;

public class SSDBStrategy extends org.torbelor.desktop.strategies.dataexchangeformsheet.SSDBStrategy 
	implements MoveStrategy {

	@Override
	public boolean moveToDestination(Object source, Object destination, String itemName,
			DataBasket db, int count) {
		StoringStock<?,?> src = (StoringStock<?,?>) source;
		DataBasket dest = (DataBasket) destination;
		StockItem item = null;
		// Only the first item the stock yields for itemName through basket db is taken.
		Iterator<?> it = src.get(itemName, db, true);
		if (it.hasNext()) {
			item = (StockItem) it.next();
		}
		if (item == null) {
			return false;
		}
		super.moveToDest(null, null, src, dest, item);
		return true;
	}

	@Override
	public boolean moveToSource(Object source, Object destination, String itemName,
			DataBasket db, int count) {
		StoringStock<?,?> src = (StoringStock<?,?>) source;
		DataBasket dest = (DataBasket) destination;
		// The basket entry itself, not its value, goes to the superclass; it is matched by a fixed
		// stock-item key and itemName.
		DataBasketEntry<?> item = dest.get(new DataBasketConditionImpl<String>("__MAINKEY:_STOCKITEM_IMPL", itemName, null,null,null));
		if (item == null) {
			return false;
		}
		super.moveToSource(null, null, src, dest, item);
		return true;
	}
	
	
}
