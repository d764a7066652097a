/*
 * Jackson module that mixes the filter id "defaultFilter" into every type by attaching the mix-in
 * to Object. The mapper it is registered on must supply a filter under that id through its filter
 * provider, otherwise Jackson by default fails when serializing beans.
 */
package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.module.SimpleModule;

@Internal
public class RestDefaultFilterModule extends SimpleModule {

    public RestDefaultFilterModule() {
        super("ModuleName", new Version(0, 0, 1, null, null, null)); //$NON-NLS-1$
    }

    @Override
    public int hashCode() {
        // The hash is the same for every instance, but equals holds only for the same instance, so
        // two separately created modules are still unequal.
        return getClass().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public void setupModule(Module.SetupContext context) {
        // A mix-in on Object reaches every serialized class, so the filter applies to all beans
        // without annotating each one.
        context.setMixInAnnotations(Object.class, PropertyFilterMixIn.class);
    }

    @Internal
    @JsonFilter("defaultFilter")  //$NON-NLS-1$
    class PropertyFilterMixIn {
    }
}
