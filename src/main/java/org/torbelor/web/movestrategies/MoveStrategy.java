package org.torbelor.web.movestrategies;

import org.torbelor.core.data.interfaces.DataBasket;

/**
 * Moves one item, named as a submitted DoubleView form names it, between a source and a
 * destination.
 */
public interface MoveStrategy {

	boolean moveToDestination(Object source, Object destination, String itemName, DataBasket db, int count);

	boolean moveToSource(Object source, Object destination, String itemName, DataBasket db, int count);
}
