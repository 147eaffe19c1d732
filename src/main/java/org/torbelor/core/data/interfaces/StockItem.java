package org.torbelor.core.data.interfaces;

/**
 * An item of a StoringStock.
 */
public interface StockItem extends SpItem {
}
