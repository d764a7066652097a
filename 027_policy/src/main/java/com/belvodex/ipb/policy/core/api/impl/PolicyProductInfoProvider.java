/*
 * Finds the product code, LOB and product version of a policy by its policy number. A JPQL query
 * builds a PolicyProductInfo straight from PolicySummary, and results that are found are kept in a
 * Spring cache so repeat lookups skip the database.
 */
package com.belvodex.ipb.policy.core.api.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.cache.CacheKeyStrategy;
import com.belvodex.ipb.policy.dto.product.PolicyProductInfo;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.validation.constraints.NotNull;

import org.springframework.cache.annotation.Cacheable;

@Internal
public class PolicyProductInfoProvider {

    /**
     * The constructor expression needs a PolicyProductInfo constructor taking (String, String,
     * Double) in exactly this order.
     */
    private static final String SELECT_PRODUCT_INFO =
            "SELECT new com.belvodex.ipb.policy.dto.product.PolicyProductInfo(productCd, LOB, productVersion) "
                    + "FROM PolicySummary p "
                    + "WHERE p.policyNumber = :policyNumber";

    private static final String POLICY_PRODUCT_RESOLVE_CACHE_NAME = "Policy.ResolveProductInfo";

    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Null results are not cached, so an unknown policy number is queried again on every call.
     */
    @Cacheable(value = POLICY_PRODUCT_RESOLVE_CACHE_NAME, unless = "#result == null")
    @CacheKeyStrategy("hashCodeCacheKeyGenerator")
    public PolicyProductInfo resolveProductInfo(@NotNull String policyNumber) {
        // setMaxResults(1) stops getSingleResult from failing when several PolicySummary rows
        // share the number; one of them is returned.
        Query query = entityManager
                .createQuery(SELECT_PRODUCT_INFO)
                .setParameter("policyNumber", policyNumber)
                .setMaxResults(1);
        try {
            return (PolicyProductInfo) query
                    .getSingleResult();
        } catch (NoResultException e) {
            return null;
        }

    }
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }
}
