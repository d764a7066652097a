/*
 * Serializes a PackageContext into an XML delivery instruction: serialize creates an empty DOM,
 * buildXml fills it and writeXml streams it out as indented UTF-8. The tree has a Delivery root
 * that holds Documents, an optional package Indexing and history, and finally a Channels element
 * for print, email and property-declared delivery channels. Each evaluated document becomes one
 * Document element with its Burn field data, Indexing, Bundles and print, locale and history
 * details. Every builder method takes the shared Document plus a parent Node and appends to it, so
 * the order of calls fixes the order of elements in the output. Subclasses can override the
 * protected builders and the two after hooks to change or add content.
 */
package com.belvodex.ipb.services.docgen.xml;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.core.ImageField;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.docgen.api.core.RepeatingFieldInstance;
import com.belvodex.docgen.api.core.RichTextField;
import com.belvodex.docgen.api.serialization.PackageSerializer;
import com.belvodex.docgen.api.storage.DocgenDataSource;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.XMLChar;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Holds no instance fields, only the static logger, so each serialize call works on its own DOM
 * and one instance can serve many packages.
 */
@CanInvoke
@CanExtend
public class XmlBuilderSerializer implements PackageSerializer {
    private static final Logger LOG = LoggerFactory.getLogger(XmlBuilderSerializer.class);
    /**
     * Package property keys starting with this prefix become name/value fields of the Print
     * channel with the prefix removed; for example PRINT_Copies gives the field name Copies.
     */
    protected static final String PRINT_FIELD_PREFIX = "PRINT_";
    /**
     * Package property keys starting with this prefix become fields of the Email channel, in the
     * same way as the print prefix; for example EMAIL_To gives the field name To.
     */
    protected static final String EMAIL_FIELD_PREFIX = "EMAIL_";
    /**
     * A property key such as _DELIVERY_Fax declares a channel named Fax. Only the key is used and
     * the value of that property is ignored.
     */
    protected static final String DELIVERY_CHANNEL_DEF_PREFIX = "_DELIVERY_";
    /**
     * Fields of a declared channel use keys of the form DELIVERY_<channel>_<field>; for example
     * DELIVERY_Fax_Number fills a Number element inside Fax.
     */
    protected static final String DELIVERY_CHANNEL_FIELD_PREFIX = "DELIVERY_";

    /**
     * Builder for the output document; serialize only calls newDocument on it, so it does not
     * parse any input on that path.
     */
    public static DocumentBuilder documentBuilder() throws ParserConfigurationException {
        DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
        documentFactory.setNamespaceAware(true);
        documentFactory.setValidating(true);
        return documentFactory.newDocumentBuilder();
    }

    /**
     * Builder for rich-text fragments: validation is off, external entities, external DTD loading
     * and XInclude are disabled and secure processing is on, so resources that the fragment refers
     * to are not fetched. Parse messages go to SimpleErrorHandler.
     */
    public static DocumentBuilder documentBuilderXhtml() throws ParserConfigurationException {
        DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
        documentFactory.setNamespaceAware(true);
        documentFactory.setValidating(false);
        documentFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        documentFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        documentFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        documentFactory.setXIncludeAware(false);
        DocumentBuilder builder = documentFactory.newDocumentBuilder();
        builder.setErrorHandler(new SimpleErrorHandler());
        return builder;
    }

    /**
     * Each of the three callbacks writes the exception text to the debug log and returns without
     * rethrowing.
     */
    @Internal
    public static class SimpleErrorHandler implements ErrorHandler {
        @Override
        public void warning(SAXParseException e) throws SAXException {
            LOG.debug(e.toString());
        }

        @Override
        public void error(SAXParseException e) throws SAXException {
            LOG.debug(e.toString());
        }

        @Override
        public void fatalError(SAXParseException e) throws SAXException {
            LOG.debug(e.toString());
        }
    }

    /**
     * Rejects a null package before any DOM work. It then builds a fresh standalone document and
     * writes it to the given stream.
     */
    @Override
    public void serialize(PackageContext pack, OutputStream out) throws Exception {
        if (pack == null) {
            throw new IllegalArgumentException("PackageContext argument may not be null");
        }

        DocumentBuilder builder = documentBuilder();
        Document xml = builder.newDocument();
        // Marks the document as standalone, which the transformer reflects in the XML declaration
        // it writes.
        xml.setXmlStandalone(true);

        buildXml(xml, pack);

        writeXml(xml, out);
    }

