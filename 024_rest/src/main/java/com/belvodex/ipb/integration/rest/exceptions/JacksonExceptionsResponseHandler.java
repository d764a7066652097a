/*
 * Maps Jackson parse and mapping failures to a bad-request response from RestUtils.
 */
package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.integration.rest.RestUtils;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

@Internal
public class JacksonExceptionsResponseHandler extends AbstractExceptionResponseHandler {

    @Override
    protected List<Class<? extends Throwable>> supportedExceptions() {
        return new ArrayList<Class<? extends Throwable>>() {
            {
                // JsonMappingException also covers subtypes such as InvalidFormatException, so a
                // handler for one of those wins only if it sorts before this one.
                add(JsonMappingException.class);
                add(JsonParseException.class);
            }
        };
    }

    @Override
    public Response createResponse(Throwable exception) {
        return RestUtils.createBadRequestResponse(exception);
    }
}
