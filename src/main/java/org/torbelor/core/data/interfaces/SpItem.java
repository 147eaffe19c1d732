package org.torbelor.core.data.interfaces;

/**
 * An item that is known by its name.
 */
public interface SpItem {

	String getName();
}
