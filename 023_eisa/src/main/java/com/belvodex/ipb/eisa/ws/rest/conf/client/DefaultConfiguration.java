package com.belvodex.ipb.eisa.ws.rest.conf.client;

import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.ipb.eisa.ws.rest.features.AuthRemoval;
import com.belvodex.ipb.eisa.ws.rest.features.mapper.JsonContextResolver;
import com.belvodex.istf.config.PropertyProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;
import org.glassfish.jersey.client.ClientConfig;

import javax.ws.rs.Priorities;
import javax.ws.rs.core.Configuration;

/**
 * The REST client configuration: JSON entities (Jackson) and HTTP Basic sign-in as the given user (the application's user,
 * settings app.user and app.password, by default) unless a request sets its own; a user without a login sends no
 * Authorization header.
 */
public class DefaultConfiguration implements IClientConfiguration {
    protected static String username = PropertyProvider.getProperty("app.user");
    protected static String password = PropertyProvider.getProperty("app.password");
    private final JsonContextResolver jsonResolver = new JsonContextResolver();
    protected ClientConfig clientConfig = new ClientConfig();

    protected DefaultConfiguration() {
        this(new User(username, password));
    }

    protected DefaultConfiguration(User user) {
        User authUser = user.getLogin() == null ? new User(AuthRemoval.NO_DATA, AuthRemoval.NO_DATA) : user;
        clientConfig.register((javax.ws.rs.client.ClientRequestFilter) request -> {
            if (!request.getHeaders().containsKey("Authorization")) {
                request.getHeaders().putSingle("Authorization", authUser.getBasicAuthString());
            }
        }, Priorities.AUTHENTICATION);
        clientConfig.register(new AuthRemoval());
        clientConfig.register(jsonResolver);
        clientConfig.register(JacksonJsonProvider.class);
    }

    @Override
    public Configuration getConfig() {
        return clientConfig;
    }

    @Override
    public ObjectMapper getObjectMapper() {
        return jsonResolver.getObjectMapper();
    }
}
