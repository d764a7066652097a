/*
 * Persistence access for QuoteIssueInfo entities with Long ids, extended with lookup and deletion
 * by quote id.
 */
package com.belvodex.ipb.policy.group.services.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.group.domain.QuoteIssueInfo;

import javax.annotation.Nullable;

@CanInvoke
@Deprecated
public interface QuoteIssueInfoDao extends GenericDAO<QuoteIssueInfo, Long> {

    /**
     * Annotated nullable, so callers must handle no match.
     */
    @Nullable
    QuoteIssueInfo findByQuoteId(Long quoteId);

    void deleteByQuoteId(Long quoteId);
}
