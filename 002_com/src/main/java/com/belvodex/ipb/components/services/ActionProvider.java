package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.ActionDescriptor;
import com.belvodex.ipb.components.domain.ActionOutcome;

/**
 * Provider of a single action: describes it, checks its applicability,
 * validates and handles it.
 */
@CanExtend
@CanInvoke
public interface ActionProvider {

    /**
     * Returns the descriptor of the provided action.
     *
     * @see ActionPrivilege
     */
    ActionDescriptor getActionDescriptor();

    /**
     * Handles the action in the given context.
     */
    ActionOutcome handleAction(Object context);

    /**
     * @param context context of the action
     * @return a boolean value indicating whether this action is applicable to the
     *         model/context
     */
    Boolean isActionApplicable(Object context);

    /**
     * Validates the action in the given context.
     * 
     * @param context defines the scope of the validation
     * @return result of the validation
     */
    ResultStatus validateAction(Object context);
}
