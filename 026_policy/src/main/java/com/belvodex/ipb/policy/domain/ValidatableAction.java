/*
 * Declares an action that validates itself and reports a result status and severity; every other
 * hook has a no-op or neutral default.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;

@CanInvoke
public interface ValidatableAction {

    void validateAction();

    ResultStatus getActionValidationResult();

    Message.Severity getActionValidationSeverity();

    default void initValidationState() {
    }

    default void resetValidationState() {
    }

    default boolean showPopup() {
        return false;
    }

    /**
     * By default doAction returns getAction, which yields null unless overridden, and setAction
     * ignores its argument.
     */
    public default String doAction() {
        return this.getAction();
    }

    public default String getAction() {
        return null;
    }

    public default void setAction(String action) {
    }

    default boolean actionDisabled() {
        return false;
    }

}
