package com.belvodex.ipb.policy.core.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.PropertyConfiguration;

/**
 * Reads the string value of a named property from a ComponentConfiguration's property map, with a
 * boolean variant built on top of it.
 */
@CanInvoke
public class PropertyConfigurationUtil {

    /**
     * Returns null when the map has no entry for propertyName.
     */
    public static String getPropertyValue(ComponentConfiguration componentConfiguration, String propertyName) {
        String propertyValue = null;
        PropertyConfiguration propertyConfiguration = componentConfiguration.getPropertyConfiguration().get(propertyName);
        if (propertyConfiguration != null) {
            propertyValue = propertyConfiguration.getValue();
        }
        return propertyValue;
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case. A missing property (null)
     * or any other text therefore gives false, never null.
     */
    public static Boolean getBooleanPropertyValue(ComponentConfiguration componentConfiguration, String propertyName) {
        return Boolean.parseBoolean(getPropertyValue(componentConfiguration, propertyName));
    }
}
