/*
 * Tests the HTML that a View and a DoubleView render from a table model: the exact markup of
 * caption, summary, header and rows, search filtering that ignores case, where extra columns go,
 * and the single form a DoubleView wraps around its two tables with checkboxes, a count field and
 * move buttons.
 */
package org.torbelor.web.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.torbelor.core.data.interfaces.SpItem;
import org.torbelor.desktop.models.AbstractTableModel;
import org.torbelor.web.enums.PositionOfExtraColumnsType;
import org.torbelor.web.html.viewrepresentations.HtmlViewRepresentation;

class HtmlViewsTest {

	/**
	 * The row record; the tests expect extra columns and checkboxes to get their text from its
	 * name.
	 */
	static class Item implements SpItem {
		final String name;
		final int price;

		Item(String name, int price) {
			this.name = name;
			this.price = price;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Two columns, Name and Price; getRecord hands the Item itself to extra columns.
	 */
	static class ItemModel extends AbstractTableModel {
		final List<Item> items;

		ItemModel(List<Item> items) {
			this.items = items;
		}

		public int getRowCount() {
			return items.size();
		}

		public int getColumnCount() {
			return 2;
		}

		public String getColumnName(int col) {
			return col == 0 ? "Name" : "Price";
		}

		public Object getValueAt(int row, int col) {
			// Price comes back as an Integer, which the tests expect as its decimal text, e.g. 1
			// as <td>1</td>.
			return col == 0 ? items.get(row).name : items.get(row).price;
		}

		public Object getRecord(int row) {
			return items.get(row);
		}
	}

	/**
	 * Each call builds a new model over a fixed-size list and a new representation, so views share
	 * no state.
	 */
	private static View<Item> view(Item... items) {
		return new View<Item>(new ItemModel(Arrays.asList(items)), new HtmlViewRepresentation());
	}

	@Test
	void viewRendersCaptionSummaryHeaderAndEscapedRows() {
		View<Item> view = view(new Item("a<b", 1), new Item("Pear", 2));
		view.setCaption("Fruit");
		view.setSummary("All fruit");
		// Only summary appears on the table, the wrapper div keeps an empty style, and the name
		// a<b must come out as a&lt;b.
		assertEquals("<div style=\"\"><table summary=\"All fruit\"><caption>Fruit</caption>"
				+ "<thead><tr><th>Name</th><th>Price</th></tr></thead><tbody><tr><td>a&lt;b</td><td>1</td></tr>"
				+ "<tr><td>Pear</td><td>2</td></tr></tbody></table></div>", view.render().toString());
		// A view with no rows is expected to render as the empty string, not as an empty table.
		assertEquals("", view().render().toString());
		// A null table model must be refused when the view is built.
		assertThrows(IllegalArgumentException.class, () -> new View<Item>(null, new HtmlViewRepresentation()));
	}

	@Test
	void viewSearchShowsOnlyMatchingRowsIgnoringCase() {
		View<Item> view = view(new Item("Apple", 1), new Item("Pear", 2));
		view.setSearchField(true);
		// Mixed-case aP must match Apple, so matching ignores case; Pear has no ap and is dropped.
		view.setSearchString("aP");
		String html = view.render().toString();
		// The search form posts to an action of one space and puts the search string back into the
		// text field.
		assertTrue(html.contains("<form method=\"post\" action=\" \"><p><input name=\"org.torbelor.web.searchField.param\""
				+ " type=\"text\" size=\"30\" maxlength=\"30\" value=\"aP\"/><input type=\"submit\" value=\"Search\"/></p></form>"));
		assertTrue(html.contains("<tbody><tr><td>Apple</td><td>1</td></tr></tbody>"));
		assertFalse(html.contains("Pear"));

		// With no match the header row is still expected, but the tbody is left out entirely.
		view.setSearchString("kiwi");
		html = view.render().toString();
		assertTrue(html.contains("<th>Name</th>"));
		assertFalse(html.contains("<tbody>"));

		// A row whose name is null must not break the search; it is simply not matched.
		view = view(new Item(null, 1), new Item("Pear", 2));
		view.setSearchString("pe");
		assertTrue(view.render().toString().contains("<tbody><tr><td>Pear</td><td>2</td></tr></tbody>"));
	}

	@Test
	void viewPutsExtraColumnsAtTheBackOrFront() {
		View<Item> view = view(new Item("Apple", 1));
		// One extra column with header Pick and style class pick; its cell is x followed by the
		// record's name.
		view.setExtraCols(Collections.singletonList(new AbstractExtraColumn<Item>("Pick", "pick") {
			@Override
			public String getCellContent(Item item) {
				return "x" + item.getName();
			}
		}));
		String html = view.render().toString();
		// By default the extra column comes last, and only its cells carry a class attribute.
		assertTrue(html.contains("<tr><th>Name</th><th>Price</th><th class=\"pick\">Pick</th></tr>"));
		assertTrue(html.contains("<tr><td>Apple</td><td>1</td><td class=\"pick\">xApple</td></tr>"));

		// FRONT moves both the header cell and every row cell before the model's columns.
		view.setPositionOfExtraColumns(PositionOfExtraColumnsType.FRONT);
		html = view.render().toString();
		assertTrue(html.contains("<tr><th class=\"pick\">Pick</th><th>Name</th><th>Price</th></tr>"));
		assertTrue(html.contains("<tr><td class=\"pick\">xApple</td><td>Apple</td><td>1</td></tr>"));
	}

	@Test
	void doubleViewRendersOneFormWithCheckboxesCountAndButtons() {
		View<Item> source = view(new Item("Apple", 1));
		source.setSearchField(true);
		DoubleView<Item> doubleView = new DoubleView<Item>(source, view(new Item("Pear", 2)));
		doubleView.setActionUrl("/move");
		String html = doubleView.render().toString();
		// Rendering twice must give the same text, so a render may not change what the next one
		// writes.
		assertEquals(html, doubleView.render().toString());
		assertTrue(html.startsWith("<form method=\"post\" action=\"/move\">"));
		// Splitting on <form and subtracting one counts the forms: the source view's search field
		// must not add a second one.
		assertEquals(1, html.split("<form").length - 1);
		// Each table gets a leading empty header cell above its checkbox column.
		assertTrue(html.contains("<tr><th></th><th>Name</th>"));
		assertTrue(html.contains("<tr><td><input name=\"org.torbelor.web.doubleView.param.source\" type=\"checkbox\" value=\"Apple\"/></td><td>Apple</td>"));
		// By default the count is a hidden field with value 1.
		assertTrue(html.contains("<input type=\"hidden\" value=\"1\" name=\"org.torbelor.web.doubleView.param.count\"/>"));
		assertTrue(html.contains("<input type=\"submit\" value=\" > \" name=\"org.torbelor.web.doubleView.param.submit\"/>"));
		assertTrue(html.contains("<input type=\"submit\" value=\" < \" name=\"org.torbelor.web.doubleView.param.submit\"/>"));
		assertTrue(html.contains("<input name=\"org.torbelor.web.doubleView.param.destination\" type=\"checkbox\" value=\"Pear\"/>"));

		// Turning the back button off also drops the destination checkboxes; the number field
		// turns the count into a text input showing the last number, 3.
		doubleView.setShowBackButton(false);
		doubleView.setShowNumberField(true);
		doubleView.setLastNumber(3);
		html = doubleView.render().toString();
		assertTrue(html.contains("<input type=\"text\" value=\"3\" name=\"org.torbelor.web.doubleView.param.count\"/>"));
		assertTrue(html.contains("value=\" > \""));
		assertFalse(html.contains("value=\" < \""));
		assertFalse(html.contains("param.destination"));
	}
}
