/*
 * Treats the platform's ProcessingException and three common JDK runtime exceptions as semantic
 * errors and answers with the semantic error response from RestUtils.
 */
package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.integration.rest.RestUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

@Internal
public class ProcessingExceptionResponseHandler extends AbstractExceptionResponseHandler {

    @Override
    protected List<Class<? extends Throwable>> supportedExceptions() {
        return new ArrayList<Class<? extends Throwable>>() {
            {
                add(ProcessingException.class);
                // Subclasses count too, so NumberFormatException, a subclass of
                // IllegalArgumentException, also gets the semantic error response.
                add(IllegalArgumentException.class);
                add(ClassCastException.class);
                add(UnsupportedOperationException.class);
            }
        };
    }

    @Override
    public Response createResponse(Throwable exception) {
        return RestUtils.createSemanticalErrorResponse(exception);
    }
}
