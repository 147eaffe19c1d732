package org.torbelor.desktop.models;

/**
 * A Swing table model that also hands out the record shown in a row. Callers subclass it.
 */
public abstract class AbstractTableModel extends javax.swing.table.AbstractTableModel {

	private static final long serialVersionUID = 1L;

	/**
	 * The record shown in the given row.
	 */
	public abstract Object getRecord(int row);
}
