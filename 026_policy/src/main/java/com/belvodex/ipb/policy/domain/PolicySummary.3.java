package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.HierarchyRoot;
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.product.ProductCodeAware;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.components.domain.MultiCurrencyEntity;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.policy.annotations.PFRuleResultGetter;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumCodes;
import com.belvodex.ipb.policy.core.premiums.domain.RootPremiumHolder;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import javax.persistence.CascadeType;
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
import javax.persistence.Version;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * Every setter routes through PropertySupportAspect advice instead of assigning the field, so the
 * aspect sees each write. Plain getters read fields directly; only the premium, fee and
 * waiving-info getters go through advice. The table keeps at most one row per combination of
 * policyNumber, effective, revisionNo and pendingRevisionNo. When bobFilter is enabled, its
 * producerCds parameter must be set. It keeps rows whose producerCd is a listed code, or whose
 * parent code in BOB_HIERARCHY is listed.
 */
@Entity
@Table(uniqueConstraints = {
        @UniqueConstraint(columnNames = {"policyNumber", "effective", "revisionNo", "pendingRevisionNo"})
})
@HierarchyRoot
@Filters(value = { @Filter(name = "bobFilter", condition = "producerCd in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))"), @Filter(name = "brandFilter") })
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class PolicySummary extends UniqueBaseEntity implements Identifiable, VersionableObject, ProductCodeAware, MultiCurrencyEntity, RootPremiumHolder, AccessTrackInfoAware, BrandAware,
        PremiumOverrideHolder, EntityRefAware, Observable, IChangeHolder {

    // Optimistic lock counter that JPA increments on each update. Changing it through setVersion
    // makes the next update fail as stale unless it matches the stored row.
    @Version
    private int version;

    @Column(length = 20)
    private String refPolicyNo;

    @Temporal(TemporalType.TIMESTAMP)
    private Date quoteEffectiveDate;

    @Temporal(TemporalType.TIMESTAMP)
    private Date quoteExpirationDate;

    private String contractTermTypeCd;

    @Temporal(TemporalType.TIMESTAMP)
    private Date anniversaryDate;

    @Temporal(TemporalType.TIMESTAMP)
    private Date transactionDate;

    @Temporal(TemporalType.TIMESTAMP)
    private Date inceptionDate;


    private String txReason;

    private Long previousPolicyVersionId;

    @Temporal(TemporalType.TIMESTAMP)
    private Date lastActionEffectiveDate;

    private String lastActionReasonCd;

    // The column is non-null, so a summary with no txType fails on flush.
    @Enumerated(EnumType.STRING)
    @Column(nullable = false)
    private PolicyTransactionType txType;

    @Column(length = 20)
    private String txSubType;

    // Stored as the enum constant name in a 20-character column. Renaming a PolicyStatus constant,
    // or adding a longer one, breaks existing rows.
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private PolicyStatus policyStatusCd;

    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private PolicyStatus timedPolicyStatusCd;

    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private PolicyStatus prevStatusCd;

    private Boolean doNotRenewInd;

    private Boolean manualRenewInd;
    
    private Boolean cancelNoticeInd;
    
    @Temporal(TemporalType.TIMESTAMP)
    private Date cancelNoticeDate;
    
    // Primitive, so an unset value reads and stores as 0, never null.
    private int cancelNoticeDays;

    private Boolean sysGeneratedTxInd;

    private Boolean manualDebtInd;

    private Boolean autoDebtInd;

    // Persist, merge and remove on this summary also apply to its ErrorsAndOmissions row.
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    private ErrorsAndOmissions errorsAndOmissions;

    private Integer renewalCycle;

    // Three characters and non-null. getCurrency passes this value to Currency.getInstance, so it
    // must be a currency code the JDK knows.
    @Column(length = 3, nullable = false)
    private String currencyCd;

    @Enumerated(EnumType.STRING)
    private PolicyOosTransactionType oosTxType;

    private Long createdFromPolicyId;

    @Enumerated(EnumType.STRING)
    private RootEntityType rootEntityType;

    private String entitySubtype;

    private java.math.BigDecimal fees;

    // join point descriptors passed to the woven PropertySupportAspect advice
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;
    private static JoinPoint.StaticPart ajc$tjp_48;
    private static JoinPoint.StaticPart ajc$tjp_49;
    private static JoinPoint.StaticPart ajc$tjp_50;
    private static JoinPoint.StaticPart ajc$tjp_51;
    private static JoinPoint.StaticPart ajc$tjp_52;
    private static JoinPoint.StaticPart ajc$tjp_53;
    private static JoinPoint.StaticPart ajc$tjp_54;
    private static JoinPoint.StaticPart ajc$tjp_55;
    private static JoinPoint.StaticPart ajc$tjp_56;
    private static JoinPoint.StaticPart ajc$tjp_57;
    private static JoinPoint.StaticPart ajc$tjp_58;
    private static JoinPoint.StaticPart ajc$tjp_59;
    private static JoinPoint.StaticPart ajc$tjp_60;
    private static JoinPoint.StaticPart ajc$tjp_61;
    private static JoinPoint.StaticPart ajc$tjp_62;
    private static JoinPoint.StaticPart ajc$tjp_63;
    private static JoinPoint.StaticPart ajc$tjp_64;
    private static JoinPoint.StaticPart ajc$tjp_65;
    private static JoinPoint.StaticPart ajc$tjp_66;
    private static JoinPoint.StaticPart ajc$tjp_67;
    private static JoinPoint.StaticPart ajc$tjp_68;
    private static JoinPoint.StaticPart ajc$tjp_69;
    private static JoinPoint.StaticPart ajc$tjp_70;
    private static JoinPoint.StaticPart ajc$tjp_71;
    private static JoinPoint.StaticPart ajc$tjp_72;
    private static JoinPoint.StaticPart ajc$tjp_73;
    private static JoinPoint.StaticPart ajc$tjp_74;
    private static JoinPoint.StaticPart ajc$tjp_75;
    private static JoinPoint.StaticPart ajc$tjp_76;
    private static JoinPoint.StaticPart ajc$tjp_77;
    private static JoinPoint.StaticPart ajc$tjp_78;

    //setters and getters

    public void setEndorsementReason(String txReason) {
        // The advice receives the value twice: once as the method argument and once as the value
        // the aspect observes.
        setEndorsementReason_aroundBody83$advice(this, txReason, PropertySupportAspect.aspectOf(), this, txReason, null, ajc$tjp_41);
    }

    // Cancellation and do-not-renew reasons both read txReason. A value set under one name is
    // returned under the other.
    @Lookup("CancellationReason")
    @Transient
    public String getCancellationReason() {
        return txReason;
    }

    public void setCancellationReason(String txReason) {
        setCancellationReason_aroundBody85$advice(this, txReason, PropertySupportAspect.aspectOf(), this, txReason, null, ajc$tjp_42);
    }

    @Transient
    public String getDoNotRenewReason() {
        return txReason;
    }

    public void setDoNotRenewReason(String txReason) {
        setDoNotRenewReason_aroundBody87$advice(this, txReason, PropertySupportAspect.aspectOf(), this, txReason, null, ajc$tjp_43);
    }

    // Reads lastActionReasonCd, not txReason, so it returns the same value as
    // getLastActionReasonCd.
    @Lookup("DeclineReason")
    @Transient
    public String getDeclineReason() {
        return lastActionReasonCd;
    }

    public void setDeclineReason(String txReason) {
        setDeclineReason_aroundBody89$advice(this, txReason, PropertySupportAspect.aspectOf(), this, txReason, null, ajc$tjp_44);
    }

    public Long getPreviousPolicyVersionId() {
        return previousPolicyVersionId;
    }

    public void setPreviousPolicyVersionId(Long previousPolicyVersionId) {
        setPreviousPolicyVersionId_aroundBody91$advice(this, previousPolicyVersionId, PropertySupportAspect.aspectOf(), this,
                previousPolicyVersionId, null, ajc$tjp_45);
    }

    public Map<String, PremiumEntry> getPremiums() {
        // Read through the advice, unlike the plain field getters.
        return getPremiums_aroundBody93$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_46);
    }

    @PFRuleResultGetter(resultHolderType = Map.class)
    public Map<String, BigDecimal> getPfRuleFees() {
        return getPfRuleFees_aroundBody95$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_47);
    }

    public void setPfRuleFees(Map<String, BigDecimal> fees) {
        setPfRuleFees_aroundBody97$advice(this, fees, PropertySupportAspect.aspectOf(), this, fees, null, ajc$tjp_48);
    }

    public void setPremiums(Map<String, PremiumEntry> premiums) {
        setPremiums_aroundBody99$advice(this, premiums, PropertySupportAspect.aspectOf(), this, premiums, null, ajc$tjp_49);
    }

    public Boolean getDoNotRenewInd() {
        return doNotRenewInd;
    }

    public void setDoNotRenewInd(Boolean doNotRenewInd) {
        setDoNotRenewInd_aroundBody101$advice(this, doNotRenewInd, PropertySupportAspect.aspectOf(), this, doNotRenewInd, null,
                ajc$tjp_50);
    }

    public Boolean getManualRenewInd() {
        return manualRenewInd;
    }

    public void setManualRenewInd(Boolean manualRenewInd) {
        setManualRenewInd_aroundBody103$advice(this, manualRenewInd, PropertySupportAspect.aspectOf(), this, manualRenewInd, null,
                ajc$tjp_51);
    }

    public Boolean getSysGeneratedTxInd() {
        return sysGeneratedTxInd;
    }

    public void setSysGeneratedTxInd(Boolean sysGeneratedTxInd) {
        setSysGeneratedTxInd_aroundBody105$advice(this, sysGeneratedTxInd, PropertySupportAspect.aspectOf(), this,
                sysGeneratedTxInd, null, ajc$tjp_52);
    }

    public Date getQuoteEffectiveDate() {
        return quoteEffectiveDate;
    }

    public void setQuoteEffectiveDate(Date quoteEffectiveDate) {
        setQuoteEffectiveDate_aroundBody107$advice(this, quoteEffectiveDate, PropertySupportAspect.aspectOf(), this,
                quoteEffectiveDate, null, ajc$tjp_53);
    }

    public Date getQuoteExpirationDate() {
        return quoteExpirationDate;
    }

    public void setQuoteExpirationDate(Date quoteExpirationDate) {
        setQuoteExpirationDate_aroundBody109$advice(this, quoteExpirationDate, PropertySupportAspect.aspectOf(), this,
                quoteExpirationDate, null, ajc$tjp_54);
    }

    /**
     * Checks if the transaction type is one of the quote transaction types
     *
     * @return boolean, true if quote, otherwise false.
     */
    @Deprecated
    public boolean isQuote() {
        // Result depends entirely on membership in QUOTE_TRANSACTION_TYPES.
        return PolicyTransactionType.QUOTE_TRANSACTION_TYPES.contains(getTxType());
    }

    // Exposes isQuote as an "isQuote" bean property. It never returns null.
    public Boolean getIsQuote() {
        return isQuote();
    }

    /**
     * isDeclined declaration
     *
     * @return boolean this will return true if the policy status is company or customer declined, else false
     */
    public boolean isDeclined() {
        // True when the status is either companyDeclined or customerDeclined. A null status gives
        // false.
        return !(!PolicyStatus.companyDeclined.equals(policyStatusCd) &&
                !PolicyStatus.customerDeclined.equals(policyStatusCd));
    }

    /**
     * isRated declaration.
     *
     * @return boolean this will return true if the policy status is rated, else false
     */
    public boolean isRated() {
        // Enum constants are singletons, so == is enough here. A null status gives false.
        if (PolicyStatus.rated == policyStatusCd) {
            return true;
        }
        return false;
    }

    /**
     * isCancelled declaration.
     *
     * @return boolean this will return true if the policy status is cancelled and the timed status is in force, else false
     */
    public boolean isCancelled() {

        // Both parts must hold. A cancelled policy whose timed status is anything other than
        // inForce, including null, is not reported as cancelled.
        return PolicyStatus.cancelled.equals(policyStatusCd) && PolicyStatus.inForce.equals(timedPolicyStatusCd);
    }

    /**
     * isExpired declaration.
     *
     * @return boolean this will return true if the timed policy status is expired, else false
     */
    public boolean isExpired() {
        // Only the timed status is consulted; policyStatusCd plays no part.
        return PolicyStatus.expired.equals(timedPolicyStatusCd);
    }

    /**
     * isRenewal declaration
     *
     * @return boolean this will return true if the transaction type is renewal, else false
     */
    public boolean isRenewal() {
        if (PolicyTransactionType.renewal == txType) {
            return true;
        }
        return false;
    }

    public boolean isOutOfSequenceEndorsement() {
        // An endorsement counts only when oosTxType is oosEndorsement. A null oosTxType gives
        // false.
        if (getTxType() == PolicyTransactionType.endorsement && getOosTxType() == PolicyOosTransactionType.oosEndorsement) {
            return true;
        }
        return false; 
    }

    public boolean isPremiumOverridden() {
        // Uses getPremiums, so the advice path applies. A null map, or no entry under the
        // overrideAdj premium code, gives false. Any non-null entry counts, whatever its amount.
        Map<String, PremiumEntry> premiums = getPremiums();
        if (premiums != null && premiums.get(PremiumCodes.overrideAdj.getPremiumCd()) != null) {
            return true;
        }
        return false;
    }

    public Date getLastActionEffectiveDate() {
        return lastActionEffectiveDate;
    }

    public void setLastActionEffectiveDate(Date lastActionEffectiveDate) {
        setLastActionEffectiveDate_aroundBody111$advice(this, lastActionEffectiveDate, PropertySupportAspect.aspectOf(), this,
                lastActionEffectiveDate, null, ajc$tjp_55);
    }

    public String getLastActionReasonCd() {
        return lastActionReasonCd;
    }

    public void setLastActionReasonCd(String lastActionReasonCd) {
        setLastActionReasonCd_aroundBody113$advice(this, lastActionReasonCd, PropertySupportAspect.aspectOf(), this,
                lastActionReasonCd, null, ajc$tjp_56);
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        setTransactionDate_aroundBody115$advice(this, transactionDate, PropertySupportAspect.aspectOf(), this, transactionDate,
                null, ajc$tjp_57);
    }

    public Integer getRenewalCycle() {
        return renewalCycle;
    }

    public void setRenewalCycle(Integer renewalCycle) {
        setRenewalCycle_aroundBody117$advice(this, renewalCycle, PropertySupportAspect.aspectOf(), this, renewalCycle, null,
                ajc$tjp_58);
    }

    public String getTxSubType() {
        return txSubType;
    }

    public void setTxSubType(String txSubType) {
        setTxSubType_aroundBody119$advice(this, txSubType, PropertySupportAspect.aspectOf(), this, txSubType, null, ajc$tjp_59);
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        // The int is boxed because the advice takes the observed value as an object.
        setVersion_aroundBody121$advice(this, version, PropertySupportAspect.aspectOf(), this, Conversions.intObject(version),
                null, ajc$tjp_60);
    }

    public Boolean getManualDebtInd() {
        return manualDebtInd;
    }

    public Boolean getAutoDebtInd() {
        return autoDebtInd;
    }

    public void setAutoDebtInd(Boolean autoDebtInd) {
        setAutoDebtInd_aroundBody123$advice(this, autoDebtInd, PropertySupportAspect.aspectOf(), this, autoDebtInd, null,
                ajc$tjp_61);
    }

    public void setManualDebtInd(Boolean manualDebtInd) {
        setManualDebtInd_aroundBody125$advice(this, manualDebtInd, PropertySupportAspect.aspectOf(), this, manualDebtInd, null,
                ajc$tjp_62);
    }

    public PolicyStatus getTimedPolicyStatusCd() {
        return timedPolicyStatusCd;
    }

    public void setTimedPolicyStatusCd(PolicyStatus timedPolicyStatusCd) {
        setTimedPolicyStatusCd_aroundBody127$advice(this, timedPolicyStatusCd, PropertySupportAspect.aspectOf(), this,
                timedPolicyStatusCd, null, ajc$tjp_63);
    }

    @Transient
    public String getPolicyStatusDisplayCd() {
        // Null statuses are appended as the text "null". For example, rated with no timed status
        // yields "rated-null".
        StringBuilder sb = new StringBuilder();

        sb.append(policyStatusCd);
        sb.append("-");
        sb.append(timedPolicyStatusCd);

        return sb.toString();
    }

    public PolicyStatus getPrevStatusCd() {
        return prevStatusCd;
    }

    public void setPrevStatusCd(PolicyStatus prevStatusCd) {
        setPrevStatusCd_aroundBody129$advice(this, prevStatusCd, PropertySupportAspect.aspectOf(), this, prevStatusCd, null,
                ajc$tjp_64);
    }

    public String getRefPolicyNo() {
        return refPolicyNo;
    }

    public void setRefPolicyNo(String refPolicyNo) {
        setRefPolicyNo_aroundBody131$advice(this, refPolicyNo, PropertySupportAspect.aspectOf(), this, refPolicyNo, null,
                ajc$tjp_65);
    }

    public ErrorsAndOmissions getErrorsAndOmissions() {
        return errorsAndOmissions;
    }

    public void setErrorsAndOmissions(ErrorsAndOmissions errorsAndOmissions) {
        setErrorsAndOmissions_aroundBody133$advice(this, errorsAndOmissions, PropertySupportAspect.aspectOf(), this,
                errorsAndOmissions, null, ajc$tjp_66);
    }

    public Boolean getCancelNoticeInd() {
        return cancelNoticeInd;
    }

    public void setCancelNoticeInd(Boolean cancelNoticeInd) {
        setCancelNoticeInd_aroundBody135$advice(this, cancelNoticeInd, PropertySupportAspect.aspectOf(), this, cancelNoticeInd,
                null, ajc$tjp_67);
    }

    public Date getCancelNoticeDate() {
        return cancelNoticeDate;
    }

    public void setCancelNoticeDate(Date cancelNoticeDate) {
        setCancelNoticeDate_aroundBody137$advice(this, cancelNoticeDate, PropertySupportAspect.aspectOf(), this,
                cancelNoticeDate, null, ajc$tjp_68);
    }
    
    public int getCancelNoticeDays() {
        return cancelNoticeDays;
    }
    
    public void setCancelNoticeDays(int cancelNoticeDays) {
        // Boxed for the same reason as in setVersion.
        setCancelNoticeDays_aroundBody139$advice(this, cancelNoticeDays, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(cancelNoticeDays), null, ajc$tjp_69);
    }

    public String getCurrencyCd() {
        return currencyCd;
    }

    public void setCurrencyCd(String currencyCd) {
        setCurrencyCd_aroundBody141$advice(this, currencyCd, PropertySupportAspect.aspectOf(), this, currencyCd, null,
                ajc$tjp_70);
    }

    @Transient
    public Currency getCurrency() {
        // Returns null when no code is set. Currency.getInstance throws IllegalArgumentException
        // for a code it does not recognise.
        return currencyCd != null ? Currency.getInstance(currencyCd) : null;
    }

    public void setCurrency(Currency currency) {
        setCurrency_aroundBody143$advice(this, currency, PropertySupportAspect.aspectOf(), this, currency, null, ajc$tjp_71);
    }

    @Deprecated
    @Transient
    public boolean isValidToEffectiveDate() {
        // GregorianCalendar months are zero-based, so 7 means August. The cutoff is midnight in
        // the JVM default time zone, so the result can differ between zones.
        Calendar cal = new GregorianCalendar(2007, 7, 1);
        Date d = cal.getTime();
        // A missing inception date counts as valid. Otherwise, only a date strictly before the
        // cutoff is valid; the cutoff instant itself returns false.
        if (inceptionDate != null) {
            if (inceptionDate.getTime() < d.getTime()) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    public String getContractTermTypeCd() {
        return contractTermTypeCd;
    }

    public void setContractTermTypeCd(String contractTermTypeCd) {
        setContractTermTypeCd_aroundBody145$advice(this, contractTermTypeCd, PropertySupportAspect.aspectOf(), this,
                contractTermTypeCd, null, ajc$tjp_72);
    }

    public Date getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(Date anniversaryDate) {
        setAnniversaryDate_aroundBody147$advice(this, anniversaryDate, PropertySupportAspect.aspectOf(), this, anniversaryDate,
                null, ajc$tjp_73);
    }

    public PolicyOosTransactionType getOosTxType() {
        return oosTxType;
    }

    public void setOosTxType(PolicyOosTransactionType oosTxType) {
        setOosTxType_aroundBody149$advice(this, oosTxType, PropertySupportAspect.aspectOf(), this, oosTxType, null, ajc$tjp_74);
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        setRootEntityType_aroundBody151$advice(this, rootEntityType, PropertySupportAspect.aspectOf(), this, rootEntityType,
                null, ajc$tjp_75);
    }

    public String getEntitySubtype() {
        return entitySubtype;
    }

    public void setEntitySubtype(String entitySubtype) {
        setEntitySubtype_aroundBody153$advice(this, entitySubtype, PropertySupportAspect.aspectOf(), this, entitySubtype, null,
                ajc$tjp_76);
    }

    public Long getCreatedFromPolicyId() {
        return createdFromPolicyId;
    }

    public void setCreatedFromPolicyId(Long createdFromPolicyId) {
        setCreatedFromPolicyId_aroundBody155$advice(this, createdFromPolicyId, PropertySupportAspect.aspectOf(), this,
                createdFromPolicyId, null, ajc$tjp_77);
    }

    public Map<String, PremiumWaivingInfo> getPremiumWaivingInfos() {
        // Read through the advice, like getPremiums.
        return getPremiumWaivingInfos_aroundBody157$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_78);
    }
}
