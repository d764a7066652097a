/*
 * Declares an extensible service-provider contract that builds JPA Query objects from a
 * caller-supplied EntityManager, one method per query kind; neither the argument nor the result
 * may be null.
 */
package com.belvodex.ipb.policy.dao.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;

import javax.annotation.Nonnull;
import javax.persistence.EntityManager;
import javax.persistence.Query;

@SPI
@CanInvoke
@CanExtend
public interface QuoteVersionDaoQueryFactory {

    @Nonnull
    Query createQuoteTxHistoryQuery(@Nonnull EntityManager em);

    @Nonnull
    Query createRenewalVersionListQuery(@Nonnull EntityManager em);
}
