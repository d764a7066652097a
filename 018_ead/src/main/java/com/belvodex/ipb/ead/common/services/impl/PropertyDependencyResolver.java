/*
 * Fills each configuration DTO's dependency list with the unique keys of the objects its data
 * refers to, and looks stored entities up again by key. The module name, the property-to-module
 * map, the key builder and the key service are all set through setters, and supports matches
 * against the module name. produceDependencyList reads each configured property from a DTO's data,
 * wraps each non-null value in a DefaultConfigurationDTO, and has the builder turn it into a key
 * for the module that property refers to.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.common.dto.AbstractConfigurationDTO;
import com.belvodex.ipb.ead.common.dto.DefaultConfigurationDTO;
import com.belvodex.ipb.ead.common.services.DependencyResolver;
import com.belvodex.ipb.ead.common.services.UniqueKeyBuilder;
import com.belvodex.ipb.ead.common.services.UniqueKeyService;
import com.belvodex.ipb.ead.common.util.EADCommonUtil;

import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dependency resolver of one module: each configured property of a DTO's data names an object of
 * another module, and the unique key of that object joins the DTO's dependency list.
 */
@CanInvoke
public class PropertyDependencyResolver implements DependencyResolver<AbstractConfigurationDTO<?>> {

    /**
     * Must be set before supports is called.
     */
    private IModuleName moduleName;

    /** Property of the exported data -> module of the object it refers to. */
    private Map<String, IModuleName> dependencyProperties = new HashMap<String, IModuleName>();

    /**
     * Turns a wrapped referred object into its unique key.
     */
    private UniqueKeyBuilder<AbstractConfigurationDTO<?>> uniqueKeyBuilder;

    /**
     * Searched by reserveResolve for the entities that match a key.
     */
    private UniqueKeyService<?> uniqueKeyService;

    @Override
    public void produceDependencyList(List<AbstractConfigurationDTO<?>> configurations) throws IntrospectionException {
        // Each DTO's list is replaced, not extended. A DTO whose configured properties are all
        // null, or a resolver with an empty map, gets an empty list. Keys follow the map's
        // iteration order.
        for (AbstractConfigurationDTO<?> dto : configurations) {
            List<IUniqueKey> dependencies = new ArrayList<IUniqueKey>();
            for (Map.Entry<String, IModuleName> property : dependencyProperties.entrySet()) {
                Object value = EADCommonUtil.retrieveFieldValue(property.getKey(), dto.getDataInfo());
                if (value != null) {
                    // The value is wrapped because the key builder takes a DTO, and the key is
                    // built for the property's module, not this resolver's.
                    DefaultConfigurationDTO<Object> referred = new DefaultConfigurationDTO<Object>();
                    referred.setDataInfo(value);
                    dependencies.add(uniqueKeyBuilder.buildUniqueKey(referred, property.getValue()));
                }
            }
            dto.setDependencyList(dependencies);
        }
    }

    @Override
    public boolean supports(IModuleName moduleType) {
        return moduleName.equals(moduleType);
    }

    /**
     * The stored entity a key names, or null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T reserveResolve(IUniqueKey key) {
        // If several entities match, the first one returned is used; an empty result gives null.
        List<?> found = uniqueKeyService.findEntityByUniqueKey(key);
        return found.isEmpty() ? null : (T) found.get(0);
    }

    public void setModuleName(IModuleName moduleName) {
        this.moduleName = moduleName;
    }

    public void setDependencyProperties(Map<String, IModuleName> dependencyProperties) {
        this.dependencyProperties = dependencyProperties;
    }

    public void setUniqueKeyBuilder(UniqueKeyBuilder<AbstractConfigurationDTO<?>> uniqueKeyBuilder) {
        this.uniqueKeyBuilder = uniqueKeyBuilder;
    }

    public void setUniqueKeyService(UniqueKeyService<?> uniqueKeyService) {
        this.uniqueKeyService = uniqueKeyService;
    }
}
