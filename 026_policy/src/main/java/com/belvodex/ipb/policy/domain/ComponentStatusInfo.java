/*
 * Describes a policy component's applicability status, keyed by its reference name, with selected,
 * visible, required and disabled flags exposed read-only beside it.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Represents the applicability status of a component within a policy.
 */
@Deprecated
@CanInvoke
@CanExtend
public interface ComponentStatusInfo {

    String getComponentReferenceName();

    void setComponentReferenceName(String componentReferenceName);

    ComponentApplicabilityStatus getComponentStatus();

    void setComponentStatus(ComponentApplicabilityStatus componentStatus);

    /**
     * None of the four flags has a setter here, so implementations derive them from the status.
     */
    Boolean getSelected();

    Boolean getVisible();

    Boolean getRequired();

    Boolean getDisabled();

    String getDisplayValue();

    void setDisplayValue(String displayValue);
}
