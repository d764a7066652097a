/*
 * Renders a panel grid whose children come in consecutive triples, each triple becoming one table
 * row of three cells, and spreads those rows over a given number of side-by-side column tables.
 * renderChildren loads the hidden-row setting once, then renderForm walks the triples and opens a
 * new nested column table each time a column is full. renderRow decides for each triple whether it
 * is written and which row classes it gets, using recursive checks on the middle child for hidden
 * style, a mandatory flag and how many visible input or command controls it holds. One or two
 * leftover children after the last full triple go into a final row.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.PropertiesResolver;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIInput;
import javax.faces.component.UISelectMany;
import javax.faces.component.UISelectOne;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.component.html.HtmlInputSecret;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlInputTextarea;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.component.html.HtmlSelectBooleanCheckbox;
import javax.faces.component.html.HtmlSelectManyCheckbox;
import javax.faces.component.html.HtmlSelectManyListbox;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.commons.lang3.StringUtils;
import org.apache.myfaces.renderkit.html.HtmlGridRenderer;
import org.apache.myfaces.shared.util.RendererUtils;
import org.primefaces.component.fileupload.FileUpload;
import org.richfaces.component.UICalendar;
import org.richfaces.component.UICommandButton;

@Internal
public class PFFormGridNextRenderer extends HtmlGridRenderer {

	/**
	 * Null until the first render; after that it is true unless the bls.jsf.SkipHiddenValidators
	 * property is "true", and it is not read again for this renderer instance.
	 */
	private Boolean renderHiddenRows;

	@Override
	protected void renderChildren(FacesContext context, ResponseWriter writer, UIComponent component,
			int columns) throws IOException {
		loadPropertiesIfNeeded();
		// With no rendered child at all, nothing is written, not even the tbody.
		if (!containsVisibleChildren(component)) {
			return;
		}
		
		
		renderForm(context, writer, component, columns, component.getChildCount());
	}
	
	private boolean containsVisibleChildren(UIComponent uiComponent) {
		for (UIComponent child : uiComponent.getChildren()) {
			if (child.isRendered()) {
				return true;
			}
		}
		return false;
	}

	protected void renderForm(FacesContext context, ResponseWriter writer, UIComponent component, int columns, int childCount) throws IOException {
		// Example: 10 children in 2 columns give rows = 3 and columnRows = 2, so rows 0 and 1 fill
		// the first column table, row 2 opens the second, and child 9 is left over.
		int rows = childCount/3;
		int columnRows = (int)Math.ceil((double)rows/columns);

		// Both are split on commas without trimming; renderRow reads column class entries 0 to 2,
		// and row classes are cycled.
		String[] columnClasses = ((HtmlPanelGrid)component).getColumnClasses().split(",");
		String[] rowClasses = ((HtmlPanelGrid)component).getRowClasses().split(",");

		writer.startElement("tbody", component);
		writer.startElement("tr", component);

		startColumnTable(writer, component, columns);

		for(int r = 0; r < rows; r++) {
			// A new column table starts whenever r is a multiple of columnRows; triples that
			// renderRow skips still count here, so a column can show fewer rows than columnRows.
			if(r != 0 && (r % columnRows == 0)) {
				endColumnTable(writer, component);
				startColumnTable(writer, component, columns);
			}

			renderRow(context, writer, component, r, columnClasses, rowClasses);
		}

		// Leftover children, childCount % 3, are written inside the last column table, after its
		// rows.
		int exceeded = childCount % 3;

		if(exceeded > 0) {
			writer.startElement("tr", component);

			renderExceededElement(context, writer, component, childCount - exceeded, columnClasses[0]);

			if(exceeded > 1) {
				renderExceededElement(context, writer, component, childCount - exceeded + 1, columnClasses[1]);
			}

			writer.endElement("tr");
		}

		endColumnTable(writer, component);

		writer.endElement("tr");
		writer.endElement("tbody");
	}

	/**
	 * With one leftover this is the last child; with two, the last two are written in cells using
	 * the first and second column class.
	 */
	private void renderExceededElement(FacesContext context, ResponseWriter writer, UIComponent component, int index, String columnClass) throws IOException {
		UIComponent child = component.getChildren().get(index);
		// do not render exceeded control for PropertyGenerator
		if (!(child instanceof PropertyGenerator)) {
			renderRowElement(context, writer, component, index, columnClass);
		}

	}

	private void renderRow(FacesContext context, ResponseWriter writer, UIComponent component, int row, String[] columnClasses, String[] rowClasses) throws IOException {
		// The triple starts at row * 3: first cell at i, the checked control at i + 1 and the
		// third cell at i + 2.
		int i = row * 3;

		UIComponent control = component.getChildren().get(i + 1);
		// An unrendered middle child drops the whole triple, including the other two cells.
		if(!control.isRendered()) {
			return;
		}

		prepareOutput(control);

		// Row classes cycle by the triple's index, e.g. with "odd,even" row 3 gets "even".
		StringBuilder rowClass = new StringBuilder(rowClasses[row % rowClasses.length]);

		if(containsStyle(control, "hidden")) {
			rowClass.append(" hidden");
			// A row with a hidden control is still written, marked hidden, unless the setting
			// turns hidden-row rendering off and every control inside is hidable; then the row is
			// left out.
			if (!renderHiddenRows && isHidable(control)) {
				return;
			}
		}

		if(isMandatory(control)) {
			rowClass.append(" required mandatory");
		}

		rowClass.append(" asterisk-aware-row");

		// "single" is added only when exactly one visible user control is found; zero or several
		// do not qualify.
		if (getControlCount(control) == 1) {
			rowClass.append(" single");
		}

		writer.startElement("tr", component);
		writer.writeAttribute("class", rowClass, null);

		renderRowElement(context, writer, component, i, columnClasses[0]);
		renderRowElement(context, writer, component, i + 1, columnClasses[1]);
		renderRowElement(context, writer, component, i + 2, columnClasses[2]);

		writer.endElement("tr");
	}

	/**
	 * Gives a plain text output, or the only child of a one-child wrapper, the "output" style
	 * class; anything that already has a style class is left unchanged.
	 */
	private void prepareOutput(UIComponent output) {

		if (isSimpleText(output)) {
			((HtmlOutputText) output).setStyleClass("output");
			return;
		}

		List<UIComponent> children = output.getChildren();
		if (children.size() == 1) {
			output = children.get(0);
			if (isSimpleText(output)) {
				((HtmlOutputText) output).setStyleClass("output");
			}
		}
	}

	/**
	 * A user control counts as 1 by itself; otherwise visible user controls are counted
	 * recursively. Children that are not UIComponentBase, are not rendered, have a style class
	 * containing "hidden" or an inline display:none style are skipped. Counting stops once it
	 * passes 1, because the caller only compares with 1, so larger results are a lower bound.
	 */
	private int getControlCount(UIComponent component) {

		if (isUserControl(component)) {
			return 1;
		}

		int visible = 0;
		for (UIComponent child : component.getChildren()) {
			if (!(child instanceof UIComponentBase)) {
				continue;
			}

			if (!child.isRendered()) {
				continue;
			}

			String styleClass = retrieveComponentCss(child);
			if (styleClass != null && styleClass.contains("hidden")) {
				continue;
			}

			String style = (String) child.getAttributes().get("style");
			if (style != null && (style.contains("display:none") || style.contains("display: none"))) {
				continue;
			}


			if (isUserControl(child)) {
				visible++;
			}
			else {
				visible += getControlCount(child);
			}

			if (visible > 1) {
				break;
			}
		}

		return visible;

	}

	/**
	 * Selects and checkboxes count too, since they extend UIInput.
	 */
	private boolean isUserControl(UIComponent control) {
		return control instanceof UIInput
				|| control instanceof HtmlCommandButton
				|| control instanceof HtmlCommandLink
				|| control instanceof UICommandButton
				|| control instanceof org.richfaces.component.UICommandLink
			;
	}

	private boolean isSimpleText(UIComponent control) {
		if (control instanceof HtmlOutputText) {
			return ((HtmlOutputText) control).getStyleClass() == null;
		}
		return false;
	}

	/**
	 * True if the "mandatory" attribute is Boolean.TRUE on the component or any descendant; a
	 * String "true" does not count.
	 */
	private boolean isMandatory(UIComponent control) {

		if (control.getAttributes() != null && Boolean.TRUE.equals(control.getAttributes().get("mandatory"))) {
			return true;
		}

		for (UIComponent childControl : control.getChildren()) {
			if (isMandatory(childControl)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The cell gets the class attribute only if the class is non-blank.
	 */
	private void renderRowElement(FacesContext context, ResponseWriter writer, UIComponent component, int index, String styleClass) throws IOException {
		writer.startElement("td", component);
		if(StringUtils.isNotBlank(styleClass)) {
			writer.writeAttribute("class", styleClass, null);
		}
		RendererUtils.renderChild(context, component.getChildren().get(index));
		writer.endElement("td");
	}

	private void startColumnTable(ResponseWriter writer, UIComponent component, int columns) throws IOException {
		writer.startElement("td", component);
		// Width is an integer percent, e.g. 3 columns give 33% each.
		writer.writeAttribute("style", "width:" + (100 / columns) + "%; vertical-align: top;", null);
		writer.startElement("table", component);
		writer.writeAttribute("class", columns > 1 ? "pfForm pfMultiColumn" : "pfForm", null);
		writer.startElement("tbody", component);
	}

	private void endColumnTable(ResponseWriter writer, UIComponent component) throws IOException {
		writer.endElement("tbody");
		writer.endElement("table");
		writer.endElement("td");
	}

	/**
	 * Matches by substring, so "hidden" also matches a class such as "not-hidden". For containers
	 * a match in any child wins before the component's own CSS is checked.
	 */
	private boolean containsStyle(UIComponent component, String styleClass) {
		boolean panelMultiEditResult = checkPanelAndMultiedit(component, styleClass);
		if (panelMultiEditResult) {
			return true;
		}
		String css = retrieveComponentCss(component);
		return css != null && css.contains(styleClass);
	}

	/**
	 * Returns the style class for the listed input and output types, the input class for a
	 * calendar, and null for anything else, including panels.
	 */
	private String retrieveComponentCss(UIComponent component) {
		String css = null;
		if (component instanceof HtmlInputText) {
			css = ((HtmlInputText)component).getStyleClass();
		} else if (component instanceof HtmlInputTextarea) {
			css = ((HtmlInputTextarea)component).getStyleClass();
		} else if (component instanceof HtmlOutputText) {
			css = ((HtmlOutputText)component).getStyleClass();
		} else if (component instanceof HtmlSelectBooleanCheckbox) {
			css = ((HtmlSelectBooleanCheckbox)component).getStyleClass();
		} else if (component instanceof HtmlSelectOneMenu) {
			css = ((HtmlSelectOneMenu)component).getStyleClass();
		} else if (component instanceof HtmlSelectOneRadio) {
			css = ((HtmlSelectOneRadio)component).getStyleClass();
		} else if (component instanceof UICalendar) {
			css = ((UICalendar)component).getInputClass();
		} else if (component instanceof HtmlInputSecret) {
			css = ((HtmlInputSecret)component).getStyleClass();
		} else if (component instanceof FileUpload) {
			css = ((FileUpload)component).getStyleClass();
		} else if (component instanceof HtmlSelectManyListbox) {
			css = ((HtmlSelectManyListbox)component).getStyleClass();
		} else if (component instanceof HtmlSelectManyCheckbox) {
			css = ((HtmlSelectManyCheckbox)component).getStyleClass();
		}
		return css;
	}
	
	private boolean checkPanelAndMultiedit(UIComponent component, String styleClass) {
		if (component instanceof MultiEditProperty || component instanceof HtmlPanelGrid || component instanceof HtmlPanelGroup) {
			for (UIComponent childControl : component.getChildren()) {
				if (containsStyle(childControl, styleClass)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * A missing property makes Boolean.valueOf(null) false, so hidden rows are rendered by
	 * default.
	 */
	private void loadPropertiesIfNeeded() {
		if (renderHiddenRows == null) {
			PropertiesResolver propertyResolver = (PropertiesResolver) BeanFactoryAccess.getBean("propertiesResolverService");
			Properties properties = propertyResolver.getProperties("BLS.jsf.properties");
			
			renderHiddenRows = !getHiddenValidatorsPropertyValue(properties);
		}
	}
	
	private Boolean getHiddenValidatorsPropertyValue(Properties properties) {
		String value = properties.getProperty("bls.jsf.SkipHiddenValidators");
		return Boolean.valueOf(value);		
	}

	/**
	 * A select, single or multiple, is never hidable; a container is hidable only if all its
	 * children are.
	 */
	private boolean isHidable(UIComponent component) {
		if (isContainer(component)) {
			for (UIComponent child : component.getChildren()) {
				if (!isHidable(child)) {
					return false;
				}
			}
		}
		return 	!(component instanceof UISelectOne || component instanceof UISelectMany);
	}

	private boolean isContainer(UIComponent component) {
		return component instanceof MultiEditProperty
				|| component instanceof HtmlPanelGrid
				|| component instanceof HtmlPanelGroup;
	}

}
