/*
 * Renders a single-choice radio group as an HTML table with an explicit tbody. For line direction
 * all items share one row, opened and closed here; for page direction no row is written here, and
 * the layout flag passed to each item's rendering handles the rows. The current value is converted
 * to its string form once and handed to every item so the selected radio can be marked. Any
 * failure while rendering items is logged with component context and rethrown as a
 * ProcessingException.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.jsf.utils.JsfInternal;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectOne;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.model.SelectItem;

import org.apache.myfaces.shared.renderkit.RendererUtils;
import org.apache.myfaces.shared.renderkit.html.HTML;
import org.apache.myfaces.shared.renderkit.html.HtmlRadioRendererBase;
import org.apache.myfaces.shared.renderkit.html.HtmlRendererUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class HtmlRadioRendererTbody extends HtmlRadioRendererBase {
	private static final Logger log = LoggerFactory.getLogger(HtmlRadioRendererBase.class);

	private static final String PAGE_DIRECTION = "pageDirection";
	private static final String LINE_DIRECTION = "lineDirection";

	public void encodeEnd(FacesContext facesContext, UIComponent uiComponent) throws IOException {
		// Fails early when the component is not a UISelectOne, so the cast below holds.
		RendererUtils.checkParamValidity(facesContext, uiComponent, UISelectOne.class);
		UISelectOne selectOne = (UISelectOne) uiComponent;

		boolean pageDirectionLayout = isPageDirectionLayout(facesContext, selectOne);

		ResponseWriter writer = facesContext.getResponseWriter();

		writer.startElement("table", selectOne);

		HtmlRendererUtils.renderHTMLAttributes(writer, selectOne, HTML.SELECT_TABLE_PASSTHROUGH_ATTRIBUTES);
		HtmlRendererUtils.writeIdIfNecessary(writer, uiComponent, facesContext);

		writer.startElement("tbody", selectOne);
		if (!pageDirectionLayout) {
			writer.startElement("tr", selectOne);
		}
		try {
			List selectItemList = RendererUtils.getSelectItemList(selectOne);
			Converter converter = HtmlRendererUtils.findUIOutputConverterFailSafe(facesContext, selectOne);
			// Converting with the same converter the items use lets item values and the current
			// value be compared as strings.
			Object currentValue = RendererUtils.getObjectValue(selectOne);
			currentValue = RendererUtils.getConvertedStringValue(facesContext, selectOne, converter, currentValue);
			int itemNum = 0;
			for (Iterator it = selectItemList.iterator(); it.hasNext();) {
				SelectItem selectItem = (SelectItem) it.next();
				// itemNum gives each entry its index within the group, counting every entry in the
				// list.
				renderGroupOrItemRadio(facesContext, selectOne, selectItem, currentValue, converter, pageDirectionLayout, itemNum);
				++itemNum;
			}
		} catch (Exception e) {
			// After a failure the closing tr, tbody and table tags are not written, because the
			// exception leaves the method.
			log.error("Error rendering component[" + uiComponent.getClientId() + "], exception occurred: " + JsfInternal.exceptionContext(e, uiComponent), e);
			throw new ProcessingException("Error occurred during rendering html radio component", e);
		}
		if (!pageDirectionLayout) {
			writer.endElement("tr");
		}
		writer.endElement("tbody");
		writer.endElement("table");

	}

	private boolean isPageDirectionLayout(FacesContext facesContext, UISelectOne uiSelectOne) {
		// A null layout or an unrecognized value falls back to line direction; only an
		// unrecognized value is logged.
		String layout = getLayout(uiSelectOne);
		boolean pageDirectionLayout = false;
		if (layout != null) {
			if (layout.equals(PAGE_DIRECTION)) {
				pageDirectionLayout = true;
			} else {
				if (layout.equals(LINE_DIRECTION)) {
					pageDirectionLayout = false;
				} else {
					log.error("Wrong layout attribute for component {}: {}", uiSelectOne.getClientId(facesContext), layout);
				}
			}
		}
		return pageDirectionLayout;
	}
}
