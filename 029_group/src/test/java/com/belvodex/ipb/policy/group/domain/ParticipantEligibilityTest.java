/*
 * Integration tests for the eligibility rules of participant classifications. Each classification
 * checks a relationship to the sponsor of its own kind against the values it lists: employee
 * classifications check job codes, pay types and the union flag, member classifications check
 * membership statuses and student classifications check the athlete flag. Criteria left unset do
 * not restrict anyone. One test stores a classification and an employment and reads them back to
 * show that the lists survive persistence, while the others work in memory. The last test checks
 * when two classifications overlap.
 */
package com.belvodex.ipb.policy.group.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.policy.group.domain.participant.relationship.Employment;
import com.belvodex.ipb.policy.group.domain.participant.relationship.Membership;
import com.belvodex.ipb.policy.group.domain.participant.relationship.PayType;
import com.belvodex.ipb.policy.group.domain.participant.relationship.Student;
import com.google.common.collect.Sets;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** Stored participant classifications decide which relationships to the sponsor are eligible, and which overlap. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class ParticipantEligibilityTest {

    @PersistenceContext
    private EntityManager em;

    @Test
    public void aStoredEmployeeClassificationTakesTheEmploymentsItLists() {
        EmployeeClassification classification = new EmployeeClassification();
        classification.setJobCodes(Sets.newHashSet("J1", "J2"));
        // Pay types are listed as the PayType constant names, given as strings.
        classification.setPayTypes(Sets.newHashSet("SALARY"));
        classification.setUnionMember(Boolean.TRUE);
        Employment employment = employment("J2", PayType.SALARY, true);
        // Both are saved and reloaded so that eligibility is checked on the stored collections.
        em.persist(classification);
        em.persist(employment);
        em.flush();
        em.clear();
        EmployeeClassification stored = em.find(EmployeeClassification.class, classification.getId());
        Employment storedEmployment = em.find(Employment.class, employment.getId());

        assertTrue(stored.isEligible(storedEmployment));
        // Each case below changes one value from the eligible employment: pay type HOURLY, job
        // code J3, then a null union flag, and each one is refused.
        assertFalse(stored.isEligible(employment("J2", PayType.HOURLY, true)));
        assertFalse(stored.isEligible(employment("J3", PayType.SALARY, true)));
        assertFalse(stored.isEligible(employment("J1", PayType.SALARY, null)));
        // A relationship of another kind is refused outright.
        assertFalse(stored.isEligible(new Membership()));
        // A classification with no criteria accepts an employment whose values are all null.
        assertTrue(new EmployeeClassification().isEligible(employment(null, null, null)));
    }

    @Test
    public void membersAndStudentsAreEligibleByTheirStatuses() {
        MemberClassification members = new MemberClassification();
        members.setMembershipStatuses(Sets.newHashSet("ACTIVE"));
        Membership active = new Membership();
        active.setMembershipStatus("ACTIVE");
        StudentClassification athletes = new StudentClassification();
        athletes.setStudentAthlete(Boolean.TRUE);
        Student student = new Student();
        student.setStudentAthlete(Boolean.TRUE);

        assertTrue(members.isEligible(active));
        // A membership with no status is refused by a classification that lists ACTIVE.
        assertFalse(members.isEligible(new Membership()));
        assertTrue(athletes.isEligible(student));
        assertFalse(athletes.isEligible(new Student()));
        // A student classification refuses a membership, even one that is active.
        assertFalse(athletes.isEligible(active));
    }

    /**
     * The first and second share J2, and the first lists no locations, so the second's N/A
     * location does not block the overlap; the first and third share no job code.
     */
    @Test
    public void classificationsIntersectWhenEveryCriterionOverlaps() {
        EmployeeClassification first = new EmployeeClassification();
        first.setJobCodes(Sets.newHashSet("J1", "J2"));
        EmployeeClassification second = new EmployeeClassification();
        second.setJobCodes(Sets.newHashSet("J2"));
        second.setLocations(Sets.newHashSet("N/A"));
        EmployeeClassification third = new EmployeeClassification();
        third.setJobCodes(Sets.newHashSet("J3"));

        assertTrue(first.isIntersection(second));
        assertFalse(first.isIntersection(third));
        // An employee classification and a member classification do not intersect.
        assertFalse(first.isIntersection(new MemberClassification()));
    }

    /**
     * Builds an employment with only the three fields the eligibility checks here depend on.
     */
    private static Employment employment(String jobCode, PayType payType, Boolean unionMember) {
        Employment employment = new Employment();
        employment.setJobCode(jobCode);
        employment.setPayType(payType);
        employment.setUnionMember(unionMember);
        return employment;
    }
}
