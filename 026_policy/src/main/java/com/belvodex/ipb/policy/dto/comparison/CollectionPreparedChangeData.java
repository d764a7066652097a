/*
 * Prepared change data for a component held in a collection, carrying the collection to modify and
 * an optional callback.
 */
package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.google.common.base.Function;

import java.util.Collection;

/**
 * Extends BasePreparedChangeData by a collectionToModify reference, to be used when handling collection changes.
 */
@CanInvoke
@CanExtend
public class CollectionPreparedChangeData extends BasePreparedChangeData {

    protected Collection collectionToModify;

    /**
     * Guava function from one component to another; it is only stored and returned here, and
     * nothing in this class invokes it.
     */
    protected Function<ComponentInfo, ComponentInfo> callback;

    public CollectionPreparedChangeData(Collection collectionToModify, ComponentInfo component, ComponentInfo parentComponent) {
        super(component, parentComponent);
        this.collectionToModify = collectionToModify;
    }

    public Collection getCollectionToModify() {
        return collectionToModify;
    }

    public void setCollectionToModify(Collection collectionToModify) {
        this.collectionToModify = collectionToModify;
    }

    @Override
    public boolean equals(Object o) {
        // super.equals has already confirmed that o has the same class, so the cast is sound. The
        // collections are then compared with the collection's own equals. hashCode is inherited
        // and uses only the identifiers, which stays consistent because this equals is stricter.
        if (super.equals(o) && collectionToModify.equals(((CollectionPreparedChangeData) o).collectionToModify))
            return true;
        return false;
    }

    public Function<ComponentInfo, ComponentInfo> getCallback() {
        return callback;
    }

    public void setCallback(Function<ComponentInfo, ComponentInfo> callback) {
        this.callback = callback;
    }
}
