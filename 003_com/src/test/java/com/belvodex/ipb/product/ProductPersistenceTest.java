/*
 * Transactional, Spring-wired tests that persist JPA entities through the injected EntityManager,
 * flush them and read them back through DAOs, a service or the entity manager itself. They cover
 * three things: rules looked up by tag with derived expiration dates, ordered and subtyped
 * collections of definition entities, and forms filtered by applicability and effective date. Each
 * test runs in a transaction that the Spring test runner rolls back by default, so rows never
 * outlast their test.
 */
package com.belvodex.ipb.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.dao.BusinessRuleDao;
import com.belvodex.ipb.components.dto.BusinessRuleInquiryDTO;
import com.belvodex.ipb.components.services.BusinessRuleInquiryService;
import com.belvodex.ipb.product.designtime.model.jpa.JpaBusinessRule;
import com.belvodex.ipb.product.designtime.model.jpa.JpaBusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.jpa.JpaBusinessRuleTag;
import com.belvodex.ipb.product.designtime.model.jpa.JpaEntityConfiguration;
import com.belvodex.ipb.product.designtime.model.jpa.JpaProductDescriptor;
import com.belvodex.ipb.product.designtime.model.jpa.JpaRuleSet;
import com.belvodex.ipb.product.domain.CoverageDefinition;
import com.belvodex.ipb.product.domain.CoverageOptionDefinition;
import com.belvodex.ipb.product.domain.DeductibleDefinition;
import com.belvodex.ipb.product.domain.FormDefinition;
import com.belvodex.ipb.product.domain.FormParameterDefinition;
import com.belvodex.ipb.product.domain.LimitDefinition;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.domain.ProductEntityApplicability;
import com.belvodex.ipb.product.dao.FormDefinitionDao;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** Stored business rules found by tag and UUID; the product definition entities. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class ProductPersistenceTest {

    /**
     * Milliseconds in one day; dates in these tests are whole days counted from the epoch, such as
     * 100 * DAY.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @PersistenceContext
    private EntityManager em;

    @Autowired
    private BusinessRuleInquiryService businessRuleInquiryService;

    @Autowired
    private BusinessRuleDao businessRuleDao;

    @Autowired
    private FormDefinitionDao formDefinitionDao;

    @Test
    public void taggedRulesExpireWhenTheNextRuleSetTakesEffect() {
        JpaEntityConfiguration product = new JpaEntityConfiguration();
        product.setEntityCd("EO");
        product.setEntityVersion(1);
        // the later rule set is stored first
        product.getRuleSets().add(ruleSet(new Date(100 * DAY), rule("MinPremiumV2", "premium")));
        // The earlier set, effective on day 10, holds two rules, and only MinPremium carries the
        // premium tag.
        product.getRuleSets().add(ruleSet(new Date(10 * DAY), rule("MinPremium", "premium"), rule("Other", "limit")));
        JpaProductDescriptor descriptor = new JpaProductDescriptor();
        descriptor.setProductCd("EO");
        descriptor.setProductVersion(1);
        // The product's availability ends on day 500, which becomes the expiration of any rule
        // that no later rule set replaces.
        descriptor.getAvailabilityTerm().setExpiration(new Date(500 * DAY));
        em.persist(product);
        em.persist(descriptor);
        // Flushing writes the rows before the service and DAO queries run, so those queries see
        // them.
        em.flush();

        // The lookup by product code, tag and version 1 finds both premium-tagged rules, one from
        // each set, whatever order the sets were stored in.
        List<BusinessRuleInquiryDTO> rules = businessRuleInquiryService.findRulesByTag("EO", "premium", 1);
        assertEquals(2, rules.size());
        for (BusinessRuleInquiryDTO rule : rules) {
            assertEquals("policy.premium", rule.getAppliedTo());
            // MinPremium's set is followed by the set effective on day 100, so it expires a day
            // earlier, on day 99; MinPremiumV2 has no later set and takes the product's day-500
            // expiration.
            assertEquals(rule.getName().equals("MinPremium") ? new Date(99 * DAY) : new Date(500 * DAY), rule.getExpiration());
        }
        // The UUID is read from the persisted rule and then used to find that same rule again.
        String uuid = product.getRuleSets().get(0).getBusinessRules().get(0).getUuid();
        assertEquals("MinPremiumV2", businessRuleDao.findByUUID(uuid).getName());
        // No rule set belongs to version 2 of EO, so the lookup returns an empty list rather than
        // null.
        assertTrue(businessRuleInquiryService.findRulesByTag("EO", "premium", 2).isEmpty());
    }

    @Test
    public void coverageOptionsAndFormParametersAreStoredWithTheirOwner() {
        CoverageDefinition coverage = new CoverageDefinition();
        coverage.setCoverageCd("PL");
        // A limit and a deductible, two different subtypes, share one list of coverage options.
        coverage.setCoverageOptions(Arrays.<CoverageOptionDefinition>asList(option(new LimitDefinition(), "L1"), option(new DeductibleDefinition(), "D1")));
        FormDefinition form = new FormDefinition();
        form.setFormCd("F1");
        form.setMandatoryInd(true);
        form.getParameterDefinitions().add(parameter("second"));
        // The second parameter goes in at index 0, so the stored order must follow list position,
        // not the order of the add calls.
        form.getParameterDefinitions().add(0, parameter("first"));
        em.persist(coverage);
        em.persist(form);
        em.flush();
        // Clearing detaches every entity, so the finds below load from the database instead of
        // returning the same instances.
        em.clear();

        List<CoverageOptionDefinition> options = em.find(CoverageDefinition.class, coverage.getId()).getCoverageOptions();
        assertEquals(2, options.size());
        // A query on the LimitDefinition subtype returns only the limit option, not the
        // deductible.
        assertEquals(1, em.createQuery("select o from LimitDefinition o").getResultList().size());
        FormDefinition stored = em.find(FormDefinition.class, form.getId());
        assertEquals("first", stored.getParameterDefinitions().get(0).getName());
        // The form type code is never set in this test, yet it comes back as FORM.
        assertEquals("FORM", stored.getFormTypeCd());
    }

    @Test
    public void formsOfAProductAreFoundByApplicabilityAndEffectiveDate() {
        ProductDefinition product = new ProductDefinition();
        product.setProductCd("FRM");
        em.persist(product);
        form("P1", ProductEntityApplicability.product, null);
        form("P2", ProductEntityApplicability.product, new Date(100 * DAY));
        form("R1", ProductEntityApplicability.riskItem, new Date(10 * DAY));
        em.flush();
        // The forms were persisted without a product, so a native update links every
        // FormDefinition row to it; the flush before it puts the rows in the table for the update
        // to reach.
        em.createNativeQuery("update FormDefinition set PRODDEF_ID = ?").setParameter(1, product.getId()).executeUpdate();

        // On day 50, P1 (no effective date) applies and P2 (effective day 100) does not apply yet;
        // R1 is left out because it is a risk-item form.
        List<FormDefinition> forms = formDefinitionDao.findProductLevelForms(product, new Date(50 * DAY));
        assertEquals(1, forms.size());
        assertEquals("P1", forms.get(0).getFormCd());
        // With a null date the risk-item query still returns R1, which is effective from day 10.
        assertEquals("R1", formDefinitionDao.findRiskItemLevelForms(product, null).get(0).getFormCd());
    }

    /**
     * Persists a mandatory form whose validity term starts at effective, or has no start when
     * effective is null, and has no end.
     */
    private void form(String formCd, ProductEntityApplicability applicableTo, Date effective) {
        FormDefinition form = new FormDefinition();
        form.setFormCd(formCd);
        form.setMandatoryInd(true);
        form.setApplicableTo(applicableTo);
        form.setValidityTerm(new Term(effective, null));
        em.persist(form);
    }

    private static JpaRuleSet ruleSet(Date effective, JpaBusinessRule... rules) {
        JpaRuleSet ruleSet = new JpaRuleSet();
        ruleSet.setEffectiveDate(effective);
        ruleSet.getBusinessRules().addAll(Arrays.asList(rules));
        return ruleSet;
    }

    /**
     * The tag is used twice: as the attribute in the policy reference, which the inquiry reports
     * as policy.premium, and as the tag the search matches.
     */
    private static JpaBusinessRule rule(String name, String tag) {
        JpaBusinessRule rule = new JpaBusinessRule();
        rule.setName(name);
        rule.setAppliedTo(new JpaBusinessRuleReference("policy", tag, null));
        rule.getBusinessRuleTags().add(new JpaBusinessRuleTag(tag));
        return rule;
    }

    private static CoverageOptionDefinition option(CoverageOptionDefinition option, String code) {
        option.setOptionCd(code);
        return option;
    }

    private static FormParameterDefinition parameter(String name) {
        FormParameterDefinition parameter = new FormParameterDefinition();
        parameter.setName(name);
        return parameter;
    }
}
