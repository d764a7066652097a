package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Possible types for application fees.
 */
@CanInvoke
public enum FeeType {
    
    /**
     * Expense.
     */
    EXPENSE, 
    
    /**
     * Revenue.
     */
    REVENUE

}
