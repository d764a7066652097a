/*
 * Converts a map of ExtendedField values to and from XML using StAX. Writing puts each entry under
 * an additionalAttributes root as an element named by its key, with a type attribute and the
 * field's single value as text. Reading creates a field for each start element whose first
 * attribute is type, then fills its value from the text that follows, up to the next end tag. The
 * factories are built once when the class loads and are shared by all calls, and DataType holds
 * the names that both directions use.
 */
package com.belvodex.ipb.components.persistence;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ExtendedField;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import static javax.xml.bind.DatatypeConverter.parseBoolean;
import static javax.xml.bind.DatatypeConverter.parseDecimal;
import static javax.xml.bind.DatatypeConverter.parseInt;
import static javax.xml.bind.DatatypeConverter.printBoolean;
import static javax.xml.bind.DatatypeConverter.printDecimal;
import static javax.xml.bind.DatatypeConverter.printInt;

@Internal
public class AdditionalAttributeSerializer {

    private static XMLOutputFactory xmlOutputFactory = XMLOutputFactory.newFactory();
    private static XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
    private static DatatypeFactory xmlDatatypeFactory;

    static {
        // stored attribute XML never needs a DTD or external entities
        xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        // deliver each element's text as a single characters event
        xmlInputFactory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
        try {
            xmlDatatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException ex) {
            throw new RuntimeException("Unable to initialize XML DatatypeFactory", ex);
        }
    }

    /**
     * Each map key becomes an element name, so keys must be valid XML names. A null map fails on
     * entrySet, and an empty map gives just the root element.
     */
    public static String additionalAttributesToXml(Map<String, ExtendedField> additionalAttributes) throws XMLStreamException {
        ByteArrayOutputStream output = new ByteArrayOutputStream(4096);
        XMLStreamWriter xmlWriter = xmlOutputFactory.createXMLStreamWriter(output);
        xmlWriter.writeStartDocument(null, "1.0");
        xmlWriter.writeStartElement("additionalAttributes");
        for (Entry<String, ExtendedField> fieldEntry : additionalAttributes.entrySet()) {
            writeAField(xmlWriter, fieldEntry);
        }
        xmlWriter.writeEndElement();
        xmlWriter.writeEndDocument();
        xmlWriter.close();

        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Returns a new HashMap keyed by element local name; if a name repeats, the last element wins.
     * Only the reader is closed here, so the caller still owns the stream.
     */
    public static Map<String, ExtendedField> additionalAttributesFromXml(InputStream inputStream) throws XMLStreamException {
        Map<String, ExtendedField> extendedFields = new HashMap<>();
        XMLStreamReader xmlReader = xmlInputFactory.createXMLStreamReader(inputStream);
        xmlReader.nextTag(); // root element
        // If the root is empty, this lands on the root's end tag instead. The loop then only
        // clears field, and an empty map is returned.
        xmlReader.nextTag(); // first field element

        // field is non-null only between a field's start and end tags, so whitespace between
        // elements is skipped. dataType keeps its value from one field to the next.
        ExtendedField field = null;
        DataType dataType = null;
        while (xmlReader.hasNext()) {
            if (xmlReader.isStartElement()) {
                // Only the first attribute's local name is checked. The root, and any element
                // written without a value, are therefore not taken as fields.
                if (xmlReader.getAttributeCount() > 0 && DataType.NAME.equals(xmlReader.getAttributeLocalName(0))) {
                    // field
                    field = new ExtendedField();
                    String fieldName = xmlReader.getName().getLocalPart();
                    field.setExtendedFieldCd(fieldName);
                    extendedFields.put(fieldName, field);

                    // field type?
                    String typeValue = xmlReader.getAttributeValue(0);
                    // A type name that matches no constant leaves dataType as it was for the
                    // previous field.
                    dataType = determineDataType(typeValue, dataType);
                }
            } else if (xmlReader.isCharacters() && field != null) {
                // Because text is coalesced, each value setter runs at most once per field.
                if (xmlReader.hasText()) {
                    switch (dataType) {
                        case STRING: {
                            field.setStringValue(xmlReader.getText());
                            break;
                        }
                        case INTEGER: {
                            field.setIntegerValue(parseInt(xmlReader.getText()));
                            break;
                        }
                        case BOOLEAN:
                            field.setBooleanValue(parseBoolean(xmlReader.getText()));
                            break;
                        case BIG_DECIMAL:
                            field.setBigDecimalValue(parseDecimal(xmlReader.getText()));
                            break;
                        case DATE:
                            field.setDateValue(stringToDate(xmlReader.getText()));
                            break;
                        default:
                            break;
                    }
                }
            } else if (xmlReader.isEndElement()) {
                // Any end tag clears the current field, so text that comes later is not attached
                // to it.
                field = null;
            }
            xmlReader.next();
        }
        xmlReader.close();

        return extendedFields;
    }

    /**
     * The GregorianCalendar is in the JVM default zone, so the text carries that zone's offset,
     * for example +01:00 for a zone one hour ahead of UTC.
     */
    private static String dateToString(Date date) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(date);
        XMLGregorianCalendar calendar = xmlDatatypeFactory.newXMLGregorianCalendar(c);
        return calendar.toXMLFormat();
    }

