/*
 * Loads every value of one named lookup list with a single JPQL query, then filters them in memory
 * against a criterion value and maps each match to a code/value pair. All six public finders
 * delegate to the same private find, so they differ only in the declared type of the criterion;
 * their filter argument is used as the lookup list name. A value matches when each parent code set
 * on the criterion equals its own and its term holds the criterion's effective date. Each call
 * runs in a read-only transaction.
 */
package com.belvodex.ipb.crm.dao.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.crm.dao.MarketingInfoLookupDao;
import com.belvodex.ipb.crm.lookups.BrandCodeLookupValue;
import com.belvodex.ipb.crm.lookups.CampaignCodeLookupValue;
import com.belvodex.ipb.crm.lookups.LegalEntityCodeLookupValue;
import com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue;
import com.belvodex.ipb.crm.lookups.ReferralCodeLookupValue;
import com.belvodex.ipb.crm.lookups.SubCampaignCodeLookupValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;

/**
 * Reads the marketing information lookups (legal entity, brand, referral, campaign, sub-campaign)
 * from the lookup list named by the filter. The lookup value passed in is the criterion: a value
 * is returned when each parent code set on the criterion (legal entity, brand, referral, campaign,
 * channel) is also its parent code, and its term covers the criterion's effective date, if set.
 */
@Deprecated
@CanInvoke
@CanExtend
@Transactional(readOnly = true)
public class MarketingInfoLookupDaoImpl implements MarketingInfoLookupDao {

    /**
     * Container-injected entity manager; the DAO keeps no other state.
     */
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public List<CodeValue> findReferralValues(ReferralCodeLookupValue lookupValue, String filter) {
        return find(lookupValue, filter);
    }

    @Override
    public List<CodeValue> findCampaignValues(CampaignCodeLookupValue lookupValue, String filter) {
        return find(lookupValue, filter);
    }

    @Override
    public List<CodeValue> findSubCampaignValues(SubCampaignCodeLookupValue lookupValue, String filter) {
        return find(lookupValue, filter);
    }

    @Override
    public List<CodeValue> findMarketingInformationLookupValues(MarketingInfoCodeLookupValue lookupValue, String filter) {
        return find(lookupValue, filter);
    }

    @Override
    public List<CodeValue> findBrandValues(BrandCodeLookupValue lookupValue, String filter) {
        return find(lookupValue, filter);
    }

    @Override
    public List<CodeValue> findLegalEntityValues(LegalEntityCodeLookupValue lookupValue, String filter) {
        return find(lookupValue, filter);
    }

    private List<CodeValue> find(MarketingInfoCodeLookupValue criterion, String lookupName) {
        // The query has no ORDER BY, so the result order is whatever the database returns; an
        // unknown list name yields an empty list.
        List<?> values = entityManager.createQuery("select v from LookupList l join l.lookupValues v where l.lookupName = :lookupName")
                .setParameter("lookupName", lookupName).getResultList();
        List<CodeValue> result = new ArrayList<CodeValue>();
        for (Object item : values) {
            // The instanceof check drops list entries of other lookup value types instead of
            // failing the cast.
            if (item instanceof MarketingInfoCodeLookupValue && matches((MarketingInfoCodeLookupValue) item, criterion)) {
                MarketingInfoCodeLookupValue value = (MarketingInfoCodeLookupValue) item;
                result.add(new CodeValue(value.getCode(), value.getValue()));
            }
        }
        return result;
    }

    private boolean matches(MarketingInfoCodeLookupValue value, MarketingInfoCodeLookupValue criterion) {
        // All six checks must pass. Example: a criterion with only brandCd B1 keeps every value
        // whose brandCd is B1, whatever its other codes; with no criterion term the date check
        // passes.
        return sameWhenSet(criterion.getLegalEntityCd(), value.getLegalEntityCd())
                && sameWhenSet(criterion.getBrandCd(), value.getBrandCd())
                && sameWhenSet(criterion.getReferralCd(), value.getReferralCd())
                && sameWhenSet(criterion.getCampaignCd(), value.getCampaignCd())
                && sameWhenSet(criterion.getChannelCd(), value.getChannelCd())
                && covers(value.getTerm(), criterion.getTerm() == null ? null : criterion.getTerm().getEffective());
    }

    private static boolean sameWhenSet(String expected, String actual) {
        // A null expected code accepts anything, including a null actual; a set code needs an
        // exact, case-sensitive match, so a null actual fails.
        return expected == null || expected.equals(actual);
    }

    /**
     * An open start or end of the term does not restrict; the end date itself is outside.
     */
    private static boolean covers(Term term, Date date) {
        // No date to test or no term on the value means no date restriction.
        if (date == null || term == null) {
            return true;
        }
        // Start inclusive, end exclusive: a term with effective E and expiration X covers a date d
        // when E <= d and d < X.
        return (term.getEffective() == null || !term.getEffective().after(date))
                && (term.getExpiration() == null || term.getExpiration().after(date));
    }
}
