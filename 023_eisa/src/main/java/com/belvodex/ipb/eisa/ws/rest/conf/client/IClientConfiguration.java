/*
 * Gives a REST client its JAX-RS configuration and its Jackson ObjectMapper.
 */
package com.belvodex.ipb.eisa.ws.rest.conf.client;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.ws.rs.core.Configuration;

public interface IClientConfiguration {

    public Configuration getConfig();

    public ObjectMapper getObjectMapper();
}
