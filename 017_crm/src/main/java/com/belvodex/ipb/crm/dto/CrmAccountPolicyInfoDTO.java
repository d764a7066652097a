/*
 * Gathers an account's policy summaries, its earliest policy effective date, its premium, and a
 * tenure duration. The tenure starts as a span from today to today, and setting the earliest
 * effective date moves its start, so the two stay in step only through that setter.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateDuration;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@CanExtend
@CanInvoke
public class CrmAccountPolicyInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<CrmPolicySummaryInfo> policies;

    private Date earliestPolicyEffective;

    /**
     * Both ends are taken from the current date when the object is built, so until
     * setEarliestPolicyEffective runs the tenure is zero length.
     */
    private DateDuration accountTenure = new DateDuration(DateUtils.getCurrentDate(), DateUtils.getCurrentDate());

    private Money accountPremium;

    /**
     * Creates the list on first read, so callers never get null here, even after
     * setPolicies(null).
     */
    public List<CrmPolicySummaryInfo> getPolicies() {
        if (policies == null)
            policies = new ArrayList<>();

        return policies;
    }

    public void setPolicies(List<CrmPolicySummaryInfo> policies) {
        this.policies = policies;
    }

    public Date getEarliestPolicyEffective() {
        return earliestPolicyEffective;
    }

    public void setEarliestPolicyEffective(Date earliestPolicyEffective) {
        this.earliestPolicyEffective = earliestPolicyEffective;
        // The same value is passed on as the tenure's start date; the tenure's end date is left
        // unchanged.
        accountTenure.setFrom(earliestPolicyEffective);
    }

    public Money getAccountPremium() {
        return accountPremium;
    }

    public void setAccountPremium(Money accountPremium) {
        this.accountPremium = accountPremium;
    }

    /**
     * Goes through getPolicies, so a null list is replaced by an empty one first and the result is
     * false.
     */
    public boolean isHasPolicies() {
        if (getPolicies().size() > 0) {
            return true;
        } else
            return false;
    }

	public DateDuration getAccountTenure() {
		return accountTenure;
	}
    
}
