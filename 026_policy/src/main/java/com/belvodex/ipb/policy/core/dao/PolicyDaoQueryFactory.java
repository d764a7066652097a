/*
 * Extension point that builds JPA Query objects from a caller-supplied EntityManager for five
 * policy lookups. These are pended renewals, pended renewals since a date, current policy by
 * number, transactions by policy id, and active version id by number and date. Every method is
 * declared to return a non-null query.
 */
package com.belvodex.ipb.policy.core.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;

import javax.annotation.Nonnull;
import javax.persistence.EntityManager;
import javax.persistence.Query;

@CanExtend
@CanInvoke
@SPI
public interface PolicyDaoQueryFactory {
    @Nonnull
    Query createFindPendedRenewalsQuery(@Nonnull EntityManager entityManager);

    @Nonnull
    Query createFindPendedRenewalsSinceDateQuery(@Nonnull EntityManager entityManager);

    @Nonnull
    Query createFindCurrentPolicyByNumberQuery(@Nonnull EntityManager entityManager);

    @Nonnull
    Query createFindTransactionsByPolicyIdQuery(@Nonnull EntityManager entityManager);

    /**
     * Besides the entity manager, this method takes a Boolean named applyPermissionRules. It has
     * no nullability annotation.
     */
    @Nonnull
    Query createFindActiveVersionIdByNumberDateQuery(@Nonnull EntityManager entityManager, Boolean applyPermissionRules);

}
