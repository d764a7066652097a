/*
 * Names DependencyResolver as the bean type for the base provider. It leaves the per-module match
 * to each resolver's own supports check, so the chosen bean is whichever resolver claims the
 * module.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.common.services.AbstractEADBeanProvider;
import com.belvodex.ipb.ead.common.services.DependencyResolver;

/**
 * Provides the dependency resolver bean that supports a given module.
 * 
 */
@CanInvoke
public class DependencyBeanProvider extends AbstractEADBeanProvider<DependencyResolver> {

	@Override
	protected Class<?> getBeanClass() {
		return DependencyResolver.class;
	}

    @Override
    protected boolean supports(DependencyResolver bean, IModuleName key) {
        return bean.supports(key);
    }

}
