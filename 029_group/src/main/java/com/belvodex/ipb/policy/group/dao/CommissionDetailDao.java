/*
 * Declares a lookup of the commission detail in effect for a policy number on a given date.
 */
package com.belvodex.ipb.policy.group.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.CommissionDetail;

import java.util.Date;

@CanInvoke
public interface CommissionDetailDao{

	CommissionDetail findCurrentCommissionDetailByPolicyNumber(String policyNumber, Date currentDate);
}
