package com.belvodex.docgen.api.storage.ondemand;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

/**
 * Holds on demand properties of generable document.
 */
@CanInvoke
public interface DocgenOnDemandFields {

    Object getOnDemandField(String name);

    void setOnDemandField(String name, Object value);

    /**
     * Maps each field name to the class name of its value.
     */
    Map<String, String> fieldMetadata();
}
