package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.integration.rest.RestUtils;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

/**
 * A value of the wrong format in a JSON body (Jackson's InvalidFormatException) becomes a semantic
 * error. It is also a JsonMappingException, so this handler must sort before
 * JacksonExceptionsResponseHandler.
 */
@Internal
public class InvalidFormatExceptionHandler extends AbstractExceptionResponseHandler {

    @Override
    protected List<Class<? extends Throwable>> supportedExceptions() {
        return new ArrayList<Class<? extends Throwable>>() {
            {
                add(InvalidFormatException.class);
            }
        };
    }

    @Override
    public Response createResponse(Throwable exception) {
        return RestUtils.createSemanticalErrorResponse(exception);
    }

}
