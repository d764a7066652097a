/*
 * DOM utilities: a static factory for XPath objects, a namespace-aware DocumentBuilder built fresh
 * on every call, stream parsing with that builder, and serialization of any node to indented UTF-8
 * bytes that returns null rather than throwing.
 */
package com.belvodex.ipb.services.docgen.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * DOM helpers: namespace-aware parsing and writing a node as UTF-8 bytes.
 */
@CanInvoke
public class XmlDomHelper {

    private static final Logger log = LoggerFactory.getLogger(XmlDomHelper.class);

    /**
     * A new XPath is created on every call, so callers never share one; XPath objects are not
     * thread-safe.
     */
    public static XPath createXPathInt() {
        return XPathFactory.newInstance().newXPath();
    }

    public DocumentBuilder documentBuilder() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness keeps namespace URIs and local names on elements, which
        // namespace-qualified lookups depend on.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }

    public Document parseDocument(InputStream in) throws Exception {
        // Parse and configuration errors propagate to the caller unchanged.
        return documentBuilder().parse(in);
    }

    /**
     * @return the node as indented UTF-8 XML, or null (logged) when it cannot be written
     */
    public ByteArrayOutputStream getDomToBytesSafe(Node node) {
        try {
            // A Transformer with no stylesheet copies the node as it is.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(node), new StreamResult(out));
            return out;
        } catch (Exception e) {
            log.error("Error, failed to write XML node {}: {}", node, e.toString(), e);
            // Callers must check for null; the node and the cause have already been logged.
            return null;
        }
    }

}
