package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ActionDescriptor;

/**
 * isActionApplicable returns a boxed Boolean. A null result throws NullPointerException where a
 * caller unboxes it in a condition.
 */
@CanExtend
@CanInvoke
public interface StatesAndTransitionsManager {

    /**
     * Checks if action is applicable in current status of lead component
     *
     * @param component - component being checked
     * @param actionDescriptor - descriptor of specified action
     * @return true - if action is applicable in current state, false otherwise
     */
    public Boolean isActionApplicable(Object component, ActionDescriptor actionDescriptor);

}
