/*
 * Tests the four move strategies through moveToDestination and moveToSource. Each move takes an
 * item by name from one container to the other and is expected to return true when something
 * moved, and false for an unknown name or a vetoed access, leaving both containers as they were.
 * The checks read containers back through getItems and getValues, in the order those keep.
 */
package org.torbelor.web.movestrategies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.DataBasketEntryImpl;
import org.torbelor.core.data.DataBasketImpl;
import org.torbelor.core.data.StoringStockImpl;
import org.torbelor.core.data.events.VetoException;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.StockItem;

class MoveStrategiesTest {

	/**
	 * One class implements both item interfaces, so the same items can fill a catalog, a stock and
	 * a basket.
	 */
	static class Item implements CatalogItem, StockItem {
		final String name;

		Item(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Casts each value back to Item; a value of any other type fails here with a
	 * ClassCastException.
	 */
	private static List<String> names(List<?> items) {
		List<String> result = new ArrayList<String>();
		for (Object item : items) {
			result.add(((Item) item).getName());
		}
		return result;
	}

	private static CatalogImpl<Item> catalog(CatalogImpl<Item> catalog, String... names) {
		for (String name : names) {
			catalog.add(new Item(name));
		}
		return catalog;
	}

	/**
	 * Puts each item under the given main key and its name, with null source and destination; the
	 * key strings used below equal CATALOG_ITEM_KEY and SSDBStrategy's STOCK_ITEM_KEY.
	 */
	private static DataBasketImpl basket(String key, Item... items) {
		DataBasketImpl basket = new DataBasketImpl();
		for (Item item : items) {
			basket.put(new DataBasketEntryImpl<Item>(key, item.getName(), null, null, item));
		}
		return basket;
	}

	@Test
	void cdbMovesCatalogItemsIntoTheBasketAndBack() {
		CatalogImpl<Item> catalog = catalog(new CatalogImpl<Item>(), "Apple", "Pear", "Plum");
		DataBasketImpl basket = new DataBasketImpl();
		CDBStrategy strategy = new CDBStrategy();
		assertTrue(strategy.moveToDestination(catalog, basket, "Apple", basket, 1));
		assertTrue(strategy.moveToDestination(catalog, basket, "Pear", basket, 1));
		// Apple lands after Plum because CatalogImpl's LinkedHashMap appends a name that is added
		// again after its removal.
		assertTrue(strategy.moveToSource(catalog, basket, "Apple", basket, 1));
		assertEquals(List.of("Plum", "Apple"), names(catalog.getItems()));
		assertEquals(List.of("Pear"), names(basket.getValues()));
		// Apple is no longer in the basket, so a second move back finds nothing and must return
		// false.
		assertFalse(strategy.moveToSource(catalog, basket, "Apple", basket, 1));

		// Every get here throws a VetoException; false with both containers unchanged means the
		// item is looked up before anything is removed.
		CatalogImpl<Item> vetoing = catalog(new CatalogImpl<Item>() {
			@Override
			public Item get(String name, DataBasket db, boolean forEdit) throws VetoException {
				throw new VetoException("locked");
			}
		}, "Kiwi");
		assertFalse(strategy.moveToDestination(vetoing, basket, "Kiwi", basket, 1));
		assertEquals(List.of("Kiwi"), names(vetoing.getItems()));
		assertEquals(List.of("Pear"), names(basket.getValues()));
	}

	@Test
	void dbcMovesBasketItemsIntoTheCatalogAndBack() {
		DataBasketImpl basket = basket("__MAINKEY:_CATALOGITEM_IMPL", new Item("Apple"), new Item("Pear"));
		CatalogImpl<Item> catalog = new CatalogImpl<Item>();
		DBCStrategy strategy = new DBCStrategy();
		assertTrue(strategy.moveToDestination(basket, catalog, "Apple", basket, 1));
		assertEquals(List.of("Apple"), names(catalog.getItems()));
		assertEquals(List.of("Pear"), names(basket.getValues()));
		// Moving back puts Apple after Pear, since the basket keeps its entries in put order.
		assertTrue(strategy.moveToSource(basket, catalog, "Apple", basket, 1));
		assertEquals(List.of(), catalog.getItems());
		assertEquals(List.of("Pear", "Apple"), names(basket.getValues()));
		// Kiwi is in neither container, so both directions must return false.
		assertFalse(strategy.moveToDestination(basket, catalog, "Kiwi", basket, 1));
		assertFalse(strategy.moveToSource(basket, catalog, "Kiwi", basket, 1));
	}

	@Test
	void ssdbMovesOneStockItemOfANameIntoTheBasketAndBack() {
		Item first = new Item("Apple");
		StoringStockImpl<Item, Item> stock = new StoringStockImpl<Item, Item>();
		stock.add(first);
		// Two distinct Apple objects share one name; a move takes just one of them.
		stock.add(new Item("Apple"));
		stock.add(new Item("Pear"));
		DataBasketImpl basket = new DataBasketImpl();
		SSDBStrategy strategy = new SSDBStrategy();
		assertTrue(strategy.moveToDestination(stock, basket, "Apple", basket, 1));
		assertEquals(List.of("Apple", "Pear"), names(stock.getItems()));
		// The basket must hold exactly first, the Apple added earlier, which comes first in the
		// stock's list for that name.
		assertEquals(List.of(first), basket.getValues());
		assertTrue(strategy.moveToSource(stock, basket, "Apple", basket, 1));
		// The returned Apple joins the end of the Apple list, which still comes before Pear.
		assertEquals(List.of("Apple", "Apple", "Pear"), names(stock.getItems()));
		assertEquals(List.of(), basket.getValues());
		assertFalse(strategy.moveToDestination(stock, basket, "Kiwi", basket, 1));
		assertFalse(strategy.moveToSource(stock, basket, "Kiwi", basket, 1));
	}

	@Test
	void dbssMovesOneBasketItemOfANameIntoTheStockAndBack() {
		Item first = new Item("Apple");
		// Two entries are named Apple; the first match in put order, first, is the one expected to
		// move.
		DataBasketImpl basket = basket("__MAINKEY:_STOCKITEM_IMPL", first, new Item("Apple"), new Item("Pear"));
		StoringStockImpl<Item, Item> stock = new StoringStockImpl<Item, Item>();
		DBSSStrategy strategy = new DBSSStrategy();
		assertTrue(strategy.moveToDestination(basket, stock, "Apple", basket, 1));
		assertEquals(List.of(first), stock.getItems());
		assertEquals(List.of("Apple", "Pear"), names(basket.getValues()));
		assertTrue(strategy.moveToSource(basket, stock, "Apple", basket, 1));
		assertEquals(List.of(), stock.getItems());
		assertEquals(List.of("Apple", "Pear", "Apple"), names(basket.getValues()));
		// assertSame demands that very object back at the end, after Pear, not an equal copy.
		assertSame(first, basket.getValues().get(2));
		assertFalse(strategy.moveToDestination(basket, stock, "Kiwi", basket, 1));
		assertFalse(strategy.moveToSource(basket, stock, "Kiwi", basket, 1));
	}
}
