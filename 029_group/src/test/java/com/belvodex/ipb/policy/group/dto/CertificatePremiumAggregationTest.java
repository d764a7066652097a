/*
 * The copy constructor gives a sum that starts from one certificate's amounts, and each add method
 * increases one amount of the copy. A null amount on either side counts as nothing to add: the
 * benefit amount starts null, and the annual addend is null.
 */
package com.belvodex.ipb.policy.group.dto;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/** Modal premiums of certificates summed into a copy, missing amounts taken as nothing to add. */
public class CertificatePremiumAggregationTest {

    @Test
    public void aCopySumsTheModalPremiumsAndLeavesTheFirstAsItWas() {
        CertificateAggregatedModalPremium first = new CertificateAggregatedModalPremium("LIFE", "PLAN1", "EE", "SUB1",
                "MONTHLY", new BigDecimal("10.50"), 1L, null, new BigDecimal("126.00"));
        CertificateAggregatedModalPremium sum = new CertificateAggregatedModalPremium(first);

        // 10.50 + 4.50 gives 15.00. BigDecimal.equals compares scale as well as value, so the
        // expected value is written with two decimals.
        sum.addModalAmount(new BigDecimal("4.50"));
        sum.addNumberOfParticipants(2L);
        // The eighth constructor argument, the benefit amount, was null, so the sum is the 50000
        // added here.
        sum.addBenefitAmount(new BigDecimal("50000"));
        // A null addend leaves the annual amount at its 126.00.
        sum.addAnnualAmount(null);

        assertEquals(new BigDecimal("15.00"), sum.getModalAmount());
        assertEquals(Long.valueOf(3), sum.getNumberOfParticipants());
        assertEquals(new BigDecimal("50000"), sum.getBenefitAmount());
        assertEquals(new BigDecimal("126.00"), sum.getAnnualAmount());
        // Adding to the copy must not change the modal amount of the certificate it was made from.
        assertEquals(new BigDecimal("10.50"), first.getModalAmount());
    }
}
