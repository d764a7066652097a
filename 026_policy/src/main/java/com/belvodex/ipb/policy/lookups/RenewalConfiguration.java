/*
 * Declares read-only renewal settings: days before expiration for each renewal step, flags for
 * rating, offers, documents, tasks and billing due dates, a lapse-day limit, and policy form,
 * state, product and billing keys.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface RenewalConfiguration {

    Integer getInitDaysBeforeExp();

    Integer getRateDaysBeforeExp();

    Integer getOfferDaysBeforeExp();

    Integer getIssueDaysBeforeExp();

    Integer getRulesExecDaysBeforeExp();

    Boolean getRatePolicyInd();

    Boolean getGenerateOfferInd();

    Boolean getGenerateDocsInd();

    Boolean getGenerateTasksInd();

    Boolean getDueDaysToBillingDueDateInd();

    Integer getDaysAllowedForRenewalLapse();

    String getPolicyForm();

    String getRiskStateCd();

    String getProductCd();

    String getBillingType();
}
