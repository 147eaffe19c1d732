package org.torbelor.web.helper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTML tag with attributes, rendered as start tag, end tag or empty element. Attributes keep the
 * order in which they were set; those with a null value are left out.
 */
public class GenericHtmlTag {

	private final String name;
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	public GenericHtmlTag(String name) {
		this.name = name;
	}

	public void setAttribute(String name, String value) {
		this.attributes.put(name, value);
	}

	/**
	 * Same as setAttribute, returning this tag for chaining.
	 */
	public GenericHtmlTag attr(String name, String value) {
		setAttribute(name, value);
		return this;
	}

	/**
	 * The opening part without its closing bracket, e.g. &lt;input type="text". Quotes and
	 * ampersands in values are escaped.
	 */
	private StringBuffer renderOpening() {
		StringBuffer result = new StringBuffer("<").append(name);
		for (Map.Entry<String, String> attribute : attributes.entrySet()) {
			if (null != attribute.getValue()) {
				result.append(' ').append(attribute.getKey()).append("=\"")
						.append(attribute.getValue().replace("&", "&amp;").replace("\"", "&quot;")).append('"');
			}
		}
		return result;
	}

	public String renderStart() {
		return renderOpening().append('>').toString();
	}

	public String renderEnd() {
		return new StringBuffer("</").append(name).append('>').toString();
	}

	/**
	 * Renders the empty element, e.g. &lt;input type="submit"/&gt;, and then clears the attributes
	 * so the tag can be reused.
	 */
	public String renderStartWithEndAndClearAttributes() {
		String result = renderOpening().append("/>").toString();
		attributes.clear();
		return result;
	}
}
