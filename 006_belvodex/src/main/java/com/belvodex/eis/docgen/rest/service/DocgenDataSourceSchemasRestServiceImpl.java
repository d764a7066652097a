/*
 * Exposes three GET endpoints that package data source schemas as downloads: the schemas of all
 * factories, of one factory, or one named schema. Factories are looked up by bean name in the
 * registry; multi-schema results are built by retrieveConsolidatedSchemas, which writes one zip
 * entry per schema through generateSchemas and generateDataSourceSchema. For factories flagged
 * on-demand that also implement DynamicDocgenSchema, the templates referencing the factory are
 * read from documentTemplateInfoDao, their fields from docgenTemplateFieldsService, and one extra
 * schema per matching template is added. All four collaborators come in through the setters and
 * are needed before any request.
 */
package com.belvodex.eis.docgen.rest.service;

import com.belvodex.docgen.api.storage.DocgenDataSourceFactory;
import com.belvodex.docgen.api.storage.ondemand.DynamicDocgenSchema;
import com.belvodex.docgen.api.storage.ondemand.SchemaOnDemandFields;
import com.belvodex.eis.docgen.datasource.DocgenDataSourceRegistry;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.docgen.core.dao.DocumentTemplateInfoDao;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.services.DocGenTemplateFieldsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.jaxrs.model.wadl.Description;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Docgen DataSource schemas REST service implementation.
 */
@Description("Docgen DataSource support.")
@Path("/datasource")
@Api(value="/datasource")
@Internal
public class DocgenDataSourceSchemasRestServiceImpl {

	private static final Logger log = LoggerFactory.getLogger(DocgenDataSourceSchemasRestServiceImpl.class);

	/**
	 * Used both for download file names and for nested entry names inside the consolidated
	 * archive.
	 */
	protected static final String ZIP_EXT = ".zip";


	private DataSourceRestUtil restUtil;
	private DocgenDataSourceRegistry docgenDataSourceRegistry;
	private DocumentTemplateInfoDao documentTemplateInfoDao;
	private DocGenTemplateFieldsService docgenTemplateFieldsService;


	/**
	 * Produce consolidated package of all Docgen DataSource schemas in application
	 * @return REST response byte stream
	 */
	@Description("Produce consolidated package of all Docgen DataSource schemas in application")
	@GET
	@Path("/all-schemas")
    @ApiOperation(value = "Produce consolidated package of all Docgen DataSource schemas in application.",
    	notes = "Generates Datasource file to download.")
	public Response allSchemas() throws Exception {
		// A null or empty registry map gives a not-found response instead of an archive.
		Map<String, DocgenDataSourceFactory> factories = docgenDataSourceRegistry.getDocgenDataSourceFactories();
		if (CollectionUtils.isEmpty(factories)) {
			return restUtil.responseNotFound("Sorry, no Docgen DataSource factory beans are found. There are no schemas to provide.");
		}

		// Retrieve consolidated schemas
		byte[] bytes = retrieveConsolidatedSchemas(factories);
		String fileName = "docgen-all-schemas-" + restUtil.dateStamp() + ZIP_EXT;
		log.info("generated {}", fileName);
		return restUtil.provideFileDownload(bytes, fileName);
	}

