package com.belvodex.ipb.eisa.ws.rest.features.mapper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

/**
 * XML entities, by Jackson's XML mapper; properties the classes do not know are skipped.
 */
public class XmlContextResolver extends AbstractContextResolver {
    private final ObjectMapper mapper = new XmlMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Override
    public ObjectMapper getObjectMapper() {
        return mapper;
    }
}
