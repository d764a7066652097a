/*
 * Holds the shared state of a prepared change: the changed component and its parent, the change
 * kind, a revert flag, the result value and the producer identifier, all exposed through plain
 * accessors. Identity rests on the change kind plus the object identifiers that
 * ChangeTrackingXPathUtils reads from the component and the parent, not on object references. Two
 * instances built for the same component pair and kind therefore compare equal. isAttributeChange
 * answers false here, and subclasses may override it.
 */
package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.aspects.changetracking.ChangeKind;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.policy.core.util.ChangeTrackingXPathUtils;

/**
 * Abstract class that handles some basic properties and operations that are common for
 * PreparedChangeData implementations
 */
@CanInvoke
@CanExtend
public abstract class BasePreparedChangeData implements PreparedChangeData {

    protected ChangeKind changeKind;

    protected ComponentInfo parentComponent;
    protected ComponentInfo component;

    protected boolean revert;

    /**
     * Filled in after changes are applied; per the PreparedChangeData contract it stays null until
     * then.
     */
    protected Object resultValue;

    protected String producerIdentifier;

    /**
     * Only the component pair is set here; kind, revert flag, result and producer start as null or
     * false until their setters are called.
     */
    public BasePreparedChangeData(ComponentInfo component, ComponentInfo parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;
    }

    @Override
    public ComponentInfo getParentComponent() {
        return parentComponent;
    }

    public void setParentComponent(ComponentInfo parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public ComponentInfo getComponent() {
        return component;
    }

    public void setComponent(ComponentInfo component) {
        this.component = component;
    }

    @Override
    public boolean isRevert() {
        return revert;
    }

    @Override
    public void setRevert(boolean revert) {
        this.revert = revert;
    }

    @Override
    public ChangeKind getChangeKind() {
        return changeKind;
    }

    @Override
    public void setChangeKind(ChangeKind changeKind) {
        this.changeKind = changeKind;
    }

    @Override
    public Object getResultValue() {
        return resultValue;
    }

    @Override
    public void setResultValue(Object resultValue) {
        this.resultValue = resultValue;
    }

    @Override
    public String getProducerIdentifier() {
        return this.producerIdentifier;
    }

    @Override
    public void setProducerIdentifier(String producerIdentifier) {
        this.producerIdentifier = producerIdentifier;
    }

    @Override
    public boolean isAttributeChange() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a base or sibling
        // instance; subclasses rely on this check before they cast o.
        if (o == null || getClass() != o.getClass()) return false;

        BasePreparedChangeData that = (BasePreparedChangeData)o;

        // Change kind is compared here but left out of hashCode; equal objects still share a hash,
        // and pairs that differ only in kind simply collide.
        if (changeKind != that.changeKind) return false;

        String objectIdentifier = ChangeTrackingXPathUtils.getObjectIdentifierValue(component);
        String thatObjectIdentifier = ChangeTrackingXPathUtils.getObjectIdentifierValue(that.component);

        String objectParentIdentifier = ChangeTrackingXPathUtils.getObjectIdentifierValue(parentComponent);
        String thatObjectParentIdentifier = ChangeTrackingXPathUtils.getObjectIdentifierValue(that.parentComponent);

        // Null-safe comparison: two null parent identifiers count as equal, while one null and one
        // non-null do not.
        if (objectParentIdentifier != null ? !objectParentIdentifier.equals(thatObjectParentIdentifier) : thatObjectParentIdentifier != null)
            return false;
        return objectIdentifier != null ? objectIdentifier.equals(thatObjectIdentifier) : thatObjectIdentifier == null;
    }

    @Override
    public int hashCode() {
        String identifier = ChangeTrackingXPathUtils.getObjectIdentifierValue(component);
        String parentIdentifier = ChangeTrackingXPathUtils.getObjectIdentifierValue(parentComponent);

        // Example: a parent identifier hash of 5 and a component identifier hash of 7 give 31*5+7
        // = 162; a null identifier contributes 0.
        int result = parentIdentifier != null ? parentIdentifier.hashCode() : 0;
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        return result;
    }
}
