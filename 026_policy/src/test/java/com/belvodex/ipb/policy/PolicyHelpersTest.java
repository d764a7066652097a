/*
 * Unit tests, run without a Spring context, for several policy helpers: the left and right index
 * of Relationships, reading and summing PremiumEntry amounts with PremiumAmountUtil,
 * PolicyDateUtils.correctDayOfMonth, combining MoratoriumValidationResult objects through its
 * Builder, and the transition that a Change between two SimpleState objects reports. The private
 * helpers premium and moratorium build the fixtures for the premium and moratorium tests.
 */
package com.belvodex.ipb.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumType;
import com.belvodex.ipb.policy.core.services.util.PolicyDateUtils;
import com.belvodex.ipb.policy.core.util.PremiumAmountUtil;
import com.belvodex.ipb.policy.core.util.PremiumAmountUtil.AmountType;
import com.belvodex.ipb.policy.domain.MoratoriumActionType;
import com.belvodex.ipb.policy.domain.MoratoriumValidationResult;
import com.belvodex.ipb.policy.domain.PremiumEntry;
import com.belvodex.ipb.policy.domain.RiskItem;
import com.belvodex.ipb.policy.domain.components.management.Applicability;
import com.belvodex.ipb.policy.domain.components.management.Mutation;
import com.belvodex.ipb.policy.domain.components.management.impl.Change;
import com.belvodex.ipb.policy.domain.components.management.impl.SimpleState;
import com.belvodex.ipb.policy.domain.relationship.Relationship;
import com.belvodex.ipb.policy.domain.relationship.RelationshipType;
import com.belvodex.ipb.policy.domain.relationship.Relationships;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

/** The policy helpers: relationship index, premium amounts, day-of-month correction, moratorium results, state changes. */
public class PolicyHelpersTest {

    @Test
    public void relationshipsAreIndexedByTheirLeftAndRightComponents() {
        Relationship aNeedsB = new Relationship("A", RelationshipType.PARENT_CHILD_MANDATORY, "B");
        Relationship aExcludesC = new Relationship("A", RelationshipType.MUTUALLY_EXCLUSIVE, "C");
        Relationships relationships = new Relationships(Arrays.asList(aNeedsB, aExcludesC));
        // Both relationships have A on the left, so A's left-side list holds both, in the order
        // given. C appears only as the right side of aExcludesC.
        assertEquals(Arrays.asList(aNeedsB, aExcludesC), relationships.getLHSRelationships("A"));
        assertEquals(Arrays.asList(aExcludesC), relationships.getRHSRelationships("C"));
        // B appears only on the right, so its left-side list is empty rather than null.
        assertTrue(relationships.getLHSRelationships("B").isEmpty());
    }

    @Test
    public void premiumAmountsAreReadByCodeAndSummedByType() {
        RiskItem riskItem = new RiskItem();
        riskItem.getPremiums().put("BI", premium(PremiumType.PREMIUM, "100", "40"));
        riskItem.getPremiums().put("PD", premium(PremiumType.PREMIUM, "50", "10"));
        riskItem.getPremiums().put("FEE", premium(PremiumType.FEE, "5", "5"));
        // Reads the change amount of the entry stored under code BI, which is 40.
        assertEquals(new BigDecimal("40"), PremiumAmountUtil.getPremiumAmount(riskItem.getPremiums(), "BI", AmountType.CHANGE));
        // A code with no entry yields BigDecimal.ZERO rather than null. BigDecimal.equals also
        // compares scale, so the zero must have scale 0.
        assertEquals(BigDecimal.ZERO, PremiumAmountUtil.getPremiumAmount(riskItem.getPremiums(), "UM", AmountType.ANNUAL));
        // Sums the annual amounts of the PREMIUM entries only: 100 + 50 = 150, leaving out the 5
        // of the FEE entry.
        assertEquals(new BigDecimal("150"), PremiumAmountUtil.getPremiumAmount(riskItem, PremiumType.PREMIUM, AmountType.ANNUAL));
    }

