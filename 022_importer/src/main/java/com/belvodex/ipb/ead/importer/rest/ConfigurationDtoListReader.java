/*
 * Turns the body posted to an import endpoint back into the configuration DTOs it carries. The
 * JAX-RS runtime first asks isReadable whether the target is a List of IConfigurationDTO, and only
 * then calls readFrom with the request stream. readFrom unwraps each envelope until it meets the
 * end marker, and turns every sign of a foreign or cut-off body into one IllegalArgumentException.
 */
package com.belvodex.ipb.ead.importer.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.common.dto.EndOfDto;
import com.belvodex.ipb.ead.common.util.XMLEscapedStaxDriver;
import com.belvodex.ipb.ead.common.xml.ConfigurationEnvelope;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.Provider;

/**
 * Reads the file ExportService writes (a ConfigurationDtos object stream of ConfigurationEnvelopes
 * closed by an EndOfDto) back into the list of configuration DTOs. A body that is not such a file
 * gives an IllegalArgumentException.
 */
@Internal
@Provider
@Consumes({MediaType.APPLICATION_XML, MediaType.TEXT_XML})
public class ConfigurationDtoListReader implements MessageBodyReader<List<IConfigurationDTO>> {

    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // The type argument must equal IConfigurationDTO exactly, so a parameter declared as
        // List<DefaultConfigurationDTO> is not handled by this reader.
        return List.class.isAssignableFrom(type) && genericType instanceof ParameterizedType
                && IConfigurationDTO.class.equals(((ParameterizedType) genericType).getActualTypeArguments()[0]);
    }

    @Override
    public List<IConfigurationDTO> readFrom(Class<List<IConfigurationDTO>> type, Type genericType, Annotation[] annotations,
            MediaType mediaType, MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
        // The same driver instance builds both XStream and the reader, so both sides use the same
        // escaping.
        XMLEscapedStaxDriver streamDriver = new XMLEscapedStaxDriver();
        XStream xstream = new XStream(streamDriver);
        // Only types whose names match this package pattern may be created from the body; XStream
        // refuses any other class named in the XML.
        xstream.allowTypesByWildcard(new String[] {"com.belvodex.**"});
        List<IConfigurationDTO> dtos = new ArrayList<IConfigurationDTO>();
        try {
            ObjectInputStream in = xstream.createObjectInputStream(streamDriver.createReader(entityStream));
            // Reads until an EndOfDto arrives, so a body whose first object is the end mark gives
            // an empty list. A body that ends before the mark raises EOFException; the test posts
            // "<a/>" and gets 422.
            for (Object read = in.readObject(); !(read instanceof EndOfDto); read = in.readObject()) {
                // An object that is not a ConfigurationEnvelope raises ClassCastException here,
                // and the catch below turns it into the same error as a broken body.
                dtos.add(((ConfigurationEnvelope) read).getDataBody());
            }
        } catch (XStreamException | ClassNotFoundException | ClassCastException | EOFException e) {
            // Only these four kinds are wrapped; any other IOException from the stream passes up
            // to the caller unchanged.
            throw new IllegalArgumentException("The body is not an export of admin data: " + e.getMessage(), e);
        }
        return dtos;
    }
}
