/*
 * Supplies a REST service's target and its media type for each HTTP method.
 */
package com.belvodex.ipb.eisa.ws.rest.conf;

import com.belvodex.ipb.eisa.ws.rest.RestClient;

import javax.ws.rs.core.MediaType;

public interface IRestServiceMetaData {

    String getTarget(String serviceName);

    MediaType getMediaType(String serviceName, RestClient.HttpMethod httpMethod);
}
