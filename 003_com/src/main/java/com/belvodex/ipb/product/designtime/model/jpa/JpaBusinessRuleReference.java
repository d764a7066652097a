/*
 * Embeddable value holding a component reference name, an attribute name and a reference key,
 * stored in the columns of the owning rule. JpaBusinessRule.setAppliedTo builds one through the
 * three-argument constructor. getUuid always returns null because the value has no identity of its
 * own.
 */
package com.belvodex.ipb.product.designtime.model.jpa;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;

import javax.persistence.Embeddable;

/**
 * The attribute of a component that a stored business rule applies to. It has no identifier of its own.
 */
@Embeddable
@Internal
public class JpaBusinessRuleReference implements BusinessRuleReference {

    private static final long serialVersionUID = 1L;

    private String componentReferenceName;

    private String attributeName;

    private String referenceKey;

    /**
     * Needed for JPA to create the value when reading the embedded columns.
     */
    public JpaBusinessRuleReference() {
    }

    public JpaBusinessRuleReference(String componentReferenceName, String attributeName, String referenceKey) {
        this.componentReferenceName = componentReferenceName;
        this.attributeName = attributeName;
        this.referenceKey = referenceKey;
    }

    /**
     * Always null, since there is no uuid field or column.
     */
    @Override
    public String getUuid() {
        return null;
    }

    @Override
    public String getComponentReferenceName() {
        return componentReferenceName;
    }

    @Override
    public void setComponentReferenceName(String componentReferenceName) {
        this.componentReferenceName = componentReferenceName;
    }

    @Override
    public String getAttributeName() {
        return attributeName;
    }

    @Override
    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    @Override
    public String getReferenceKey() {
        return referenceKey;
    }

    @Override
    public void setReferenceKey(String referenceKey) {
        this.referenceKey = referenceKey;
    }
}
