package org.torbelor.web.html;

/**
 * A column that a view adds beside the columns of its table model, e.g. a checkbox per row.
 */
public abstract class AbstractExtraColumn<T> {

	protected String header;
	protected String styleClass;

	public AbstractExtraColumn(String header, String styleClass) {
		this.header = header;
		this.styleClass = styleClass;
	}

	/**
	 * The HTML content of this column's cell for the record of a row.
	 */
	public abstract String getCellContent(T record);

	/**
	 * The header text; empty when the column has no header.
	 */
	public String getHeaderCell() {
		return null == header ? "" : header;
	}

	public boolean hasStyleClass() {
		return null != styleClass && !styleClass.isEmpty();
	}

	public String getStyleClass() {
		return styleClass;
	}
}
