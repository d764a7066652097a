/*
 * Hibernate type that stores a map of ExtendedField values in one SQLXML column, handing both
 * directions to AdditionalAttributeSerializer. Reads parse the column's binary stream. Writes give
 * the serialized String to a SQLXML created on the statement's connection, and the String
 * conversions use the same XML text. Snapshots are made by cloning each field into a new map.
 */
package com.belvodex.ipb.components.persistence;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ExtendedField;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.xml.stream.XMLStreamException;

import org.hibernate.HibernateException;
import org.hibernate.type.MutableType;

@Internal
public class HibernateAdditionalAttributeXmlTypeMapper extends MutableType {

    /**
     * The value must be a HashMap, not just any Map, or the cast fails. Keys are shared and values
     * are cloned one by one; a field that refuses cloning turns into a HibernateException.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected Object deepCopyNotNull(Object value) throws HibernateException {
        HashMap<String, ExtendedField> original = (HashMap<String, ExtendedField>) value;
        HashMap<String, ExtendedField> copy = new HashMap<>(original.size());
        try {
            for (Entry<String, ExtendedField> field : original.entrySet()) {
                copy.put(field.getKey(), (ExtendedField) field.getValue().clone());
            }
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new HibernateException("Unable to clone an additional field", ex);
        }
    }


    @Override
    public Object get(ResultSet rs, String name) throws HibernateException, SQLException {
        try {
            // A SQL NULL column gives a null SQLXML, so the property becomes null rather than an
            // empty map.
            SQLXML xml = rs.getSQLXML(name);
            if (xml == null) {
                return null;
            }

            // The stream is closed before finally frees the SQLXML. An IOException from closing it
            // is rethrown as HibernateException.
            try (InputStream in = xml.getBinaryStream()) {
                return AdditionalAttributeSerializer.additionalAttributesFromXml(in);
            } finally {
                xml.free();
            }
        } catch (IOException ex) {
            throw new HibernateException("Unable to read additional attribute map", ex);
        } catch (XMLStreamException ex) {
            throw new HibernateException("Unable to deserialize additional attribute map", ex);
        }
    }

    @Override
    public void set(PreparedStatement st, Object value, int index) throws HibernateException, SQLException {
        try {
            // SQLXML instances are created by a Connection, so the statement's own connection
            // supplies one.
            SQLXML xml = st.getConnection().createSQLXML();
            xml.setString(AdditionalAttributeSerializer.additionalAttributesToXml((Map<String, ExtendedField>) value));
            st.setSQLXML(index, xml);
        } catch (XMLStreamException ex) {
            throw new HibernateException("Unable to serialize additional attribute map", ex);
        }
    }

    @Override
    public int sqlType() {
        return java.sql.Types.SQLXML;
    }

    @Override
    public String toString(Object value) throws HibernateException {
        try {
            return AdditionalAttributeSerializer.additionalAttributesToXml((Map<String, ExtendedField>) value);
        } catch (XMLStreamException ex) {
            throw new HibernateException("Unable to convert additional attribute map to String", ex);
        }
    }

    @Override
    public Object fromStringValue(String xml) throws HibernateException {
        try {
            // The String is encoded as UTF-8, matching the charset additionalAttributesToXml uses
            // to decode its bytes.
            return AdditionalAttributeSerializer.additionalAttributesFromXml(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (XMLStreamException ex) {
            throw new HibernateException("Unable to deserialize additional attributes from String", ex);
        }
    }

    @Override
    public Class getReturnedClass() {
        return Map.class;
    }

    @Override
    public String getName() {
        return "additional-attribute-map-xml";
    }

}
