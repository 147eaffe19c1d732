package org.torbelor.web.html.viewrepresentations;

import org.torbelor.web.helper.GenericHtmlTag;

/**
 * Writes a view as an HTML table. A table has a summary, a caption, a header, a body and a footer.
 * Attributes given as null are left out.
 */
public class HtmlViewRepresentation {

	protected String summary;

	public void setSummary(String summary) {
		this.summary = summary;
	}

	private static String start(String name, String id, String styleName) {
		return new GenericHtmlTag(name).attr("id", id).attr("class", styleName).renderStart();
	}

	private static String end(String name) {
		return new GenericHtmlTag(name).renderEnd();
	}

	/**
	 * Opens the table with the given attributes and the summary set before.
	 */
	public String getStart(String id, String styleName, String style) {
		return new GenericHtmlTag("table").attr("id", id).attr("class", styleName).attr("style", style)
				.attr("summary", summary).renderStart();
	}

	public String getEnd() {
		return end("table");
	}

	public String getCaption(String id, String styleName) {
		return start("caption", id, styleName);
	}

	public String getCaptioneEnd() {
		return end("caption");
	}

	public String getTHead(String id, String styleName) {
		return start("thead", id, styleName);
	}

	public String getTHeadEnd() {
		return end("thead");
	}

	public String getTBody(String id, String styleName) {
		return start("tbody", id, styleName);
	}

	public String getTBodyEnd() {
		return end("tbody");
	}

	public String getRowStart() {
		return start("tr", null, null);
	}

	public String getRowEnd() {
		return end("tr");
	}

	/**
	 * Opens a header cell (th) with the given style class.
	 */
	public String getHeadStart(String styleClass) {
		return start("th", null, styleClass);
	}

	public String getHeadEnd() {
		return end("th");
	}

	/**
	 * Opens a data cell (td) with the given style class.
	 */
	public String getCellStart(String styleClass) {
		return start("td", null, styleClass);
	}

	public String getCellEnd() {
		return end("td");
	}

	public boolean hasSummary() {
		return true;
	}

	public boolean hasCaption() {
		return true;
	}

	public boolean hasHeader() {
		return true;
	}

	public boolean hasBody() {
		return true;
	}

	public boolean hasFooter() {
		return true;
	}
}
