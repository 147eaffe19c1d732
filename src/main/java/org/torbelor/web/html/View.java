/*
 * Renders the rows of an AbstractTableModel as markup wrapped in a div, with the concrete tags
 * supplied by an HtmlViewRepresentation. render asks the representation which parts it supports
 * and assembles start, optional caption, header, footer, body and end. The body comes from
 * getElements, which builds one string per row and drops rows that miss the search string. Extra
 * columns, such as the checkboxes DoubleView adds, go before or after the model columns in header
 * and rows alike, as positionOfExtraColumns decides. Settings sit in fields until render, which
 * can be called repeatedly.
 */
package org.torbelor.web.html;

import java.util.ArrayList;
import java.util.List;

import org.torbelor.core.data.interfaces.SpItem;
import org.torbelor.desktop.models.AbstractTableModel;
import org.torbelor.web.enums.PositionOfExtraColumnsType;
import org.torbelor.web.helper.CheckMethodes;
import org.torbelor.web.helper.GenericHtmlTag;
import org.torbelor.web.html.viewrepresentations.HtmlViewRepresentation;

public class View<T extends SpItem> {

	protected String caption;
	protected String summary;
	/**
	 * Grown by setExtraCols and never cleared here; callers remove their own columns, as
	 * DoubleView does before re-adding its checkbox column.
	 */
	protected List<AbstractExtraColumn<T>> extraCols = new ArrayList<AbstractExtraColumn<T>>(0);
	/**
	 * Accumulates every setStyle call; render strips the text null from it before use.
	 */
	protected StringBuffer style = new StringBuffer();

	/**
	 * BACK by default; FRONT puts extra columns before the model columns, in header and rows
	 * alike.
	 */
	protected PositionOfExtraColumnsType positionOfExtraColumns = PositionOfExtraColumnsType.BACK;
	protected HtmlViewRepresentation viewRepresentation;
	protected AbstractTableModel atm;
	protected String id;
	protected String styleName;
	private boolean searchField = false;
	protected String searchString;

	/**
	 * Set by DoubleView; when true the search field omits its own form so its inputs join the
	 * enclosing one.
	 */
	private boolean insideDoubleView = false;

