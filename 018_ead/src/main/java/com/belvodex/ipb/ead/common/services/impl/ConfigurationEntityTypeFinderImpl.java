package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.common.services.ConfigurationEntityTypeFinder;
import com.belvodex.ipb.ead.common.util.EADCommonUtil;

import org.springframework.util.ClassUtils;

/**
 * Finds a module's entity class by the class name exportEntityConfig.properties gives for the
 * module's text name.
 */
@Internal
public class ConfigurationEntityTypeFinderImpl implements ConfigurationEntityTypeFinder {

    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends BaseEntity> findEntityType(IModuleName moduleName) {
        return (Class<? extends BaseEntity>) ClassUtils.resolveClassName(EADCommonUtil.getEntityClassName(moduleName), null);
    }
}
