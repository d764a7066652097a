/*
 * Switches a page into read-only inquiry display when the request map holds the inquiry flag. As a
 * system event listener, isListenerForSource inspects each component and changes it as well as
 * answering. Masks and calendars are disabled and given the read-only style class, and labels get
 * the inquiry label class. Inputs other than text, textarea and single-selects are disabled. For
 * the inputs it accepts, processEvent sets this renderer's type, so encodeEnd later writes a span
 * holding the value as text, or the chosen option's label for single-selects, instead of an input
 * field.
 */
package com.belvodex.ipb.jsf.renderer;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.components.HtmlInputCalendar;
import com.google.common.base.Objects;

import java.io.IOException;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UISelectOne;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlInputTextarea;
import javax.faces.component.html.HtmlOutputLabel;
import javax.faces.component.html.HtmlSelectOneListbox;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.SystemEvent;
import javax.faces.event.SystemEventListener;
import javax.faces.model.SelectItem;
import javax.faces.model.SelectItemGroup;
import javax.faces.render.FacesRenderer;

import org.apache.commons.lang3.StringUtils;
import org.apache.myfaces.shared.renderkit.RendererUtils;
import org.apache.myfaces.shared.renderkit.html.HtmlRenderer;
import org.apache.myfaces.shared.renderkit.html.HtmlRendererUtils;
import org.primefaces.component.inputmask.InputMask;

/**
 * The type set in processEvent is the one registered here for the input family, which is how the
 * switched components reach encodeEnd.
 */
@FacesRenderer(componentFamily = "javax.faces.Input", rendererType = ReadonlyInputRenderer.RENDERER_TYPE)
@CanInvoke
@CanExtend
public class ReadonlyInputRenderer extends HtmlRenderer implements SystemEventListener {

	public static final String RENDERER_TYPE = "com.eis.ReadonlyRenderer";
	public static final String READONLY_STYLE_CLASS = "inquiry-inp";
    public static final String INQUIRY_LABEL_STYLE_CLASS = "inquiry-label";
	public static final String READONLY_IND = "inquiryModeRendering";
	public static final String SKIP_READONLY_ATTR = "skipReadOnly";

	protected boolean supports(Object source) {
		return source instanceof HtmlInputText || source instanceof HtmlSelectOneMenu
                || source instanceof HtmlSelectOneListbox || source instanceof HtmlSelectOneRadio || source instanceof HtmlInputCalendar
                || source instanceof HtmlInputTextarea;
	}

	@Override
	public boolean isListenerForSource(Object source) {
		Object flag = FacesContext.getCurrentInstance().getExternalContext().getRequestMap().get(READONLY_IND);
		// Both a Boolean TRUE and the exact string "true" turn the mode on; anything else,
		// including "TRUE" or a missing entry, leaves every component untouched.
		if (!Boolean.TRUE.equals(flag) && !"true".equals(flag)) {
			return false;
		}
		// Only the presence of the key counts, so skipReadOnly set to false still keeps the input
		// out of read-only display.
		if (source instanceof UIInput && ((UIInput) source).getAttributes().containsKey(SKIP_READONLY_ATTR)) {
			return false;
		}
		// Masks and calendars stay as disabled inputs with the read-only class rather than being
		// replaced by a span.
		if(source instanceof InputMask) {
			((InputMask) source).getAttributes().put("disabled", true);
			appendInquiryStyleClass(((InputMask) source));
			return false;
		}
		if(source instanceof HtmlInputCalendar) {
			((HtmlInputCalendar) source).getAttributes().put("disabled", true);
			appendInquiryStyleClass(((HtmlInputCalendar) source));
			return false;
		}
        // Labels are restyled but then fall through and are not accepted, since supports rejects
        // them.
        if (source instanceof HtmlOutputLabel) {
            markLabelForInquiryMode((HtmlOutputLabel) source);
        }
		boolean renderSourceAsOutput = supports(source);
		// Any other input, such as a checkbox or multi-select, cannot be shown as text here, so it
		// is only disabled.
		if (!renderSourceAsOutput && source instanceof UIInput) {
			((UIInput) source).getAttributes().put("disabled", true);
		}
		return renderSourceAsOutput;
	}


