/*
 * A REST client configuration for XML. It registers an XML context resolver and a content-type
 * resolver on clientConfig after the base setup, and it serves that resolver's ObjectMapper. The
 * no-argument constructor uses the default username and password.
 */
package com.belvodex.ipb.eisa.ws.rest.conf.client;

import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.ipb.eisa.ws.rest.features.XmlContentTypeResolver;
import com.belvodex.ipb.eisa.ws.rest.features.mapper.AbstractContextResolver;
import com.belvodex.ipb.eisa.ws.rest.features.mapper.XmlContextResolver;
import com.fasterxml.jackson.databind.ObjectMapper;

public class XmlConfiguration extends DefaultConfiguration {
    protected AbstractContextResolver contextResolver = new XmlContextResolver();

    protected XmlConfiguration() {
        // username and password must be static, because instance fields cannot be referenced in a
        // this(...) call.
        this(new User(username, password));
    }

    protected XmlConfiguration(User user) {
        super(user);
        // contextResolver is already set here, because field initialisers run after super(user)
        // returns.
        clientConfig.register(contextResolver);
        clientConfig.register(new XmlContentTypeResolver());
    }

    @Override
    public ObjectMapper getObjectMapper() {
        return contextResolver.getObjectMapper();
    }
}
