/*
 * Unchecked exception raised when a component's domain cannot be loaded; it keeps the underlying
 * cause and the component for callers that catch it.
 */
package com.belvodex.ipb.components.exception;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;

@Internal
public class ComponentLoadException extends RuntimeException {

    private static final long serialVersionUID = 1506081904321494786L;
    private Component component;

    public ComponentLoadException(Component component, Throwable cause) {
        // The message is built from component.getComponentName(), so a null component fails here
        // with NullPointerException instead of producing this exception.
        super("Can not load domain of " + component.getComponentName() +
                " component", cause);
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }

}
