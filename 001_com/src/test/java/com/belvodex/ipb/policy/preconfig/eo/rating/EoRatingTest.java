/*
 * Reads a two-item EO policy from an inline XML string with JAXB and checks three things. First,
 * the no-arg RiskItem constructor's defaults survive where elements are absent, while explicit
 * elements and nil override them. Second, the autowired rating service returns a step tree whose
 * item values add up to the total. Third, a policy built with a null second argument comes back as
 * an ErrorCompoundStep rather than an exception.
 */
package com.belvodex.ipb.policy.preconfig.eo.rating;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.policy.preconfig.eo.rating.rules.RatingService;
import com.belvodex.ipb.rating.common.calc.result.convertor2.ErrorCompoundStep;

import java.io.StringReader;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.openl.generated.model.preconfig.policy.eo.Policy;
import org.openl.generated.model.preconfig.policy.eo.RiskItem;
import org.openl.rules.calculation.result.convertor2.CalculationStep;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.context.DefaultRulesRuntimeContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** An EO policy read from XML is rated by the EO rating service into a step tree, or the error step. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class EoRatingTest {

    /**
     * The first risk item gives only limit and industryType, so it keeps the constructor defaults.
     * The second gives one coverage and a premiumBearingForm marked xsi:nil, with xsi declared on
     * that element itself.
     */
    private static final String POLICY = "<p:Policy xmlns:p='http://eo.policy.preconfig.model.generated.openl.org'>"
            + "<policyID>P-1</policyID><riskItems><limit>1000000</limit><industryType>Technology</industryType></riskItems>"
            + "<riskItems><limit>500000</limit><industryType>Retail</industryType>"
            + "<coverages>ProfessionalLiabilityCoverage</coverages><premiumBearingForm xsi:nil='true' "
            + "xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'/></riskItems></p:Policy>";

    @Autowired
    private RatingService eoRatingService;

    @Test
    public void aPolicyReadFromXmlKeepsTheDefaultsOfItsRiskItems() throws Exception {
        Policy policy = read();
        RiskItem first = policy.getRiskItems()[0];
        assertEquals("P-1", policy.getPolicyID());
        // The first item had no coverages element, so both default names remain, in their default
        // order.
        assertArrayEquals(new String[] {"ProfessionalLiabilityCoverage", "IndependentContractorsCoverage"}, first.getCoverages());
        assertEquals("ExtendedReportingPeriodForm", first.getPremiumBearingForm());
        // The nil element replaces the default with null instead of leaving the default in place.
        assertEquals(null, policy.getRiskItems()[1].getPremiumBearingForm());
    }

    @Test
    public void thePremiumIsTheStepTreeOfTheComputedSpreadsheet() throws Exception {
        CompoundStep root = eoRatingService.DeterminePolicyPremium(new DefaultRulesRuntimeContext(), read());

        // Root rows: index 0 holds the policy ID as text, index 1 the risk items compound, and
        // index 2 the total.
        List<CalculationStep> steps = root.getSteps();
        assertEquals("P-1", steps.get(0).getText());
        assertEquals(4700.0, steps.get(2).getValue(), 0.001);
        CompoundStep riskItems = (CompoundStep) steps.get(1);
        // The risk items compound carries the total, which is the sum of its two items: 3600 +
        // 1100 = 4700.
        assertEquals(4700.0, riskItems.getValue(), 0.001);
        CompoundStep first = (CompoundStep) riskItems.getSteps().get(0);
        assertEquals("RiskItemPremium 1", first.getStepName());
        assertEquals(3600.0, first.getValue(), 0.001);
        // The first row of the first item's nested steps echoes that item's limit as text.
        assertEquals("1000000", first.getSteps().get(0).getText());
        assertEquals(1100.0, ((CompoundStep) riskItems.getSteps().get(1)).getValue(), 0.001);
    }

    @Test
    public void anEngineErrorReturnsTheErrorStep() {
        // The engine fails on this policy, yet the call returns normally with an error step.
        CompoundStep root = eoRatingService.DeterminePolicyPremium(new DefaultRulesRuntimeContext(), new Policy("P-3", null));

        assertTrue(root instanceof ErrorCompoundStep);
        // Only the message prefix is checked, because the rest carries the engine's own error
        // text.
        assertTrue(((ErrorCompoundStep) root).getErrorMessage().startsWith("Internal rating engine error: "));
        assertTrue(root.getSteps().isEmpty());
    }

    private static Policy read() throws Exception {
        // A new context and unmarshaller on each call, so every test gets its own Policy and
        // cannot see changes made by another.
        return (Policy) JAXBContext.newInstance(Policy.class).createUnmarshaller().unmarshal(new StringReader(POLICY));
    }
}
