/*
 * Writes the input element for InputText components, using the component's value as a string, the
 * spellcheck flag and the passthrough attributes. When rapidSpellCheck is true, the input is
 * wrapped in a div together with an anchor whose click runs the spell checker for this field's
 * client id. The disabled and autocomplete attributes are written separately from the passthrough
 * set.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.shared.renderkit.RendererUtils;
import org.apache.myfaces.shared.renderkit.html.HtmlRendererUtils;
import org.apache.myfaces.shared.renderkit.html.HtmlTextRendererBase;
import org.apache.myfaces.shared.util.renderkit.HTML;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>HtmlRenderer</code> for the <code>UIInput</code> component family.
 */
@ResourceDependencies({ @ResourceDependency(name = "js/RapidSpellWebLauncher.js") })
@CanInvoke
public class InputTextRenderer extends HtmlTextRendererBase {

    public static final String RENDERER_TYPE = "com.belvodex.ipb.jsf.components.InputTextRenderer";
    private static final String AUTOCOMPLETE_VALUE_OFF = "off";
    public static final String SPELLCHECK_ATTRIBUTE = "spellcheck";
    private static final Logger LOG = LoggerFactory.getLogger(InputTextRenderer.class);

    @Override
    protected void renderInput(FacesContext facesContext, UIComponent component) throws IOException {
        ResponseWriter writer = facesContext.getResponseWriter();

        String clientId = component.getClientId(facesContext);
        String value = RendererUtils.getStringValue(facesContext, component);

        LOG.debug("renderInput({}) = '{}'", clientId, value);

        // Because of this cast the renderer works only with InputText components; any other
        // component fails with ClassCastException.
        Boolean spellcheck = ((InputText) component).isSpellcheck();
        Boolean rapidSpellCheck = ((InputText) component).isRapidSpellCheck();

        if (Boolean.TRUE.equals(rapidSpellCheck)) {
            // The div and anchor are written as raw text through write, not startElement, so the
            // writer does not track them as elements; the opening and closing pieces share the
            // same condition.
            writer.write("<div>");
        }
        writer.startElement("input", component);

        // The id and name both use the client id, so the request parameter for this field is keyed
        // by it.
        writer.writeAttribute("id", clientId, null);
        writer.writeAttribute("name", clientId, null);

        writer.writeAttribute("type", "text", null);

        if (value != null) {
            writer.writeAttribute("value", value, null);
        }

        // A null flag writes nothing, leaving the browser's default; true or false is written as
        // "true" or "false".
        if (spellcheck != null) {
            writer.writeAttribute(SPELLCHECK_ATTRIBUTE, spellcheck.toString(), null);
        }

        // The passthrough list leaves out disabled, which is written just below only when
        // isDisabled is true, so a false value never reaches the markup.
        HtmlRendererUtils.renderHTMLAttributes(writer, component, HTML.INPUT_PASSTHROUGH_ATTRIBUTES_WITHOUT_DISABLED);

        if (isDisabled(facesContext, component)) {
            writer.writeAttribute("disabled", Boolean.TRUE, null);
        }

        if (isAutocompleteOff(facesContext, component)) {
            writer.writeAttribute("autocomplete", AUTOCOMPLETE_VALUE_OFF, "autocomplete");
        }
        writer.endElement("input");
        if (Boolean.TRUE.equals(rapidSpellCheck)) {
            writer.write("<a id=\"" + clientId + "_spellCheck\" class=\"icon icon-spellcheck\"");
            // The onclick returns false so the anchor's click does nothing beyond the spell check.
            writer.write(" onclick=\"RapidSpellCheckWeb.checkSpelling(true,['" + clientId + "']); return false;\">");
            writer.write("</a>");
            writer.write("</div>");
        }

    }

}
