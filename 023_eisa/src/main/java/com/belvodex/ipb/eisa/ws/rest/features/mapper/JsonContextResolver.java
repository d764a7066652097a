package com.belvodex.ipb.eisa.ws.rest.features.mapper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON entities; properties the classes do not know are skipped.
 */
public class JsonContextResolver extends AbstractContextResolver {
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Override
    public ObjectMapper getObjectMapper() {
        return mapper;
    }
}
