package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Actions that can be performed.
 */
@CanInvoke
public enum ChangeAction {

    /**
     * Only three kinds of change exist. Any switch over this enum needs a branch for each.
     */
    CREATE, MODIFY, DELETE;
}
