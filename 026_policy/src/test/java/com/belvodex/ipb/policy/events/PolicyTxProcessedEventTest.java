/*
 * Builds a PolicyTxProcessedEvent from a test policy that has a gross written premium entry and
 * one insured with a first phone. It checks the billing DTO's premium change, currency and main
 * insured phone.
 */
package com.belvodex.ipb.policy.events;

import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.base.datatypes.CommunicationInfo;
import com.belvodex.ipb.base.datatypes.Phone;
import com.belvodex.ipb.policy.PolicyTests;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumCodes;
import com.belvodex.ipb.policy.domain.InsuredPrincipalEntity;
import com.belvodex.ipb.policy.domain.PolicyEntity;
import com.belvodex.ipb.policy.domain.PremiumEntry;
import com.belvodex.ipb.policy.dto.PolicySummaryBillingDto;

import java.math.BigDecimal;

import org.junit.Test;

/** A processed policy transaction tells billing its premium change and whom to call. */
public class PolicyTxProcessedEventTest {

    @Test
    public void theEventCarriesThePremiumChangeAndTheMainInsuredPhone() {
        PolicyEntity policy = PolicyTests.newPolicy("P-0401");
        PremiumEntry gross = new PremiumEntry();
        gross.setChangeAmt(new BigDecimal("120.00"));
        // The entry is keyed by the gross written premium code. Only its change amount is set, and
        // that amount becomes the premium change amount.
        policy.getPremiums().put(PremiumCodes.grossWrittenPremium.getPremiumCd(), gross);
        Phone phone = new Phone();
        phone.setPhoneNumber("5550100");
        InsuredPrincipalEntity insured = new InsuredPrincipalEntity();
        insured.setCommunicationInfo(new CommunicationInfo());
        insured.getCommunicationInfo().setPhoneNumber1(phone);
        policy.getPolicyDetail().getInsuredAndPrincipals().add(insured);
        PolicySummaryBillingDto billing = new PolicyTxProcessedEvent(policy).getPolicySummaryBillingDto();
        assertEquals(new BigDecimal("120.00"), billing.getPremiumChangeAmount());
        // USD comes from PolicyTests.newPolicy and reads back as the currency's code.
        assertEquals("USD", billing.getCurrency().getCurrencyCode());
        // The only insured added provides the main insured phone, taken from its phone number 1.
        assertEquals("5550100", billing.getMainInsuredPhone().getPhoneNumber());
    }
}
