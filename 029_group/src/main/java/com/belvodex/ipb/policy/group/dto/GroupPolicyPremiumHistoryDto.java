/*
 * Records one premium history row for a group policy: the policy and its revision, its term and
 * transaction dates and type, and the master policy it belongs to. It also holds coverage and
 * package codes, member and sponsor billing group numbers, and member and sponsor annual amounts
 * at both plain and tier level. A twenty-argument constructor sets every value and a setter can
 * replace each one, except zeroRate, which has only a setter and starts false. The copy
 * constructor builds a new row from an existing one, and getId exposes policyId for
 * IdentifiableDto.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Internal
public class GroupPolicyPremiumHistoryDto implements Serializable, IdentifiableDto {

	/**
	 * This is the fixed version stamp for Java serialization; changing it stops previously
	 * serialized rows from deserializing into this class.
	 */
	private static final long serialVersionUID = 7052573133212139937L;

	private String policyNumber;
	private Long policyId;
	private Integer revisionNo;		
	private Date effective;
	private Date expiration;
	private Date txEffDate;
	private Date txDate;
	private PolicyTransactionType txType;		
	/**
	 * masterPolicyNumber and masterPolicyId are kept apart from policyNumber and policyId, and
	 * nothing here checks them against each other or against the policy's own values.
	 */
	private String masterPolicyNumber;
	private Long masterPolicyId;
	private String coverageCd;
	private String packageCd;	
	private String memberBillingGroupNumber;
	private String sponsorBillingGroupNumber;
	/**
	 * memberAnnualAmt and sponsorAnnualAmt are kept apart from their tier counterparts, and
	 * nothing here links or sums them. Any of the four may be null, because the constructor stores
	 * its arguments without checks.
	 */
	private BigDecimal memberAnnualAmt;
	private BigDecimal sponsorAnnualAmt;
	private BigDecimal tierMemberAnnualAmt;
	private BigDecimal tierSponsorAnnualAmt;
	private Long subGroupRatingInfoId;
	private String coverageTier;
	/**
	 * zeroRate is not a constructor argument, so every new instance starts at false, and the copy
	 * constructor carries it over through setZeroRate.
	 */
	private boolean zeroRate = false;
	
	/**
	 * Takes twenty positional arguments, with runs of the same type: four Dates, four String codes
	 * from coverageCd to sponsorBillingGroupNumber, and four BigDecimal amounts. Swapping two
	 * arguments of the same type still compiles, so call sites must keep this exact order.
	 */
	public GroupPolicyPremiumHistoryDto(String policyNumber, Long policyId, Integer revisionNo, Date effective, Date expiration, 
			Date txEffDate, Date txDate, PolicyTransactionType txType, String masterPolicyNumber, Long masterPolicyId, String coverageCd, 
			String packageCd, String memberBillingGroupNumber, String sponsorBillingGroupNumber, BigDecimal memberAnnualAmt, 
			BigDecimal sponsorAnnualAmt, BigDecimal tierMemberAnnualAmt, BigDecimal tierSponsorAnnualAmt, Long subGroupRatingInfoId,
			String coverageTier) {
		super();
		this.policyNumber = policyNumber;
		this.policyId = policyId;
		this.revisionNo = revisionNo;
		this.effective = effective;
		this.expiration = expiration;
		this.txEffDate = txEffDate;
		this.txDate = txDate;
		this.txType = txType;
		this.masterPolicyNumber = masterPolicyNumber;
		this.masterPolicyId = masterPolicyId;
		this.coverageCd = coverageCd;
		this.packageCd = packageCd;
		this.memberBillingGroupNumber = memberBillingGroupNumber;
		this.sponsorBillingGroupNumber = sponsorBillingGroupNumber;
		this.memberAnnualAmt = memberAnnualAmt;
		this.sponsorAnnualAmt = sponsorAnnualAmt;
		this.tierMemberAnnualAmt = tierMemberAnnualAmt;
		this.tierSponsorAnnualAmt = tierSponsorAnnualAmt;
		this.subGroupRatingInfoId = subGroupRatingInfoId;
		this.coverageTier = coverageTier;
	}

	/**
	 * Copies by passing each getter result to the main constructor and then setting zeroRate,
	 * which that constructor does not take; without that last step the copy would always report
	 * zeroRate false. The copy shares the source's Date, BigDecimal and String objects rather than
	 * cloning them. Changing a Date in place through one row therefore shows in the other, while
	 * BigDecimal and String values cannot change. A null source throws NullPointerException on the
	 * first getter call.
	 */
	public GroupPolicyPremiumHistoryDto(GroupPolicyPremiumHistoryDto groupPolicyPremiumHistoryDto) {
		this(groupPolicyPremiumHistoryDto.getPolicyNumber(), groupPolicyPremiumHistoryDto.getPolicyId(), 
				groupPolicyPremiumHistoryDto.getRevisionNo(), groupPolicyPremiumHistoryDto.getEffective(),  
				groupPolicyPremiumHistoryDto.getExpiration(), groupPolicyPremiumHistoryDto.getTxEffDate(),  
				groupPolicyPremiumHistoryDto.getTxDate(), groupPolicyPremiumHistoryDto.getTxType(),  
				groupPolicyPremiumHistoryDto.getMasterPolicyNumber(), groupPolicyPremiumHistoryDto.getMasterPolicyId(),  
				groupPolicyPremiumHistoryDto.getCoverageCd(), groupPolicyPremiumHistoryDto.getPackageCd(),	
				groupPolicyPremiumHistoryDto.getMemberBillingGroupNumber(), groupPolicyPremiumHistoryDto.getSponsorBillingGroupNumber(), 
				groupPolicyPremiumHistoryDto.getMemberAnnualAmt(), groupPolicyPremiumHistoryDto.getSponsorAnnualAmt(),  
				groupPolicyPremiumHistoryDto.getTierMemberAnnualAmt(), groupPolicyPremiumHistoryDto.getTierSponsorAnnualAmt(), 
				groupPolicyPremiumHistoryDto.getSubGroupRatingInfoId(), groupPolicyPremiumHistoryDto.getCoverageTier());
		setZeroRate(groupPolicyPremiumHistoryDto.isZeroRate());
	}

	/**
	 * Returns policyId, so every history row of the same policy, across revisions and
	 * transactions, reports the same id.
	 */
	@Override
	public Long getId() {
		return policyId;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public Integer getRevisionNo() {
		return revisionNo;
	}

	public void setRevisionNo(Integer revisionNo) {
		this.revisionNo = revisionNo;
	}

	public Date getEffective() {
		return effective;
	}

	public void setEffective(Date effective) {
		this.effective = effective;
	}

	public Date getExpiration() {
		return expiration;
	}

	public void setExpiration(Date expiration) {
		this.expiration = expiration;
	}

	public Date getTxEffDate() {
		return txEffDate;
	}

	public void setTxEffDate(Date txEffDate) {
		this.txEffDate = txEffDate;
	}

	public Date getTxDate() {
		return txDate;
	}

	public void setTxDate(Date txDate) {
		this.txDate = txDate;
	}

	public PolicyTransactionType getTxType() {
		return txType;
	}

	public void setTxType(PolicyTransactionType txType) {
		this.txType = txType;
	}

	public String getMasterPolicyNumber() {
		return masterPolicyNumber;
	}

	public void setMasterPolicyNumber(String masterPolicyNumber) {
		this.masterPolicyNumber = masterPolicyNumber;
	}

	public Long getMasterPolicyId() {
		return masterPolicyId;
	}

	public void setMasterPolicyId(Long masterPolicyId) {
		this.masterPolicyId = masterPolicyId;
	}

	public String getCoverageCd() {
		return coverageCd;
	}

	public void setCoverageCd(String coverageCd) {
		this.coverageCd = coverageCd;
	}

	public String getPackageCd() {
		return packageCd;
	}

	public void setPackageCd(String packageCd) {
		this.packageCd = packageCd;
	}

	public String getMemberBillingGroupNumber() {
		return memberBillingGroupNumber;
	}

	public void setMemberBillingGroupNumber(String memberBillingGroupNumber) {
		this.memberBillingGroupNumber = memberBillingGroupNumber;
	}

	public String getSponsorBillingGroupNumber() {
		return sponsorBillingGroupNumber;
	}

	public void setSponsorBillingGroupNumber(String sponsorBillingGroupNumber) {
		this.sponsorBillingGroupNumber = sponsorBillingGroupNumber;
	}

	public BigDecimal getMemberAnnualAmt() {
		return memberAnnualAmt;
	}

	public void setMemberAnnualAmt(BigDecimal memberAnnualAmt) {
		this.memberAnnualAmt = memberAnnualAmt;
	}

	public BigDecimal getSponsorAnnualAmt() {
		return sponsorAnnualAmt;
	}

	public void setSponsorAnnualAmt(BigDecimal sponsorAnnualAmt) {
		this.sponsorAnnualAmt = sponsorAnnualAmt;
	}
	
	public BigDecimal getTierMemberAnnualAmt() {
		return tierMemberAnnualAmt;
	}

	public void setTierMemberAnnualAmt(BigDecimal tierMemberAnnualAmt) {
		this.tierMemberAnnualAmt = tierMemberAnnualAmt;
	}
	
	public BigDecimal getTierSponsorAnnualAmt() {
		return tierSponsorAnnualAmt;
	}

	public void setTierSponsorAnnualAmt(BigDecimal tierSponsorAnnualAmt) {
		this.tierSponsorAnnualAmt = tierSponsorAnnualAmt;
	}

	public Long getSubGroupRatingInfoId() {
		return subGroupRatingInfoId;
	}

	public void setSubGroupRatingInfoId(Long subGroupRatingInfoId) {
		this.subGroupRatingInfoId = subGroupRatingInfoId;
	}

	public String getCoverageTier() {
		return coverageTier;
	}

	public void setCoverageTier(String coverageTier) {
		this.coverageTier = coverageTier;
	}

	/**
	 * zeroRate is a plain boolean, unlike the boxed fields, so it is never null and defaults to
	 * false.
	 */
	public boolean isZeroRate() {
		return zeroRate;
	}

	public void setZeroRate(boolean zeroRate) {
		this.zeroRate = zeroRate;
	}

	/**
	 * Joins the fields with append, so null values print as null. revisionNo is not part of the
	 * text, so two rows that differ only in revision print the same.
	 */
	@Override
	public String toString() {
		return new StringBuilder("GroupPolicyPremiumHistoryDto [policyNumber=").append(policyNumber)
				.append(", policyId=").append(policyId).append(", effective=").append(effective)
				.append(", expiration=").append(expiration).append(", txEffDate=").append(txEffDate)
				.append(", txDate=").append(txDate).append(", txType=").append(txType).append(", masterPolicyNumber=")
				.append(masterPolicyNumber).append(", masterPolicyId=").append(masterPolicyId).append(", coverageCd=")
				.append(coverageCd).append(", packageCd=").append(packageCd).append(", memberBillingGroupNumber=")
				.append(memberBillingGroupNumber).append(", sponsorBillingGroupNumber=")
				.append(sponsorBillingGroupNumber).append(", memberAnnualAmt=").append(memberAnnualAmt)
				.append(", sponsorAnnualAmt=").append(sponsorAnnualAmt).append(", tierMemberAnnualAmt=")
				.append(tierMemberAnnualAmt).append(", tierSponsorAnnualAmt=").append(tierSponsorAnnualAmt)
				.append(", subGroupRatingInfoId=").append(subGroupRatingInfoId).append(", coverageTier=")
				.append(coverageTier).append(", zeroRate=").append(zeroRate).append("]").toString();
	}
	
}
