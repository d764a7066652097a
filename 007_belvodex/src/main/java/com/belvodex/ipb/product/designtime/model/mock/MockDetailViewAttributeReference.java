/*
 * Holds a detail-view attribute reference as one mutable name; both constructors and
 * setAttributeName write the same field that getAttributeName reads.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.DetailViewAttributeReference;

@Internal
public class MockDetailViewAttributeReference implements DetailViewAttributeReference {

    private String name;

    public MockDetailViewAttributeReference() {
    }

    public MockDetailViewAttributeReference(String name) {
        this.name = name;
    }

    @Override
    public String getUuid() {
        // No identifier is kept, so this is null for every instance.
        return null;
    }

    @Override
    public String getAttributeName() {
        return name;
    }

    @Override
    public void setAttributeName(String attributeName) {
        this.name = attributeName;
    }
}
