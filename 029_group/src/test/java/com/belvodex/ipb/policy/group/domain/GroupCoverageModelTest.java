/*
 * Integration tests for the group coverage model that run against the real persistence context.
 * Each test that uses storage persists a small object graph, flushes it and clears the context,
 * then reads it back, so the assertions check what the mapping actually stored. Together they
 * cover subgroup rating lookup through the coverage details view, the nested rate history, the
 * tier accessors of benefit options, and the day-only format of REST dates.
 */
package com.belvodex.ipb.policy.group.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.belvodex.ipb.policy.group.domain.benefit.options.SalaryPercentageBenefit;
import com.belvodex.ipb.policy.group.domain.benefit.options.TieredBenefitOptions;
import com.belvodex.ipb.policy.group.domain.history.GroupCoverageDefinitionHistory;
import com.belvodex.ipb.policy.group.domain.history.PolicyRateHistory;
import com.belvodex.ipb.policy.group.domain.history.RateHistoryDetails;
import com.belvodex.ipb.policy.group.dto.CertificateCoverageClassificationGroupDto;
import com.belvodex.ipb.policy.group.dto.CertificateCoverageDetailsDto;
import com.belvodex.ipb.policy.group.dto.rest.CertificateCoverageDto;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Sets;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.GregorianCalendar;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** The group coverage model stored and read back, with its rates, history, benefit tiers and REST dates. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class GroupCoverageModelTest {

    /**
     * Each test runs in a Spring test transaction that is rolled back afterwards, so the stored
     * rows do not leak into other tests.
     */
    @PersistenceContext
    private EntityManager em;

    /**
     * Builds one definition with one classification-group relationship and two subgroups whose
     * SOLD rates are 0.5 and 0.7.
     */
    @Test
    public void aStoredCoverageDefinitionGivesTheCoverageDetailsOfASubgroup() {
        GroupCoverageDefinition definition = new GroupCoverageDefinition();
        definition.setCoverageCd("LIFE");
        definition.setPackageCd("PLAN1");
        definition.setParticipantContributionPct(new BigDecimal("50.00"));
        definition.setMemberPaymentModes(Sets.newHashSet("MONTHLY"));
        ClassificationGroupCoverageRelationship relationship = new ClassificationGroupCoverageRelationship();
        // The relationship's 25.00 differs from the definition's 50.00, and the details view
        // reports 25.00, so the relationship value is the one that wins.
        relationship.setParticipantContributionPct(new BigDecimal("25.00"));
        definition.getClassificationGroupCoverageRelationships().add(relationship);
        relationship.getClassificationSubgroupRatingInfos().add(ratingInfo("SUB1", "0.5"));
        relationship.getClassificationSubgroupRatingInfos().add(ratingInfo("SUB2", "0.7"));
        em.persist(definition);
        // Flushing and then clearing makes the later find reload from the database rather than
        // return the cached object.
        em.flush();
        em.clear();

        GroupCoverageDefinition stored = em.find(GroupCoverageDefinition.class, definition.getId());
        ClassificationGroupCoverageRelationship storedRelationship = stored.getClassificationGroupCoverageRelationships().get(0);
        // The third argument of the group DTO, SUB2, is what picks the rating info whose rate is
        // checked below.
        CertificateCoverageDetailsDto details = new CertificateCoverageDetailsDto(stored, null, storedRelationship,
                new CertificateCoverageClassificationGroupDto("Staff", "Part time", "SUB2"));

        assertEquals(Sets.newHashSet("SUB1", "SUB2"), storedRelationship.getClassificationSubgroupOids());
        assertEquals(new BigDecimal("25.00"), details.getParticipantContributionPct());
        // The stored 0.7 comes back as 0.70000000, with eight decimal places; BigDecimal.equals
        // compares scale, so expecting 0.7 would fail.
        assertEquals(new BigDecimal("0.70000000"),
                details.getClassificationSubgroupRatingInfo().getRateDetailsMap().get(RateDetail.SOLD).getRate());
        assertEquals(Collections.singleton("MONTHLY"), details.getMemberPaymentModes());
        // A subgroup that is not present gives null rather than an exception.
        assertNull(storedRelationship.findClassificationSubgroupRatingInfo("SUB3"));
    }

    /**
     * Persists only the top history; the details and the definition history must be saved through
     * the cascade to be found again.
     */
    @Test
    public void theRateHistoryOfAPolicyIsStoredWithItsDetails() {
        PolicyRateHistory history = new PolicyRateHistory();
        history.setMasterPolicyId(7L);
        RateHistoryDetails details = new RateHistoryDetails(RateDetail.SOLD);
        details.getGroupCoverageDefinitionHistories().add(new GroupCoverageDefinitionHistory("DEF-1"));
        history.getRateHistoryDetails().add(details);
        em.persist(history);
        em.flush();
        em.clear();

        PolicyRateHistory stored = em.find(PolicyRateHistory.class, history.getId());
        assertEquals(RateDetail.SOLD, stored.getRateHistoryDetails().get(0).getRateType());
        assertEquals("DEF-1", stored.getRateHistoryDetails().get(0).getGroupCoverageDefinitionHistories().get(0)
                .getRefGroupCoverageDefinitionOid());
    }

    @Test
    public void aTierSetViewWritesTheTierOfTheStoredOptions() {
        TieredBenefitOptions options = new TieredBenefitOptions();
        SalaryPercentageBenefit member = new SalaryPercentageBenefit();
        member.setSalaryPercentage(new BigDecimal("2.50"));
        options.getMemberBenefitAmountOptionsSet().add(member);
        // Checked before persisting: the single-member accessor reads the same instance that was
        // put into the member set.
        assertSame(member, options.getMemberBenefitAmountOptions());
        em.persist(options);
        em.flush();
        em.clear();

        TieredBenefitOptions stored = em.find(TieredBenefitOptions.class, options.getId());
        assertEquals(new BigDecimal("2.50"),
                ((SalaryPercentageBenefit) stored.getMemberBenefitAmountOptions()).getSalaryPercentage());
        // No spouse options were added, so the spouse accessor gives null.
        assertNull(stored.getSpouseBenefitAmountOptions());
    }

    /**
     * Builds a date with a time of day and checks that the JSON keeps only the day.
     */
    @Test
    public void restDatesAreWrittenAsDays() throws Exception {
        CertificateCoverageDto coverage = new CertificateCoverageDto();
        // Calendar months count from zero, so month 2 is March; the 13:45 time must not appear in
        // the output.
        coverage.setEffectiveDate(new GregorianCalendar(2024, 2, 5, 13, 45).getTime());

        String json = new ObjectMapper().writeValueAsString(coverage);

        assertEquals(true, json.contains("\"effectiveDate\":\"2024-03-05\""));
    }

    /**
     * Builds a rating info for one subgroup that carries a single SOLD rate detail.
     */
    private static ClassificationSubgroupRatingInfo ratingInfo(String subgroupOid, String soldRate) {
        ClassificationSubgroupRatingInfo ratingInfo = new ClassificationSubgroupRatingInfo();
        ratingInfo.setClassificationSubgroupOid(subgroupOid);
        RateDetail sold = new RateDetail(RateDetail.SOLD);
        sold.setRate(new BigDecimal(soldRate));
        ratingInfo.getRateDetails().add(sold);
        return ratingInfo;
    }
}
