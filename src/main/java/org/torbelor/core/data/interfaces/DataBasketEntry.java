package org.torbelor.core.data.interfaces;

/**
 * A value in a DataBasket, under a main key and a secondary key, with where it came from and where
 * it goes.
 */
public interface DataBasketEntry<T> {

	String getMainKey();

	String getSecondaryKey();

	Object getSource();

	Object getDestination();

	T getValue();
}
