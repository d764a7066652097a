package com.belvodex.ipb.ead.common.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.thoughtworks.xstream.io.xml.AbstractPullReader;
import com.thoughtworks.xstream.io.xml.StaxDriver;
import com.thoughtworks.xstream.io.xml.StaxReader;
import com.thoughtworks.xstream.io.xml.StaxWriter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Stax driver that XML-escapes text values on write and unescapes them on read.
 */
@Internal
public class XMLEscapedStaxDriver extends StaxDriver {

    @Override
    public StaxWriter createStaxWriter(final XMLStreamWriter out, final boolean writeStartEndDocument) throws XMLStreamException {
        // Values are escaped here on top of the writer's own escaping, so data written by this
        // driver must be read back through it.
        return new StaxWriter(getQnameMap(), out, writeStartEndDocument, isRepairingNamespace()) {

            @Override
            public void setValue(String value) {
                super.setValue(StringEscapeUtils.escapeXml(value));
            }
        };
    }

    @Override
    public AbstractPullReader createStaxReader(final XMLStreamReader in) {
        return new StaxReader(getQnameMap(), in, getNameCoder()) {

            @Override
            protected String pullText() {
                // Undoes the extra escaping added in setValue; otherwise text would come back with
                // entities such as &amp; left in.
                return StringEscapeUtils.unescapeXml(super.pullText());
            }
        };
    }
}
