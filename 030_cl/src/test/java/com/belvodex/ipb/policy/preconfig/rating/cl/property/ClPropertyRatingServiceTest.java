/*
 * Rates a CL property policy, given as a plain map with two locations, through the Spring-wired
 * RatingService. It checks the step tree that comes back. The root's steps hold the policy number,
 * the currency, the effective date, a compound of locations and the total. Each location compound
 * holds its address, a coverage compound with a code, rate and premium, and the location's premium
 * formula. The context subclass fixes the effective date, so the date step can be checked exactly.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.property;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.openl.rules.calculation.result.convertor2.CalculationStep;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.context.DefaultRulesRuntimeContext;
import org.openl.rules.enumeration.CurrenciesEnum;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** A CL property premium call gets the initialized runtime context and returns the converted step tree. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ClPropertyRatingServiceTest {

    /** The context a caller passes: the initializer rates as of its effective date. */
    public static class PolicyContext extends DefaultRulesRuntimeContext {

        /**
         * GregorianCalendar counts months from zero, so month 2 is the third month, which shows as
         * "-03-" in the date step.
         */
        public Date getEffectiveDate() {
            return new GregorianCalendar(2024, 2, 5).getTime();
        }
    }

    @Autowired
    private RatingService clPropertyRatingService;

    @Test
    public void aPremiumCallReturnsTheConvertedStepTree() {
        PolicyContext context = new PolicyContext();
        context.setCurrency(CurrenciesEnum.USD);
        // The current date is set to the epoch, far from the effective date, so the date step
        // shows which of the two dates the rating used.
        context.setCurrentDate(new Date(0));
        // Two locations: 500000 building and 100000 contents limits, then 400000 and 0.
        Object policy = ImmutableMap.of("policyNumber", "CP-1", "locations", Arrays.asList(
                ImmutableMap.of("address", "1 Main St", "construction", "Frame", "buildingLimit", 500000, "contentsLimit", 100000),
                ImmutableMap.of("address", "2 Main St", "construction", "Masonry", "buildingLimit", 400000, "contentsLimit", 0)));

        CompoundStep root = clPropertyRatingService.DeterminePolicyPremium(context, policy);

        List<CalculationStep> steps = root.getSteps();
        assertEquals("CP-1", steps.get(0).getText());
        assertEquals("USD", steps.get(1).getText());
        assertEquals("2024-03-05", steps.get(2).getText());
        // The total step and the root value both carry 3300.
        assertEquals(3300.0, steps.get(4).getValue(), 0.001);
        assertEquals(3300.0, root.getValue(), 0.001);
        // The locations compound lists one compound per location, then a third entry whose value
        // is the same 3300.
        List<CalculationStep> locations = ((CompoundStep) steps.get(3)).getSteps();
        assertEquals(3300.0, locations.get(2).getValue(), 0.001);
        CompoundStep first = (CompoundStep) locations.get(0);
        assertEquals("1 Main St", first.getSteps().get(0).getText());
        // The first location's premium formula is 2300, of which the building part below is 2000.
        assertEquals(2300.0, first.getSteps().get(3).getFormula(), 0.001);
        CompoundStep building = (CompoundStep) first.getSteps().get(1);
        assertEquals("BLDG", building.getCode());
        assertEquals(0.004, building.getSteps().get(1).getFormula(), 0.0001);
        // The rate 0.004 times the 500000 building limit gives 2000.
        assertEquals(2000.0, building.getSteps().get(2).getFormula(), 0.001);
    }
}
