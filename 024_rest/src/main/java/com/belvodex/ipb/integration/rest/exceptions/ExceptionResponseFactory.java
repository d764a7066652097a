/*
 * Turns an exception from a REST call into a Response by asking each handler in turn and using the
 * first one whose supports accepts it. setResponseHandlers keeps handlers in the order given,
 * while registerBeans sorts them by getOrder.
 */
package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanRegistry;
import com.belvodex.ipb.integration.rest.RestUtils;

import java.util.Arrays;
import java.util.Map;

import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class ExceptionResponseFactory implements BeanRegistry<ExceptionResponseHandler> {

    private Logger LOG = LoggerFactory.getLogger(ExceptionResponseFactory.class);

    private ExceptionResponseHandler[] responseHandlers;

    public Response createResponse(Throwable ex) {
        if (responseHandlers == null) {
            LOG.warn("Rest exceptions response handlers are not configured");
            // Callers get null rather than a response when neither setter has run.
            return null;
        }

        for (ExceptionResponseHandler responseHandler : responseHandlers) {
            if (responseHandler.supports(ex)) {
                return responseHandler.createResponse(ex);
            }
        }

        // Any exception that no handler claims becomes an internal error response.
        return RestUtils.createInternalErrorResponse(ex);
    }

    public void setResponseHandlers(ExceptionResponseHandler[] responseHandlers) {
        this.responseHandlers = responseHandlers;
    }

    @Override
    public void registerBeans(Map<String, ExceptionResponseHandler> beans) {
        this.responseHandlers = beans.values().toArray(new ExceptionResponseHandler[0]);
        // Arrays.sort is stable, so handlers with equal order keep the map's iteration order; with
        // the default of 100 that order alone decides which of two overlapping handlers wins.
        Arrays.sort(this.responseHandlers);
    }

}