    /**
     * Delivery and Documents are created before the null check, so a null package gives an empty
     * Delivery/Documents skeleton. serialize never reaches that case because it has already
     * rejected null.
     */
    protected void buildXml(Document xml, PackageContext pack) {
        Node delivery = deliveryNode(xml); // root node
        Node documents = documentsNode(xml, delivery);
        if (pack == null) {
            return;
        }

        // Package-level Indexing is written only when a data source exists, and its Entity is read
        // from that data source's event.
        if (pack.getDataSource() != null) {
            // we have data source
            Node indexing = deliveryIndexingNode(xml, delivery);
            indexingDataSourceEntityNode(xml, pack.getDataSource(), indexing);
        }

        // Because of this order, the children of Delivery run Documents, Indexing, history and
        // then Channels.
        saveHistoryRef(xml, pack, delivery);

        // Within each Document, Burn receives plain fields, then images, then rich text, then
        // repeating sections. Indexing, Bundles and the print, locale and history details follow
        // as siblings of Burn.
        for (DocumentContext doc : pack.getEvaluatedDocuments()) {
            Node document = docNode(xml, documents);
            templateId(xml, doc, document);
            Node burn = burnNode(xml, document);
            saveCollectedFields(xml, doc, burn);
            saveImageFields(xml, doc, burn);
            saveRichTextFields(xml, doc, burn);
            buildRepeatableFields(xml, burn, doc.getCollectedData().getRepFields());
            Node index = saveIndexing(xml, pack, doc, document);
            saveBundles(xml, pack, doc, document);
            saveAdditionalDocFields(xml, pack, doc, document);

            // Runs once per document after all of its content exists. It receives the Burn and
            // Indexing nodes so an override can append to either.
            afterDocumentSaved(xml, pack, doc, document, burn, index);
        }

        // The order of channels is fixed: Print, then Email, then the channels declared through
        // properties.
        Node channels = delivery.appendChild(xml.createElement("Channels"));
        savePrintChannel(xml, pack, channels);
        saveEmailChannel(xml, pack, channels);
        saveOtherChannels(xml, pack, channels);

        // Final hook, called once after every document and channel has been appended.
        afterInstructionSaved(xml, pack, delivery, documents);
    }

    /**
     * Appending straight to the Document makes Delivery the root element; DOM allows only one
     * document element, so a second call on the same document would fail.
     */
    private Node deliveryNode(Document xml) {
        return xml.appendChild(xml.createElement("Delivery"));
    }

    private Node documentsNode(Document xml, Node delivery) {
        return delivery.appendChild(xml.createElement("Documents"));
    }

    private Node deliveryIndexingNode(Document xml, Node delivery) {
        return delivery.appendChild(xml.createElement("Indexing"));
    }

    private Node docNode(Document xml, Node documents) {
        return documents.appendChild(xml.createElement("Document"));
    }

    protected Node burnNode(Document xml, Node document) {
        return document.appendChild(xml.createElement("Burn"));
    }

    private void templateId(Document xml, DocumentContext doc, Node document) {
        Node templateId = document.appendChild(xml.createElement("TemplateID"));
        templateId.appendChild(xml.createTextNode(doc.getName()));
    }

    /**
     * Empty by default, so the base output ends with Channels.
     */
    public void afterInstructionSaved(Document xml, PackageContext pack, Node delivery, Node documents) {
        // DO nothing.
    }

    public void afterDocumentSaved(Document xml, PackageContext pack, DocumentContext doc, Node document, Node burn, Node index) {
        // do nothing.
    }

    /**
     * Channels come out in the iteration order of the property map's keySet. For example,
     * _DELIVERY_Fax leads to buildDeliveryChannel with the name Fax.
     */
    protected void saveOtherChannels(Document xml, PackageContext pack, Node channels) {
        for (String key : pack.getProperties().keySet()) {
            if (key.startsWith(DELIVERY_CHANNEL_DEF_PREFIX)) {
                buildDeliveryChannel(xml, channels, removePrefix(key, DELIVERY_CHANNEL_DEF_PREFIX), pack);
            }
        }
    }