    @Test
    public void theDayOfMonthOfTheOriginalDateIsKept() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The anchor 2021-01-31 has day 31, so 2021-03-28 moves to the 31st, which exists in
        // March.
        assertEquals(format.parse("2021-03-31"), PolicyDateUtils.correctDayOfMonth(format.parse("2021-03-28"), format.parse("2021-01-31")));
        // With the third argument true, the anchor's day 30 applied to 2021-06-15 gives
        // 2021-06-30, which is also June's last day.
        assertEquals(format.parse("2021-06-30"), PolicyDateUtils.correctDayOfMonth(format.parse("2021-06-15"), format.parse("2021-04-30"), true));
        // February 2021 has 28 days, so day 31 cannot be set and the date stays on the 28th, the
        // last day of the month.
        assertEquals(format.parse("2021-02-28"), PolicyDateUtils.correctDayOfMonth(format.parse("2021-02-28"), format.parse("2021-01-31")));
    }

    @Test
    public void moratoriumResultsCombineIntoTheMostSevereActionAndAllNamesAndMessages() {
        MoratoriumValidationResult hard = moratorium(MoratoriumActionType.HARD_STOP, "Flood");
        hard.getResultStatus().addMessage(ResultStatus.createMessage("M1", "flood", null));
        // append(null) is accepted and adds nothing; the result still holds only the two names.
        MoratoriumValidationResult result = new MoratoriumValidationResult.Builder().append(hard)
                .append(moratorium(MoratoriumActionType.SOFT_STOP, "Fire")).append(null).build();
        // HARD_STOP, appended first, stays the combined action over SOFT_STOP.
        assertEquals(MoratoriumActionType.HARD_STOP, result.getMoratoriumActionType());
        assertEquals(new HashSet<String>(Arrays.asList("Flood", "Fire")), result.getMoratoriumNames());
        // The message added to the first result's status comes first in the combined status.
        assertEquals("M1", result.getResultStatus().getMessageList().get(0).getCode());
    }

    /**
     * The test passes only if the last statement throws IllegalStateException. The three
     * assertions before it must hold, because a failing assertEquals throws AssertionError, which
     * is not the expected type.
     */
    @Test(expected = IllegalStateException.class)
    public void aComponentStateChangeNamesItsMutationAndKeepsItsStatesReadOnly() {
        SimpleState eliminated = new SimpleState("Collision", Applicability.ELIMINATED_MUTABLE, Applicability.ELIMINATED_MUTABLE);
        SimpleState instantiated = new SimpleState("Collision", Applicability.INSTANTIATED_MUTABLE, Applicability.ELIMINATED_MUTABLE);
        // Going from ELIMINATED_MUTABLE to INSTANTIATED_MUTABLE applicability gives INSTANTIATION,
        // the reverse gives ELIMINATION, and the same state on both sides gives null.
        assertEquals(Mutation.INSTANTIATION, new Change(eliminated, instantiated).getTransition());
        assertEquals(Mutation.ELIMINATION, new Change(instantiated, eliminated).getTransition());
        assertNull(new Change(instantiated, instantiated).getTransition());
        // Setting the applicability of a Change's target state is the call expected to throw
        // IllegalStateException.
        new Change(eliminated, instantiated).getStateTo().setApplicability(Applicability.ELIMINATED_MUTABLE);
    }

    /**
     * Sets only the type and the two amounts. The amounts are parsed from strings so their scale
     * matches the expected BigDecimal values.
     */
    private static PremiumEntry premium(PremiumType type, String annual, String change) {
        PremiumEntry entry = new PremiumEntry();
        entry.setPremiumType(type);
        entry.setAnnualAmt(new BigDecimal(annual));
        entry.setChangeAmt(new BigDecimal(change));
        return entry;
    }

    /**
     * The test above calls getResultStatus().addMessage on such a result, so a freshly constructed
     * result must already have a non-null status.
     */
    private static MoratoriumValidationResult moratorium(MoratoriumActionType type, String name) {
        MoratoriumValidationResult result = new MoratoriumValidationResult();
        result.setMoratoriumActionType(type);
        result.setMoratoriumNames(new HashSet<String>(Collections.singleton(name)));
        return result;
    }
}
