/*
 * Serves the Swagger definition as JSON at /swagger.json by handing each request to the inherited
 * getListingJsonResponse. Before that, it wraps the request's ServletConfig so that lookups of the
 * Swagger scanner and config id parameters return the ids stored in this resource. Those ids come
 * from the setters and are read again on every request.
 */
package com.belvodex.ipb.base.swagger.jaxrs.listing;

import com.belvodex.ipb.base.annotations.Internal;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.swagger.annotations.ApiOperation;
import io.swagger.jaxrs.listing.BaseApiListingResource;

import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/swagger.json")
@Internal
public class EISApiListingResource extends BaseApiListingResource {
	/**
	 * Filled by JAX-RS field injection and passed to the base class in place of the
	 * ServletConfig's own context.
	 */
	@Context
	private ServletContext context;
	private String configId;
	private String scannerId;

	@GET
	@Produces({MediaType.APPLICATION_JSON})
	@ApiOperation(value = "The swagger definition in JSON", hidden = true)
	public Response getListing(
			@Context Application app,
			@Context ServletConfig sc,
	        @Context HttpHeaders headers,
	        @Context UriInfo uriInfo) throws JsonProcessingException {
		// The wrapper is built per request from the current configId and scannerId, so a setter
		// call affects later listings.
		return getListingJsonResponse(app, context, new ServletConfigWrapper(sc, configId, scannerId), headers, uriInfo);
	}

	/**
	 * Servlet config that answers the swagger scanner and config id parameters
	 * with this resource's ids and delegates everything else.
	 */
	private class ServletConfigWrapper implements ServletConfig {
		private ServletConfig originalSc;
		private String configId;
		private String scannerId;

		public ServletConfigWrapper(ServletConfig originalServletConfig, String configId, String scannerId) {
			this.originalSc = originalServletConfig;
			this.configId = configId;
			this.scannerId = scannerId;
		}

		@Override
		public String getServletName() {
			return originalSc.getServletName();
		}

		@Override
		public ServletContext getServletContext() {
			return originalSc.getServletContext();
		}

		@Override
		public String getInitParameter(String name) {
			// If an id is null, null is returned for that name rather than falling back to the
			// original config's value.
			if ("swagger.scanner.id".equals(name)) {
				return scannerId;
			}
			if ("swagger.config.id".equals(name)) {
				return configId;
			}
			return originalSc.getInitParameter(name);
		}

		@Override
		public Enumeration getInitParameterNames() {
			// Names come unchanged from the original config, so the two overridden names are
			// listed only if it declares them.
			return originalSc.getInitParameterNames();
		}
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getConfigId() {
		return configId;
	}

	public void setScannerId(String scannerId) {
		this.scannerId = scannerId;
	}

	public String getScannerId() {
		return scannerId;
	}
}
