/*
 * Renders command links with the MyFaces link renderer, except when the component is disabled. In
 * that case it writes a span with PrimeFaces disabled-state classes, the client id, any inline
 * style and, for command components, the value as text.
 */
package com.belvodex.ipb.jsf.renderer;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.IOException;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HtmlLinkRenderer;
import org.apache.myfaces.shared.renderkit.html.HtmlRendererUtils;

/**
 * Renders proper links when they are disabled, there is no href rendered then
 */
@Internal
public final class LinkRenderer extends HtmlLinkRenderer {

    @Override
    public void encodeBegin(FacesContext ctx, UIComponent comp) throws IOException {
        if (HtmlRendererUtils.isDisabled(comp)) {
            ResponseWriter writer = ctx.getResponseWriter();

            String styleClass = (String) comp.getAttributes().get("styleClass");
            // The fixed disabled classes come first and the user's class is appended; for example,
            // "big" gives "ui-commandlink ui-widget ui-state-disabled big".
            styleClass = styleClass == null ? "ui-commandlink ui-widget ui-state-disabled" : "ui-commandlink ui-widget ui-state-disabled " + styleClass;

            writer.startElement("span", comp);
            writer.writeAttribute("id", comp.getClientId(ctx), "id");
            writer.writeAttribute("class", styleClass, "styleclass");
            String style = (String) comp.getAttributes().get("style");


            if (style != null) {
                writer.writeAttribute("style", style, "style");
            }

            // Only UICommand components show their value, and writeText escapes it as text.
            if (comp instanceof UICommand) {
                String value = (String) comp.getAttributes().get("value");
                if (value != null) {
                    writer.writeText(value, "value");
                }
            }
        } else {
            // Enabled links are rendered entirely by the superclass.
            super.encodeBegin(ctx, comp);
        }
    }

    @Override
    protected void renderCommandLinkStart(FacesContext ctx, UIComponent comp, String clientId, Object value, String style,
            String styleClass) throws IOException {
        super.renderCommandLinkStart(ctx, comp, clientId, value, style, styleClass);
    }

}
