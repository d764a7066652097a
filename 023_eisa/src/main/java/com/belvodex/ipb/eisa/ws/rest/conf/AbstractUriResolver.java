/*
 * Maps a service name to the target URI of its REST service.
 */
package com.belvodex.ipb.eisa.ws.rest.conf;

public abstract class AbstractUriResolver {

    public abstract String getRestServiceTarget(String serviceName);
}
