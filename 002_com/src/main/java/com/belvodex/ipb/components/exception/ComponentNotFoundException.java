/*
 * Unchecked exception for a component name and version absent from the repository; it keeps both
 * values for callers and formats them into its message.
 */
package com.belvodex.ipb.components.exception;

import com.belvodex.ipb.base.annotations.Internal;

import java.text.MessageFormat;

@Internal
public class ComponentNotFoundException extends IllegalStateException {

    private static final long serialVersionUID = -3679111026874472811L;
    private String componentName;
    private double componentVersion;

    public ComponentNotFoundException(String componentName,
            double componentVersion) {
        // The pattern {1,number,0.0} prints the version with exactly one decimal place and no
        // grouping, so version 3 appears as "3.0" and 12 as "12.0". The decimal separator follows
        // the default locale.
        super(MessageFormat.format("Component {0} {1,number,0.0} not found in repository", componentName, componentVersion));
        this.componentName = componentName;
        this.componentVersion = componentVersion;
    }

    public String getComponentName() {
        return componentName;
    }

    public double getComponentVersion() {
        return componentVersion;
    }
}
