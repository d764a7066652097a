/*
 * Integration tests of the policy entities in the root Spring context: saving and loading a policy
 * with a risk item and a form, preparing a resolved conflict on a loaded form, the change events
 * fired by setters, the derived timed status of cancelled policies, a coverage limit, and age from
 * date of birth. There is no class-level transaction. The database tests open their own with
 * TransactionTemplate, so the first test's data is committed.
 */
package com.belvodex.ipb.policy.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.aspects.changetracking.ChangeKind;
import com.belvodex.ipb.policy.PolicyTests;
import com.belvodex.ipb.policy.dto.comparison.ChangeInfo;
import com.belvodex.ipb.policy.dto.comparison.ChangeType;
import com.belvodex.ipb.policy.dto.comparison.FieldPreparedChangeData;
import com.belvodex.ipb.policy.dto.comparison.PreparedChangeFactory;
import com.belvodex.ipb.policy.dto.comparison.ResolutionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/** The policy aggregate through the start's persistence unit. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class PolicySummaryTest {

    @PersistenceContext
    private EntityManager entityManager;

    @Autowired
    private PlatformTransactionManager transactionManager;

    @Test
    public void aPolicyWithItsRiskItemsAndFormsIsSavedLoadedAndItsStatusDerived() {
        // The save runs in its own transaction, which commits. The checks run in a second
        // transaction, so they read stored state rather than the objects built here.
        Long id = new TransactionTemplate(transactionManager).execute(status -> {
            PolicyEntity policy = PolicyTests.newPolicy("P-0001");
            RiskItem riskItem = new RiskItem();
            riskItem.getForms().add(new PremiumBearingForm());
            policy.getPolicyDetail().getRiskItems().add(riskItem);
            // Setting rated and then issued leaves issued as the status, and leaves rated as both
            // the previous status and the only history entry.
            policy.setPolicyStatusCd(PolicyStatus.rated);
            policy.setPolicyStatusCd(PolicyStatus.issued);
            entityManager.persist(policy);
            return policy.getId();
        });
        new TransactionTemplate(transactionManager).execute(status -> {
            PolicySummary loaded = entityManager.find(PolicySummary.class, id);
            // A find by PolicySummary returns the PolicyEntity subclass.
            assertEquals(PolicyEntity.class, loaded.getClass());
            assertEquals(1, loaded.getPolicyDetail().getRiskItems().size());
            assertEquals(1, loaded.getPolicyDetail().getRiskItems().get(0).getForms().size());
            assertEquals(PolicyStatus.issued, loaded.getPolicyStatusCd());
            assertEquals(PolicyStatus.rated, loaded.getPrevStatusCd());
            assertEquals(Arrays.asList(PolicyStatus.rated), loaded.getStatusHistory().getStatusLog());
            // The term started 30 days ago and ends in 335 days, so the issued policy reads as
            // inForce now.
            assertEquals(PolicyStatus.inForce, loaded.getTimedPolicyStatusCd());
            // The quote number equals the policy number, although only the policy number was set.
            assertEquals("P-0001", loaded.getQuoteNumber());
            return null;
        });
    }

    @Test
    public void aResolvedConflictOnAFormFieldOfALoadedPolicyIsPreparedOnTheFormAndItsPolicy() {
        // Persist, flush and clear happen in one transaction, so the policy is reloaded as new
        // objects before the change is prepared.
        new TransactionTemplate(transactionManager).execute(status -> {
            PolicyEntity policy = PolicyTests.newPolicy("P-0006");
            RiskItem riskItem = new RiskItem();
            PremiumBearingForm form = new PremiumBearingForm();
            riskItem.getForms().add(form);
            policy.getPolicyDetail().getRiskItems().add(riskItem);
            entityManager.persist(policy);
            entityManager.flush();
            entityManager.clear();
            PolicySummary loaded = entityManager.find(PolicySummary.class, policy.getId());
            ChangeInfo change = new ChangeInfo();
            change.setChangeType(ChangeType.simple);
            change.setChangeKind(ChangeKind.CONFLICT);
            change.setOldValue("old interest");
            change.setNewValue("new interest");
            change.setResolution(ResolutionType.accepted);
            // The item path picks the form by the risk item's oid and the form's id, both known
            // only after persist, and then its interest field. The path is set to the same string.
            change.setItemPath("policyDetail/riskItems[@oid='" + riskItem.getOid() + "']/forms[@id='" + form.getId() + "']/interest");
            change.setPath(change.getItemPath());
            // A simple CONFLICT resolved as accepted is prepared against the loaded policy, and
            // the result reports MODIFY as its kind.
            FieldPreparedChangeData data = (FieldPreparedChangeData) PreparedChangeFactory.createPreparedChange(loaded, change);
            // assertSame checks identity: the component must be the form object of the loaded
            // graph itself.
            assertSame(loaded.getPolicyDetail().getRiskItems().get(0).getForms().get(0), data.getComponent());
            assertSame(loaded, data.getParentComponent());
            assertEquals(ChangeKind.MODIFY, data.getChangeKind());
            assertTrue(data.isAttributeChange());
            return null;
        });
    }

    @Test
    public void theWovenSettersTellTheListenersOfTheChange() {
        // The policy is not persisted. The listener records each event as name=newValue.
        PolicySummary policy = new PolicySummary();
        List<String> changes = new ArrayList<String>();
        policy.addPropertyChangeListener(event -> changes.add(event.getPropertyName() + "=" + event.getNewValue()));
        policy.setPolicyNumber("P-0003");
        policy.setWaiveStatus(Boolean.TRUE);
        policy.setRevisionNo(2);
        // The events arrive in the order of the setter calls, with Boolean.TRUE rendered as true
        // and the int as 2.
        assertEquals(Arrays.asList("policyNumber=P-0003", "waiveStatus=true", "revisionNo=2"), changes);
    }

    @Test
    public void aPolicyCancelledFromAFutureDateIsInForcePending() {
        PolicyEntity policy = PolicyTests.newPolicy("P-0002");
        // Moving the transaction date to the expiration, 335 days ahead, puts the cancellation in
        // the future.
        policy.setTransactionEffectiveDate(policy.getContractTerm().getExpiration());
        policy.setPolicyStatusCd(PolicyStatus.cancelled);
        assertEquals(PolicyStatus.inForcePending, policy.getTimedPolicyStatusCd());
    }

    @Test
    public void aPolicyCancelledBeforeItsTransactionDateIsSetIsInForcePending() {
        PolicyEntity policy = PolicyTests.newPolicy("P-0007");
        // With no transaction effective date at all, the cancelled policy also reads as
        // inForcePending.
        policy.setTransactionEffectiveDate(null);
        policy.setPolicyStatusCd(PolicyStatus.cancelled);
        assertEquals(PolicyStatus.inForcePending, policy.getTimedPolicyStatusCd());
    }

    @Test
    public void aSingleCombinedLimitReadsBackAsGiven() {
        Coverage coverage = new Coverage();
        // The limit is a string in thousands, and "100" comes back unchanged.
        coverage.setCombinedLimitAmountInThousands("100");
        assertEquals("100", coverage.getCombinedLimitAmountInThousands());
    }

    @Test
    public void aPersonIsAYearOlderFromTheBirthdayOn() {
        PersonInfoEntity person = new PersonInfoEntity();
        // Each pass first sets a birth date exactly years ago, giving age years. It then sets a
        // date one day later, whose birthday is not yet reached, giving years - 1; for years = 1
        // that is 0.
        for (int years = 1; years <= 4; years++) {   // a leap year among them
            Calendar birth = Calendar.getInstance();
            birth.add(Calendar.YEAR, -years);
            person.setDateOfBirth(birth.getTime());
            assertEquals(Integer.valueOf(years), person.getAge());
            birth.add(Calendar.DAY_OF_MONTH, 1);
            person.setDateOfBirth(birth.getTime());
            assertEquals(Integer.valueOf(years - 1), person.getAge());
        }
    }
}
