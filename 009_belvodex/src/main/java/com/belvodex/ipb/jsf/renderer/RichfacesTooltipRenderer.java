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
     * The value is escaped only for the superclass call and cleared or restored afterwards, so the next render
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
     * Drops the escaped local value set by escapeValue, or restores the original literal text.
     */
    protected void clearCachedValue(AbstractTooltip tooltip) {
        if (tooltip.getValueExpression("value") != null) {
            tooltip.setValue(null);
        } else if (tooltip.getChildCount() == 0 && tooltip.getValue() != null) {
            tooltip.setValue(StringEscapeUtils.unescapeHtml4(tooltip.getValue().toString()));
        }
    }
}