    /**
     * Email depends on whether the EMAIL key is present: without the key no element is written,
     * EMAIL=false logs and skips, and any other value adds the channel. The Entity values come
     * from the _EMAIL_ENTITY_* properties, and each missing one becomes empty text.
     */
    protected void saveEmailChannel(Document xml, PackageContext pack, Node channels) {
        if (pack.getProperties().containsKey("EMAIL")) {
            if ("false".equals(pack.getProperties().get("EMAIL"))) {
                LOG.debug(". email channel disabled because field " + "EMAIL" + "=false");
                return;
            }
            Node print = channels.appendChild(xml.createElement("Email"));
            Node entity = print.appendChild(xml.createElement("Entity"));
            entity.appendChild(xml.createElement("Type")).appendChild(xml.createTextNode(fieldValue(pack.getPropertyField("_EMAIL_ENTITY_TYPE"))));
            entity.appendChild(xml.createElement("Id")).appendChild(xml.createTextNode(fieldValue(pack.getPropertyField("_EMAIL_ENTITY_ID"))));
            entity.appendChild(xml.createElement("Product")).appendChild(xml.createTextNode(fieldValue(pack.getPropertyField("_EMAIL_ENTITY_PRODUCT"))));
            // The leading-underscore entity keys do not start with EMAIL_, so they are not
            // repeated as fields here.
            for (String key : pack.getProperties().keySet()) {
                if (key.startsWith(EMAIL_FIELD_PREFIX)) {
                    buildPropField(xml, print, key.substring(EMAIL_FIELD_PREFIX.length()), pack.getPropertyString(key));
                }
            }
        }
    }

    /**
     * Print is written by default and is suppressed whenever NOT_PRINT is a property key, whatever
     * its value, so NOT_PRINT=false also removes it.
     */
    protected void savePrintChannel(Document xml, PackageContext pack, Node channels) {
        if (!pack.getProperties().containsKey("NOT_PRINT")) {
            Node print = channels.appendChild(xml.createElement("Print"));
            Node entity = print.appendChild(xml.createElement("Entity"));
            entity.appendChild(xml.createElement("Type")).appendChild(xml.createTextNode(fieldValue(pack.getPropertyField("_PRINT_ENTITY_TYPE"))));
            entity.appendChild(xml.createElement("Id")).appendChild(xml.createTextNode(fieldValue(pack.getPropertyField("_PRINT_ENTITY_ID"))));
            entity.appendChild(xml.createElement("Product")).appendChild(xml.createTextNode(fieldValue(pack.getPropertyField("_PRINT_ENTITY_PRODUCT"))));
            for (String key : pack.getProperties().keySet()) {
                if (key.startsWith(PRINT_FIELD_PREFIX)) {
                    buildPropField(xml, print, key.substring(PRINT_FIELD_PREFIX.length()), pack.getPropertyString(key));
                }
            }
        }
    }

    /**
     * Uses the same NOT_PRINT key-presence rule, but applied to document properties; OrderId
     * becomes empty text when _PRINT_OrderId is missing.
     */
    protected void saveAdditionalDocFields(Document xml, PackageContext pack, DocumentContext doc, Node document) {
        if (!doc.getCollectedData().getDocProperties().containsKey("NOT_PRINT")) {
            Node print = document.appendChild(xml.createElement("Print"));
            print.appendChild(xml.createElement("OrderId")).appendChild(xml.createTextNode(fieldValue(doc.getCollectedData().getDocProperties().get("_PRINT_OrderId"))));
        }
        // Locale appears only when the _I18N_LOCALE property exists.
        if (doc.getCollectedData().getDocProperties().get("_I18N_LOCALE") != null) {
            document.appendChild(xml.createElement("Locale")).appendChild(xml.createTextNode(fieldValue(doc.getCollectedData().getDocProperties().get("_I18N_LOCALE"))));
        }
        // The element depends on the record id, while doc-item goes through String.valueOf, so a
        // null item id appears as the text null.
        if (doc.getHistoryRefId() != null) {
            Node history = document.appendChild(xml.createElement("history"));
            createAttribute(xml, history, "doc-item", String.valueOf(doc.getHistoryDocItemRefId()));
            createAttribute(xml, history, "record", String.valueOf(doc.getHistoryRefId()));
        }
    }

