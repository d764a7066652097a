/*
 * Finds the code and value pairs of broker, underwriter and tier lookups. Each public finder
 * passes its lookup class, its criteria and its string argument, which is used as the lookup list
 * name, to findCodeValues. That method loads every value of the named list by JPQL, keeps the
 * values of the given class that match the criteria, and maps them to CodeValue. The criteria
 * filter works field by field: a null criteria matches anything, and so does a null product, risk
 * state or underwriter code in it. Reads join the caller's transaction when there is one and run
 * without one otherwise.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.policy.lookups.BrokerCodeLookupValue;
import com.belvodex.ipb.policy.lookups.TierCodeLookupValue;
import com.belvodex.ipb.policy.lookups.UnderwriterCodeLookupValue;
import com.belvodex.ipb.product.lookups.ProductCodeLookupValue;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The code values of the policy code lookups (broker, underwriter, tier): the values of the given kind in the lookup
 * list of the given name that match the product, risk state and underwriter of the given lookup value where it sets
 * them.
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class PolicyLookupJpaDao implements PolicyLookupDao {

    /**
     * Loads every value of the named list, and the filtering by class and criteria happens
     * afterwards in Java. With no order by, the result order is whatever the query returns.
     */
    private static final String VALUES = "select v from LookupList l join l.lookupValues v where l.lookupName = :lookupName";

    private EntityManager entityManager;

    /**
     * Called by the container to inject the persistence context; the finders need it set first.
     */
    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public List<CodeValue> findBrokerCodeValues(BrokerCodeLookupValue lookupValue, String value) {
        return findCodeValues(BrokerCodeLookupValue.class, lookupValue, value);
    }

    @Override
    public List<CodeValue> findUnderwriterCodeValues(UnderwriterCodeLookupValue lookupValue, String value) {
        return findCodeValues(UnderwriterCodeLookupValue.class, lookupValue, value);
    }

    @Override
    public List<CodeValue> findTierCodeValues(TierCodeLookupValue lookupValue, String value) {
        return findCodeValues(TierCodeLookupValue.class, lookupValue, value);
    }

    private List<CodeValue> findCodeValues(Class<? extends ProductCodeLookupValue> kind, ProductCodeLookupValue criteria,
            String lookupName) {
        List<CodeValue> result = new ArrayList<CodeValue>();
        // The string argument of each finder arrives here as lookupName. An unknown name gives an
        // empty list, never null.
        for (Object found : entityManager.createQuery(VALUES).setParameter("lookupName", lookupName).getResultList()) {
            // isInstance keeps values of the requested class or its subclasses and drops other
            // kinds in the same list before the cast.
            if (kind.isInstance(found) && matches(criteria, (ProductCodeLookupValue) found)) {
                ProductCodeLookupValue lookupValue = (ProductCodeLookupValue) found;
                result.add(new CodeValue(lookupValue.getCode(), lookupValue.getValue()));
            }
        }
        return result;
    }

    private static boolean matches(ProductCodeLookupValue criteria, ProductCodeLookupValue value) {
        // && binds tighter than ||, so a null criteria accepts every value without reading any
        // field. Example: with criteria product P1 and the other two codes null, a value P1/NY/U7
        // matches, and a value with a null product does not.
        return criteria == null || matches(criteria.getProductCd(), value.getProductCd())
                && matches(criteria.getRiskStateCd(), value.getRiskStateCd())
                && matches(criteria.getUnderwriterCd(), value.getUnderwriterCd());
    }

    private static boolean matches(String wanted, String actual) {
        // A null wanted code is a wildcard; a set one must be equal exactly, case included.
        return wanted == null || wanted.equals(actual);
    }
}
