package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.NotFoundException;
import com.belvodex.ipb.integration.rest.RestUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

/**
 * Lists the same NotFoundException type as EisNotFoundResponseHandler. The factory uses whichever
 * sorts first, so their order values decide the response.
 */
@Internal
public class InvalidFormatExceptionHandler extends AbstractExceptionResponseHandler {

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
        return RestUtils.createSemanticalErrorResponse(exception);
    }

}
