package com.belvodex.ipb.eisa.ws.rest.features.mapper;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.ws.rs.ext.ContextResolver;

/**
 * Gives the REST client the Jackson mapper that reads and writes its entities.
 */
public abstract class AbstractContextResolver implements ContextResolver<ObjectMapper> {
    public abstract ObjectMapper getObjectMapper();

    @Override
    public ObjectMapper getContext(Class<?> type) {
        return getObjectMapper();
    }
}