    /**
     * Bundles is always appended and stays empty when the package definition has no name. For the
     * name Home Policy, "BundleHome Policy" is turned into the element BundleHome_Policy.
     */
    protected void saveBundles(Document xml, PackageContext pack, DocumentContext doc, Node document) {
        Node bundles = document.appendChild(xml.createElement("Bundles"));
        if (StringUtils.isNotEmpty(pack.getPackageDefinition().getName())) {
            Node bundle = bundles.appendChild(xml.createElement(validateElementName("Bundle" + pack.getPackageDefinition().getName())));
            String orderValue = fieldValue(doc.getCollectedData().getDocProperties().get("_ORDER_NO"));
            // A missing or empty _ORDER_NO gives the order value 65535.
            if (StringUtils.isEmpty(orderValue)) {
                orderValue = "65535";
            }
            bundle.appendChild(xml.createElement("Order")).appendChild(xml.createTextNode(orderValue));
        }
    }

    /**
     * Turns the string into a valid XML tag name, replacing separators and
     * special characters with '_' and dropping characters that are not valid in XML names.
     *
     * @param elemName
     * @return the element name, unchanged if it is already valid
     */
    protected String validateElementName(String elemName) {
        if (XMLChar.isValidName(elemName)) {
            return elemName;
        }
        int len = elemName.length();
        StringBuilder buf = new StringBuilder(len);
        for (char ch : elemName.toCharArray()) {
            // Each listed character becomes '_', and any other character is kept only if XMLChar
            // accepts it within a name. For example, "Home Policy" becomes "Home_Policy".
            if (ch == '\t' || ch == '\n' || ch == '\r' || ch == ' ' || ch == '<' || ch == '>'
                    || ch == '%' || ch == '&' || ch == '*' || ch == '"' || ch == '\'' || ch == '\\' || ch == '!') {
                buf.append('_');
            } else if (XMLChar.isValidName("_" + ch)) {
                buf.append(ch);
            }
        }
        // Adds a leading underscore when the result is still invalid; for example, "1st" passes
        // the loop unchanged but fails the check and becomes "_1st".
        if (!XMLChar.isValidName(buf.toString())) {
            buf.insert(0, '_');
        }
        return buf.toString();
    }

    /**
     * Writes an Entity from the _ENTITY_* properties, a documentName from _DOCUMENT_NAME, and then
     * one field per document property whose key does not start with an underscore, so underscore
     * keys act as control values and are not indexed. Returns the node for afterDocumentSaved.
     */
    protected Node saveIndexing(Document xml, PackageContext pack, DocumentContext doc, Node document) {
        Node indexing = document.appendChild(xml.createElement("Indexing"));
        indexingEntityNode(xml, doc, indexing);

        indexing.appendChild(xml.createElement("documentName")).appendChild(xml.createTextNode(fieldValue(doc.getCollectedData().getDocProperties().get("_DOCUMENT_NAME"))));

        for (Map.Entry<String, Field> entry : doc.getCollectedData().getDocProperties().entrySet()) {
            if (entry.getKey().startsWith("_")) {
                continue;
            }
            buildIndexingField(xml, indexing, entry.getValue());
        }
        return indexing;
    }


    protected void saveRichTextFields(Document xml, DocumentContext doc, Node burn) {
        for (RichTextField field : doc.getCollectedData().getRichTextFields().values()) {
            buildRichTextField(xml, burn, field);
        }
    }

    protected void saveImageFields(Document xml, DocumentContext doc, Node burn) {
        for (ImageField field : doc.getCollectedData().getImageFields().values()) {
            buildImageField(xml, burn, field);
        }
    }

    /**
     * Each plain field becomes one element under Burn through buildField, in the iteration order
     * of the map.
     */
    protected void saveCollectedFields(Document xml, DocumentContext doc, Node burn) {
        for (Field field : doc.getCollectedData().getFields().values()) {
            buildField(xml, burn, field);
        }
    }

    /**
     * Writes a history element only when a record id exists. The ticket goes through
     * String.valueOf, so a null ticket is written as the text null.
     */
    protected void saveHistoryRef(Document xml, PackageContext pack, Node delivery) {
        if (pack.getHistoryRefId() != null) {
            Node history = delivery.appendChild(xml.createElement("history"));
            createAttribute(xml, history, "record", String.valueOf(pack.getHistoryRefId()));
            createAttribute(xml, history, "ticket", String.valueOf(pack.getDocgenTicket()));
        }
    }

