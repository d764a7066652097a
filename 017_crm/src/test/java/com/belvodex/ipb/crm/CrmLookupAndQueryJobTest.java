/*
 * Transactional integration tests against the Spring context from root-context.xml; they read
 * reference data present once the context has started and persist a few rows of their own. The
 * class-level @Transactional makes Spring's test support roll back each test's transaction by
 * default, so the campaigns and revision saved here do not remain for other tests. Lookup checks
 * go through autowired binder, provider and template beans. The query test feeds QueryBuilder
 * output straight into the injected EntityManager.
 */
package com.belvodex.ipb.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProvider;
import com.belvodex.ipb.crm.dao.filtering.Condition.Type;
import com.belvodex.ipb.crm.dao.filtering.QueryBuilder;
import com.belvodex.ipb.crm.dao.filtering.SortFilter;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.audit.CustomerRevision;
import com.belvodex.ipb.crm.domain.audit.RevisionInfo;
import com.belvodex.ipb.crm.domain.campaign.Campaign;
import com.belvodex.ipb.crm.domain.campaign.CampaignStatus;
import com.belvodex.ipb.crm.domain.campaign.MarketingInfoSummary;
import com.belvodex.ipb.crm.lookups.BrandCodeLookupValue;
import com.belvodex.ipb.crm.lookups.BrandLookupBinder;
import com.belvodex.ipb.crm.lookups.CampaignSubChannelLookupValueTemplate;
import com.belvodex.ipb.crm.lookups.ParameterizedContactLookupTemplate;
import com.belvodex.ipb.crm.lookups.ParameterizedCustomerGroupNameLookupTemplate;
import com.belvodex.ipb.crm.lookups.classification.TreeLookupTemplate;
import com.belvodex.ipb.crm.services.audit.ScheduledUpdateContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** Lookups loaded at start, the filter query builder, the revision model and the privileges. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@DirtiesContext
@Transactional
public class CrmLookupAndQueryJobTest {

    @PersistenceContext
    private EntityManager entityManager;

    @Autowired
    private BrandLookupBinder brandLookupBinder;

    /**
     * Selects the brand-code provider bean by its name rather than by type.
     */
    @Autowired
    @Qualifier("brandCodeLookupValueProvider")
    private LookupProvider brandProvider;

    @Autowired
    private ParameterizedContactLookupTemplate contactLookupTemplate;

    @Autowired
    private CampaignSubChannelLookupValueTemplate subChannelTemplate;

    @Autowired
    private TreeLookupTemplate treeLookupTemplate;

    @Autowired
    private ParameterizedCustomerGroupNameLookupTemplate groupNameTemplate;

    /** The brands of a legal entity that are in force at the chosen date. */
    @Test
    public void brandsOfTheLegalEntityInForceAreOffered() {
        LookupContext context = new LookupContext();
        context.setLookupName("Brand");
        context.setOwnerClass(MarketingInfoSummary.class);
        BrandCodeLookupValue criterion = new BrandCodeLookupValue();
        // The binder copies the map from legal entity code to a fixed instant into the criterion.
        // The provider then returns only brands of LE1 in force at that instant, here the single
        // code B1.
        brandLookupBinder.bindValuesTo(criterion, context, Collections.singletonMap("LE1", new Date(1600000000000L)));
        List<?> brands = brandProvider.getValues(criterion, context);
        assertEquals(1, brands.size());
        assertEquals("B1", ((CodeValue) brands.get(0)).getCode());
    }

    /** The lookup templates read the rows loaded at start, narrowed by their parameters. */
    @Test
    public void lookupTemplatesReadTheLoadedRows() {
        Map<String, Object> individual = new HashMap<String, Object>();
        individual.put(ParameterizedContactLookupTemplate.ENTITY_TYPE_PARAM, "INDV");
        // INDV narrows the phone types to those for individuals, and comparing the keySet text
        // also checks the order in which the template returns them.
        assertEquals("[HOME, MOB, FAX]", contactLookupTemplate.getAvailableValues("PhoneType", individual).keySet().toString());
        // No parameters are needed to turn a code into its display text, hence null.
        assertEquals("Mobile", contactLookupTemplate.getPresentationFor("PhoneType", "MOB", null));
        assertEquals("Letter", subChannelTemplate.getPresentationFor("CampaignSubChannel", "LETTER", null));
        Map<String, Object> parent = new HashMap<String, Object>();
        parent.put(TreeLookupTemplate.PARAM_PARENT_NAME, "sicIndustry");
        parent.put(TreeLookupTemplate.PARAM_PARENT_CODE, "20");
        // The parent name and code pick the children of code 20 in the sicIndustry tree, here 2011
        // and 2051.
        assertEquals("[2011, 2051]", treeLookupTemplate.getAvailableValues("SICCode", parent).keySet().toString());
        // a group type given: only its values, not those without one
        assertEquals("[HH]", groupNameTemplate.getAvailableValues("CustomerGroupName",
                Collections.<String, Object>singletonMap(ParameterizedCustomerGroupNameLookupTemplate.GROUP_TYPE_PARAM, "family")).keySet().toString());
    }

