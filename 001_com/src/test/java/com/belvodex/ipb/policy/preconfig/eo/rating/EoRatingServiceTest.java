package com.belvodex.ipb.policy.preconfig.eo.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.policy.preconfig.eo.rating.rules.RatingService;
import com.belvodex.ipb.rating.common.calc.result.convertor2.ErrorCompoundStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.vallaro.generated.model.preconfig.policy.eo.Policy;
import org.vallaro.generated.model.preconfig.policy.eo.RiskItem;
import org.vallaro.rules.calculation.result.convertor2.CompoundStep;
import org.vallaro.rules.context.DefaultRulesRuntimeContext;

/** Job 1: the EO rating service returns the step tree converted from the rules' result, or the error step. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class EoRatingServiceTest {

    @Autowired
    private RatingService eoRatingService;

    @Test
    public void aPremiumCallReturnsTheConvertedStepTree() {
        Policy policy = new Policy("P-2", new RiskItem[] {new RiskItem("200000", "Healthcare", new String[0], null)});
        CompoundStep root = eoRatingService.DeterminePolicyPremium(new DefaultRulesRuntimeContext(), policy);

        assertEquals("P-2", root.getSteps().get(0).getText());
        assertEquals(600.0, root.getSteps().get(2).getValue(), 0.001);
        assertEquals(600.0, ((CompoundStep) root.getSteps().get(1)).getSteps().get(0).getValue(), 0.001);
    }

    @Test
    public void anEngineErrorReturnsTheErrorStep() {
        CompoundStep root = eoRatingService.DeterminePolicyPremium(new DefaultRulesRuntimeContext(), new Policy("P-3", null));

        assertTrue(root instanceof ErrorCompoundStep);
        assertTrue(((ErrorCompoundStep) root).getErrorMessage().startsWith("Internal rating engine error: "));
        assertTrue(root.getSteps().isEmpty());
    }
}
