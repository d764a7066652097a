/*
 * Maps Spring Security's access-denied and insufficient-authentication exceptions, plus
 * AccountAgencyExpiredException, to the forbidden error response from RestUtils.
 */
package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.epb.security.authentication.AccountAgencyExpiredException;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.integration.rest.RestUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.InsufficientAuthenticationException;

@Internal
public class ForbiddenErrorResponseHandler extends AbstractExceptionResponseHandler {

    @Override
    protected List<Class<? extends Throwable>> supportedExceptions() {
        return new ArrayList<Class<? extends Throwable>>() {
            {
                // Subclasses match as well because supports uses isAssignableFrom, so any
                // AccessDeniedException subtype raised by a security check ends up here.
                add(AccessDeniedException.class);
                add(InsufficientAuthenticationException.class);
                add(AccountAgencyExpiredException.class);
            }
        };
    }

    @Override
    public Response createResponse(Throwable exception) {
        return RestUtils.createForbiddenErrorResponse(exception);
    }
}