    /** A filtered, sorted campaign query with a list filter split in parameter chunks. */
    @Test
    public void queryBuilderBuildsTheFilteredQuery() {
        for (String name : new String[] {"Spring sale", "Spring fair", "Autumn sale"}) {
            Campaign campaign = new Campaign();
            campaign.setCampaignName(name);
            // Only Spring fair is DRAFT; the other two are ACTIVE.
            campaign.setStatus(name.endsWith("fair") ? CampaignStatus.DRAFT : CampaignStatus.ACTIVE);
            entityManager.persist(campaign);
        }
        QueryBuilder builder = new QueryBuilder("select c from Campaign c");
        // Registers the name filter under the key name, which is used both in the values map and
        // by the SortFilter below.
        builder.storeAndCreateStringFilter("name", "c.campaignName", Type.Like, "c.campaignName");
        builder.storeAndCreateListCampaignStatusFilter("status", "c.status", Type.Include);
        // 1200 status values are enough to make the builder split the list into more than one
        // parameter, status0 and status1, joined with OR, as the assert checks.
        List<CampaignStatus> statuses = new ArrayList<CampaignStatus>(Collections.nCopies(1200, CampaignStatus.ACTIVE));
        Map<String, Object> values = new HashMap<String, Object>();
        // Uppercase SPRING still has to match Spring sale for the expected result, so the Like
        // filter must ignore case.
        values.put("name", "SPRING");
        values.put("status", statuses);
        Map<String, Object> params = new HashMap<String, Object>();
        // buildQuery writes the bound values into params and returns the JPQL. A SortFilter on
        // name with false gives a descending ORDER BY on c.campaignName.
        String hql = builder.buildQuery(values, params, Collections.singletonList(new SortFilter("name", false)), null);
        assertTrue(hql, hql.contains("c.status in (:status0) OR c.status in (:status1)") && hql.endsWith("ORDER BY c.campaignName DESC"));
        Query query = entityManager.createQuery(hql);
        // Every parameter the builder produced must be bound, or the query cannot run.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            query.setParameter(param.getKey(), param.getValue());
        }
        List<?> found = query.getResultList();
        // Autumn sale fails the name filter and Spring fair fails the status filter, which leaves
        // one row.
        assertEquals(1, found.size());
        assertEquals("Spring sale", ((Campaign) found.get(0)).getCampaignName());
    }

    /** A customer revision is stored with its revision header; the CRM privileges are seeded. */
    @Test
    public void customerRevisionIsStoredAndPrivilegesSeeded() {
        RevisionInfo info = new RevisionInfo();
        info.setRevisionNumber(1);
        CustomerRevision revision = new CustomerRevision();
        revision.setFirstName("Ann");
        revision.setRevisionInfo(info);
        entityManager.persist(revision);
        // flush writes the rows and clear detaches them, so find loads the revision from the
        // database. This shows the revision header was stored, not just cached.
        entityManager.flush();
        entityManager.clear();
        CustomerRevision found = entityManager.find(CustomerRevision.class, revision.getId());
        assertEquals("Ann", found.getFirstName());
        assertEquals(1, found.getRevisionInfo().getRevisionNumber());
        Date updateDate = new Date();
        // The clone for another customer carries the update date over unchanged.
        assertEquals(updateDate, ((ScheduledUpdateContainer<?>) new ScheduledUpdateContainer<IndividualCustomer>(null, updateDate)
                .clone(new IndividualCustomer())).getUpdateDate());

        // The privilege names are expected from start-up data, since this test does not create
        // them.
        List<?> privileges = entityManager.createQuery("select p.name from Privilege p").getResultList();
        assertTrue(privileges.containsAll(java.util.Arrays.asList(CrmPrivileges.CUSTOMER_CREATE, CrmPrivileges.CUSTOMER_INQUIRY,
                CrmPrivileges.LEAD_IMPORT_VIEW)));
    }
}
