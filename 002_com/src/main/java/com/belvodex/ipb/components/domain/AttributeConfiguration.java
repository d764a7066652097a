/*
 * Wraps one attribute's metadata, creating it on demand so the getter never returns null.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

@CanInvoke
public class AttributeConfiguration extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private AttributeMetadata attributeMetadata;

    public AttributeConfiguration() {

    }

    /**
     * Builds a new metadata object from meta through the copy constructor, so setting fields on
     * this configuration's metadata leaves meta unchanged. A null meta yields empty metadata.
     */
    public AttributeConfiguration(AttributeMetadata meta) {
        this();
        setAttributeMetadata(new AttributeMetadata(meta));
    }

    /**
     * Lazily creates empty metadata on first access. toString relies on this as well.
     */
    public AttributeMetadata getAttributeMetadata() {
        if (attributeMetadata == null) {
            attributeMetadata = new AttributeMetadata();
        }
        return attributeMetadata;
    }

    public void setAttributeMetadata(AttributeMetadata attributeMetadata) {
        this.attributeMetadata = attributeMetadata;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("[").append(getAttributeMetadata()).append("]");
        return sb.toString();
    }

}