    /**
     * The offset in the text fixes the instant, so a value written by dateToString is restored.
     * Text that is not a valid lexical form makes newXMLGregorianCalendar throw
     * IllegalArgumentException.
     */
    private static Date stringToDate(String string) {
        XMLGregorianCalendar calendar = xmlDatatypeFactory.newXMLGregorianCalendar(string);
        return calendar.toGregorianCalendar().getTime();
    }

    /**
     * The first non-null value, checked in the order string, integer, boolean, big-decimal, date,
     * decides the type. For example, a field holding integer 5 and boolean true is written as type
     * integer with text 5, and the boolean is not written. A field with no value becomes an empty
     * element with no type attribute.
     */
    private static void writeAField(XMLStreamWriter xmlWriter, Entry<String, ExtendedField> fieldEntry) throws XMLStreamException {
        xmlWriter.writeStartElement(fieldEntry.getKey());
        ExtendedField field = fieldEntry.getValue();
        if (field.getStringValue() != null) {
            // The attribute has to come before any characters, because StAX accepts attributes
            // only while the start tag is still open.
            xmlWriter.writeAttribute(DataType.NAME, DataType.STRING.getName());
            xmlWriter.writeCharacters(field.getStringValue());
        } else if (field.getIntegerValue() != null) {
            xmlWriter.writeAttribute(DataType.NAME, DataType.INTEGER.getName());
            xmlWriter.writeCharacters(printInt(field.getIntegerValue()));
        } else if (field.getBooleanValue() != null) {
            xmlWriter.writeAttribute(DataType.NAME, DataType.BOOLEAN.getName());
            xmlWriter.writeCharacters(printBoolean(field.getBooleanValue()));
        } else if (field.getBigDecimalValue() != null) {
            xmlWriter.writeAttribute(DataType.NAME, DataType.BIG_DECIMAL.getName());
            xmlWriter.writeCharacters(printDecimal(field.getBigDecimalValue()));
        } else if (field.getDateValue() != null) {
            xmlWriter.writeAttribute(DataType.NAME, DataType.DATE.getName());
            xmlWriter.writeCharacters(dateToString(field.getDateValue()));
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Matches each constant's name exactly and case-sensitively. If nothing matches, the passed-in
     * dataType is returned, so "Integer" yields the fallback.
     */
    private static DataType determineDataType(String typeValue, DataType dataType) {
        for (DataType currentDataType : DataType.values()) {
            if (typeValue.equals(currentDataType.getName())) {
                dataType = currentDataType;
                break;
            }
        }
        return dataType;
    }

    /**
     * NAME is the name of the attribute itself; each constant's name is that attribute's value.
     */
    @Internal
    enum DataType {
        STRING("string"),
        INTEGER("integer"),
        BOOLEAN("boolean"),
        BIG_DECIMAL("big-decimal"),
        DATE("date");

        private String name;
        private final static String NAME = "type";

        DataType(String name) {
            this.name = name;
        }

        String getName() {
            return name;
        }
    }
}
