package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

/**
 * Summary counts and premium totals of a campaign's performance. Counts start at 0 and premium
 * totals at BigDecimal.ZERO, so an unpopulated summary reads as zero, not null.
 */
@CanInvoke
@CanExtend
public class CampaignPerformanceSummaryDTO {

	// leads
	
	// # of targeted leads
	private long numberOfTargetedLeads;

	// total of # of created opportunities
	private long numberOfCreatedOpportunities;

	// opportunities
	
		// # of opportunities with status = "In Pipeline"
		private long nocoInPipeline;
		
		// # of opportunities with status = "Quoted"
		private long nocoQuoted;
		
		// # of opportunities with status = "Inactive"
		private long nocoInactive;
	
	
	// Closed opportunities
	
		// total # of closed opportunities
		private long nocoClosed;
		
		//  # of opportunities with status = "Closed", Reason=won
		private long nocoClosedWon;

		// # of opportunities with status = "Closed", Reason=no interest
		private long nocoClosedNoInterest;
		
		// # of opportunities with status = "Closed", Reason=lost competitor
		private long nocoClosedLostCompetitor;
		
		// # of opportunities with status = "Closed", Reason=product not fit
		private long nocoClosedProductNotFit;
	
		// # of opportunities with status = "Closed", Reason=other
		private long nocoClosedOther;

	// Quoted
	
		// # of opportunities with quotes
		private long totalWithQuotes;

		// # of opportunities with policies
		private long totalWithPolicies;

	// Premium
	
		// total quote premium
		private BigDecimal totalQuotePremium = BigDecimal.ZERO;
	
		// total policy premium
		private BigDecimal totalPolicyPremium = BigDecimal.ZERO;
	
	public long getNumberOfTargetedLeads() {
		return numberOfTargetedLeads;
	}

	public void setNumberOfTargetedLeads(long numberOfTargetedLeads) {
		this.numberOfTargetedLeads = numberOfTargetedLeads;
	}

	/**
	 * Set on its own. Nothing here keeps it equal to the sum of the per-status opportunity counts.
	 */
	public long getNumberOfCreatedOpportunities() {
		return numberOfCreatedOpportunities;
	}

	public void setNumberOfCreatedOpportunities(long numberOfCreatedOpportunities) {
		this.numberOfCreatedOpportunities = numberOfCreatedOpportunities;
	}

	public long getNocoInPipeline() {
		return nocoInPipeline;
	}

	public void setNocoInPipeline(long nocoInPipeline) {
		this.nocoInPipeline = nocoInPipeline;
	}

	public long getNocoQuoted() {
		return nocoQuoted;
	}

	public void setNocoQuoted(long nocoQuoted) {
		this.nocoQuoted = nocoQuoted;
	}

	public long getNocoInactive() {
		return nocoInactive;
	}

	public void setNocoInactive(long nocoInactive) {
		this.nocoInactive = nocoInactive;
	}

	/**
	 * Set independently of the per-reason closed counts. For example, setting 3 won and 2 other
	 * leaves this total unchanged rather than making it 5.
	 */
	public long getNocoClosed() {
		return nocoClosed;
	}

	public void setNocoClosed(long nocoClosed) {
		this.nocoClosed = nocoClosed;
	}

	public long getNocoClosedWon() {
		return nocoClosedWon;
	}

	public void setNocoClosedWon(long nocoClosedWon) {
		this.nocoClosedWon = nocoClosedWon;
	}

	public long getNocoClosedNoInterest() {
		return nocoClosedNoInterest;
	}

	public void setNocoClosedNoInterest(long nocoClosedNoInterest) {
		this.nocoClosedNoInterest = nocoClosedNoInterest;
	}

	public long getNocoClosedLostCompetitor() {
		return nocoClosedLostCompetitor;
	}

	public void setNocoClosedLostCompetitor(long nocoClosedLostCompetitor) {
		this.nocoClosedLostCompetitor = nocoClosedLostCompetitor;
	}

	public long getNocoClosedProductNotFit() {
		return nocoClosedProductNotFit;
	}

	public void setNocoClosedProductNotFit(long nocoClosedProductNotFit) {
		this.nocoClosedProductNotFit = nocoClosedProductNotFit;
	}

	public long getNocoClosedOther() {
		return nocoClosedOther;
	}

	public void setNocoClosedOther(long nocoClosedOther) {
		this.nocoClosedOther = nocoClosedOther;
	}

	public long getTotalWithQuotes() {
		return totalWithQuotes;
	}

	public void setTotalWithQuotes(long totalWithQuotes) {
		this.totalWithQuotes = totalWithQuotes;
	}

	public long getTotalWithPolicies() {
		return totalWithPolicies;
	}

	public void setTotalWithPolicies(long totalWithPolicies) {
		this.totalWithPolicies = totalWithPolicies;
	}

	/**
	 * Non-null from construction until a caller passes null to the setter.
	 */
	public BigDecimal getTotalQuotePremium() {
		return totalQuotePremium;
	}

	/**
	 * Replaces the total rather than adding to it, so a caller that accumulates premium must sum
	 * before setting.
	 */
	public void setTotalQuotePremium(BigDecimal totalQuotePremium) {
		this.totalQuotePremium = totalQuotePremium;
	}

	public BigDecimal getTotalPolicyPremium() {
		return totalPolicyPremium;
	}

	public void setTotalPolicyPremium(BigDecimal totalPolicyPremium) {
		this.totalPolicyPremium = totalPolicyPremium;
	}
}
