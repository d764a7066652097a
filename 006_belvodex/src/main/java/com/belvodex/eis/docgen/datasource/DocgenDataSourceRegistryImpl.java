/*
 * Keeps a copy of the factory beans handed over through registerBeans and, on each lookup, merges
 * in the factory beans of the docgen Spring context, which win on name clashes. The on-demand view
 * filters that merged map by the OnDemandAware annotation on each factory's class.
 * setDocgenAppContextAccess must have been called before any lookup, since every lookup goes
 * through that accessor.
 */
package com.belvodex.eis.docgen.datasource;

import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.storage.DocgenDataSourceFactory;
import com.belvodex.docgen.api.storage.ondemand.OnDemandAware;
import com.belvodex.docgen.core.impl.DocgenAppContextAccess;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanRegistry;
import com.google.common.collect.Maps;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationContext;
import org.springframework.util.Assert;

/**
 * Docgen DataSource factory bean registry.
 */
@Internal
public class DocgenDataSourceRegistryImpl implements BeanRegistry<DocgenDataSourceFactory>, DocgenDataSourceRegistry {

	private static final Logger log = LoggerFactory.getLogger(DocgenDataSourceRegistryImpl.class);

	/** Internal extension bean registry-based Docgen DataSource factory beans */
	private final Map<String, DocgenDataSourceFactory> baseFactories = Maps.newHashMap();

	private DocgenAppContextAccess docgenAppContextAccess;


	@Override
	public void registerBeans(Map<String, DocgenDataSourceFactory> beans) {
		Assert.notNull(beans, "bean registration Map may not be null");
		// Clearing first makes each registration replace the previous set rather than add to it.
		baseFactories.clear();
		baseFactories.putAll(beans);
		log.debug(". got {} base Docgen DataSource factories", baseFactories.size());
	}

	@Override
	public Map<String, DocgenDataSourceFactory> getDocgenDataSourceFactories() {
		// Works on a fresh copy so context beans never end up in baseFactories; putAll lets a
		// context bean replace a base bean of the same name.
		Map<String, DocgenDataSourceFactory> allFactories = Maps.newHashMap(baseFactories);
		// If loading or fetching the context throws DocGenException, it is logged and only the
		// base factories are returned, so callers get a smaller map instead of an error.
		try {
			docgenAppContextAccess.loadDocgenSpringContext();
			ApplicationContext docgenAppContext = docgenAppContextAccess.getOnlyDocgenAppContext();
			if (docgenAppContext != null) {
				Map<String, DocgenDataSourceFactory> beans = docgenAppContext.getBeansOfType(DocgenDataSourceFactory.class);
				allFactories.putAll(beans);
				log.debug(". got additional {} factories from Docgen Spring context", beans.size());
			}
		} catch (DocGenException e) {
			log.error("Error, failed to load DocGen DataSource contexts, exception occurred: {}", e, e);
		}
		log.info(". loaded {} Docgen DataSource factory beans", allFactories.size());
		return allFactories;
	}

	@Override
	public Map<String, DocgenDataSourceFactory> getOnDemandAwareDataSourceFactories() {
		// Rebuilds the full merged map on each call, so loadDocgenSpringContext runs again here.
		Map<String, DocgenDataSourceFactory> allFactories = getDocgenDataSourceFactories();
		Map<String, DocgenDataSourceFactory> awareFactories = Maps.newHashMap();
		for (Map.Entry<String, DocgenDataSourceFactory> entry : allFactories.entrySet()) {
			DocgenDataSourceFactory bean = entry.getValue();
			if (isOnDemandAware(bean)) {
				awareFactories.put(entry.getKey(), bean);
			}
		}
		return awareFactories;
	}

	@Override
	public boolean isOnDemandAware(DocgenDataSourceFactory factory) {
		Assert.notNull(factory, "DataSourceFactoryBean argument may not be null");
		// Looks at the factory's runtime class; Java never inherits annotations from interfaces,
		// so the annotation must sit on that class or an @Inherited superclass.
		return factory.getClass().isAnnotationPresent(OnDemandAware.class);
	}


	@Required
	public void setDocgenAppContextAccess(DocgenAppContextAccess docgenAppContextAccess) {
		this.docgenAppContextAccess = docgenAppContextAccess;
	}

}
