package com.belvodex.ipb.eisa.ws.rest.conf.metadata;

import com.belvodex.ipb.eisa.base.application.impl.users.User;

import javax.ws.rs.core.MultivaluedMap;
import java.util.Map;

/**
 * What one REST request carries besides its entity: the user, path and query parameters and headers (null: none).
 */
public interface IRequestContext {
    User getUser();

    Map<String, String> getPathParams();

    MultivaluedMap<String, String> getQueryParams();

    MultivaluedMap<String, String> getHeaders();
}
