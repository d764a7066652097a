package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.Internal;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Turns any exception a REST resource or provider throws into the error response the factory's
 * handlers build.
 */
@Internal
@Provider
public class RestExceptionMapper implements ExceptionMapper<Throwable> {

    private ExceptionResponseFactory exceptionResponseFactory;

    @Override
    public Response toResponse(Throwable exception) {
        return exceptionResponseFactory.createResponse(exception);
    }

    public void setExceptionResponseFactory(ExceptionResponseFactory exceptionResponseFactory) {
        this.exceptionResponseFactory = exceptionResponseFactory;
    }
}
