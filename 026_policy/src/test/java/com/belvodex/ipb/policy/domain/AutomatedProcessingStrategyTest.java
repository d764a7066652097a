/*
 * Persists a strategy whose billingDueDate rule has two stages, then flushes and clears so that
 * find reads it back from the database. The loaded strategy is wrapped in
 * AutomatedProcessingStrategyInfo to check the renewal settings derived from it. The class-level
 * Transactional rolls the test back.
 */
package com.belvodex.ipb.policy.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** An automated processing strategy saved and read as a renewal configuration. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class AutomatedProcessingStrategyTest {

    @PersistenceContext
    private EntityManager entityManager;

    @Test
    public void aSavedStrategyAnswersAsARenewalConfiguration() {
        AutomatedProcessingRule rule = new AutomatedProcessingRule();
        rule.setBasedBasis(AutomatedProcessingStrategyTimeBasedBasis.billingDueDate);
        // A rate stage 45 days from the basis date, run prior. The info reports it as 45 days
        // before expiration.
        rule.getStages().add(stage(AutomatedProcessingStageType.rate, 45, AutomatedProcessingStrategyActionRunType.runPrior));
        // An offer stage 10 days out, run after. The info reports -10, so runAfter gives a
        // negative day count.
        AutomatedProcessingStage offer = stage(AutomatedProcessingStageType.offerIssue, 10, AutomatedProcessingStrategyActionRunType.runAfter);
        offer.getActionsAfter().add(new AutomatedProcessingStageAction("renewalOfferAction", "Renewal offer"));
        rule.getStages().add(offer);
        AutomatedProcessingStrategy strategy = new AutomatedProcessingStrategy();
        strategy.setAutomatedProcessingRule(rule);
        strategy.setProposalType(AutomatedProcessingProposalType.offer);
        strategy.getRiskStates().add("CA");
        entityManager.persist(strategy);
        // flush writes the rows and clear detaches the strategy, so find builds new objects from
        // the database instead of returning this instance.
        entityManager.flush();
        entityManager.clear();

        AutomatedProcessingStrategyInfo info = new AutomatedProcessingStrategyInfo(
                entityManager.find(AutomatedProcessingStrategy.class, strategy.getId()));

        assertEquals(Integer.valueOf(45), info.getRateDaysBeforeExp());
        assertEquals(Integer.valueOf(-10), info.getOfferDaysBeforeExp());
        // True because the rule's basis is billingDueDate.
        assertTrue(info.getDueDaysToBillingDueDateInd());
        // True for proposal type offer.
        assertTrue(info.getGenerateOfferInd());
        assertEquals("CA", info.getRiskStateCd());
        // Only the names of the offer stage's after-actions come back.
        assertEquals(Arrays.asList("renewalOfferAction"), info.getActionsAfter(AutomatedProcessingStageType.offerIssue));
    }

    private static AutomatedProcessingStage stage(AutomatedProcessingStageType type, int days, AutomatedProcessingStrategyActionRunType runType) {
        AutomatedProcessingStage stage = new AutomatedProcessingStage();
        stage.setStageType(type);
        stage.setDaysFromBasisDate(days);
        stage.setRunType(runType);
        return stage;
    }
}
