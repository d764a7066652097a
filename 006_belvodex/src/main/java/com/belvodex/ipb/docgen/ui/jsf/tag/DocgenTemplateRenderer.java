/*
 * Renders the template section of a document form as client-side script and publishes the decoded
 * component for the rest of the request. decode lets the component collect submitted template
 * fields, runs the standard decode and stores the component under the request key "docgen".
 * encodeEnd writes a script element with refreshTemplateFields, which resets field colours and
 * hides validation messages. It also writes validateTemplate, which calls refreshTemplateFields
 * first and then runs the validator calls found under the component's parent.
 */
package com.belvodex.ipb.docgen.ui.jsf.tag;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class DocgenTemplateRenderer extends DocgenRendererBase {

    private static final Logger logger = LoggerFactory.getLogger(DocgenTemplateRenderer.class);

    /** {@inheritDoc} */
    @Override
    public void decode(FacesContext context, UIComponent component) {

        assertValidInput(context, component);

        UIDocgenBase uiDocgenBase = (UIDocgenBase)component;

        uiDocgenBase.setUserFieldsMap(context, component);

        super.decode(context, component);

        // Stored after decoding, so later readers of "docgen" in this request get the component
        // with its template fields set.
        context.getExternalContext().getRequestMap().put("docgen", uiDocgenBase);
    }

    /**
     * Writes the template refresh and validation script.
     *
     * {@inheritDoc}
     */
    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        if (!component.isRendered()) {
            return;
        }

        assertValidInput(context, component);

        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("script", component.getParent());
        writer.writeAttribute("type", "text/javascript", "type");

        // Uses the parent so fields and validators beside this component are scanned. The refresh
        // function is written first because validateTemplate calls it by name.
        encodeRefreshFormFields(context, component.getParent(), writer);
        encodeValidateTemplate(context, component.getParent(), writer);

        writer.endElement("script");
    }

    /**
     * @param context
     * @param component <code>UIComponent</code> to encode
     * @param writer <code>ResponseWriter</code> for rendering
     */
    private void encodeRefreshFormFields(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException {
        logger.debug("encodeRefreshFormFields");

        writer.write("function refreshTemplateFields() {\n");
        findAndEncodeFields(context, component, writer);
        writer.write("}\n\n");
    }

    private void encodeValidateTemplate(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException {
        writer.write("function validateTemplate() {\n");
        writer.write("try {\n");
        writer.write("  refreshTemplateFields();\n");
        writer.write("  var isFormValid=true;\n");
        findAndEncodeValidators(context, component, writer);
        writer.write("  return isFormValid;\n");
        // A thrown error makes validateTemplate return true, so the form then counts as valid.
        writer.write("} catch(e) { return true; }\n");
        writer.write("}\n\n");
    }

}