	/**
	 * Produce consolidated package of schemas that given DataSource bean provides
	 * @param dataSourceFactory - Docgen DataSource bean name
	 * @return REST response byte stream
	 */
	@Description("Produce consolidated package of schemas that given DataSource bean provides")
	@GET
	@Path("/schema/{dataSourceFactory}")
    @ApiOperation(value = "Produce consolidated package of schemas that given DataSource bean provides.",
    	notes = "Generates Datasource file to download.")
	public Response schema(@ApiParam(value = "Data source bean.", example = "benefitsInvoiceDocgenDataSourceFactory")
				@PathParam("dataSourceFactory") String dataSourceFactory) throws Exception {
		Map<String, DocgenDataSourceFactory> factories = docgenDataSourceRegistry.getDocgenDataSourceFactories();
		if (CollectionUtils.isEmpty(factories)) {
			return restUtil.responseNotFound("Sorry, no Docgen DataSource factory beans are found. There are no schemas to provide.");
		}

		// Build schema: either single or consolidated bundle
		DocgenDataSourceFactory factory = factories.get(dataSourceFactory);
		if (factory == null) {
			return restUtil.responseNotFound("Sorry, no Docgen DataSource factory bean of name '" + dataSourceFactory
					+ "' was found. Please check if bean name is spelled correctly, and that application environment is properly set up.");
		}
		// The branch depends on whether the factory reports named data sources.
		List<String> supportedNames = factory.getNames();
		if (CollectionUtils.isEmpty(supportedNames)) {
			// single schema
			byte[] bytes = factory.generateSchema(null, null);
			String fileName = "docgen-" + dataSourceFactory + "-schema-" + restUtil.dateStamp() + ZIP_EXT;
			log.info("generated {}", fileName);
			return restUtil.provideFileDownload(bytes, fileName);
		}

		// Consolidated schemas
		byte[] bytes = retrieveConsolidatedSchemas(Collections.singletonMap(dataSourceFactory, factory));
		String fileName = "docgen-" + dataSourceFactory + "-schemas-" + restUtil.dateStamp() + ZIP_EXT;
		log.info("generated {}", fileName);
		return restUtil.provideFileDownload(bytes, fileName);
	}

	/**
	 * Produce individual product schema that given DataSource bean provides
	 * @param dataSourceFactory - Docgen DataSource bean name
	 * @param dsName - Entity DAO
	 * @return REST response byte stream
	 */
	@Description("Produce individual product schema that given DataSource bean provides")
	@GET
	@Path("/schema/{dataSourceFactory}/{dsName}")
    @ApiOperation(value = "Produce individual product schema that given DataSource bean provides.",
    	notes = "Generates Datasource file to download.")
	public Response schema(@ApiParam(value = "Data source bean.", example = "benefitsInvoiceDocgenDataSourceFactory")
				@PathParam("dataSourceFactory") String dataSourceFactory,
			@ApiParam(value = "Entity DAO.", example = "docgenEventEntityDao")
				@PathParam("dsName") String dsName) throws Exception {
		Map<String, DocgenDataSourceFactory> factories = docgenDataSourceRegistry.getDocgenDataSourceFactories();
		if (CollectionUtils.isEmpty(factories)) {
			return restUtil.responseNotFound("Sorry, no Docgen DataSource factory beans are found. There are no schemas to provide.");
		}

		// Retrieve specific schema
		DocgenDataSourceFactory factory = factories.get(dataSourceFactory);
		if (factory == null) {
			return restUtil.responseNotFound("Sorry, no Docgen DataSource factory bean of name '" + dataSourceFactory
					+ "' was found. Please check if bean name is spelled correctly, and that application environment is properly set up.");
		}

		// Checking dsName against factory.getNames() is left to the factory's generateSchema, and
		// this endpoint produces no on-demand template schemas.
		byte[] bytes = factory.generateSchema(dsName, null);
		String fileName = "docgen-" + dataSourceFactory + "-schema-" + restUtil.dateStamp() + ZIP_EXT;
		log.info("generated {}", fileName);
		return restUtil.provideFileDownload(bytes, fileName);
	}

