/*
 * Decorates the JSF external context factory: the wrapped factory creates each ExternalContext,
 * and the result is wrapped in ConfigurableExternalContextWrapper, so every context reports merged
 * init parameters.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;

import javax.faces.FacesException;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextFactory;

@Internal
public class ConfigurableExternalContextFactory extends ExternalContextFactory {

    private ExternalContextFactory delegate;

    public ConfigurableExternalContextFactory(ExternalContextFactory externalContextFactory) {
        this.delegate = externalContextFactory;
    }

    @Override
    public ExternalContext getExternalContext(Object context, Object request, Object response) throws FacesException {
        return new ConfigurableExternalContextWrapper(
                delegate.getExternalContext(context, request, response));
    }

    @Override
    public ExternalContextFactory getWrapped() {
        // Returns the original factory passed to the constructor, not a wrapped one.
        return delegate;
    }

}
