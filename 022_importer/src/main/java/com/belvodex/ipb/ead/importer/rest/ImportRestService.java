/*
 * Exposes an HTTP POST endpoint under /import that reads an XML body as a list of configuration
 * DTOs, passes the whole list to an import facade and returns the facade's response as JSON. The
 * facade comes in through the setter and must be set before any request is served.
 */
package com.belvodex.ipb.ead.importer.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.importer.error.ImportException;
import com.belvodex.ipb.ead.importer.error.ImportRestResponse;
import com.belvodex.ipb.ead.importer.internal.ImportFacade;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Internal
@Path("/import")
@Api("/import")
public class ImportRestService {

	/**
	 * Stays null until setImporter is called; postAdminData dereferences it without a check.
	 */
	private ImportFacade importer;
	
	/**
	 * @return the importer
	 */
	public ImportFacade getImporter() {
		return importer;
	}

	/**
	 * @param importer the importer to set
	 */
	public void setImporter(ImportFacade importer) {
		this.importer = importer;
	}
	
	@POST
	@Path("/postAdminData")
	@Consumes(MediaType.APPLICATION_XML)
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Import payload to post.", response=ImportRestResponse.class)
	public ImportRestResponse postAdminData (@ApiParam("Request body.") List<IConfigurationDTO> dtoList) throws ImportException {
		// Passes the list on unchanged, and any ImportException from the facade leaves this method
		// for the JAX-RS runtime to handle.
		return importer.importList(dtoList);
	}
}
