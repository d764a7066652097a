/*
 * Stores and reads Opportunity entities through one container-injected JPA EntityManager, with
 * each public method run in a transaction under the class-level @Transactional. save inserts with
 * persist and then gives the opportunity a business number equal to its generated primary key when
 * it has none, so findByOpportunityId can later find it by that number.
 * getOpportunitiesByCustomerId lists through the customer association. The object passed to save
 * is the one that becomes managed and is returned, not a copy.
 */
package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;
import com.belvodex.ipb.crm.services.CustomerProductOwnedItem;
import com.belvodex.ipb.crm.services.opportunity.OpportunityService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;

/**
 * Opportunities kept in the database: saved (a new one numbered by its id), found by their opportunity id or listed per customer. Other members are not part of this build.
 */
@Transactional
@CanInvoke
@CanExtend
public class OpportunityServiceImpl implements OpportunityService {

    /**
     * The container injects this per transaction, and every working method goes through it.
     */
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public Opportunity save(Opportunity opportunity) {
        // persist makes this very instance managed, so the id the generator gives it is read
        // straight back from the same object below.
        entityManager.persist(opportunity);
        // An opportunity that arrives with its own number keeps it; only a missing one is derived.
        // For example, a new opportunity given primary key 17 and no opportunityId leaves with
        // opportunityId 17, while one sent with opportunityId 5 keeps 5 whatever its key.
        if (opportunity.getOpportunityId() == null) {
            // The entity is already managed, so this change is written by the next flush or commit
            // without another persist or merge.
            opportunity.setOpportunityId(opportunity.getId());
        }
        return opportunity;
    }

    @Override
    public Opportunity update(Opportunity opportunity) {
        throw new UnsupportedOperationException("OpportunityService.update is not part of this build");
    }

    @Override
    public Opportunity updateSilently(Opportunity opportunity) {
        throw new UnsupportedOperationException("OpportunityService.updateSilently is not part of this build");
    }

    @Override
    public Opportunity findByOpportunityId(Long opportunityId) {
        // Matches on the business number opportunityId, not the primary key. getResultList yields
        // null when nothing matches instead of throwing, and the first row the database returns
        // when several share the number.
        List<Opportunity> found = entityManager.createQuery("select o from Opportunity o where o.opportunityId = :id", Opportunity.class)
                .setParameter("id", opportunityId).getResultList();
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public Opportunity loadFullOpportunityById(Long opportunityId) {
        throw new UnsupportedOperationException("OpportunityService.loadFullOpportunityById is not part of this build");
    }

    @Override
    public Opportunity loadFullOpportunityByIdAndCustomerNumber(Long opportunityId, String customerNumber) {
        throw new UnsupportedOperationException("OpportunityService.loadFullOpportunityByIdAndCustomerNumber is not part of this build");
    }

    @Override
    public List<Opportunity> getOpportunitiesByCustomerId(Long customerId) {
        // Filters through the customer association's id and orders by primary key, so
        // opportunities come out in id order. An unknown customer gives an empty list, not null.
        return entityManager.createQuery("select o from Opportunity o where o.customer.id = :customerId order by o.id", Opportunity.class)
                .setParameter("customerId", customerId).getResultList();
    }

    @Override
    public List<Opportunity> getOpportunitiesByCustomerNumber(String customerNumber, Map<String, Object> parameters, int limit) {
        throw new UnsupportedOperationException("OpportunityService.getOpportunitiesByCustomerNumber is not part of this build");
    }

    @Override
    public boolean canEdit(Opportunity opportunity) {
        throw new UnsupportedOperationException("OpportunityService.canEdit is not part of this build");
    }

    @Override
    public List<Opportunity> getOpportunitiesForInactivation(Integer countOfDays) {
        throw new UnsupportedOperationException("OpportunityService.getOpportunitiesForInactivation is not part of this build");
    }

    @Override
    public void updateStatus(Opportunity opportunity) {
        throw new UnsupportedOperationException("OpportunityService.updateStatus is not part of this build");
    }

    @Override
    public boolean canClose(Opportunity opportunity) {
        throw new UnsupportedOperationException("OpportunityService.canClose is not part of this build");
    }

    @Override
    public Opportunity closeOpportunity(Opportunity opportunity, String closePurpose, String closeNote) {
        throw new UnsupportedOperationException("OpportunityService.closeOpportunity is not part of this build");
    }

    @Override
    public void updateStatusAfterIssueQuote(String opportunityNumber, BigDecimal premiumAmount) {
        throw new UnsupportedOperationException("OpportunityService.updateStatusAfterIssueQuote is not part of this build");
    }

    @Override
    public List<Opportunity> filter( Long customerId, Map<String, Object> parameters, String orderBy, boolean ascending, int limit) {
        throw new UnsupportedOperationException("OpportunityService.filter is not part of this build");
    }

    @Override
    public List<Opportunity> filter( Map<String, Object> parameters, String orderBy, boolean ascending, int limit) {
        throw new UnsupportedOperationException("OpportunityService.filter is not part of this build");
    }

    @Override
    public void createAutomaticOpportunity(List<CustomerProductOwnedItem> customerProductOwnedItems) {
        throw new UnsupportedOperationException("OpportunityService.createAutomaticOpportunity is not part of this build");
    }
}
