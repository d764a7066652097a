/*
 * Integration tests for how group master policies and certificates answer queries about their own
 * contents. The master-policy test stores a detail with two coverage definitions, a group
 * coverage, two billing details with terms placed around the current time and a corporate sponsor.
 * It reloads that detail and checks the definition lookups, the billing-group filters at a date,
 * the collected group and subgroup ids and the display name. The certificate test works in memory
 * only and checks the participant name and the lookup of a participant group by coverage code.
 */
package com.belvodex.ipb.policy.group.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.policy.domain.CorporationInfoEntity;
import com.belvodex.ipb.policy.domain.InsuredPrincipalEntity;
import com.belvodex.ipb.policy.domain.PersonInfoEntity;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.group.domain.participant.PrimaryParticipant;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** A stored master policy answers for its coverage definitions, billing groups at a date and sponsor;
 * a certificate for its participant and the participant group of a coverage. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class MasterPolicyTest {

    /**
     * Milliseconds per day, 86,400,000; declaring it long keeps products such as 400 * DAY, which
     * is 34,560,000,000, from overflowing int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @PersistenceContext
    private EntityManager em;

    @Test
    public void aStoredMasterPolicyAnswersForItsCoveragesAndBillingGroups() {
        Date now = new Date();
        MasterPolicyDetail detail = new MasterPolicyDetail();
        // The self-administered PLAN1 definition is added second, after the PLAN2 one, so a lookup
        // that simply took the first entry would fail.
        GroupCoverageDefinition life = definition("PLAN1", "LIFE", true, "CG1", "SUB1");
        detail.getCoverageDefinitions().add(definition("PLAN2", "LIFE", false, "CG2", "SUB2"));
        detail.getCoverageDefinitions().add(life);
        Group group = new Group("CG1");
        SelfAdminGroupCoverage coverage = new SelfAdminGroupCoverage("LIFE");
        coverage.setPackageCd("PLAN1");
        group.getCoverages().add(coverage);
        detail.getRiskItems().add(group);
        // The ISSUED billing detail ran from 400 to 35 days ago, so it does not cover now and is
        // left out of both filters despite being non-self-administered.
        detail.getBillingDetails().add(billingDetail("ISSUED", now.getTime() - 400 * DAY, now.getTime() - 35 * DAY, false));
        // Runs from 30 days ago to 335 days ahead, covering now, so its self-administered group is
        // the only one returned at that date.
        BillingDetail current = billingDetail("PRE_ISSUE", now.getTime() - 30 * DAY, now.getTime() + 335 * DAY, true);
        detail.getBillingDetails().add(current);
        InsuredPrincipalEntity sponsor = new InsuredPrincipalEntity();
        CorporationInfoEntity corporation = new CorporationInfoEntity();
        corporation.setLegalBusinessEntityName("Acme Inc.");
        sponsor.setInsuredInfo(corporation);
        detail.getInsuredAndPrincipals().add(sponsor);
        MasterPolicy policy = new MasterPolicy();
        policy.setPolicyNumber("MP-1");
        policy.setCustomerNumber("C-1");
        policy.setCountryCd("US");
        policy.setCurrencyCd("USD");
        policy.setTxType(PolicyTransactionType.policy);
        // The contract term uses the same bounds as the current billing term.
        policy.setContractTerm(new Term(new Date(now.getTime() - 30 * DAY), new Date(now.getTime() + 335 * DAY)));
        policy.setPolicyDetail(detail);
        em.persist(policy);
        em.flush();
        em.clear();

        MasterPolicyDetail stored = (MasterPolicyDetail) em.find(MasterPolicy.class, policy.getId()).getPolicyDetail();
        // getOnlyElement throws if the filter returns none or more than one group, so this also
        // asserts that exactly one group is returned.
        BillingGroup selfAdministered = Iterables.getOnlyElement(stored.getSelfAdministeredBillingGroups(now));

        assertEquals(Boolean.TRUE, selfAdministered.getSelfAdministeredOnly());
        assertEquals(selfAdministered.getId(), stored.findBillingGroup(selfAdministered.getId()).getId());
        assertFalse(stored.getNonSelfAdministeredBillingGroups(now).iterator().hasNext());
        // This overload takes the plan code first and then the coverage code.
        assertEquals(life.getId(), stored.findGroupCoverageDefinition("PLAN1", "LIFE").getId());
        assertEquals(life.getId(), Iterables.getOnlyElement(stored.getSelfAdministeredCoverageDefinitions()).getId());
        // This overload takes the coverage code, the self-administered flag and then the plan;
        // PLAN1 LIFE is self-administered, so asking with false gives null.
        assertNull(stored.findGroupCoverageDefinition("LIFE", false, "PLAN1"));
        assertEquals("PLAN1", Iterables.getOnlyElement(stored.getSelfAdminGroupCoverages("PLAN1", "LIFE")).getPackageCd());
        // Collects the group and subgroup ids of both definitions into one set: CG1, SUB1, CG2 and
        // SUB2.
        assertEquals(Sets.newHashSet("CG1", "SUB1", "CG2", "SUB2"), stored.findAllClassificationGroupAndSubGroupOids());
        // For a corporate sponsor the display value is its legal business name.
        assertEquals("Acme Inc.", stored.getMainInsuredDisplayValue());
    }

    /**
     * Works on an unsaved detail, so it tests the lookups without touching the database.
     */
    @Test
    public void aCertificateAnswersForItsParticipantAndTheGroupOfACoverage() {
        CertificatePolicyDetail detail = new CertificatePolicyDetail();
        ParticipantGroup life = new ParticipantGroup();
        life.getCoverages().add(new GroupCoverage("LIFE"));
        // A participant group with no coverages is added first so the coverage lookup must skip
        // it.
        detail.getRiskItems().add(new ParticipantGroup());
        detail.getRiskItems().add(life);
        PersonInfoEntity person = new PersonInfoEntity();
        NameInfo name = new NameInfo();
        name.setFirstName("Ann");
        name.setLastName("Lee");
        person.setNameInfo(name);
        PrimaryParticipant participant = new PrimaryParticipant();
        participant.setInsuredInfo(person);
        // A plain insured with no details comes before the participant, yet the display value
        // still comes from the participant's person.
        detail.getInsuredAndPrincipals().add(new InsuredPrincipalEntity());
        detail.getInsuredAndPrincipals().add(participant);

        // Shows first and last name joined by one space.
        assertEquals("Ann Lee", detail.getMainInsuredDisplayValue());
        assertSame(life, detail.findParticipantGroupForCoverage("LIFE"));
        assertNull(detail.findParticipantGroupForCoverage("DENTAL"));
    }

    /**
     * Builds a definition with one classification group that holds one subgroup rating info,
     * leaving the rates unset.
     */
    private static GroupCoverageDefinition definition(String planCd, String coverageCd, boolean selfAdministered,
            String classificationGroupOid, String subgroupOid) {
        GroupCoverageDefinition definition = new GroupCoverageDefinition();
        definition.setPackageCd(planCd);
        definition.setCoverageCd(coverageCd);
        definition.setSelfAdministered(selfAdministered);
        ClassificationGroupCoverageRelationship relationship = new ClassificationGroupCoverageRelationship();
        relationship.setClassificationGroupOid(classificationGroupOid);
        ClassificationSubgroupRatingInfo ratingInfo = new ClassificationSubgroupRatingInfo();
        ratingInfo.setClassificationSubgroupOid(subgroupOid);
        relationship.getClassificationSubgroupRatingInfos().add(ratingInfo);
        definition.getClassificationGroupCoverageRelationships().add(relationship);
        return definition;
    }

    /**
     * Builds a billing detail marked as the current revision and holding one billing group with
     * the given self-administered flag.
     */
    private static BillingDetail billingDetail(String status, long effective, long expiration, boolean selfAdministered) {
        BillingDetail detail = new BillingDetail();
        detail.setBillingGroupStatus(status);
        detail.setCurrentRevisionInd(Boolean.TRUE);
        detail.setBillingGroupTerm(new Term(new Date(effective), new Date(expiration)));
        BillingGroup group = new BillingGroup();
        group.setSelfAdministeredOnly(selfAdministered);
        detail.getBillingGroups().add(group);
        return detail;
    }
}
