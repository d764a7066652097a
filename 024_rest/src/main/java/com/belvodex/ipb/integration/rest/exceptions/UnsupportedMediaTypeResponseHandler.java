/*
 * Maps the platform's UnsupportedMediaTypeException, and its subclasses, to the
 * unsupported-media-type response built by RestUtils. It keeps the inherited default order of 100
 * unless setOrder is called.
 */
package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.UnsupportedMediaTypeException;
import com.belvodex.ipb.integration.rest.RestUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

@Internal
public class UnsupportedMediaTypeResponseHandler extends AbstractExceptionResponseHandler {

    @Override
    protected List<Class<? extends Throwable>> supportedExceptions() {
        return new ArrayList<Class<? extends Throwable>>() {
            {
                add(UnsupportedMediaTypeException.class);
            }
        };
    }

    @Override
    public Response createResponse(Throwable exception) {
        return RestUtils.createUnsupportedMediaTypeErrorResponse(exception);
    }
}
