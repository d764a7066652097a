package com.belvodex.docgen.storage.impl;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.storage.BaseDocgenDataSourceFactory;
import com.belvodex.docgen.api.storage.DocgenDataSource;
import com.belvodex.docgen.api.storage.ondemand.DocgenOnDemandFields;
import com.belvodex.docgen.api.storage.ondemand.DynamicDocgenSchema;
import com.belvodex.docgen.api.storage.ondemand.OnDemandAware;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.List;

/**
 * Builds {@link EventDocgenDataSource}s from the docgen event. Once the package's documents are
 * transformed the data source lists them; the on-demand fields of a manual request can be added
 * to it, and to its schema.
 */
@OnDemandAware
@CanExtend
public class EventDocgenDataSourceFactory extends BaseDocgenDataSourceFactory implements DynamicDocgenSchema {

	private List<String> names;

	@Override
	public DocgenDataSource newInstance(String name, String param, DocgenEventEntity event) {
		return new EventDocgenDataSource(name, event);
	}

	@Override
	public void evaluateContext(PackageContext pack) {
		((EventDocgenDataSource) pack.getDataSource()).setDocuments(docgenDataSourceUtils.getDocumentList(pack));
	}

	/**
	 * The schema of the named data source with the given on-demand fields (the schema service
	 * passes the data source name first).
	 */
	@Override
	public byte[] generateSchema(String packageName, String docName, DocgenOnDemandFields onDemandFields) {
		try {
			return docgenDataSourceUtils.generateSchema(newInstance(packageName, null, null), onDemandFields);
		} catch (DocGenException e) {
			throw new IllegalStateException("Error, failed to generate schema of " + packageName + ": " + e, e);
		}
	}

	/**
	 * The data source names this factory serves, each with its own schema; null when it serves
	 * one unnamed data source.
	 */
	@Override
	public List<String> getNames() {
		return names;
	}

	public void setNames(List<String> names) {
		this.names = names;
	}

}
