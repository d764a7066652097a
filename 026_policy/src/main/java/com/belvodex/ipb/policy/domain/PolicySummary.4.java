package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.HierarchyRoot;
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.product.ProductCodeAware;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.components.domain.MultiCurrencyEntity;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.policy.core.premiums.domain.RootPremiumHolder;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.Index;
import org.hibernate.annotations.Type;

/**
 * Base policy entity, use one of
 * {@link com.belvodex.ipb.policy.domain.Quote} or
 * {@link com.belvodex.ipb.policy.domain.Policy} instead.
 */
@Entity
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = { "policyNumber", "effective", "revisionNo", "pendingRevisionNo" }) })
@HierarchyRoot
@Filters({
	// A policy passes this filter when its producerCd is one of the :producerCds or is listed in
	// BOB_HIERARCHY with one of them as its direct parent. Codes further down the hierarchy are
	// not matched.
	@Filter(name = "bobFilter", condition = "producerCd in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))"),
	@Filter(name = "brandFilter")})
@DiscriminatorColumn
@CanExtend
@CanInvoke
@SuppressWarnings("unused")
public class PolicySummary extends UniqueBaseEntity implements Identifiable,
        VersionableObject, ProductCodeAware, MultiCurrencyEntity, RootPremiumHolder, AccessTrackInfoAware,
        BrandAware , PremiumOverrideHolder, EntityRefAware, Observable, IChangeHolder {

    // policyNumber is required and limited to 20 characters. Together with effective, revisionNo
    // and pendingRevisionNo it must be unique across rows.
    @Column(nullable = false, length = 20)
    private String policyNumber;

    @Column(length = 20)
    private String quoteNumber;

    @Index(name = "IDX_PolSum_txEffDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date transactionEffectiveDate;

    @Column(length = 1024)
    private String supportingData;

    @Column(length = 255)
    private String lastActionOtherReason;
    
    @Column(length = 1024)
    private String lastActionSupportingData;

    // The enum is stored by constant name, so renaming a PolicyTransactionType constant leaves
    // existing rows that no longer map.
    @Enumerated(EnumType.STRING)
    @Column(nullable = false)
    private PolicyTransactionType txType;

    // The whole StatusHistory is written by StatusHistoryType into one column of at most 1024
    // characters.
    @Column(length = 1024)
    @Type(type = "com.belvodex.ipb.policy.mapping.StatusHistoryType")
    private StatusHistory statusHistory;

    /*
     * policy's revision number
     */
    private int revisionNo;

    private String doNotRenewStatusCd;

    private Boolean waiveStatus;

    @Column(name = "policyPlan_id")
    private Long policyPlanId;

    // The constant name is stored in a 3-character column, so PolicyConversionType names must be
    // at most 3 characters long.
    @Enumerated(EnumType.STRING)
    @Column(length = 3)
    private PolicyConversionType convType;

    // This field is skipped both by persistence and by Java serialization, so it is null after a
    // reload or deserialization.
    @Transient
    private transient List<UniversalUnpersistentEntity> transientPort;
    
    private String brandCd;
    
    @Temporal(TemporalType.TIMESTAMP)
    private Date importDate;
    private Integer preConversionRenewalCycle;
    
    @Column(length = 255)
    private String importedFrom;
    
    @Column(length = 255)
    private String versionDescription;
    
    @OneToOne(cascade = {javax.persistence.CascadeType.ALL})
	@JoinColumn(name ="POLICY_GROUP_INFO_ID")
	@org.hibernate.annotations.Cascade(org.hibernate.annotations.CascadeType.ALL)
	private PolicyGroupInfo policyGroupInfo;
    
    
    // With orphanRemoval, replacing or nulling this reference deletes the old override row.
    // policyGroupInfo is not mapped this way, so a replaced group info is left in place.
    @OneToOne(cascade = {javax.persistence.CascadeType.ALL}, orphanRemoval = true)
	@JoinColumn(name ="PREMIUM_OVERRIDE_ID")
	@org.hibernate.annotations.Cascade(org.hibernate.annotations.CascadeType.ALL)
	private PremiumOverrideEntity premiumOverrideEntity;
    
    private BigDecimal taxes;
    private BigDecimal fees;
    

  	public void setPremiumWaivingInfos(
  			Map<String, PremiumWaivingInfo> premiumWaivingInfos) {
  		// The caller's map is stored as given, so later changes the caller makes to it show up
  		// here.
  		this.premiumWaivingInfos = premiumWaivingInfos;

  	}

    @Override
	public String toString() {
		StringBuilder out = new StringBuilder();
		// The output looks like "#P1, revNo: 2 (txType: X, transactionEffectiveDate: ...)". A null
		// field prints as "null".
		out.append("#").append(policyNumber).append(", revNo: ").append(revisionNo).append(" (").append("txType: ").append(txType).append(", transactionEffectiveDate: ")
				.append(transactionEffectiveDate).append(")");
		return out.toString();
	}

	// Falls back to the policy number when no quote number is set
	public String getQuoteNumber() {
        return quoteNumber == null ? policyNumber : quoteNumber;
    }

    public void setQuoteNumber(String quoteNumber) {
        this.quoteNumber = quoteNumber;
    }

	public BigDecimal getTaxes() {
		return taxes;
	}

	public void setTaxes(BigDecimal taxes) {
		this.taxes = taxes;
	}

	public BigDecimal getFees() {
		return fees;
	}

	public void setFees(BigDecimal fees) {
		this.fees = fees;
	}

	public String getSupportingData() {
        return supportingData;
    }

    public void setSupportingData(String supportingData) {
        this.supportingData = supportingData;
    }

    public String getLastActionSupportingData() {
		return lastActionSupportingData;
	}

	public void setLastActionSupportingData(String lastActionSupportingData) {
		this.lastActionSupportingData = lastActionSupportingData;
	}

	public Long getPolicyPlanId() {
        return policyPlanId;
    }

    public void setPolicyPlanId(Long policyPlanId) {
        this.policyPlanId = policyPlanId;
    }

    public PolicyConversionType getConvType() {
        return convType;
    }

    public void setConvType(PolicyConversionType convType) {
        this.convType = convType;

    }

    public List<UniversalUnpersistentEntity> getTransientPort() {
        return transientPort;
    }

    public void setTransientPort(List<UniversalUnpersistentEntity> transientPort) {
        this.transientPort = transientPort;
    }
    
    public String getBrandCd() {
    	return brandCd;
    }

    public void setBrandCd(String brandCd) {
    	this.brandCd = brandCd;
	}
    
    @Override
    public void setPremiumOverrideEntity(PremiumOverrideEntity premiumOverrideEntity) {
		this.premiumOverrideEntity = premiumOverrideEntity;
	}

    @Override
    public PremiumOverrideEntity getPremiumOverrideEntity() {
		return premiumOverrideEntity;
	}
    
    @Override
	public EntityRef getEntityRef() {
    	// The type is "Quote" only when getIsQuote() is exactly Boolean.TRUE. Both null and false
    	// give "Policy".
    	return EntityRef.create(getId(), Boolean.TRUE.equals(getIsQuote()) ? "Quote" : "Policy", getPolicyNumber(), getProductCd());
	}

	public String getVersionDescription() {
        return versionDescription;
    }

	public void setVersionDescription(String versionDescription) {
		this.versionDescription = versionDescription;
	}

    public PolicyGroupInfo getPolicyGroupInfo() {
    	// This getter never returns null, but it can create an empty PolicyGroupInfo. Because the
    	// mapping cascades ALL, that new object is saved along with this entity, so reading the
    	// getter can add a row.
    	if (policyGroupInfo == null) {
    		policyGroupInfo = new PolicyGroupInfo();
    	}
    	return policyGroupInfo;
    }

	public void setPolicyGroupInfo(PolicyGroupInfo policyGroupInfo) {
		this.policyGroupInfo = policyGroupInfo;
	}

	public Date getImportDate() {
		return importDate;
	}

	public void setImportDate(Date importDate) {
		this.importDate = importDate;
	}

	public Integer getPreConversionRenewalCycle() {
		return preConversionRenewalCycle;
	}

	public void setPreConversionRenewalCycle(Integer preConversionRenewalCycle) {
		this.preConversionRenewalCycle = preConversionRenewalCycle;
	}

	public String getImportedFrom() {
		return importedFrom;
	}

	public void setImportedFrom(String importedFrom) {
		this.importedFrom = importedFrom;
	}

	public StatusHistory getStatusHistory() {
		return statusHistory;
	}

	public void setStatusHistory(StatusHistory statusHistory) {
		this.statusHistory = statusHistory;
	}

	public String getLastActionOtherReason() {
		return lastActionOtherReason;
	}

	public void setLastActionOtherReason(String lastActionOtherReason) {
		this.lastActionOtherReason = lastActionOtherReason;
	}

}
