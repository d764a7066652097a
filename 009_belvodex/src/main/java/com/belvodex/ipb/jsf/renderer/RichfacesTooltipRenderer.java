package com.belvodex.ipb.jsf.renderer;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.commons.lang3.StringEscapeUtils;
import org.richfaces.component.AbstractTooltip;
import org.richfaces.renderkit.html.TooltipRenderer;

/**
 * Renders tooltip component with escaped text.
 */
@Internal
public class RichfacesTooltipRenderer extends TooltipRenderer {
    
    /**
     * The value is escaped only for the superclass call and cleared afterwards, so the next render
     * escapes the original text, not already-escaped text.
     */
    @Override
    public void encodeMetaComponent(FacesContext context, UIComponent component, String metaComponentId)
            throws IOException {
        AbstractTooltip tooltip = (AbstractTooltip) component;
        escapeValue(tooltip);
        super.encodeMetaComponent(context, component, metaComponentId);
        clearCachedValue(tooltip);
    }

    @Override
    protected void doEncodeBegin(ResponseWriter writer, FacesContext context, UIComponent component)
            throws IOException {
        AbstractTooltip tooltip = (AbstractTooltip) component;
        escapeValue(tooltip);
        super.doEncodeBegin(writer, context, component);
        clearCachedValue(tooltip);
    }
    
    /**
     * Only a plain text value is escaped. A tooltip with children is rendered as it is.
     */
    protected void escapeValue(AbstractTooltip tooltip) {
        Object value = tooltip.getValue();
        if (tooltip.getChildCount() == 0 && value != null) {
            tooltip.setValue(StringEscapeUtils.escapeHtml4(value.toString()));
        }
    }
    
    /**
     * Drops the escaped local value set by escapeValue.
     */
    protected void clearCachedValue(AbstractTooltip tooltip) {
        tooltip.setValue(null);
    }
}
