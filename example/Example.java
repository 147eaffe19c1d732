import java.util.List;
import java.util.function.Supplier;

import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.DataBasketImpl;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.desktop.models.AbstractTableModel;
import org.torbelor.web.html.DoubleView;
import org.torbelor.web.html.View;
import org.torbelor.web.html.viewrepresentations.HtmlViewRepresentation;
import org.torbelor.web.movestrategies.CDBStrategy;

/**
 * Shows a catalog and a basket in a DoubleView, moves each item named on the command line from the
 * catalog into the basket as a form submitted with " > " would, and shows both again.
 */
public class Example {

	static class Fruit implements CatalogItem {
		final String name;

		Fruit(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Shows the name of each item that the supplier lists at the time.
	 */
	static class NameModel extends AbstractTableModel {
		final Supplier<List<?>> items;

		NameModel(Supplier<List<?>> items) {
			this.items = items;
		}

		public int getRowCount() {
			return items.get().size();
		}

		public int getColumnCount() {
			return 1;
		}

		public String getColumnName(int col) {
			return "Name";
		}

		public Object getValueAt(int row, int col) {
			return ((CatalogItem) getRecord(row)).getName();
		}

		public Object getRecord(int row) {
			return items.get().get(row);
		}
	}

	public static void main(String[] args) {
		CatalogImpl<Fruit> catalog = new CatalogImpl<Fruit>();
		for (String name : new String[] { "Apple", "Pear", "Plum", "Cherry" }) {
			catalog.add(new Fruit(name));
		}
		DataBasketImpl basket = new DataBasketImpl();
		DoubleView<Fruit> doubleView = new DoubleView<Fruit>(
				new View<Fruit>(new NameModel(catalog::getItems), new HtmlViewRepresentation()),
				new View<Fruit>(new NameModel(basket::getValues), new HtmlViewRepresentation()));
		doubleView.setActionUrl("/basket");
		System.out.println(doubleView.render());

		CDBStrategy strategy = new CDBStrategy();
		for (String name : args) {
			strategy.moveToDestination(catalog, basket, name, basket, 1);
		}
		System.out.println(doubleView.render());
	}
}