    /**
     * Wraps the content in an XHTML body that declares the default XHTML namespace and the xfa
     * prefix, so the fragment may have several top-level elements and use xfa names. Any parse or
     * encoding failure becomes a RuntimeException, which, unlike a failure in buildField, ends the
     * whole serialization.
     */
    protected void buildRichTextField(Document xml, Node burn, RichTextField field) {
        Node node = burn.appendChild(xml.createElement(field.getName()));
        Document richXml = null;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("<body xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:xfa=\"http://www.xfa.org/schema/xfa-data/1.0/\">");
            sb.append(field.getContent());
            sb.append("</body>");
            DocumentBuilder builder = documentBuilderXhtml();
            richXml = builder.parse(new ByteArrayInputStream(sb.toString().getBytes("UTF-8")));
        } catch (Exception e) {
            throw new RuntimeException("Error, failed to parse field[" + field + "], exception occurred: " + e, e);
        }
        // The parsed document's first child is the body. importNode with deep=true copies it with
        // all its descendants into the output, because a node cannot be appended to a different
        // DOM document.
        Node body = richXml.getFirstChild();
        Node richTextBody = xml.importNode(body, true);
        node.appendChild(richTextBody);
    }

    /**
     * Field names come from removing DELIVERY_<channel>_ from the key; for channel Fax, the key
     * DELIVERY_Fax_Number with value 5 gives <Number>5</Number>. Channel and field names go to
     * createElement without validateElementName.
     */
    protected void buildDeliveryChannel(Document xml, Node channels, String channelName, PackageContext pack) {
        if (channelName == null) {
            return;
        }
        Node channel = channels.appendChild(xml.createElement(channelName));
        for (String key : pack.getProperties().keySet()) {
            if (key.startsWith(DELIVERY_CHANNEL_FIELD_PREFIX + channelName + "_")) {
                Node node = channel.appendChild(xml.createElement(removePrefix(key, DELIVERY_CHANNEL_FIELD_PREFIX + channelName + "_")));
                node.appendChild(xml.createTextNode(pack.getPropertyString(key)));
            }
        }
    }

    /**
     * Returns the key unchanged when it lacks the prefix; for example,
     * removePrefix("_DELIVERY_Fax", "_DELIVERY_") gives Fax.
     */
    protected String removePrefix(String key, String prefix) {
        if (key.startsWith(prefix)) {
            return key.substring(prefix.length());
        }
        return key;
    }

    /**
     * Recursive: each section becomes an element named by its map key, and each instance becomes a
     * child named by getRepeatableElementName. That child holds the instance's sub-fields followed
     * by its nested sections, so nesting in the output matches nesting in the data.
     */
    protected void buildRepeatableFields(Document xml, Node burn, Map<String, RepeatingField> repFields) {
        for (Map.Entry<String, RepeatingField> sectionEntry : repFields.entrySet()) {
            RepeatingField section = sectionEntry.getValue();
            Node sectionNode = burn.appendChild(xml.createElement(sectionEntry.getKey()));
            for (RepeatingFieldInstance block : section.getInstances()) {
                Node blockNode = sectionNode.appendChild(xml.createElement(section.getRepeatableElementName()));
                for (Field field : block.getSubFields().values()) {
                    buildField(xml, blockNode, field);
                }
                buildRepeatableFields(xml, blockNode, block.getRepSubFields());
            }
        }
    }

    /**
     * Entity values come from the data source event; safeStr turns null values into empty text.
     */
    protected void indexingDataSourceEntityNode(Document xml, DocgenDataSource docgenSource, Node indexing) {
        Node entity = indexing.appendChild(xml.createElement("Entity"));
        DocgenEventEntity event = docgenSource.getEvent();
        entity.appendChild(xml.createElement("Type")).appendChild(xml.createTextNode(safeStr(event.getEntityType())));
        entity.appendChild(xml.createElement("Id")).appendChild(xml.createTextNode(safeStr(event.getEntityRefNo())));
        entity.appendChild(xml.createElement("Product")).appendChild(xml.createTextNode(safeStr(event.getProductCd())));
    }

    /**
     * Missing _ENTITY_* document properties become empty text through fieldValue.
     */
    protected void indexingEntityNode(Document xml, DocumentContext doc, Node indexing) {
        Node entity = indexing.appendChild(xml.createElement("Entity"));
        entity.appendChild(xml.createElement("Type")).appendChild(xml.createTextNode(fieldValue(doc.getCollectedData().getDocProperties().get("_ENTITY_TYPE"))));
        entity.appendChild(xml.createElement("Id")).appendChild(xml.createTextNode(fieldValue(doc.getCollectedData().getDocProperties().get("_ENTITY_ID"))));
        entity.appendChild(xml.createElement("Product")).appendChild(xml.createTextNode(fieldValue(doc.getCollectedData().getDocProperties().get("_ENTITY_PRODUCT"))));
    }

    /**
     * The key is trimmed and then made element-safe. Any exception is logged and only this field
     * is skipped, so the rest of the document is still built.
     */
    protected void buildField(Document xml, Node print, Field field) {
        try {
            String nodeName = StringUtils.trim(field.getKey());
            Node node = print.appendChild(xml.createElement(validateElementName(nodeName)));
            node.appendChild(xml.createTextNode(field.getValue()));
        } catch (Exception e) {
            LOG.error("Error, failed to serialize {}, exception occurred: {}", field, e, e);
        }
    }

    /**
     * The key is written as text rather than as an element name, so indexing keys do not have to
     * be valid XML names.
     */
    protected void buildIndexingField(Document xml, Node print, Field field) {
        Node node = print.appendChild(xml.createElement("field"));
        node.appendChild(xml.createElement("name")).appendChild(xml.createTextNode(field.getKey()));
        node.appendChild(xml.createElement("value")).appendChild(xml.createTextNode(field.getValue()));
    }

    /**
     * Uses the same name/value shape as indexing fields and serves the print and email channel
     * properties.
     */
    protected void buildPropField(Document xml, Node print, String fieldName, String fieldValue) {
        Node field = print.appendChild(xml.createElement("field"));
        field.appendChild(xml.createElement("name")).appendChild(xml.createTextNode(fieldName));
        field.appendChild(xml.createElement("value")).appendChild(xml.createTextNode(fieldValue));
    }

    /**
     * Writes an empty element that points to the image through href with its content type, so the
     * image data is not embedded.
     */
    protected void buildImageField(Document xml, Node burn, ImageField field) {
        Node node = burn.appendChild(xml.createElement(field.getName()));
        createAttribute(xml, node, "contenttype", field.getContentType());
        createAttribute(xml, node, "href", field.getImageUri());
    }

    /**
     * setNamedItem replaces any existing attribute of the same name, so calling this twice for one
     * name keeps the last value.
     */
    protected Node createAttribute(Document xml, Node node, String name, String value) {
        Node attr = xml.createAttribute(name);
        node.getAttributes().setNamedItem(attr);
        attr.setNodeValue(value);
        return attr;
    }

    /**
     * Turns a missing field or a null value into the empty string, so the text nodes built from
     * its result never get null data.
     */
    public static String fieldValue(Field field) {
        if (field == null) {
            return "";
        }
        return safeStr(field.getValue());
    }

    public static String safeStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * Variant that writes to a Writer; serialize uses the OutputStream variant below. Both build a
     * new transformer on every call.
     */
    protected void writeXml(Document xml, Writer writer) throws Exception {
        Transformer transformer = setupTransformer();

        DOMSource source = new DOMSource(xml);
        StreamResult result = new StreamResult(writer);
        transformer.transform(source, result);
    }

    protected void writeXml(Document xml, OutputStream out) throws Exception {
        Transformer transformer = setupTransformer();

        DOMSource source = new DOMSource(xml);
        StreamResult result = new StreamResult(out);
        transformer.transform(source, result);
    }

    /**
     * Builds an identity transformer with the XML method, indentation on and UTF-8 encoding, so
     * bytes written to an OutputStream are UTF-8.
     */
    protected Transformer setupTransformer() throws Exception {
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        return transformer;
    }

    /**
     * indent-number is a factory attribute that not every TransformerFactory implementation
     * accepts; 4 is the number of spaces per indentation level.
     */
    protected void setWriterIndent(TransformerFactory tf) {
        // Try set indenting of generated xml elements, but don't complain if failed.
        try {
            tf.setAttribute("indent-number", 4);
        } catch (IllegalArgumentException e) {
            LOG.warn("WARNING, failed to set up TransformerFactory: {}. Will proceed with the default settings...", e);
        }
    }

}
