/*
 * Declares how collections change during a merge: items added to or removed from a source
 * collection and a target collection, each call returning a collection.
 */
package com.belvodex.ipb.crm.services.merge.customer;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;

@CanInvoke
@CanExtend
public interface CollectionMergeRule {
    /**
     * Collections are raw, so element types are not checked at compile time.
     */
    Collection addToSource(Collection sourceCollection, Collection addedItems);

    Collection removeFromSource(Collection sourceCollection, Collection removedItems);

    Collection addToTarget(Collection targetCollection, Collection addedItems);

    Collection removeFromTarget(Collection targetCollection, Collection removedItems);
}