	protected byte[] retrieveConsolidatedSchemas(Map<String, DocgenDataSourceFactory> factories) {
		// Assert.notNull rejects a null map with IllegalArgumentException.
		Assert.notNull(factories);
		try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
			ZipOutputStream zip = new ZipOutputStream(os);
			// package schemas into zip with sub-entries for different datasources
			for (Map.Entry<String, DocgenDataSourceFactory> entry : factories.entrySet()) {
				String factoryBeanName = entry.getKey();
				DocgenDataSourceFactory factory = entry.getValue();
				generateSchemas(zip, factoryBeanName, factory);
			}
			// The zip must be closed before toByteArray, because closing writes the central
			// directory; bytes read earlier would form an incomplete archive. Closing also closes
			// os, which leaves a ByteArrayOutputStream's contents readable.
			zip.close();
			return os.toByteArray();
		} catch (IOException e) {
			// IOExceptions that escape the per-schema handlers, such as from closing the archive,
			// are rethrown unchecked, so the endpoint fails instead of serving a partial file.
			throw new RuntimeException("Error, failed to generate consolidated Docgen schemas package. Exception occurred: " + e, e); //TODO special exception
		}
	}

	protected void generateSchemas(ZipOutputStream zip, String factoryBeanName, DocgenDataSourceFactory factory) {
		// Templates are fetched once per factory and reused for every data source name below; for
		// factories that are not on-demand the list is empty and only regular schemas are written.
		List<DocumentTemplateInfo> templates = findOnDemandTemplates(factoryBeanName, factory);
		List<String> supportedNames = factory.getNames();
		if (!CollectionUtils.isEmpty(supportedNames)) {
			for (String dataSourceName : supportedNames) {
				log.info("generating schema for '{}/{}'", factoryBeanName, dataSourceName);
				generateDataSourceSchema(zip, factoryBeanName, factory, dataSourceName);

				// Generate regular schema + all applicable on-demand ones
				for (DocumentTemplateInfo template : templates) {
					// Templates bound to other data source names give null here, which the
					// overload below treats as nothing to write.
					SchemaOnDemandFields onDemandFields = templateFieldMetadata(Collections.singletonList(template), dataSourceName);
					generateDataSourceSchema(zip, factoryBeanName, factory, dataSourceName, onDemandFields);
				}
			}
		} else {
			log.info("generating schema for '{}'", factoryBeanName);
			// ZIP_EXT is appended here because the four-argument overload uses the package name
			// unchanged as the entry name when dataSourceName is null, so "invoiceFactory" becomes
			// the entry "invoiceFactory.zip".
			generateDataSourceSchema(zip, factoryBeanName + ZIP_EXT, factory, null);
		}
	}

	/**
	 * @param templates available templates list 
	 * @param dataSourceName template/dataSource name
	 * @return metadata about dynamic data source schema or {@code null} if no fields found
	 */
	private SchemaOnDemandFields templateFieldMetadata(List<DocumentTemplateInfo> templates, String dataSourceName) {
		// The first template in the given list whose data source name matches wins; callers pass
		// one template at a time so that every matching template is handled.
		DocumentTemplateInfo template = findTemplate(templates, dataSourceName);
		// Both null returns mean there is no on-demand schema for this template, not an error.
		if (template == null) {
			return null;
		}
		List<FieldMetadata> fields = docgenTemplateFieldsService.getTemplateFields(template);
		if (CollectionUtils.isEmpty(fields)) {
			return null;
		}
		SchemaOnDemandFields schemaFields = new SchemaOnDemandFields();
		// templateId is reused later in the entry name and in the warning text.
		schemaFields.setTemplateId(template.getTemplateId());
		for (FieldMetadata field : fields) {
			// Populate dynamic fields with default type 'String'
			schemaFields.withMetadata(field.getName(), String.class.getCanonicalName());
		}
		return schemaFields;
	}

	private DocumentTemplateInfo findTemplate(List<DocumentTemplateInfo> templates, String dataSourceName) {
		for (DocumentTemplateInfo template : templates) {
			// StringUtils.equals is null-safe and treats two nulls as equal, so a template without
			// a data source name matches only a null dataSourceName.
			if (StringUtils.equals(dataSourceName, template.getDataSourceName())) {
				return template;
			}
		}
		return null;
	}

	protected List<DocumentTemplateInfo> findOnDemandTemplates(String factoryBeanName, DocgenDataSourceFactory factory) {
		// Both checks are needed: the annotation marks the factory as on-demand and the interface
		// supplies the three-argument generateSchema; if either fails, no DAO query is made.
		if (docgenDataSourceRegistry.isOnDemandAware(factory) && factory instanceof DynamicDocgenSchema) {
			// Gather on-demand enabled templates referencing this particular DataSource factory bean
			return documentTemplateInfoDao.findTemplatesReferencingDataSourceFactory(factoryBeanName);
		}
		return Collections.emptyList();
	}

	protected void generateDataSourceSchema(ZipOutputStream zip, String schemaPackageName, DocgenDataSourceFactory factory, String dataSourceName) {
		// For example, package "invoiceFactory" and data source "summary" give the entry
		// "invoiceFactory-summary.zip"; without a data source the package name is the entry.
		String schemaZip = dataSourceName == null ? schemaPackageName : schemaPackageName + "-" + dataSourceName + ZIP_EXT;
		try {
			byte[] schema = factory.generateSchema(dataSourceName, null);
			addToPackage(zip, schemaZip, schema);
		} catch (Exception e) {
			log.warn("Exception occurred while generating DataSource '{}' schema via {}: {}", schemaZip, factory, e, e);
			log.error("!!! Failed to generate schema {} via {}: {}", schemaZip, factory, e.toString());
		}
	}

	private void generateDataSourceSchema(ZipOutputStream zip, String schemaPackageName, DocgenDataSourceFactory factory, String dataSourceName, SchemaOnDemandFields onDemandFields) {
		// Null means findTemplate matched nothing or the template has no fields.
		if (onDemandFields == null) {
			return;
		}

		DynamicDocgenSchema dynaFactory = cast(factory);
		// cast returns null for factories without the DynamicDocgenSchema capability, which leads
		// to a warning instead of a ClassCastException.
		if (dynaFactory == null) {
			log.warn("Warning, dataSourceFactory {} is OnDemandAware and is configured with template {}, but does not implement DynamicDocgenSchema. Please add dynamic schema generation capability by implementing this extension interface.", schemaPackageName, onDemandFields.getTemplateId());
			return;
		}

		// For example package "invoiceFactory", data source "summary" and template id 42 give
		// "invoiceFactory-summary-42.zip", kept apart from the regular
		// "invoiceFactory-summary.zip".
		String schemaZip = schemaPackageName + "-" + dataSourceName + "-" + onDemandFields.getTemplateId() + ZIP_EXT;
		try {
			// The on-demand fields object carries the template's field names and types into the
			// factory's dynamic schema generation.
			byte[] schema = dynaFactory.generateSchema(dataSourceName, null, onDemandFields);
			addToPackage(zip, schemaZip, schema);
		} catch (Exception e) {
			log.warn("Exception occurred while generating DataSource '{}' schema via {}: {}", schemaZip, factory, e, e);
			log.error("!!! Failed to generate schema {} via {}: {}", schemaZip, factory, e.toString());
		}
	}

	private DynamicDocgenSchema cast(DocgenDataSourceFactory factory) {
		if (!(factory instanceof DynamicDocgenSchema)) {
			return null;
		}
		return (DynamicDocgenSchema)factory;
	}

	protected void addToPackage(ZipOutputStream zip, String entryName, byte[] schema) throws IOException {
		// A factory returning null bytes produces no entry, while a zero-length array still
		// produces an empty entry.
		if (schema == null) {
			log.info("DataSource schema '{}' is empty: entry ignored.", entryName);
			return;
		}
		ZipEntry ze = new ZipEntry(entryName);
		// putNextEntry throws a ZipException if an entry of the same name was already written to
		// this archive; the callers' catch blocks log it.
		zip.putNextEntry(ze);
		zip.write(schema);
		zip.closeEntry();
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
	/**
	 * The DAO and the fields service are used only on the on-demand path; factories without
	 * OnDemandAware never reach them.
	 */
	@Required
	public void setDocumentTemplateInfoDao(DocumentTemplateInfoDao documentTemplateInfoDao) {
		this.documentTemplateInfoDao = documentTemplateInfoDao;
	}
	@Required
	public void setDocgenTemplateFieldsService(DocGenTemplateFieldsService docgenTemplateFieldsService) {
		this.docgenTemplateFieldsService = docgenTemplateFieldsService;
	}

}
