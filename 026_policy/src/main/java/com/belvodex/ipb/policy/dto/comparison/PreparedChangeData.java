package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.aspects.changetracking.ChangeKind;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * Describes one change from a comparison: the component and its parent, the change kind, and after
 * applying changes the result value.
 */
@CanExtend
@CanInvoke
public interface PreparedChangeData {

    /**
     * The change kind.
     */
    ChangeKind getChangeKind();

    /**
     * Sets the change kind.
     */
    void setChangeKind(ChangeKind changeKind);

    /**
     * If the prepared change data is in a state obtained after running applyChanges on the contained component, then the result value
     * should be not null, else it should be null.
     */
    Object getResultValue();

    /**
     * Sets the result value of applying changes on the contained component.
     */
    void setResultValue(Object resultValue);

    /**
     * Checks whether the data refers to a REVERT action.
     */
    boolean isRevert();

    /**
     * Sets the revert flag.
     */
    void setRevert(boolean revert);

    /**
     * The component under change.
     */
    ComponentInfo getComponent();

    /**
     * The parent component of the component under change.
     */
    ComponentInfo getParentComponent();

    /**
     * Gets the producer identifier.
     */
    String getProducerIdentifier();

    /**
     * Sets the producer identifier.
     */
    void setProducerIdentifier(String producerIdentifier);

    /**
     * Indicates whether the change concerns a plain attribute rather than a component.
     */
    boolean isAttributeChange();

}
