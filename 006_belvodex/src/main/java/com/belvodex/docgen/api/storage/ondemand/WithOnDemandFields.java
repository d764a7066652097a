package com.belvodex.docgen.api.storage.ondemand;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * This interface should be used as marker for package context
 */
@CanInvoke
public interface WithOnDemandFields {

    /**
     * Carries the virtual fields that templates see as extra properties.
     */
    DocgenOnDemandFields getOnDemandFields();

    void setOnDemandFields(DocgenOnDemandFields fields);
}
