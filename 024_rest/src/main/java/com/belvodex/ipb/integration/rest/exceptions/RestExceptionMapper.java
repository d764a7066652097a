package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.integration.rest.RestUtils;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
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
        Response response = exceptionResponseFactory.createResponse(exception);
        // CXF's own errors (no such resource, method or media type) that no handler claims keep
        // their status
        if (exception instanceof WebApplicationException && response.getStatus() == Status.INTERNAL_SERVER_ERROR.getStatusCode()) {
            return RestUtils.responseError(((WebApplicationException) exception).getResponse().getStatusInfo());
        }
        return response;
    }

    public void setExceptionResponseFactory(ExceptionResponseFactory exceptionResponseFactory) {
        this.exceptionResponseFactory = exceptionResponseFactory;
    }
}
