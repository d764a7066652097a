/*
 * Maps the platform's own NotFoundException, and any subclass, to the not-found response from
 * RestUtils. The JAX-RS NotFoundException gets the same response through NotFoundExceptionHandler.
 */
package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.NotFoundException;
import com.belvodex.ipb.integration.rest.RestUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

@Internal
public class EisNotFoundResponseHandler extends AbstractExceptionResponseHandler {

    @Override
    protected List<Class<? extends Throwable>> supportedExceptions() {
        return new ArrayList<Class<? extends Throwable>>() {
            {
                add(NotFoundException.class);
            }
        };
    }

    @Override
    public Response createResponse(Throwable exception) {
        return RestUtils.createNotFoundErrorResponse(exception);
    }
}
