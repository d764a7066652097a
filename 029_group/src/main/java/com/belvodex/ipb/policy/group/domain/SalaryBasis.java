/*
 * Three constants, WEEKLY, MONTHLY and ANNUAL, with no fields or methods.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum SalaryBasis {
    WEEKLY, MONTHLY, ANNUAL;
}
