/*
 * Declares a merger configured with a field merge rule and a list of field names to merge.
 */
package com.belvodex.ipb.crm.services.merge.customer;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
@CanExtend
public interface FieldMerger extends Merger {
    public void setFieldMergeRule(FieldMergeRule mergeRule);

    public void setFieldsForMerge(List<String> fieldNames);
}
