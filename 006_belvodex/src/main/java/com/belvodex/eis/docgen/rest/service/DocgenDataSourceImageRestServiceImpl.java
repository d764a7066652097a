/*
 * Serves a GET endpoint that builds one data source instance for an entity reference number and
 * returns its serialized bytes as an .xml download. The factory is found by bean name in the
 * registry, an event entity is filled from the path values and passed to the factory's
 * newInstance, the result is serialized, and the file is named from the path values and the
 * current date. restUtil and docgenDataSourceRegistry are injected through the setters and must be
 * set before a request arrives.
 */
package com.belvodex.eis.docgen.rest.service;

import com.belvodex.docgen.api.event.DocgenTicketHelper;
import com.belvodex.docgen.api.storage.DocgenDataSourceFactory;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.eis.docgen.datasource.DocgenDataSourceRegistry;
import com.belvodex.ipb.base.annotations.Internal;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.jaxrs.model.wadl.Description;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.CollectionUtils;

/**
 * Docgen DataSource image REST service layer.
 */
@Description("Docgen DataSource support.")
@Path("/datasource/image")
@Api(value="/datasource/image")
@Internal
public class DocgenDataSourceImageRestServiceImpl {

	private static final Logger log = LoggerFactory.getLogger(DocgenDataSourceImageRestServiceImpl.class);

	private static final String XML_EXT = ".xml";


	private DataSourceRestUtil restUtil;
	private DocgenDataSourceRegistry docgenDataSourceRegistry;


	/**
	 * Retrieve Docgen DataSource image
	 * @param dataSourceFactory - Docgen DataSource bean name
	 * @param dsName - Entity DAO
	 * @param entityRefNo - entity reference number
	 * @return REST response byte stream
	 */
	@Description("Retrieve Docgen DataSource image with given entity reference number")
	@GET
	@Path("/{dataSourceFactory}/{dsName}/{entityRefNo}")
    @ApiOperation(value = "Retrieve Docgen DataSource image with given entity reference number.",
    	notes = "Generates Datasource file to download.")
	public Response image(@ApiParam(value = "Data source bean.", example = "benefitsInvoiceDocgenDataSourceFactory")
				@PathParam("dataSourceFactory") String dataSourceFactory,
			@ApiParam(value = "Entity DAO.", example = "invoiceSummaryFactory")
				@PathParam("dsName") String dsName,
			@ApiParam(value = "Entity reference number.", example = "1")
				@PathParam("entityRefNo") String entityRefNo) throws Exception {
		// Fetched on every request; a null or empty map gives a not-found response before any
		// lookup by name.
		Map<String, DocgenDataSourceFactory> factories = docgenDataSourceRegistry.getDocgenDataSourceFactories();
		if (CollectionUtils.isEmpty(factories)) {
			return restUtil.responseNotFound("Sorry, no Docgen DataSource factory beans are found. There are no images to provide.");
		}

		// Find specified DataSource factory bean
		DocgenDataSourceFactory factory = factories.get(dataSourceFactory);
		// An unknown bean name also yields a not-found response rather than an exception.
		if (factory == null) {
			return restUtil.responseNotFound("Sorry, no Docgen DataSource factory bean of name '" + dataSourceFactory
					+ "' was found. Please check if bean name is spelled correctly, and that application environment is properly set up.");
		}

		// Generate header for REST-triggered build
		DocgenEventEntity restEvent = new DocgenEventEntity();
		restEvent.setId(0L);
		restEvent.setEventName("rest-image-request");
		// A new correlation id is generated per request, so separate downloads carry separate
		// tickets.
		restEvent.setDocgenTicket(DocgenTicketHelper.generateDocgenCorrelationId());
		restEvent.setProductCd(dsName);
		restEvent.setEntityType("Policy"); // FIXME do not assume this!
		restEvent.setEntityRefNo(entityRefNo);

		// Retrieve specified DataSource image
		byte[] bytes = factory.serialize(factory.newInstance(dsName, null, restEvent));
		String fileName = getDownloadName(dataSourceFactory, dsName, entityRefNo);
		log.info("generated {}", fileName);
		return restUtil.provideFileDownload(bytes, fileName);
	}

	private String getDownloadName(String dataSourceFactory, String dsName, String entityRefNo) {
		// If dsName is empty the factory bean name stands in; for example factory
		// "invoiceFactory", dsName "summary" and reference "7" give "docgen-summary-image-7-" plus
		// the date stamp and ".xml".
		if (StringUtils.isEmpty(dsName)) {
			return "docgen-" + dataSourceFactory + "-image-" + entityRefNo + "-" + restUtil.dateStamp() + XML_EXT;
		} else {
			return "docgen-" + dsName + "-image-" + entityRefNo + "-" + restUtil.dateStamp() + XML_EXT;
		}
	}


	// SPRING BEAN PROPERTY SETTERS
	@Required
	public void setRestUtil(DataSourceRestUtil restUtil) {
		this.restUtil = restUtil;
	}
	@Required
	public void setDocgenDataSourceRegistry(DocgenDataSourceRegistry docgenDataSourceRegistry) {
		this.docgenDataSourceRegistry = docgenDataSourceRegistry;
	}

}
