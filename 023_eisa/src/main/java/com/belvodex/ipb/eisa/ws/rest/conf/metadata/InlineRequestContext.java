/*
 * A builder fills one context object, and build returns that same object, so a builder call made
 * after build still changes the built context. Path parameters keep one value per name, and the
 * last put wins. Query parameters and headers collect every value added under a name, in order.
 * The collection getters return the live, never-null collections, so RestClient always walks them,
 * even when they are empty.
 */
package com.belvodex.ipb.eisa.ws.rest.conf.metadata;

import com.belvodex.ipb.eisa.base.application.impl.users.User;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;
import java.util.HashMap;
import java.util.Map;

/**
 * A request context written in code: InlineRequestContext.builder().queryParam("a", "1").build().
 */
public class InlineRequestContext implements IRequestContext {
    private User user;
    private final Map<String, String> pathParams = new HashMap<>();
    private final MultivaluedMap<String, String> queryParams = new MultivaluedHashMap<>();
    private final MultivaluedMap<String, String> headers = new MultivaluedHashMap<>();

    private InlineRequestContext() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final InlineRequestContext context = new InlineRequestContext();

        public Builder user(User user) {
            context.user = user;
            return this;
        }

        public Builder pathParam(String name, String value) {
            context.pathParams.put(name, value);
            return this;
        }

        public Builder queryParam(String name, String value) {
            // add appends rather than replaces. For example,
            // queryParam("a","1").queryParam("a","2") keeps both values and sends a=1&a=2.
            context.queryParams.add(name, value);
            return this;
        }

        public Builder header(String name, String value) {
            context.headers.add(name, value);
            return this;
        }

        public InlineRequestContext build() {
            return context;
        }
    }

    @Override
    public User getUser() {
        // Stays null unless user() was called, and then RestClient adds no Authorization header of
        // its own.
        return user;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public MultivaluedMap<String, String> getQueryParams() {
        return queryParams;
    }

    @Override
    public MultivaluedMap<String, String> getHeaders() {
        return headers;
    }
}
