/*
 * Declares a merger configured with a collection merge rule and the name of the collection to
 * merge.
 */
package com.belvodex.ipb.crm.services.merge.customer;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface CollectionMerger extends Merger {
    void setCollectionMergeRule(CollectionMergeRule mergeRule);

    void setCollectionForMerge(String collectionForMerge);
}
