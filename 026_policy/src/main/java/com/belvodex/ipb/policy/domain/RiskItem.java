package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.CreateTimeAware;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.QuestionAnswer;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumHolder;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class RiskItem extends UniqueBaseEntity implements CreateTimeAware, Numbered, Displayable, PremiumHolder, FormContainer, PremiumCappingHolder, Observable {

    private static final long serialVersionUID = -2963562664517572046L;

    private static final String FK_NAME_RISKITEM_QUESTIONNAIRE = "RiskItem_ID_RiskItemQues";

    protected static final String FK_NAME = "RiskItem_ID";

    // ITEM NAME
    @Column(length = 50)
    private String itemName;

    // TERRITORY INFO
    @Column(length = 20)
    private String territoryCd;

    private Integer seqNo;

    /** OTHER FIELDS **/
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = FK_NAME)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    private Location location;

    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    private MarketingEntity marketing;

    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    private OtherOrPriorPolicy otherOrPriorPolicy;

    /**
     * seqIdx stores list position, so element order is kept across save and load. The same applies
     * to the other indexed lists below.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<Coverage> coverages;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<Form> forms;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<ServiceReportEntity> reports;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    private List<PremiumVariation> premiumVariations;

    @IndexColumn(name = "seqIdx")
    @JoinColumn(name = FK_NAME)
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    private List<EndorsementFormVariation> endorsementFormVariations;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<DiscountEntity> discounts;

    /**
     * Stored on its own. Nothing shown here recomputes it from the discounts list.
     */
    private BigDecimal discountsAmount;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<AdditionalInterest> additionalInterests;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<Mortgagee> mortgagee;

    private Boolean additionalIntExistsInd;

    /**
     * Keyed by each answer's questionCd. It uses its own join column, separate from the other
     * child collections.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = FK_NAME_RISKITEM_QUESTIONNAIRE)
    @MapKey(name = "questionCd")
    @BatchSize(size = 20)
    private Map<String, QuestionAnswer> riskItemQuestionnaire;

    /**
     * Keyed by each entry's premiumCd. Putting an entry under a different key than its own
     * premiumCd would not survive a reload.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL, org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @MapKey(name = "premiumCd")
    @BatchSize(size = 20)
    private Map<String, PremiumEntry> premiums;

    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "PolicyPriorCarrier_ID")
    @ForeignKey(name = "FK_RiskItem_Carrier")
    private PolicyCarrierEntity policyPriorCarrier;

    @Deprecated
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @BatchSize(size = 20)
    private List<InstallmentInfo> installments;

    @Embedded
    private PremiumOverrideInfo premiumOverrideInfo;

    @Temporal(value = TemporalType.TIMESTAMP)
    private Date createdOn;

    @Temporal(value = TemporalType.TIMESTAMP)
    private Date rateEffectiveDate;

    @Temporal(value = TemporalType.TIMESTAMP)
    private Date rateRequestDate;

    private Boolean rateEffectiveDateOverriddenInd;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<LossInfo> lossInfos;

    @OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "premiumCapping_Id")
    @ForeignKey(name = "FK_riskItem_premiumCapping")
    private PremiumCapping premiumCapping;

    @IndexColumn(name = "seqIdx")
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @ForeignKey(name = "FK_cappingVar_riskItem")
    private List<CappingVariation> cappingVariations;

    @Transient
    private transient List<UniversalUnpersistentEntity> transientPort;

    /**
     * Every collection starts empty rather than null, so getters on a new item can be iterated
     * directly. createdOn is stamped with the current time here, and a load from the database
     * replaces it with the stored value.
     */
    public RiskItem() {
        premiumVariations = new LinkedList<PremiumVariation>();
        riskItemQuestionnaire = new HashMap<String, QuestionAnswer>();
        premiums = new HashMap<String, PremiumEntry>();
        cappingVariations = new ArrayList<CappingVariation>();
        transientPort = new ArrayList<UniversalUnpersistentEntity>();
        // Null means the question is unanswered. preSave clears additional interests only on an
        // explicit FALSE.
        additionalIntExistsInd = null;
        this.createdOn = DateUtils.getCurrentTimestamp();
        this.coverages = new ArrayList<Coverage>();
        this.forms = new ArrayList<Form>();
        this.additionalInterests = new ArrayList<AdditionalInterest>();
        this.installments = new ArrayList<InstallmentInfo>();
        this.lossInfos = new ArrayList<LossInfo>();
        this.mortgagee = new ArrayList<Mortgagee>();
        this.discounts = new ArrayList<DiscountEntity>();
        this.reports = new ArrayList<ServiceReportEntity>();
        this.endorsementFormVariations = new LinkedList<EndorsementFormVariation>();
    }

    public List<DiscountEntity> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<DiscountEntity> discounts) {
        this.discounts = discounts;
    }

    public BigDecimal getDiscountsAmount() {
        return discountsAmount;
    }

    public void setDiscountsAmount(BigDecimal discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public List<Coverage> getCoverages() {
        return coverages;
    }

    public void setCoverages(List<Coverage> coverages) {
        this.coverages = coverages;
    }

    @Override
    public List<Form> getForms() {
        return forms;
    }

    public void setForms(List<Form> forms) {
        this.forms = forms;
    }

    /**
     * A live filtered view of forms holding only PremiumBearingForm instances. It is empty when
     * forms is null.
     */
    @Transient
    public Iterable<PremiumBearingForm> getPremiumBearingForms() {
        return (forms != null) ? Iterables.filter(forms, PremiumBearingForm.class) : ImmutableList.<PremiumBearingForm> of();
    }

    /**
     * Same pattern as getPremiumBearingForms: only FormCoverageEntity instances, and empty when
     * coverages is null.
     */
    private Iterable<FormCoverageEntity> getFormCoverages() {
        return (coverages != null) ? Iterables.filter(coverages, FormCoverageEntity.class) : ImmutableList.<FormCoverageEntity> of();
    }

    /**
     * Links a premium-bearing form to its coverage by comparing the coverage oid with the form's
     * coverage oid. Returns the first match, or null when no form coverage matches.
     */
    @Transient
    public FormCoverageEntity findFormCoverage(final PremiumBearingForm form) {
        return Iterables.tryFind(getFormCoverages(), new Predicate<FormCoverageEntity>() {
            @Override
            public boolean apply(FormCoverageEntity input) {
                return input.getOid().equals(form.getCoverageOid());
            }
        })
                .orNull();
    }

    /**
     * Returns "" for a missing name without changing the stored null.
     */
    public String getItemName() {
        if (itemName == null) {
            return "";
        } else {
            return itemName;
        }
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public MarketingEntity getMarketing() {
        return marketing;
    }

    public void setMarketing(MarketingEntity marketing) {
        this.marketing = marketing;
    }

    @Lookup("Territory")
    public String getTerritoryCd() {
        return territoryCd;
    }

    public void setTerritoryCd(String territoryCd) {
        this.territoryCd = territoryCd;
    }

    @Override
    public Integer getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    public Boolean getAdditionalIntExistsInd() {
        return additionalIntExistsInd;
    }

    public void setAdditionalIntExistsInd(Boolean addtionalIntExistsInd) {
        this.additionalIntExistsInd = addtionalIntExistsInd;
    }

    /**
     * Unlike getItemName, this writes "" back into the field when it is null. A later save then
     * stores an empty string instead of null.
     */
    public String getDisplayValue() {
        if (itemName == null) {
            itemName = "";
        }
        return itemName;
    }

    public List<AdditionalInterest> getAdditionalInterests() {
        return additionalInterests;
    }

    public void setAdditionalInterests(List<AdditionalInterest> additionalInterests) {
        this.additionalInterests = additionalInterests;
    }

    protected void postLoad() {

    }

    /**
     * Runs before both insert and update. Answering "no" to additional interests drops any that
     * were entered earlier. Because the list is mapped with DELETE_ORPHAN, the cleared children
     * are deleted, not just unlinked. A null or TRUE indicator leaves the list untouched.
     */
    @PrePersist
    @PreUpdate
    protected void preSave() {
        if (Boolean.FALSE.equals(additionalIntExistsInd) && (additionalInterests != null && additionalInterests.size() > 0)) {
            additionalInterests.clear();
        }
    }

    public Map<String, QuestionAnswer> getRiskItemQuestionnaire() {
        return riskItemQuestionnaire;
    }

    public void setRiskItemQuestionnaire(Map<String, QuestionAnswer> riskItemQuestionnaire) {
        this.riskItemQuestionnaire = riskItemQuestionnaire;
    }

    @Deprecated
    public List<InstallmentInfo> getInstallments() {
        return installments;
    }

    @Deprecated
    public void setInstallments(List<InstallmentInfo> installments) {
        this.installments = installments;
    }

    @Override
    public Map<String, PremiumEntry> getPremiums() {
        return premiums;
    }

    public void setPremiums(Map<String, PremiumEntry> premiums) {
        this.premiums = premiums;
    }

    /**
     * If two coverages share a code, the later one in the list overwrites the earlier, so only one
     * survives per code. Null elements are skipped, while a null code becomes a null key.
     */
    @Deprecated
    @Transient
    public Map<String, Coverage> getItemCoverages() {
        Map<String, Coverage> itemCoverages = new HashMap<String, Coverage>();
        if (coverages != null) {
            for (Coverage coverage : coverages) {
                if (coverage != null) {
                    itemCoverages.put(coverage.getCoverageCd(), coverage);
                }
            }
        }
        return itemCoverages;
    }

    /**
     * Coverages with a null code are filtered out first because Multimaps.index rejects null keys.
     * Several coverages sharing one code all stay under that key, in list order. For example, two
     * "BI" coverages and one "PD" give a key "BI" with two values.
     */
    @Transient
    public Multimap<String, Coverage> getCoverageMultimap() {
        return Multimaps.index(filteredCoveragesWithFilledCode(), PolicyDetail.COVERAGE_CODE_AS_KEY);
    }

    /**
     * A lazy view over coverages, re-evaluated on each iteration. It needs coverages to be
     * non-null.
     */
    private Iterable<Coverage> filteredCoveragesWithFilledCode() {
        return Iterables.filter(coverages, new Predicate<Coverage>() {
            @Override
            public boolean apply(Coverage input) {
                return input.getCoverageCd() != null;
            }
        });
    }

    /**
     * Returns the first coverage whose code matches exactly, case-sensitively, or null if none
     * matches. coverageCode must not be null.
     */
    @Deprecated
    protected Coverage findCoverageByCode(String coverageCode) {
        Coverage coverage = null;
        for (Coverage nextCoverage : getCoverages()) {
            if (coverageCode.equals(nextCoverage.getCoverageCd())) {
                coverage = nextCoverage;
                break;
            }
        }
        return coverage;
    }

    /**
     * An embedded value whose columns are all null loads as null. Creating it lazily means callers
     * never get null from this getter.
     */
    public PremiumOverrideInfo getPremiumOverrideInfo() {
        if (premiumOverrideInfo == null) {
            premiumOverrideInfo = new PremiumOverrideInfo();
        }
        return premiumOverrideInfo;
    }

    public void setPremiumOverrideInfo(PremiumOverrideInfo premiumOverrideInfo) {
        this.premiumOverrideInfo = premiumOverrideInfo;
    }

    /**
     * The match here ignores case, unlike findCoverageByCode, so "bi" finds a coverage coded "BI".
     * coverageCd must not be null.
     */
    public boolean containCoverage(String coverageCd) {
        List<Coverage> coverages = this.getCoverages();
        for (Coverage coverage : coverages) {
            if (coverage != null && coverageCd.equalsIgnoreCase(coverage.getCoverageCd())) {
                return true;
            }
        }
        return false;
    }

    public Date getCreatedOn() {
        return this.createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public Date getRateEffectiveDate() {
        return rateEffectiveDate;
    }

    public void setRateEffectiveDate(Date rateEffectiveDate) {
        this.rateEffectiveDate = rateEffectiveDate;
    }

    public Boolean getRateEffectiveDateOverriddenInd() {
        return rateEffectiveDateOverriddenInd;
    }

    public void setRateEffectiveDateOverriddenInd(Boolean rateEffectiveDateOverriddenInd) {
        this.rateEffectiveDateOverriddenInd = rateEffectiveDateOverriddenInd;
    }

}
