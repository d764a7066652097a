/*
 * Supplies the IConfigurationDTOBuilder that ExportAction looks up by module name; a builder
 * matches when its own supports check accepts that module.
 */
package com.belvodex.ipb.ead.exporter.services.datahandler;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.common.services.AbstractEADBeanProvider;

/**
 * The Bean Provider For Default Exporter.
 */
@Internal
public class DefaultDTOBuilderBeanProvider extends AbstractEADBeanProvider<IConfigurationDTOBuilder> {
	
	
    protected Class<?> getBeanClass() {
        return IConfigurationDTOBuilder.class;
    }

    @Override
    protected boolean supports(IConfigurationDTOBuilder bean, IModuleName key) {
        // Each builder decides for itself which module names it handles.
        return bean.supports(key);
    }

}