	@Override
	public void processEvent(SystemEvent event) {
		((UIInput) event.getSource()).setRendererType(RENDERER_TYPE);
	}

	@Override
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("span", component);
		HtmlRendererUtils.writeIdIfNecessary(writer, component, context);
		encodeStyles(component, writer);
		encodeContent(context, component, writer);
		writer.endElement("span");
	}

	protected void encodeStyles(UIComponent component, ResponseWriter writer) throws IOException {
		String styleClass = (String) component.getAttributes().get("styleClass");
		// Any class merely containing "hidden" keeps the element hidden and every other class is
		// dropped, so "col hidden" becomes "inquiry-inp hidden" and "col wide" becomes
		// "inquiry-inp".
		if (styleClass != null && styleClass.contains("hidden")) {
			styleClass = READONLY_STYLE_CLASS + " hidden";
		} else {
			styleClass = READONLY_STYLE_CLASS;
		}
		writer.writeAttribute("class", styleClass, null);
		String style = (String) component.getAttributes().get("style");
		if (style != null) {
			writer.writeAttribute("style", style, null);
		}
	}

	protected void encodeContent(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException {
		String content = RendererUtils.getStringValue(context, component);
		// For single-selects the raw value is replaced by the matching item's label; if no item
		// matches, content becomes null and the span stays empty.
		if (component instanceof UISelectOne) {
			List<SelectItem> items = RendererUtils.getSelectItemList((UISelectOne) component);
			boolean noSelection = StringUtils.isBlank(content);
			content = findLabel(items.toArray(new SelectItem[0]), content, noSelection);
		}
		if (content != null) {
			writer.writeText(content, null);
		}
	}

	/**
	 * Searches groups depth first and returns the first item whose label equals the value, or
	 * whose value equals it directly or as a string; for example, Integer 1 labelled "One" matches
	 * "1" through toString. With no selection, a no-selection option also matches.
	 */
	protected String findLabel(SelectItem[] items, String displayValue, boolean noSelection) {
		for (SelectItem item : items) {
			if (item instanceof SelectItemGroup) {
				String label = findLabel(((SelectItemGroup) item).getSelectItems(), displayValue, noSelection);
				if (label != null) {
					return label;
				}
			} else {
				// Display the label of the "No Selection Option" instead
				// of its value.
				if (noSelection && item.isNoSelectionOption() || Objects.equal(item.getLabel(), displayValue)
						|| (item.getValue() != null) && (Objects.equal(item.getValue(), displayValue) || Objects.equal(item.getValue().toString(), displayValue))) {
					return item.getLabel();
				}
			}
		}
		return null;
	}

    /**
     * The substring check keeps repeated calls from appending the class twice.
     */
    private void markLabelForInquiryMode(HtmlOutputLabel label) {
        String styleClass = (String) label.getAttributes().get("styleClass");
        if (styleClass == null) {
            styleClass = INQUIRY_LABEL_STYLE_CLASS;
        } else if (!styleClass.contains(INQUIRY_LABEL_STYLE_CLASS)) {
            styleClass = styleClass + " " + INQUIRY_LABEL_STYLE_CLASS;
        }
        label.getAttributes().put("styleClass", styleClass);
    }

	private void appendInquiryStyleClass(UIInput input) {
		String styleClass = (String) input.getAttributes().get("styleClass");
		if (StringUtils.isBlank(styleClass)) {
			styleClass = READONLY_STYLE_CLASS;
		} else if (!styleClass.contains(READONLY_STYLE_CLASS)) {
			styleClass = styleClass + " " + READONLY_STYLE_CLASS;
		}
		input.getAttributes().put("styleClass", styleClass);
	}

}
