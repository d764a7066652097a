/*
 * Client request filter that rewrites a non-String entity as pretty-printed XML text, when the
 * request's Content-Type is compatible with application/xml.
 */
package com.belvodex.ipb.eisa.ws.rest.features;

import com.belvodex.ipb.eisa.ws.rest.features.mapper.XmlContextResolver;
import com.belvodex.istf.config.PropertyProvider;

import java.io.IOException;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.MediaType;

/*
 Serializes non-string entities of XML requests to a string with the XML object mapper
 */
public class XmlContentTypeResolver implements ClientRequestFilter {

    private static final String CONTENT_TYPE = "Content-Type";
    /**
     * The property is read once, at class load. A value of "true" switches the filter off; the
     * default "false" leaves it on.
     */
    private static boolean isFeatureDisabled = Boolean.parseBoolean(PropertyProvider.getProperty("rest.jaxb.using", "false"));

    @Override
    public void filter(ClientRequestContext requestContext) throws IOException {
        // MediaType.valueOf parses the header, so a type with parameters such as "application/xml;
        // charset=UTF-8" still matches. Entities that are already Strings are left untouched.
        if(!isFeatureDisabled && requestContext.getHeaders().containsKey(CONTENT_TYPE) && MediaType.APPLICATION_XML_TYPE.isCompatible(MediaType.valueOf(requestContext.getHeaders().getFirst(CONTENT_TYPE).toString())) && !requestContext.getEntity().getClass().equals(String.class)) {
            // A new XmlContextResolver is created for each request, and its mapper writes the
            // entity out as a string.
            requestContext.setEntity(new XmlContextResolver().getObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(requestContext.getEntity()));
        }
    }
}