	/**
	 * Both collaborators are checked before they are stored, each with a message naming the
	 * missing one.
	 */
	public View(AbstractTableModel atm, HtmlViewRepresentation viewRepresentation) {
		CheckMethodes.checkAttributIsEmptyAndThrowException(atm, "You missed to set a AbstractTableModel to generate a view.");
		this.atm = atm;

		CheckMethodes.checkAttributIsEmptyAndThrowException(viewRepresentation, "You missed to set a IHtmlViewRepresentation to generate a view.");
		this.viewRepresentation = viewRepresentation;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setSearchField(boolean searchField) {
		this.searchField = searchField;
	}

	/**
	 * Appends rather than replaces: a null or empty list is ignored, otherwise each column is
	 * added after those already present, in list order.
	 */
	public void setExtraCols(List<AbstractExtraColumn<T>> extraCols) {
		if (null == extraCols || extraCols.isEmpty()) {
			return;
		}
		for (AbstractExtraColumn<T> extraCol : extraCols) {
			this.extraCols.add(extraCol);
		}
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	/**
	 * Appends, so two calls give the concatenated text; StringBuffer.append turns a null argument
	 * into the text null, which render removes.
	 */
	public void setStyle(String style) {
		this.style.append(style);
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	public void setPositionOfExtraColumns(PositionOfExtraColumnsType positionOfExtraColumns) {
		this.positionOfExtraColumns = positionOfExtraColumns;
	}

	public void setInsideDoubleView(boolean insideDoubleView) {
		this.insideDoubleView = insideDoubleView;
	}

	/**
	 * Inside a double view no form is opened, since HTML forms cannot nest; otherwise the field
	 * gets its own POST form whose action is a single space.
	 */
	private StringBuffer renderSearchField() {
		GenericHtmlTag p = new GenericHtmlTag("p");
		GenericHtmlTag form = new GenericHtmlTag("form");
		GenericHtmlTag input = new GenericHtmlTag("input");
		StringBuffer result = new StringBuffer();

		if (!insideDoubleView) {
			form.setAttribute("method", "post");
			form.setAttribute("action", " ");
			result.append(form.renderStart());
		}

		result.append(p.renderStart());

		input.setAttribute("name", "org.torbelor.web.searchField.param");
		input.setAttribute("type", "text");
		input.setAttribute("size", "30");
		input.setAttribute("maxlength", "30");
		// The current search string is written back, so the box keeps showing the last query.
		input.setAttribute("value", this.searchString);
		result.append(input.renderStartWithEndAndClearAttributes());
		input.setAttribute("type", "submit");
		input.setAttribute("value", "Search");
		result.append(input.renderStartWithEndAndClearAttributes());

		result.append(p.renderEnd());

		if (!insideDoubleView) {
			result.append(form.renderEnd());
		}

		return result;
	}

	protected StringBuffer renderCaptionAhead() {
		StringBuffer result = new StringBuffer();
		result.append(viewRepresentation.getCaption(null, null));
		// Caption text is written as given, between the representation's caption start and end.
		result.append(caption);
		result.append(viewRepresentation.getCaptioneEnd());

		return result;
	}

	/**
	 * Returns the row's cells, or null when the row misses the search string; the cells are built
	 * either way, and find stays true once any column has matched.
	 */
	protected StringBuffer getElement(int row) {
		StringBuffer result = new StringBuffer();

		Boolean find = false;

		for (int col = 0; col < atm.getColumnCount(); col++) {
			result.append(viewRepresentation.getCellStart(null));
			// Cell text is escaped for display, while the match below compares the raw value, so
			// searches work on unescaped text.
			result.append(escapeHtml(atm.getValueAt(row, col)));
			// With no search string every row matches. Otherwise a row matches if any column's
			// text contains the search string, ignoring case. For example, "ap" matches "Apple". A null
			// cell reads as "null", as it is shown.
			find = find || this.searchString == null || String.valueOf(atm.getValueAt(row, col)).toLowerCase().contains(this.searchString.toLowerCase());
			result.append(viewRepresentation.getCellEnd());
		}

		if (find) {
			return result;
		} else {
			return null;
		}
	}

	/**
	 * String.valueOf turns a null value into "null". Quotes are escaped too, so the text also fits
	 * into attribute values. For example, a<b"c gives a&lt;b&quot;c.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&#39;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * Rows are taken in model order; each kept row becomes one string of cells, extra columns
	 * included, without row tags, which renderBody adds.
	 */
	protected List<String> getElements() {

		List<String> result = new ArrayList<String>(0);
		StringBuffer buffer = new StringBuffer();

		StringBuffer element = new StringBuffer();

		for (int row = 0; row < atm.getRowCount(); row++) {

			element = getElement(row);

			// getElement returns null for rows that miss the search, and those rows are left out.
			if (!CheckMethodes.checkAttributIsEmpty(element)) {

				if (this.positionOfExtraColumns == PositionOfExtraColumnsType.FRONT) {
					buffer.append(renderExtraColumn(row));
				}

				buffer.append(element);

				if (this.positionOfExtraColumns == PositionOfExtraColumnsType.BACK) {
					buffer.append(renderExtraColumn(row));
				}

				result.add(buffer.toString());

				// The buffer is reused across rows, so it is emptied after each copy; without this
				// every row string would repeat the rows before it.
				buffer.delete(0, buffer.length());
			}
		}
		return result;

	}

	/**
	 * Returns one cell per extra column for the given row, each tagged with the column's style
	 * class when it has one.
	 */
	protected StringBuffer renderExtraColumn(int row) {
		StringBuffer result = new StringBuffer();

		if (null == extraCols)
			return result;

		// for each configured extra column render its cell of this row
		for (AbstractExtraColumn<T> ec : extraCols) {
			result.append(viewRepresentation.getCellStart(ec.hasStyleClass() ? ec.getStyleClass() : null));
			// The row's record is cast to T unchecked, so the model must hold records of the
			// view's item type.
			result.append(ec.getCellContent((T) atm.getRecord(row)));
			result.append(viewRepresentation.getCellEnd());

		}

		return result;
	}

	/**
	 * Extra-column header cells are built first so they can be placed on the same side as in
	 * renderExtraColumn, keeping header and row cells aligned.
	 */
	protected StringBuffer renderHeader() {
		StringBuffer result = new StringBuffer();
		StringBuffer bufferOfExtraCols = new StringBuffer();

		// for each configured extra column add a header cell
		if (null != extraCols)
			for (AbstractExtraColumn<T> ec : extraCols) {

				bufferOfExtraCols.append(viewRepresentation.getHeadStart(ec.hasStyleClass() ? ec.getStyleClass() : null));
				bufferOfExtraCols.append(ec.getHeaderCell());
				bufferOfExtraCols.append(viewRepresentation.getHeadEnd());
			}

		result.append(viewRepresentation.getTHead(null, null));
		result.append(viewRepresentation.getRowStart());

		if (this.positionOfExtraColumns == PositionOfExtraColumnsType.FRONT) {
			result.append(bufferOfExtraCols);
		}

		// add all column names
		for (int col = 0; col < atm.getColumnCount(); col++) {
			result.append(viewRepresentation.getHeadStart(null));
			result.append(atm.getColumnName(col));
			result.append(viewRepresentation.getHeadEnd());
		}
		if (this.positionOfExtraColumns == PositionOfExtraColumnsType.BACK) {
			result.append(bufferOfExtraCols);
		}

		result.append(viewRepresentation.getRowEnd());
		result.append(viewRepresentation.getTHeadEnd());
		return result;
	}

	/**
	 * When no row survives the search nothing is returned, not even an empty body wrapper, while
	 * render still emits the header.
	 */
	protected StringBuffer renderBody() {
		StringBuffer result = new StringBuffer();

		List<String> elements = getElements();

		if (elements.isEmpty()) {
			return result;
		}

		result.append(viewRepresentation.getTBody(null, null));

		for (String element : elements) {
			result.append(viewRepresentation.getRowStart());
			result.append(element);
			result.append(viewRepresentation.getRowEnd());
		}

		result.append(viewRepresentation.getTBodyEnd());
		return result;
	}

	/**
	 * Returns an empty buffer; render still calls it when the representation reports a footer.
	 */
	protected StringBuffer renderFooter() {
		StringBuffer result = new StringBuffer();

		return result;
	}

	/**
	 * An empty model yields an empty buffer: no div, search field or table. Header parts and body
	 * are gathered in two buffers and joined at the end, so footer output precedes the body,
	 * followed by the representation's end and the closing div.
	 */
	public StringBuffer render() {

		StringBuffer resultHeadFoot = new StringBuffer();
		StringBuffer resultBody = new StringBuffer();
		GenericHtmlTag div = new GenericHtmlTag("div");
		// Example: setStyle(null) then setStyle("width:50%") stores nullwidth:50%, and the div's
		// style becomes width:50%.
		div.setAttribute("style", style.toString().replaceAll("null", ""));
		if (atm.getRowCount() == 0) {
			return resultBody;
		}

		resultHeadFoot.append(div.renderStart());

		if (this.searchField) {
			resultHeadFoot.append(renderSearchField());
		}

		// sets the summary if the type of the view-rep supports a summary and
		// the summary is not null and not empty
		if (null != summary && viewRepresentation.hasSummary() && !summary.isEmpty()) {
			// Handed to the representation before getStart runs.
			viewRepresentation.setSummary(summary);
		}

		resultHeadFoot.append(viewRepresentation.getStart(id, styleName, null));

		// if the view-rep supports captions and caption is not null and not
		// empty
		if (viewRepresentation.hasCaption() && null != caption && !caption.isEmpty()) {
			resultHeadFoot.append(this.renderCaptionAhead());
		}
		if (viewRepresentation.hasHeader()) {
			resultHeadFoot.append(this.renderHeader());
		}
		if (viewRepresentation.hasBody()) {
			resultBody.append(this.renderBody());
		}
		if (viewRepresentation.hasFooter()) {
			resultHeadFoot.append(this.renderFooter());
		}

		resultBody.append(viewRepresentation.getEnd());

		resultBody.append(div.renderEnd());
		return resultHeadFoot.append(resultBody);

	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("View[");

		sb.append("id:" + id);
		sb.append("|styleName:" + styleName);
		sb.append("|viewRep:" + viewRepresentation.getClass().getSimpleName());

		sb.append("](");
		sb.append(super.toString());
		sb.append(")");
		return sb.toString();
	}

}
