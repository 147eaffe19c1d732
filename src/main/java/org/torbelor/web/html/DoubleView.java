/*
 * Renders a selection screen as one POST form whose table row holds three cells: the source view,
 * a middle cell with a count field and the submit buttons, and the destination view. Each source
 * row gets a leading checkbox posted as org.torbelor.web.doubleView.param.source that carries the
 * item's name. Destination rows get matching destination checkboxes only when the back button is
 * enabled. render reconfigures both wrapped views each time it runs, so setters called before
 * render decide the output, and setActionUrl supplies the form target.
 */
package org.torbelor.web.html;

import java.util.Collections;
import java.util.List;

import org.torbelor.core.data.interfaces.SpItem;
import org.torbelor.web.enums.PositionOfExtraColumnsType;
import org.torbelor.web.helper.GenericHtmlTag;
import org.springframework.context.MessageSource;

/**
 * This is a special type off view. It combines the source-view and the destination-view. The content from the source-view gets displayed as checkboxes.
 * Select the elements to copy with the checkboxes and press the button to submit.
 */
public class DoubleView<T extends SpItem> {


	/**
	 * Both views are shared with the caller: render changes their extra-column position, their
	 * inside-double-view flag and their extra columns, and these settings stay on the objects
	 * afterwards.
	 */
	protected View<T> sourceView;
	protected View<T> destinationView;
	protected String id;
	protected String styleName;
	protected String style;
	protected MessageSource messageSource;
	/**
	 * When false, a count is still posted, as a hidden field fixed to 1.
	 */
	protected boolean showNumberField = false;

