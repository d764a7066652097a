/*
 * Connects policy logic to billing. It reads payment plans, paid amounts, due dates, account
 * numbers and billing types, and moves policies between billing accounts or BOR codes. Most calls
 * are keyed by policy number plus an effective or BPTD date.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.domain.PolicyEntity;
import com.belvodex.ipb.policy.dto.PolicyPaymentPlanInfo;
import com.belvodex.ipb.policy.dto.PolicyPaymentTypeDto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@SPI
@CanInvoke
public interface PolicyBillingIntegrationService {

    BigDecimal getMinPaymentAmountForRenewalIssue(String policyNumber, Term renewalTerm, BigDecimal amountToCompare);

    /**
     * The due date comes back as an Integer rather than a Date.
     */
    Integer getBillingDueDateByPolicy(String policyNumber, Date effectiveDate);

    String getPolicyBillingAccountNo(String policyNumber, Date effectiveDate);

    /**
     * Takes a whole batch of policy summaries, together with the old and new BOR codes, in one
     * call.
     */
    void transferPoliciesBOR(List<PolicySummaryInfo> items, String oldBor, String newBor);

    void movePolicyToBillingAccount(String policyNumber, Date bptdEffectiveDate, String billingAccountNo);

    boolean checkBillablePolicyExistence(String policyNumber, Date bptdEffectiveDate);

    String getPolicyBillingType(String policyNumber, Date bptdEffectiveDate);

    List<PolicyPaymentPlanInfo> getPaymentPlanInfo(String productCd, Date effectiveDate, String invoiceTypeCd,
                                                   String type, String currencyCode);

    /**
     * Returns a Boolean wrapper, so by type the result may be null and should not be unboxed
     * blindly.
     */
    Boolean checkPaymentDeficinencyExists(String policyNumber, Date paidToDate, String txCode, BigDecimal premium);

    /**
     * Takes the whole policy entity, unlike getPaymentPlanInfo, which is driven by product code,
     * date, invoice type, type and currency.
     */
    List<PolicyPaymentPlanInfo> getPaymentPlans(PolicyEntity policy);

    String getFirstAvailablePaymentPlanCd(PolicyEntity policy);

    BigDecimal getPaidAmountForPolicy(String policyNumber, Date paidTo);

    List<PolicyPaymentTypeDto> getPolicyPaymentList(String policyNumber);
}
