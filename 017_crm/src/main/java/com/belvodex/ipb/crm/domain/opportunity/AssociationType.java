package com.belvodex.ipb.crm.domain.opportunity;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * What an opportunity association points at: a quote or a policy, by its number.
 */
@CanInvoke
public enum AssociationType {
    QUOTE, POLICY;
}
