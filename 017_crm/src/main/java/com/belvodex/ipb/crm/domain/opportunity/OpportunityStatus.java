package com.belvodex.ipb.crm.domain.opportunity;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * The stages of an opportunity, from its creation to its closing or inactivation.
 */
@CanInvoke
public enum OpportunityStatus {
    NEW, IN_PROGRESS, QUOTED, CLOSED, INACTIVE;
}
