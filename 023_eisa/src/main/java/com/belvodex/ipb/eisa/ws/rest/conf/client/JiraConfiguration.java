/*
 * A REST client configuration whose credentials come from jira.login and jira.password and whose
 * JSON is mapped with a registered context resolver. The resolver comes from the overridable
 * initContextResolver. It is registered on clientConfig after the base constructor has run.
 * getObjectMapper hands out that resolver's mapper.
 */
package com.belvodex.ipb.eisa.ws.rest.conf.client;

import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.ipb.eisa.ws.rest.features.mapper.AbstractContextResolver;
import com.belvodex.ipb.eisa.ws.rest.features.mapper.JsonContextResolver;
import com.belvodex.istf.config.PropertyProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JiraConfiguration extends DefaultConfiguration {
    /**
     * Read once, when the class loads.
     */
    private static final String JIRA_LOGIN = PropertyProvider.getProperty("jira.login");
    private static final String JIRA_PASSWORD = PropertyProvider.getProperty("jira.password");
    /**
     * This field is set only after super(user) returns, so it is null while DefaultConfiguration's
     * constructor runs but ready when it is registered below.
     */
    protected AbstractContextResolver contextResolver = initContextResolver();

    protected JiraConfiguration() {
        this(new User(JIRA_LOGIN, JIRA_PASSWORD));
    }

    protected JiraConfiguration(User user) {
        super(user);
        clientConfig.register(contextResolver);
    }

    @Override
    public ObjectMapper getObjectMapper() {
        return contextResolver.getObjectMapper();
    }

    /**
     * This hook is called during field initialisation, so an override must not depend on fields
     * declared in its own subclass.
     */
    protected AbstractContextResolver initContextResolver() {
        return new JsonContextResolver();
    }
}