	/**
	 * Controls both the < button and whether destination rows get checkboxes; see render.
	 */
	private boolean showBackButton = true;
	/**
	 * Initial value shown in the visible count field; starts at 1 and is ignored while
	 * showNumberField is false.
	 */
	protected int lastNumber = 1;

	
	
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}


	public void setShowBackButton(boolean showBackButton) {
		this.showBackButton = showBackButton;
	}


	/**
	 * A single leading checkbox column for the source view; this same list is removed from and
	 * re-added to the source view on every render.
	 */
	private List<AbstractExtraColumn<T>> extraColsSource = Collections.singletonList(new AbstractExtraColumn<T>(null, null) {

		@Override
		public String getCellContent(T identifier) {
			StringBuffer result = new StringBuffer();
			GenericHtmlTag input = new GenericHtmlTag("input");

			input.setAttribute("name", "org.torbelor.web.doubleView.param.source");
			input.setAttribute("type", "checkbox");
			// The item's name is the value posted for each ticked box, so the handler identifies
			// selected items by name.
			input.setAttribute("value", identifier.getName());
			result.append(input.renderStartWithEndAndClearAttributes());

			return result.toString();
		}
	});

	/**
	 * Same checkbox column for the destination view, posted under its own parameter name so both
	 * selections arrive separately.
	 */
	private List<AbstractExtraColumn<T>> extraColsDestination = Collections.singletonList(new AbstractExtraColumn<T>(null, null) {
		@Override
		public String getCellContent(T identifier) {
			StringBuffer result = new StringBuffer();
			GenericHtmlTag input = new GenericHtmlTag("input");

			input.setAttribute("name", "org.torbelor.web.doubleView.param.destination");
			input.setAttribute("type", "checkbox");
			input.setAttribute("value", identifier.getName());
			result.append(input.renderStartWithEndAndClearAttributes());

			return result.toString();
		}
	});

	private String actionUrl;


	public DoubleView(View<T> sourceView, View<T> destinationView) {
		this.sourceView = sourceView;
		this.destinationView = destinationView;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setShowNumberField(boolean showNumberField) {
		this.showNumberField = showNumberField;
	}


	public void setLastNumber(int lastNumber) {
		this.lastNumber = lastNumber;
	}

	/**
	 * Returns markup meant to sit inside a td that render opens and closes. With the back button,
	 * the open cell and row are closed and a new row and cell opened, so < sits below >. Both
	 * buttons post under the same name and differ only by value.
	 */
	protected StringBuffer renderButton() {
		StringBuffer sb = new StringBuffer();
		GenericHtmlTag submitButton = new GenericHtmlTag("input");
		GenericHtmlTag tr = new GenericHtmlTag("tr");
		GenericHtmlTag td = new GenericHtmlTag("td");

		submitButton.setAttribute("type", "submit");
		submitButton.setAttribute("value", " > ");
		submitButton.setAttribute("name", "org.torbelor.web.doubleView.param.submit");
		sb.append(submitButton.renderStartWithEndAndClearAttributes());
		if (showBackButton) {
			submitButton.setAttribute("type", "submit");
			submitButton.setAttribute("value", " < ");
			submitButton.setAttribute("name", "org.torbelor.web.doubleView.param.submit");
			sb.append(td.renderEnd());
			sb.append(tr.renderEnd());
			sb.append(tr.renderStart());
			sb.append(td.renderStart());
			sb.append(submitButton.renderStartWithEndAndClearAttributes());
		}

		return sb;
	}

	/**
	 * Output nesting is form, table, one row with three cells (source view, a nested table with a
	 * count row and a button row, destination view). Each call builds fresh tags, so render can
	 * run again.
	 */
	public StringBuffer render() {
		StringBuffer result = new StringBuffer();
		GenericHtmlTag form = new GenericHtmlTag("form");
		GenericHtmlTag table = new GenericHtmlTag("table");
		GenericHtmlTag tr = new GenericHtmlTag("tr");
		GenericHtmlTag td = new GenericHtmlTag("td");

		table.attr("id", this.id).attr("class", this.styleName).attr("style", this.style);

		form.setAttribute("method", "post");
		form.setAttribute("action", this.actionUrl);
		result.append(form.renderStart());
		result.append(table.renderStart());
		result.append(tr.renderStart());
		result.append(td.renderStart());

		// adjust source-view
		this.sourceView.setPositionOfExtraColumns(PositionOfExtraColumnsType.FRONT);
		// With this flag the source view's search field, if enabled, renders without its own form,
		// so its input is submitted with this outer form.
		this.sourceView.setInsideDoubleView(true);
		// View.setExtraCols appends rather than replaces, so the column an earlier render added is
		// taken out first and a second render gives the same HTML.
		this.sourceView.extraCols.removeAll(this.extraColsSource);
		this.sourceView.setExtraCols(this.extraColsSource);
		result.append(this.sourceView.render());

		GenericHtmlTag countInput = new GenericHtmlTag("input");
		// Example: with showNumberField set and lastNumber 3 the field is a text box showing 3;
		// without it, a hidden field posts 1.
		if (showNumberField) {
			countInput.attr("type", "text").attr("value", String.valueOf(this.lastNumber))
					.attr("name", "org.torbelor.web.doubleView.param.count");
		}
		else {
			countInput.attr("type", "hidden").attr("value", "1").attr("name", "org.torbelor.web.doubleView.param.count");
		}
		result.append(td.renderEnd());
		result.append(td.renderStart());
		result.append(table.renderStart());
		result.append(tr.renderStart());
		result.append(td.renderStart());
		result.append(countInput.renderStartWithEndAndClearAttributes());
		result.append(td.renderEnd());
		result.append(tr.renderEnd());
		result.append(tr.renderStart());
		result.append(td.renderStart());
		result.append(renderButton());
		result.append(td.renderEnd());
		result.append(tr.renderEnd());
		result.append(table.renderEnd());
		result.append(td.renderEnd());
		result.append(td.renderStart());

		// adjust destination-view
		this.destinationView.setPositionOfExtraColumns(PositionOfExtraColumnsType.FRONT);
		this.destinationView.setInsideDoubleView(true);
		this.destinationView.extraCols.removeAll(this.extraColsDestination);
		// Without the back button no destination checkboxes are added, yet the column from an
		// earlier render is still removed above, so it does not linger.
		if (showBackButton) {
			this.destinationView.setExtraCols(this.extraColsDestination);
		}
		result.append(this.destinationView.render());

		result.append(td.renderEnd());
		result.append(tr.renderEnd());
		result.append(table.renderEnd());
		result.append(form.renderEnd());

		return result;
	}


	/**
	 * Set the action-url. This is necessary to react to sumitting the data with the submit button.
	 */
	public void setActionUrl(String actionUrl) {
		// Stored until render, which writes it as the form's action attribute.
		this.actionUrl = actionUrl;

	}
	

}
