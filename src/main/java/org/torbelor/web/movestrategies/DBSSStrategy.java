/*
 * Moves stock items between a data basket (source) and a storing stock (destination), looked up by
 * name. moveToDestination selects the basket entry through a fixed stock-item key and itemName,
 * and hands the whole entry, not its value, to the superclass. moveToSource asks the stock through
 * basket db and uses only the first item its iterator yields.
 */
package org.torbelor.web.movestrategies;

import java.util.Iterator;

import org.torbelor.core.data.DataBasketConditionImpl;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.data.interfaces.StockItem;
import org.torbelor.core.data.interfaces.StoringStock;

public class DBSSStrategy extends org.torbelor.desktop.strategies.dataexchangeformsheet.DBSSStrategy 
	implements MoveStrategy {

	@Override
	public boolean moveToDestination(Object source, Object destination, String itemName,
			DataBasket db, int count) {
		DataBasket src = (DataBasket) source;
		StoringStock<?,?> dest = (StoringStock<?,?>) destination;
		DataBasketEntry<?> item = src.get(new DataBasketConditionImpl<String>("__MAINKEY:_STOCKITEM_IMPL", itemName, null,null,null));
		if (item == null) {
			return false;
		}
		super.moveToDest(null, null, src, dest, item);
		return true;
	}

	@Override
	public boolean moveToSource(Object source, Object destination, String itemName,
			DataBasket db,int count) {
		DataBasket src = (DataBasket) source;
		StoringStock<?,?> dest = (StoringStock<?,?>) destination;
		StockItem item = null;
		// If several items share this name, only the first is moved; an empty iterator leaves item
		// null and returns false.
		Iterator<?> it = dest.get(itemName, db, true);
		if (it.hasNext()) {
			item = (StockItem) it.next();
		}
		if (item == null) {
			return false;
		}
		super.moveToSource(null, null, src, dest, item);
		return true;
	}
	
	
}
