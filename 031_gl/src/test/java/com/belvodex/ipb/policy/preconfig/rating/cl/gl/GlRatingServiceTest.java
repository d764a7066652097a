/*
 * Rates a GL policy in two ways. The first goes through the RatingService and checks the converted
 * step tree. The second invokes the rules project directly for a raw SpreadsheetResult and
 * registers it, with one failure, in a VariationsResult. That VariationsResult then goes through
 * the converter's afterReturning, whose result must hold the converted tree for the calculated ID
 * and the failure message unchanged for the failed one.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.gl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.openl.rules.calc.SpreadsheetResult;
import org.openl.rules.calculation.result.convertor2.CalculationStep;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.context.DefaultRulesRuntimeContext;
import org.openl.rules.ruleservice.RulesProject;
import org.openl.rules.variation.VariationsResult;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** A GL premium call returns the converted step tree; variations are converted one by one, failures kept. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class GlRatingServiceTest {

    /**
     * One policy map is shared by both tests, so both paths rate the same input and must agree on
     * 480.
     */
    private static final Object POLICY = ImmutableMap.of("policyNumber", "GL-1", "area", 20000, "hazardGrade", 2, "sales", 500000);

    @Autowired
    private RatingService glRatingService;

    @Autowired
    private RulesProject glRatingRules;

    @Autowired
    private VariationsResultConverter glVariationsResultConverter;

    @Test
    public void aPremiumCallReturnsTheConvertedStepTree() {
        CompoundStep root = glRatingService.DeterminePolicyPremium(new DefaultRulesRuntimeContext(), POLICY);

        assertEquals("GL-1", root.getSteps().get(0).getText());
        CompoundStep premium = (CompoundStep) root.getSteps().get(1);
        // The premium of 480 is the sum of its two parts, 80 and 400, checked below.
        assertEquals(480.0, premium.getValue(), 0.001);
        assertEquals(480.0, root.getValue(), 0.001);
        List<CalculationStep> parts = premium.getSteps();
        assertEquals(80.0, parts.get(0).getValue(), 0.001);
        // The first part is itself a compound, and its second nested step carries the formula 4.
        assertEquals(4.0, ((CompoundStep) parts.get(0)).getSteps().get(1).getFormula(), 0.001);
        assertEquals(400.0, parts.get(1).getValue(), 0.001);
    }

    @Test
    public void eachCalculatedVariationIsConvertedAndEachFailureKept() throws Exception {
        VariationsResult<SpreadsheetResult> variations = new VariationsResult<SpreadsheetResult>();
        // The rules project is invoked by method name and returns the unconverted spreadsheet
        // result, the input the converter takes.
        variations.registerResult("base", glRatingRules.invoke("DeterminePolicyPremium", new DefaultRulesRuntimeContext(), POLICY));
        variations.registerFailure("noSales", "sales missing");

        // Only the variations result is given to the converter; its first argument is null.
        VariationsResult<CompoundStep> result = glVariationsResultConverter.afterReturning(null, variations);

        // The converted base variation carries the same 480 as the service call.
        assertEquals(480.0, result.getResultForVariation("base").getValue(), 0.001);
        // The failed ID is the only one reported as failed, and its message is kept as registered.
        assertArrayEquals(new String[] {"noSales"}, result.getFailedVariationIDs());
        assertEquals("sales missing", result.getFailureErrorForVariation("noSales"));
        assertTrue(Arrays.asList(result.getCalculatedVariationIDs()).contains("base"));
    }
}
