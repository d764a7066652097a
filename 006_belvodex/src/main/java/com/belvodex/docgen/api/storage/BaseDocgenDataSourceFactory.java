/*
 * Base factory that leaves newInstance to subclasses and routes schema generation and
 * serialization through an injected DocgenDataSourceUtils. That helper must be set before either
 * call. The two failure paths differ: a schema failure is logged and returned as null, while a
 * serialization failure is rethrown unchecked.
 */
package com.belvodex.docgen.api.storage;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.services.docgen.util.DocgenDataSourceUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;

@CanInvoke
@CanExtend
public abstract class BaseDocgenDataSourceFactory implements DocgenDataSourceFactory {

	private static final Logger log = LoggerFactory.getLogger(BaseDocgenDataSourceFactory.class);
	
	protected DocgenDataSourceUtils docgenDataSourceUtils;
	
	@Override
	public List<String> getNames() {
		// Returns null, not an empty list.
		return null;
	}

	@Override
	public byte[] generateSchema(String dataSourceName, String factoryParam) {
		DocgenDataSource dataSource = null;
		try {
			// Builds the instance with a null event, only to derive its schema; if the exception
			// arises before assignment, the log shows dataSource as null.
			dataSource = newInstance(dataSourceName, factoryParam, null);
			return docgenDataSourceUtils.generateSchema(dataSource);
		} catch (DocGenException e) {
			log.error("failed to provide schema for {}/{}, exception occurred: {}", dataSource, dataSourceName, e);			
			// Null matches the interface's meaning of "no schema can be generated".
			return null;
		}
	}

	@Override
	public byte[] serialize(DocgenDataSource dataSource) {
		try {
			return docgenDataSourceUtils.serialize(dataSource);			
		} catch (DocGenException e) {
			log.error("failed to serialize {}, exception occurred: {}", dataSource, e);
			// The original DocGenException is kept as the cause.
			throw new RuntimeException("Error, failed to serialize data source: " + dataSource + ", exception occurred: " + e, e);			
		}
	}
	
	/**
	 * No-op by default.
	 */
	@Override
	public void evaluateContext(PackageContext pack) {
		
	}
	
	public DocgenDataSourceUtils getDocgenDataSourceUtils() {
		return docgenDataSourceUtils;
	}
	
	@Required
	public void setDocgenDataSourceUtils(DocgenDataSourceUtils docgenDataSourceUtils) {
		this.docgenDataSourceUtils = docgenDataSourceUtils;
	}

}
