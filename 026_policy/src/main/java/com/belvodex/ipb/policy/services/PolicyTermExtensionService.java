/*
 * Declares the date calculations for renewal terms: term expiration dates, next anniversary
 * renewal dates and months to anniversary, plus updates applied to a PolicySummary and a check of
 * whether a policy qualifies for extension within a given days range of its billing date. The
 * overloads of each calculation add parameters step by step, such as an extension type or a
 * billing date.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTermExtensionInfo;

import java.util.Date;

@Internal
public interface PolicyTermExtensionService {
    /** When renewal tx is generated quote should assume value of policy expiration date */
    Date calculateTermExpirationDate(Date effectiveDate, String renewalOffer, Date expireDate);

    /** Calculates renewal policy's term expiration date **/
    Date calculateTermExpirationDate(Date effectiveDate, String renewalOffer, Date expireDate, String extensionType);

    /**
     * Unlike the other overloads, this one takes the previous expiration date as a String and
     * takes previous-term dates and a renewal payment rule as inputs.
     */
    Date calculateTermExpirationDate(Date previousEffectiveDate, String previousExpirationDate, Date effectiveDate, Date previousBillingDate, String renewalPaymentReceivedRule, Date previousFirstPaymentSD);

    Date calculateNextAnniversaryRenewalDate(Date currentEffectiveDate, Date policyInceptionDate, String renewalOffer);

    Date calculateNextAnniversaryRenewalDate(Date currentEffectiveDate, Date policyInceptionDate, String renewalOffer, String nextAnniversaryRenewalDate);

    Date calculateNextAnniversaryRenewalDate(Date currentEffectiveDate, Date policyInceptionDate, String renewalOffer, String nextAnniversaryRenewalDate, Date billingDate);

    /**
     * Returns nothing, so any computed anniversary date can only reach the caller through the
     * passed policy.
     */
    void calculateAndSetNextAnniversaryRenewalDate(final PolicySummary policy);

    boolean isPolicyApplicableForExtensionDueBillingDate(final PolicyTermExtensionInfo policyInfo, final Integer daysRange);

    Integer calculateMonthsToAnniversary(String effDate, String anniversaryDate);

    void updateRenewalHandlingInceptionDate(PolicySummary policy);

}
