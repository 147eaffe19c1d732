package org.torbelor.core.data.interfaces;

/**
 * An item of a Catalog.
 */
public interface CatalogItem extends SpItem {
}
