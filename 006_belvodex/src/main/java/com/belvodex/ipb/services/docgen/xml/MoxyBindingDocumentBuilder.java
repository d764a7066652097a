package com.belvodex.ipb.services.docgen.xml;

import com.belvodex.docgen.api.storage.ondemand.BaseDocgenOnDemandFields;
import com.belvodex.docgen.api.storage.ondemand.SchemaOnDemandFields;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.services.docgen.util.XmlDomHelper;

import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds an EclipseLink MOXy binding document that maps each on-demand field to an XML element of
 * the on-demand field classes, read through their virtual access methods.
 */
@CanInvoke
public class MoxyBindingDocumentBuilder {

    private static final String OXM_NS = "http://www.eclipse.org/eclipselink/xsds/persistence/oxm";

    /**
     * @param fieldMetadata field name to Java class name; a null class name maps as a string
     */
    public Node generateBindingDocument(Map<String, String> fieldMetadata) throws ParserConfigurationException {
        Document doc = new XmlDomHelper().documentBuilder().newDocument();
        Element bindings = (Element) doc.appendChild(doc.createElementNS(OXM_NS, "xml-bindings"));
        bindings.setAttribute("package-name", BaseDocgenOnDemandFields.class.getPackage().getName());
        Element javaTypes = (Element) bindings.appendChild(doc.createElementNS(OXM_NS, "java-types"));
        for (Class<?> type : new Class<?>[] { BaseDocgenOnDemandFields.class, SchemaOnDemandFields.class }) {
            Element javaType = (Element) javaTypes.appendChild(doc.createElementNS(OXM_NS, "java-type"));
            javaType.setAttribute("name", type.getSimpleName());
            Element attributes = (Element) javaType.appendChild(doc.createElementNS(OXM_NS, "java-attributes"));
            for (Map.Entry<String, String> field : fieldMetadata.entrySet()) {
                Element element = (Element) attributes.appendChild(doc.createElementNS(OXM_NS, "xml-element"));
                element.setAttribute("java-attribute", field.getKey());
                element.setAttribute("type", field.getValue() != null ? field.getValue() : String.class.getName());
            }
        }
        return doc;
    }

}
