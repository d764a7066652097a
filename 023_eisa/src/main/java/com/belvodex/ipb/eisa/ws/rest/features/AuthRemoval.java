/*
 * Client request filter that drops the Authorization header when it equals the Basic credentials
 * built from login "no data" and password "no data".
 */
package com.belvodex.ipb.eisa.ws.rest.features;

import com.belvodex.ipb.eisa.base.application.impl.users.User;

import java.io.IOException;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;

// remove authorization header in case when login/password both are "no data"
public class AuthRemoval implements ClientRequestFilter {
    public static final String NO_DATA = "no data";
    private static final String AUTHORIZATION = "Authorization";
    /**
     * Computed once at class load, then compared with each request's header value.
     */
    private static final String basicAuthValue = new User(NO_DATA, NO_DATA).getBasicAuthString();

    @Override
    public void filter(ClientRequestContext requestContext) throws IOException {
        // Only the first header value is compared. The containsKey check comes first, so getFirst
        // is never called on an absent header. remove drops every value of the header.
        if(requestContext.getHeaders().containsKey(AUTHORIZATION) && requestContext.getHeaders().getFirst(AUTHORIZATION).equals(basicAuthValue)) {
            requestContext.getHeaders().remove(AUTHORIZATION);
        }
    }
}
