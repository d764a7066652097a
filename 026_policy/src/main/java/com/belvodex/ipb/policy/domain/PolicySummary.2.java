package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.HierarchyRoot;
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.diff.MergeTransient;
import com.belvodex.ipb.base.product.ProductCodeAware;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.components.domain.MultiCurrencyEntity;
import com.belvodex.ipb.policy.core.premiums.domain.RootPremiumHolder;
import com.belvodex.ipb.policy.lookups.BrokerCodeLookupValue;
import com.belvodex.ipb.policy.lookups.TierCodeLookupValue;
import com.belvodex.ipb.policy.lookups.UnderwriterCodeLookupValue;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.Index;

/**
 * Each combination of policy number, term effective date, revision number and pending revision
 * number may occur only once, so a new revision or pending revision must change at least one of
 * the two counters.
 */
@Entity
@Table(uniqueConstraints = {@UniqueConstraint(columnNames = {"policyNumber", "effective", "revisionNo", "pendingRevisionNo"})})
@HierarchyRoot
@Filters({
        // When enabled on a session, this keeps rows whose producer code is in :producerCds or
        // whose parent code in BOB_HIERARCHY is, so it matches only one level below a listed code.
        @Filter(name = "bobFilter", condition = "producerCd in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))"),
        @Filter(name = "brandFilter")
})
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class PolicySummary extends UniqueBaseEntity implements Identifiable, VersionableObject, ProductCodeAware, MultiCurrencyEntity,
        RootPremiumHolder, AccessTrackInfoAware, BrandAware, PremiumOverrideHolder, EntityRefAware, Observable, IChangeHolder {

    // Required; preUpdateHandler copies it into quoteNumber when that field is blank.
    @Column(nullable = false, length = 20)
    private String policyNumber;
    @Column(length = 20)
    private String quoteNumber;
    @Column(nullable = false, length = 20)
    private String customerNumber;
    @Column(length = 20)
    private String productCd;
    @Column(length = 20)
    private String producerCd;

    @Column(length = 20)
    private String subProducerCd;

    @Column(length = 20)
    private String underwriterCd;

    @Embedded
    @Column(nullable = false)
    private Term contractTerm;

    // Both Terms are embedded in the same table, so this one's columns are renamed to
    // fullTermEffective and fullTermExpiration to keep them apart from contractTerm's columns.
    @Embedded
    @AttributeOverrides({@AttributeOverride(name = "effective", column = @Column(name = "fullTermEffective")),
            @AttributeOverride(name = "expiration", column = @Column(name = "fullTermExpiration"))})
    private Term ubiContractTerm;

    @Index(name = "IDX_PolSum_txEffDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date transactionEffectiveDate;
    @Temporal(TemporalType.TIMESTAMP)
    private Date inceptionDate;
    @Temporal(TemporalType.TIMESTAMP)
    private Date renewalHandlingInceptionDate;
    @Temporal(TemporalType.TIMESTAMP)
    private Date rateEffectiveDate;
    private Boolean rateEffectiveDateOverridenInd;

    private String txReason;

    private String txReasonText;

    // Stored by constant name, so renaming a PolicyTransactionType constant leaves existing rows
    // unreadable.
    @Enumerated(EnumType.STRING)
    @Column(nullable = false)
    private PolicyTransactionType txType;
    @Column(length = 20)
    private String LOB;
    @Column(length = 20)
    private String tier;
    @Column(length = 20)
    private String territoryCd;
    // Required and at most three characters.
    @Column(length = 3, nullable = false)
    private String countryCd;
    @Column(length = 20)
    private String riskStateCd;
    @Column(length = 20)
    private String riskPostalCode;

    @Column(length = 50)
    private String policyTitle;

    // Stored by name in at most 20 characters, so a PolicyStatus constant must fit that length.
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private PolicyStatus policyStatusCd;

    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private PolicyStatus timedPolicyStatusCd;

    // Part of the unique key together with pendingRevisionNo; both start at 0 for a new instance.
    private int revisionNo;
    private int pendingRevisionNo;
    private boolean currentRevisionInd;
    private Boolean manualRenewInd;
    private Boolean manualDebtInd;
    private Boolean autoDebtInd;
    private Long rootPersistenceId;

    @Embedded
    private AccessTrackInfo accessInfo;

    // Both JPA and Hibernate cascades are set, so saving or deleting the summary carries through
    // to its detail row.
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    protected PolicyDetail policyDetail;

    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    protected PaymentOption paymentOption;

    @Embedded
    @Deprecated
    protected DetailedPremium premiumInfo;

    private static JoinPoint$StaticPart ajc$tjp_7;
    private static JoinPoint$StaticPart ajc$tjp_8;
    private static JoinPoint$StaticPart ajc$tjp_9;
    private static JoinPoint$StaticPart ajc$tjp_10;
    private static JoinPoint$StaticPart ajc$tjp_11;
    private static JoinPoint$StaticPart ajc$tjp_12;
    private static JoinPoint$StaticPart ajc$tjp_13;
    private static JoinPoint$StaticPart ajc$tjp_14;
    private static JoinPoint$StaticPart ajc$tjp_15;
    private static JoinPoint$StaticPart ajc$tjp_16;
    private static JoinPoint$StaticPart ajc$tjp_17;
    private static JoinPoint$StaticPart ajc$tjp_18;
    private static JoinPoint$StaticPart ajc$tjp_19;
    private static JoinPoint$StaticPart ajc$tjp_20;
    private static JoinPoint$StaticPart ajc$tjp_21;
    private static JoinPoint$StaticPart ajc$tjp_22;
    private static JoinPoint$StaticPart ajc$tjp_23;
    private static JoinPoint$StaticPart ajc$tjp_24;
    private static JoinPoint$StaticPart ajc$tjp_25;
    private static JoinPoint$StaticPart ajc$tjp_26;
    private static JoinPoint$StaticPart ajc$tjp_27;
    private static JoinPoint$StaticPart ajc$tjp_28;
    private static JoinPoint$StaticPart ajc$tjp_29;
    private static JoinPoint$StaticPart ajc$tjp_30;
    private static JoinPoint$StaticPart ajc$tjp_31;
    private static JoinPoint$StaticPart ajc$tjp_32;
    private static JoinPoint$StaticPart ajc$tjp_33;
    private static JoinPoint$StaticPart ajc$tjp_34;
    private static JoinPoint$StaticPart ajc$tjp_35;
    private static JoinPoint$StaticPart ajc$tjp_36;
    private static JoinPoint$StaticPart ajc$tjp_37;
    private static JoinPoint$StaticPart ajc$tjp_38;
    private static JoinPoint$StaticPart ajc$tjp_39;

    // Like the other setters, this passes through PropertySupportAspect advice; writing a field
    // directly skips that advice.
    public void setSpecialHandling(Boolean specialHandling) {
        setSpecialHandling_aroundBody15$advice(this, specialHandling, PropertySupportAspect.aspectOf(), this,
                specialHandling, null, ajc$tjp_7);
    }

    @Deprecated
    public DetailedPremium getPremiumInfo() {
        // Creates and keeps an empty instance on first read, so callers never get null. The field
        // is assigned directly, not through the advised setter.
        if (premiumInfo == null) {
            premiumInfo = new DetailedPremium();
        }
        return premiumInfo;
    }

    @Deprecated
    public void setPremiumInfo(DetailedPremium premiumInfo) {
        setPremiumInfo_aroundBody17$advice(this, premiumInfo, PropertySupportAspect.aspectOf(), this, premiumInfo,
                null, ajc$tjp_8);
    }

    public PolicyTransactionType getTxType() {
        return txType;
    }

    public String getPolicyTransactionType() {
        // Returns an empty string rather than null when no transaction type is set.
        return getTxType() == null ? "" : getTxType().name();
    }

    public void setTxType(PolicyTransactionType mode) {
        setTxType_aroundBody19$advice(this, mode, PropertySupportAspect.aspectOf(), this, mode, null, ajc$tjp_9);
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        setPolicyNumber_aroundBody21$advice(this, policyNumber, PropertySupportAspect.aspectOf(), this, policyNumber,
                null, ajc$tjp_10);
    }

    @Lookup(value = "Broker", definition = BrokerCodeLookupValue.class, provider = "brokerCodeLookupValueProvider", binder = "policySummaryLookupBinder")
    public String getProducerCd() {
        return producerCd;
    }

    public void setProducerCd(String broker) {
        setProducerCd_aroundBody23$advice(this, broker, PropertySupportAspect.aspectOf(), this, broker, null,
                ajc$tjp_11);
    }

    public Term getContractTerm() {
        // Creates an empty Term on first read, so the getter never returns null, although
        // defineTimePolicyStatusCd still needs the field set.
        if (contractTerm == null) {
            contractTerm = new Term();
        }
        return contractTerm;
    }

    public void setContractTerm(Term contractTerm) {
        setContractTerm_aroundBody25$advice(this, contractTerm, PropertySupportAspect.aspectOf(), this, contractTerm,
                null, ajc$tjp_12);
    }

    public Term getUbiContractTerm() {
        if (ubiContractTerm == null) {
            ubiContractTerm = new Term();
        }
        return ubiContractTerm;
    }

    public void setUbiContractTerm(Term ubiContractTerm) {
        setUbiContractTerm_aroundBody27$advice(this, ubiContractTerm, PropertySupportAspect.aspectOf(), this,
                ubiContractTerm, null, ajc$tjp_13);
    }

    @Lookup("LOB")
    public String getLOB() {
        return LOB;
    }

    public void setLOB(String lob) {
        setLOB_aroundBody29$advice(this, lob, PropertySupportAspect.aspectOf(), this, lob, null, ajc$tjp_14);
    }

    @Lookup("StateProvCd")
    public String getRiskStateCd() {
        return riskStateCd;
    }

    public void setRiskStateCd(String riskState) {
        setRiskStateCd_aroundBody31$advice(this, riskState, PropertySupportAspect.aspectOf(), this, riskState, null,
                ajc$tjp_15);
    }

    @Lookup(value = "Tier", definition = TierCodeLookupValue.class)
    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        setTier_aroundBody33$advice(this, tier, PropertySupportAspect.aspectOf(), this, tier, null, ajc$tjp_16);
    }

    @Lookup(value = "Underwriter", definition = UnderwriterCodeLookupValue.class, provider = "underwriterCodeLookupValueProvider", binder = "policySummaryLookupBinder")
    public String getUnderwriterCd() {
        return underwriterCd;
    }

    public void setUnderwriterCd(String underwriter) {
        setUnderwriterCd_aroundBody35$advice(this, underwriter, PropertySupportAspect.aspectOf(), this, underwriter,
                null, ajc$tjp_17);
    }

    public AccessTrackInfo getAccessInfo() {
        if (accessInfo == null) {
            accessInfo = new AccessTrackInfo();
        }
        return accessInfo;
    }

    @Override
    public AccessTrackInfo getAccessTrackInfo() {
        return this.getAccessInfo();
    }

    public void setAccessInfo(AccessTrackInfo accessInfo) {
        setAccessInfo_aroundBody37$advice(this, accessInfo, PropertySupportAspect.aspectOf(), this, accessInfo, null,
                ajc$tjp_18);
    }

    @Deprecated
    public PolicyBillingInfo getBillingInfo() {
        // Seeded from customer number and producer code only on first access; later changes to
        // those fields are not copied into an existing billing info.
        if (billingInfo == null) {
            billingInfo = new PolicyBillingInfo();
            billingInfo.setCustomerNumber(getCustomerNumber());
            billingInfo.setProducerCd(getProducerCd());
        }
        return billingInfo;
    }

    @Deprecated
    public void setBillingInfo(PolicyBillingInfo billingInfo) {
        setBillingInfo_aroundBody39$advice(this, billingInfo, PropertySupportAspect.aspectOf(), this, billingInfo,
                null, ajc$tjp_19);
    }

    public boolean isCurrentRevisionInd() {
        return currentRevisionInd;
    }

    public void setCurrentRevisionInd(boolean currentRevisionInd) {
        // The primitive is boxed because the advice takes the new value as an object.
        setCurrentRevisionInd_aroundBody41$advice(this, currentRevisionInd, PropertySupportAspect.aspectOf(), this,
                Conversions.booleanObject(currentRevisionInd), null, ajc$tjp_20);
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        setCustomerNumber_aroundBody43$advice(this, customerNumber, PropertySupportAspect.aspectOf(), this,
                customerNumber, null, ajc$tjp_21);
    }

    public Date getInceptionDate() {
        return inceptionDate;
    }

    public void setInceptionDate(Date inceptionDate) {
        setInceptionDate_aroundBody45$advice(this, inceptionDate, PropertySupportAspect.aspectOf(), this,
                inceptionDate, null, ajc$tjp_22);
    }

    public Date getRenewalHandlingInceptionDate() {
        return renewalHandlingInceptionDate;
    }

    public void setRenewalHandlingInceptionDate(Date renewalHandlingInceptionDate) {
        setRenewalHandlingInceptionDate_aroundBody47$advice(this, renewalHandlingInceptionDate,
                PropertySupportAspect.aspectOf(), this, renewalHandlingInceptionDate, null, ajc$tjp_23);
    }

    public int getPendingRevisionNo() {
        return pendingRevisionNo;
    }

    public void setPendingRevisionNo(int pendingRevisionNo) {
        // The primitive is boxed because the advice takes the new value as an object.
        setPendingRevisionNo_aroundBody49$advice(this, pendingRevisionNo, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(pendingRevisionNo), null, ajc$tjp_24);
    }

    public Long getRootPersistenceId() {
        return rootPersistenceId;
    }

    public void setRootPersistenceId(Long id) {
        setRootPersistenceId_aroundBody51$advice(this, id, PropertySupportAspect.aspectOf(), this, id, null,
                ajc$tjp_25);
    }

    public PolicyDetail getPolicyDetail() {
        // The new detail is held only by this field; it is saved through the cascade when the
        // summary is persisted.
        if (policyDetail == null) {
            policyDetail = new PolicyDetail();
        }
        return policyDetail;
    }

    public void setPolicyDetail(PolicyDetail policyDetail) {
        setPolicyDetail_aroundBody53$advice(this, policyDetail, PropertySupportAspect.aspectOf(), this, policyDetail,
                null, ajc$tjp_26);
    }

    @Lookup("Product")
    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        setProductCd_aroundBody55$advice(this, productCd, PropertySupportAspect.aspectOf(), this, productCd, null,
                ajc$tjp_27);
    }

    public Date getRateEffectiveDate() {
        return rateEffectiveDate;
    }

    public void setRateEffectiveDate(Date rateEffectiveDate) {
        setRateEffectiveDate_aroundBody57$advice(this, rateEffectiveDate, PropertySupportAspect.aspectOf(), this,
                rateEffectiveDate, null, ajc$tjp_28);
    }

    public String getRiskPostalCode() {
        return riskPostalCode;
    }

    public void setRiskPostalCode(String riskPostalCode) {
        setRiskPostalCode_aroundBody59$advice(this, riskPostalCode, PropertySupportAspect.aspectOf(), this,
                riskPostalCode, null, ajc$tjp_29);
    }

    public String getSubProducerCd() {
        return subProducerCd;
    }

    public void setSubProducerCd(String subProducerCd) {
        setSubProducerCd_aroundBody61$advice(this, subProducerCd, PropertySupportAspect.aspectOf(), this,
                subProducerCd, null, ajc$tjp_30);
    }

    public String getTerritoryCd() {
        return territoryCd;
    }

    public void setTerritoryCd(String territoryCd) {
        setTerritoryCd_aroundBody63$advice(this, territoryCd, PropertySupportAspect.aspectOf(), this, territoryCd,
                null, ajc$tjp_31);
    }

    @MergeTransient
    public Date getTransactionEffectiveDate() {
        return transactionEffectiveDate;
    }

    public void setTransactionEffectiveDate(Date transactionEffectiveDate) {
        setTransactionEffectiveDate_aroundBody65$advice(this, transactionEffectiveDate,
                PropertySupportAspect.aspectOf(), this, transactionEffectiveDate, null, ajc$tjp_32);
    }

    public int getRevisionNo() {
        return revisionNo;
    }

    public void setRevisionNo(int revisionNo) {
        setRevisionNo_aroundBody67$advice(this, revisionNo, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(revisionNo), null, ajc$tjp_33);
    }

    @MergeTransient
    public PolicyStatus getPolicyStatusCd() {
        return policyStatusCd;
    }

    public void setPolicyStatusCd(PolicyStatus policyStatusCd) {
        setPolicyStatusCd_aroundBody69$advice(this, policyStatusCd, PropertySupportAspect.aspectOf(), this,
                policyStatusCd, null, ajc$tjp_34);
    }

    // Effective equal to curDate counts as started; a missing or later effective date gives
    // inForcePending. It reads the field directly, so contractTerm must be set before the call,
    // because the getter's lazy creation is skipped here.
    private void defineTimePolicyStatusCd(Date curDate, Date curDateStripped, Date expirationDateStripped) {
        if (contractTerm.getEffective() != null && !contractTerm.getEffective().after(curDate)) {
            // Active only while expiration plus one day is not before curDate and the stripped
            // current day differs from the stripped expiration day. With expiration on day E, day
            // E-1 gives inForce, day E gives expired, and a missing expiration also gives expired.
            if (contractTerm.getExpiration() != null && !DateUtils.incDateByDay(contractTerm.getExpiration()).before(curDate)
                    && (curDateStripped.compareTo(expirationDateStripped) != 0)) {
                timedPolicyStatusCd = PolicyStatus.inForce;
            } else {
                timedPolicyStatusCd = PolicyStatus.expired;
            }
        } else {
            timedPolicyStatusCd = PolicyStatus.inForcePending;
        }
    }

    // Falls back to the policy number when no quote number is set
    @PreUpdate
    @PrePersist
    public void preUpdateHandler() {
        if (StringUtils.isBlank(this.quoteNumber)) {
            this.quoteNumber = this.policyNumber;
        }
    }

    public String getPolicyTitle() {
        return policyTitle;
    }

    public void setPolicyTitle(String policyTitle) {
        setPolicyTitle_aroundBody71$advice(this, policyTitle, PropertySupportAspect.aspectOf(), this, policyTitle,
                null, ajc$tjp_35);
    }

    public Boolean getRateEffectiveDateOverridenInd() {
        return rateEffectiveDateOverridenInd;
    }

    public void setRateEffectiveDateOverridenInd(Boolean rateEffectiveDateOverridenInd) {
        setRateEffectiveDateOverridenInd_aroundBody73$advice(this, rateEffectiveDateOverridenInd,
                PropertySupportAspect.aspectOf(), this, rateEffectiveDateOverridenInd, null, ajc$tjp_36);
    }

    public PaymentOption getPaymentOption() {
        // The new payment option is saved through the cascade when the summary is persisted.
        if (paymentOption == null) {
            paymentOption = new PaymentOption();
        }
        return paymentOption;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        setPaymentOption_aroundBody75$advice(this, paymentOption, PropertySupportAspect.aspectOf(), this,
                paymentOption, null, ajc$tjp_37);
    }

    // Joins set flags in fixed order with ", ". Manual renewal and auto debt set gives "Manual
    // Renewal, In Debt"; null flags count as false, and with none set the result is an empty
    // string.
    @Transient
    public String getIndicatorsDisplayValue() {
        StringBuilder sb = new StringBuilder();
        String separator = "";
        if (Boolean.TRUE.equals(manualRenewInd)) {
            sb.append(separator).append("Manual Renewal");
            separator = ", ";
        }
        if (Boolean.TRUE.equals(manualDebtInd)) {
            sb.append(separator).append("Manual Debt");
            separator = ", ";
        }
        if (Boolean.TRUE.equals(autoDebtInd)) {
            // Auto debt is last, so the separator is not updated after it.
            sb.append(separator).append("In Debt");
        }
        return sb.toString();
    }

    @Lookup("Country")
    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        setCountryCd_aroundBody77$advice(this, countryCd, PropertySupportAspect.aspectOf(), this, countryCd, null,
                ajc$tjp_38);
    }

    @Override
    public String getIdentifier() {
        return getPolicyNumber();
    }

    public String getTxReasonText() {
        return txReasonText;
    }

    public void setTxReasonText(String txReasonText) {
        setTxReasonText_aroundBody79$advice(this, txReasonText, PropertySupportAspect.aspectOf(), this, txReasonText,
                null, ajc$tjp_39);
    }

    public String getTxReason() {
        return txReason;
    }

    public void setTxReason(String txReason) {
        setTxReason_aroundBody81$advice(this, txReason, PropertySupportAspect.aspectOf(), this, txReason, null,
                ajc$tjp_40);
    }

    @Lookup("EndorsementReason")
    @Transient
    public String getEndorsementReason() {
        return this.txReason;
    }
}
