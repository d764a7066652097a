/*
 * Contract for objects that expose a map of property metadata keyed by string. A setter replaces
 * the map, and a deprecated method updates it.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanExtend
@CanInvoke
public interface PropertiesProvider {

    @Deprecated
    void updatePropertiesMetadata();

    Map<String, PropertyMetadata> getPropertiesMetadata();

    void setPropertiesMetadata(Map<String, PropertyMetadata> propertiesMetadata);
}
