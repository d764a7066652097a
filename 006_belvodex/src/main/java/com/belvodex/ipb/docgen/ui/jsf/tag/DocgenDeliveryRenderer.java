/*
 * Renders the delivery section of a document form as client-side script and publishes the decoded
 * component for the rest of the request. decode lets the component collect submitted delivery
 * fields, runs the standard decode, then stores the component under the request key "docgen".
 * encodeEnd writes one script element holding refreshDeliveryFields, validateDelivery and a
 * docgenDeliveryChannels object. Validator calls written by the base class read that object to
 * skip fields whose channel is not enabled.
 */
package com.belvodex.ipb.docgen.ui.jsf.tag;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.DeliveryChannel;
import com.belvodex.ipb.services.docgen.util.DeliveryChanelValueProvider;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class DocgenDeliveryRenderer extends DocgenRendererBase {

    private static final Logger logger = LoggerFactory.getLogger(DocgenDeliveryRenderer.class);

    /** {@inheritDoc} */
    @Override
    public void decode(FacesContext context, UIComponent component) {

        assertValidInput(context, component);

        UIDocgenBase uiDocgenBase = (UIDocgenBase)component;

        uiDocgenBase.setUserFieldsMapDelivery(context, component);

        super.decode(context, component);

        // Stored after decoding, so anything later in this request that reads "docgen" sees the
        // component with its delivery fields already set.
        context.getExternalContext().getRequestMap().put("docgen", uiDocgenBase);

    }

    /**
     * Builds the body of a JavaScript object literal with one code:value pair per supported
     * channel, and commas only between pairs. Codes are quoted; default values are written exactly
     * as returned. Example: codes A and B with defaults true and false give "A":true,"B":false. No
     * channels give an empty string.
     */
    public String deliveryChannelsList(UIComponent component) {
        UIDocgenDelivery delivery = (UIDocgenDelivery)component;
        StringBuilder channelsList = new StringBuilder();
        for (DeliveryChannel channel : delivery.documentContext.getDocumentTemplate().getSupportedDeliveryChannels()) {
            if (channelsList.length() > 0) {
                channelsList.append(",");
            }
            channelsList.append("\"").append(channel.getChannelCd()).append("\":")
                    .append(DeliveryChanelValueProvider.returnDefaultValue(channel, delivery.documentContext));
        }
        return channelsList.toString();
    }

    /**
     * Writes the delivery refresh and validation script together with the supported delivery channels.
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

        // Both functions scan the parent's subtree, so fields and validators placed beside this
        // component are covered.
        encodeRefreshFormFields(context, component.getParent(), writer);
        encodeValidateDelivery(context, component.getParent(), writer);

        // Declared after the functions, which read it only when called. Guarded validator calls
        // compare each entry to true, so a channel counts as enabled only when its default value
        // renders as true.
        writer.write("var docgenDeliveryChannels = { " + deliveryChannelsList(component) + " };");

        writer.endElement("script");
    }

    /**
     * @param context
     * @param component <code>UIComponent</code> to encode
     * @param writer <code>ResponseWriter</code> for rendering
     */
    private void encodeRefreshFormFields(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException {
        logger.debug("encodeRefreshDeliveryFields");

        writer.write("function refreshDeliveryFields() {\n");
        findAndEncodeFields(context, component, writer);
        writer.write("}\n\n");
    }

    private void encodeValidateDelivery(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException {
        writer.write("function validateDelivery() {\n");
        writer.write("try {\n");
        writer.write("  refreshDeliveryFields();\n");
        writer.write("  var isFormValid=true;\n");
        findAndEncodeValidators(context, component, writer);
        writer.write("  return isFormValid;\n");
        // Any error while refreshing or validating makes validateDelivery return true, so the form
        // then counts as valid.
        writer.write("} catch(e) { return true; }\n");
        writer.write("}\n\n");
    }

}
