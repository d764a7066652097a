/*
 * Declares the lookup contract for data source factories by bean name: all of them, those flagged
 * on-demand, and a per-factory on-demand check.
 */
package com.belvodex.eis.docgen.datasource;

import com.belvodex.docgen.api.storage.DocgenDataSourceFactory;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

/**
 * Docgen DataSource factory bean registry.
 */
@CanInvoke
public interface DocgenDataSourceRegistry {

	Map<String, DocgenDataSourceFactory> getDocgenDataSourceFactories();

	Map<String, DocgenDataSourceFactory> getOnDemandAwareDataSourceFactories();

	boolean isOnDemandAware(DocgenDataSourceFactory factory);

}
