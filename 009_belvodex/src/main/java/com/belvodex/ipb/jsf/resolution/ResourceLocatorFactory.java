/*
 * Spring factory that hands out one ResourceLocator chosen at startup: the development locator
 * when development workspace paths are configured, and the default locator otherwise. The choice
 * is made in afterPropertiesSet, so getObject returns null until Spring has injected the locators
 * and initialised the bean.
 */
package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.resolution.dev.DevelopmentResourcePathResolver;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

/** Decides which {@link ResourceLocator} to use - default 
 * locator, or development locator when development workspace
 * paths are set.
 * 
 * @see DevelopmentResourcePathResolver#EIS_DEV_WORKSPACE_PATHS 
 * 
 */
@Internal
public class ResourceLocatorFactory implements FactoryBean<ResourceLocator>, InitializingBean {

	/**
	 * Computed once when the class loads, and IpbContextResourceBundleLoader also reads it to turn
	 * caching off.
	 */
	public static final boolean EIS_DEV_WORKSPACE_IS_SET = DevelopmentResourcePathResolver.EIS_DEV_WORKSPACE_PATHS.length > 0;

	private ResourceLocator currentLocator;

	private ResourceLocator defaultLocator;

	private ResourceLocator devLocator;

	@Override
	public void afterPropertiesSet() throws Exception {
		if (EIS_DEV_WORKSPACE_IS_SET) {
			currentLocator = devLocator;
		} else {
			currentLocator = defaultLocator;
		}
	}

	@Override
	public ResourceLocator getObject() throws Exception {
		return currentLocator;
	}

	@Override
	public Class<?> getObjectType() {
		// Before initialisation, only the interface type is known.
		return currentLocator == null ? ResourceLocator.class : currentLocator.getClass();
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

	public void setDefaultLocator(ResourceLocator defaultLocator) {
		this.defaultLocator = defaultLocator;
	}

	public void setDevLocator(ResourceLocator devLocator) {
		this.devLocator = devLocator;
	}

}
