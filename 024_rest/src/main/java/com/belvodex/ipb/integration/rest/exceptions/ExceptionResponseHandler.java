/*
 * Contract for one exception-to-Response mapping: supports decides whether it applies,
 * createResponse builds the reply, and Ordered plus Comparable rank handlers.
 */
package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.Internal;

import javax.ws.rs.core.Response;

import org.springframework.core.Ordered;

@Internal
public interface ExceptionResponseHandler extends Ordered, Comparable<ExceptionResponseHandler> {

    boolean supports(Throwable ex);

    Response createResponse(Throwable exception);

}
