/*
 * Declares data access for Opportunity entities keyed by Long. Single-entity lookups are marked
 * @Nullable and list results @Nonnull, so callers get an empty list rather than null.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;
import com.belvodex.ipb.crm.domain.opportunity.OpportunityAssociation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@CanInvoke
public interface OpportunityDao extends GenericDAO<Opportunity, Long> {
	public @Nullable Opportunity findByOpportunityId(Long id);

	public @Nullable Opportunity loadFullOpportunityById(Long id);
	
	public @Nullable Opportunity loadFullOpportunityByIdAndCustomerNumber(Long id, String customerNumber);

	public @Nonnull List<Opportunity> findByCustomerId(Long customerId);

	public @Nonnull List<Opportunity> findOpportunitiesForInactivation(Date date);

	/**
	 * The name marks this lookup as running in its own transaction, apart from any the caller
	 * holds.
	 */
	public @Nullable Opportunity findOpportunityByIdInNewTransaction(Long sourceOpportunityId);

    public @Nonnull List<OpportunityAssociation> findOpportunityQuoteAssociations(String sourceQuoteNumber);

    /**
     * Returns untyped Object[] rows; callers must know the column order, here grouped by status
     * for one customer.
     */
    @Nonnull
    List<Object[]> getOpportunitiesNumberGroupedByStatus(Long customerId);

    /**
     * Also returns Object[] rows, grouped by association type for a single opportunity.
     */
    @Nonnull
    List<Object[]> getQuotesPoliciesNumberTotalPremiumGroupedByAssociationType(Long opportunityId);
    
    @Nonnull
    List<Opportunity> filter(Map<String, Object> conditions, String orderBy, boolean ascending, int count);
}
