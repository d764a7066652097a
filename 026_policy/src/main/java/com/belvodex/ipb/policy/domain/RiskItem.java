/*
 * Models one insured risk item as a JPA entity. It holds scalar fields such as name, territory,
 * sequence number and rating dates, plus owned child records (coverages, forms, discounts,
 * interests, variations, questionnaire answers, premiums) that are stored, ordered and deleted
 * along with it through cascades, index columns and orphan removal. Many accessors read and write
 * fields directly. Others hand off to PropertySupportAspect advice methods further down, which
 * fire change events through the shared support field before a setter writes and, for list
 * getters, consult hierarchyRoots and the change summary to attach NotifyingList wrappers. Each
 * advice call receives a static join point part filled once by ajc$preClinit, and preSave ties
 * additionalIntExistsInd to additionalInterests before every insert or update.
 */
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
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import java.beans.PropertyChangeSupport;
import java.util.Set;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import com.belvodex.ipb.base.util.IndirectionMap;
import java.beans.PropertyChangeListener;
import org.aspectj.runtime.reflect.Factory;

/**
 * Mapped as an entity with a discriminator column, so rows of RiskItem subclasses are told apart
 * by that column's value. The class implements Observable, so PropertySupportAspect reaches its
 * support and hierarchyRoots fields through the ajc$interField accessors below.
 */
@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class RiskItem extends UniqueBaseEntity implements CreateTimeAware, Numbered, Displayable, PremiumHolder, FormContainer, PremiumCappingHolder, Observable {

    private static final long serialVersionUID = -2963562664517572046L;

    /**
     * Join column name used only by the questionnaire map. It is kept apart from FK_NAME so answer
     * rows point back at their risk item through a column of their own.
     */
    private static final String FK_NAME_RISKITEM_QUESTIONNAIRE = "RiskItem_ID_RiskItemQues";

    /**
     * Shared join column name for the location, for every ordered child list and for the premiums
     * map. It is protected so subclasses can map their own children onto the same column.
     */
    protected static final String FK_NAME = "RiskItem_ID";

    // ITEM NAME
    @Column(length = 50)
    private String itemName;

    // TERRITORY INFO
    @Column(length = 20)
    private String territoryCd;

    /**
     * Has no column annotation, so it is mapped with default settings; getSeqNo also returns it
     * through the Numbered interface.
     */
    private Integer seqNo;

    /** OTHER FIELDS **/
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = FK_NAME)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    private Location location;

    /**
     * Uses a default join column. The JPA and Hibernate cascades both say ALL, so persisting,
     * merging or deleting the risk item does the same to its marketing record.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    private MarketingEntity marketing;

    /**
     * Uses the same cascade as marketing. getOtherOrPriorPolicy fills this lazily, so an item with
     * no row here gets a fresh unsaved instance on first read, and the cascade then saves it
     * together with the item.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    private OtherOrPriorPolicy otherOrPriorPolicy;

    /**
     * Loaded eagerly and kept in list order through the seqIdx column. Hibernate DELETE_ORPHAN
     * means a coverage removed from this list is deleted on flush rather than just unlinked.
     * BatchSize 20 lets Hibernate fetch these collections for up to 20 risk items in one query.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<Coverage> coverages;

    /**
     * Mapped like coverages; getPremiumBearingForms filters it, and findFormCoverage matches its
     * premium-bearing forms against coverages.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<Form> forms;

    /**
     * Uses the same ordered, eager, orphan-deleting mapping as coverages; its getter and setter go
     * through the property support advice.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<ServiceReportEntity> reports;

    /**
     * Uses the same mapping as coverages but without BatchSize; the constructor starts it as a
     * LinkedList rather than an ArrayList.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    private List<PremiumVariation> premiumVariations;

    /**
     * Uses JPA orphanRemoval instead of the Hibernate DELETE_ORPHAN cascade for the same effect:
     * dropping an entry from the list deletes its row on flush.
     */
    @IndexColumn(name = "seqIdx")
    @JoinColumn(name = FK_NAME)
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    private List<EndorsementFormVariation> endorsementFormVariations;

    /**
     * Holds the ordered child discount records. discountsAmount below is a separate stored value,
     * and nothing in this class computes it from this list.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<DiscountEntity> discounts;

    private BigDecimal discountsAmount;

    /**
     * preSave clears this when additionalIntExistsInd is FALSE, and DELETE_ORPHAN then deletes the
     * cleared entries from the database.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<AdditionalInterest> additionalInterests;

    /**
     * An ordered, eager, orphan-deleting list like the others; unlike additionalInterests, preSave
     * never touches it.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<Mortgagee> mortgagee;

    /**
     * Has three states: null (set explicitly by the constructor), TRUE and FALSE. Only FALSE makes
     * preSave empty additionalInterests.
     */
    private Boolean additionalIntExistsInd;

    /**
     * Keyed by the questionCd property of each QuestionAnswer. A key put into the map must
     * therefore equal its answer's questionCd, or the key read back after loading will differ from
     * the one stored.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = FK_NAME_RISKITEM_QUESTIONNAIRE)
    @MapKey(name = "questionCd")
    @BatchSize(size = 20)
    private Map<String, QuestionAnswer> riskItemQuestionnaire;

    /**
     * Keyed by each entry's premiumCd. Hibernate cascades ALL plus DELETE_ORPHAN, so removing a
     * key from the map deletes that premium entry on flush. The same map is exposed through
     * PremiumHolder by getPremiums.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL, org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @MapKey(name = "premiumCd")
    @BatchSize(size = 20)
    private Map<String, PremiumEntry> premiums;

    /**
     * A one-to-one link with an explicit join column and foreign key constraint name; cascade ALL
     * saves and deletes the carrier with the item.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "PolicyPriorCarrier_ID")
    @ForeignKey(name = "FK_RiskItem_Carrier")
    private PolicyCarrierEntity policyPriorCarrier;

    /**
     * Marked deprecated but still mapped, cascaded and set to an empty list by the constructor, so
     * rows stored for it still load and save.
     */
    @Deprecated
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @BatchSize(size = 20)
    private List<InstallmentInfo> installments;

    /**
     * An embedded component whose columns live in the RiskItem table. getPremiumOverrideInfo
     * creates an instance when this is null, which is how Hibernate leaves it when all of its
     * columns are null.
     */
    @Embedded
    private PremiumOverrideInfo premiumOverrideInfo;

    /**
     * Set to the current timestamp by the constructor. It is readable as getCreatedOn and, through
     * CreateTimeAware, as getCreateTime.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    private Date createdOn;

    @Temporal(value = TemporalType.TIMESTAMP)
    private Date rateEffectiveDate;

    /**
     * Its setter goes through the property support advice, unlike setRateEffectiveDate, which
     * assigns directly.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    private Date rateRequestDate;

    /**
     * A nullable Boolean; this class reads it only through its plain getter.
     */
    private Boolean rateEffectiveDateOverriddenInd;

    /**
     * An ordered, eager, orphan-deleting list of loss records; both its getter and setter are
     * routed through the advice.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @BatchSize(size = 20)
    private List<LossInfo> lossInfos;

    /**
     * Because of orphanRemoval, replacing the capping through setPremiumCapping, or setting it to
     * null, deletes the old PremiumCapping row on flush.
     */
    @OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "premiumCapping_Id")
    @ForeignKey(name = "FK_riskItem_premiumCapping")
    private PremiumCapping premiumCapping;

    /**
     * An ordered list with its own foreign key constraint name; orphanRemoval deletes entries
     * dropped from the list.
     */
    @IndexColumn(name = "seqIdx")
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME)
    @ForeignKey(name = "FK_cappingVar_riskItem")
    private List<CappingVariation> cappingVariations;

    @Transient
    private transient List<UniversalUnpersistentEntity> transientPort;

    /**
     * Gives every list and map a fresh empty instance so a new item can be iterated and filled at
     * once: containCoverage, findCoverageByCode and getCoverageMultimap all iterate coverages
     * without a null check. It also stamps createdOn. premiumOverrideInfo, otherOrPriorPolicy and
     * the one-to-one links start null.
     */
    public RiskItem() {
        premiumVariations = new LinkedList<PremiumVariation>();
        riskItemQuestionnaire = new HashMap<String, QuestionAnswer>();
        premiums = new HashMap<String, PremiumEntry>();
        cappingVariations = new ArrayList<CappingVariation>();
        transientPort = new ArrayList<UniversalUnpersistentEntity>();
        // Kept null rather than FALSE, so preSave does not clear a new item's additional interests
        // before anyone has answered the question.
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

    @Transient
    public Iterable<PremiumBearingForm> getPremiumBearingForms() {
        // Returns a live filtered view. Forms added later show up on the next iteration, and
        // entries that are not PremiumBearingForm, nulls included, are skipped. For example, forms
        // [A (PremiumBearingForm), B (plain Form), null] yields only A. A null list gives an empty
        // immutable list instead of failing.
        return (forms != null) ? Iterables.filter(forms, PremiumBearingForm.class) : ImmutableList.<PremiumBearingForm> of();
    }

    /**
     * Applies the same live-view filtering to coverages, keeping only FormCoverageEntity
     * instances; findFormCoverage is its only caller here.
     */
    private Iterable<FormCoverageEntity> getFormCoverages() {
        return (coverages != null) ? Iterables.filter(coverages, FormCoverageEntity.class) : ImmutableList.<FormCoverageEntity> of();
    }

    @Transient
    public FormCoverageEntity findFormCoverage(final PremiumBearingForm form) {
        // Returns the first FormCoverageEntity whose oid equals the form's coverageOid, or null
        // when none matches. equals is called on each coverage's oid, so those oids must be
        // non-null. A null coverageOid simply matches nothing. form.getCoverageOid() runs once per
        // candidate, so a null form fails as soon as one FormCoverageEntity exists.
        return Iterables.tryFind(getFormCoverages(), new Predicate<FormCoverageEntity>() {
            @Override
            public boolean apply(FormCoverageEntity input) {
                return input.getOid().equals(form.getCoverageOid());
            }
        })
                .orNull();
    }

    public String getItemName() {
        // Returns "" for a missing name without storing it, unlike getDisplayValue, which writes
        // "" back into the field.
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
     * Writes "" into itemName directly when it is null. This bypasses setItemName and its change
     * advice, and a later save stores an empty name rather than null. The returned text is the
     * same as getItemName's.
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

    /**
     * A do-nothing hook with no JPA callback annotation in this class; subclasses can override it.
     */
    protected void postLoad() {

    }

    /**
     * Runs before every insert and update. It clears the interest list in place rather than
     * replacing it, so the persistent collection records the removals and DELETE_ORPHAN deletes
     * the rows. Example: indicator FALSE with two interests leaves the list empty; indicator null
     * or TRUE leaves the list as it is.
     */
    @PrePersist
    @PreUpdate
    protected void preSave() {
        // The null and size checks skip the clear when there is no list or the list is already
        // empty.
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

    @Deprecated
    @Transient
    public Map<String, Coverage> getItemCoverages() {
        // Builds a fresh HashMap from coverage code to coverage, skipping null entries. With
        // duplicate codes the later coverage wins: [A code X, B code X, C code Y] gives {X: B, Y:
        // C}. A coverage without a code lands under the null key. Changing the returned map does
        // not change this item's list.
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

    @Transient
    public Multimap<String, Coverage> getCoverageMultimap() {
        // Unlike getItemCoverages, keeps every coverage for a repeated key, grouped in list order
        // by the key function PolicyDetail.COVERAGE_CODE_AS_KEY. Multimaps.index returns an
        // immutable snapshot that rejects null keys, so later edits to coverages do not show in
        // it.
        return Multimaps.index(filteredCoveragesWithFilledCode(), PolicyDetail.COVERAGE_CODE_AS_KEY);
    }

    private Iterable<Coverage> filteredCoveragesWithFilledCode() {
        // Needs coverages to be non-null and free of null entries. Iterables.filter rejects a null
        // list, and the predicate calls getCoverageCd on each element when the index iterates;
        // coverages without a code are dropped here.
        return Iterables.filter(coverages, new Predicate<Coverage>() {
            @Override
            public boolean apply(Coverage input) {
                return input.getCoverageCd() != null;
            }
        });
    }

    @Deprecated
    protected Coverage findCoverageByCode(String coverageCode) {
        // Does an exact, case-sensitive match, returning the first coverage with that code or
        // null. The list must hold no null entries, since each entry's code is read. A null
        // coverageCode throws on the first comparison when the list is not empty.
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
     * Lazily creates the embedded component, so callers never get null. The new instance is stored
     * directly, without a change event.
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
     * Does a case-insensitive check that skips null entries; for example, "abc" matches a coverage
     * coded "ABC". A coverage with a null code never matches. coverageCd must be non-null once a
     * non-null coverage is reached.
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


	/**
	 * The listener registry the setter advice checks: when it is null or has no listeners, the
	 * setter only assigns the field. It is public so the aspect reaches it through the
	 * ajc$interField accessors, and transient so it is not serialized.
	 */
	@NotNavigable
	public transient PropertyChangeSupport support;


	/**
	 * A raw set read on behalf of the list-getter advice: an object that is not an IChangeHolder
	 * and has an empty set gets its plain list back, with no wrapping.
	 */
	@NotNavigable
	public transient Set hierarchyRoots;


	/**
	 * Join point parts 26 through 44, one per accessor that calls its advice in the section below;
	 * ajc$preClinit fills them from the static initializer before any instance exists.
	 */
	private static JoinPoint.StaticPart ajc$tjp_26;

	private static JoinPoint.StaticPart ajc$tjp_27;

	private static JoinPoint.StaticPart ajc$tjp_28;

	private static JoinPoint.StaticPart ajc$tjp_29;

	private static JoinPoint.StaticPart ajc$tjp_30;

	private static JoinPoint.StaticPart ajc$tjp_31;

	private static JoinPoint.StaticPart ajc$tjp_32;

	private static JoinPoint.StaticPart ajc$tjp_33;

	private static JoinPoint.StaticPart ajc$tjp_34;

	private static JoinPoint.StaticPart ajc$tjp_35;

	private static JoinPoint.StaticPart ajc$tjp_36;

	private static JoinPoint.StaticPart ajc$tjp_37;

	private static JoinPoint.StaticPart ajc$tjp_38;

	private static JoinPoint.StaticPart ajc$tjp_39;

	private static JoinPoint.StaticPart ajc$tjp_40;

	private static JoinPoint.StaticPart ajc$tjp_41;

	private static JoinPoint.StaticPart ajc$tjp_42;

	private static JoinPoint.StaticPart ajc$tjp_43;

	private static JoinPoint.StaticPart ajc$tjp_44;


	/**
	 * A plain read; only the setter of this pair goes through the advice.
	 */
	public PolicyCarrierEntity getPolicyPriorCarrier() {
		return policyPriorCarrier;
	}


	public void setPolicyPriorCarrier(PolicyCarrierEntity policyPriorCarrier) {
		// Passes this twice (as target and as observed object) and the new value twice (typed and
		// as the untyped param), with a null closure and the join point part for
		// setPolicyPriorCarrier. The field is assigned inside the advice, not here.
		setPolicyPriorCarrier_aroundBody53$advice(this, policyPriorCarrier, PropertySupportAspect.aspectOf(), this,
				policyPriorCarrier, null, ajc$tjp_26);
	}


	public Date getRateRequestDate() {
		return rateRequestDate;
	}


	/**
	 * Routed like setPolicyPriorCarrier, with the join point part for setRateRequestDate.
	 */
	public void setRateRequestDate(Date rateRequestDate) {
		setRateRequestDate_aroundBody55$advice(this, rateRequestDate, PropertySupportAspect.aspectOf(), this,
				rateRequestDate, null, ajc$tjp_27);
	}


	/**
	 * The getter also goes through the advice, so callers receive what PropertySupportAdvice.list
	 * returns for the current field value, not necessarily the field object itself.
	 */
	public List<LossInfo> getLossInfos() {
		return getLossInfos_aroundBody57$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_28);
	}


	/**
	 * A setter routed through the advice with the join point part for setLossInfos; the list
	 * passed in is handed on unchanged.
	 */
	public void setLossInfos(List<LossInfo> lossInfos) {
		setLossInfos_aroundBody59$advice(this, lossInfos, PropertySupportAspect.aspectOf(), this, lossInfos, null,
				ajc$tjp_29);
	}


	/**
	 * Creates an empty OtherOrPriorPolicy on first read and stores it directly. This bypasses
	 * setOtherOrPriorPolicy and so fires no change event; the cascade saves the new instance with
	 * the item.
	 */
	public OtherOrPriorPolicy getOtherOrPriorPolicy() {
		if (otherOrPriorPolicy == null) {
			otherOrPriorPolicy = new OtherOrPriorPolicy();
		}
		return otherOrPriorPolicy;
	}


	/**
	 * Routed through the advice with the join point part for setOtherOrPriorPolicy; assigning null
	 * here lets the next getOtherOrPriorPolicy create a fresh instance.
	 */
	public void setOtherOrPriorPolicy(OtherOrPriorPolicy otherOrPriorPolicy) {
		setOtherOrPriorPolicy_aroundBody61$advice(this, otherOrPriorPolicy, PropertySupportAspect.aspectOf(), this,
				otherOrPriorPolicy, null, ajc$tjp_30);
	}


	/**
	 * Like getLossInfos, returns whatever the list advice produces for the mortgagee field.
	 */
	public List<Mortgagee> getMortgagee() {
		return getMortgagee_aroundBody63$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_31);
	}


	/**
	 * Replaces the whole mortgagee list through the advice; with DELETE_ORPHAN, the old entries
	 * are then orphans on flush.
	 */
	public void setMortgagee(List<Mortgagee> mortgagee) {
		setMortgagee_aroundBody65$advice(this, mortgagee, PropertySupportAspect.aspectOf(), this, mortgagee, null,
				ajc$tjp_32);
	}


	/**
	 * The reports list is read through the list advice rather than returned raw.
	 */
	public List<ServiceReportEntity> getReports() {
		return getReports_aroundBody67$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_33);
	}


	/**
	 * Routed through the advice with the join point part for setReports.
	 */
	public void setReports(List<ServiceReportEntity> reports) {
		setReports_aroundBody69$advice(this, reports, PropertySupportAspect.aspectOf(), this, reports, null,
				ajc$tjp_34);
	}


	/**
	 * The premiumVariations list is read through the list advice.
	 */
	public List<PremiumVariation> getPremiumVariations() {
		return getPremiumVariations_aroundBody71$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_35);
	}


	/**
	 * Routed through the advice with the join point part for setPremiumVariations.
	 */
	public void setPremiumVariations(List<PremiumVariation> premiumVariations) {
		setPremiumVariations_aroundBody73$advice(this, premiumVariations, PropertySupportAspect.aspectOf(), this,
				premiumVariations, null, ajc$tjp_36);
	}

	
	/**
	 * The endorsementFormVariations list is read through the list advice.
	 */
	public List<EndorsementFormVariation> getEndorsementFormVariations() {
		return getEndorsementFormVariations_aroundBody75$advice(this, PropertySupportAspect.aspectOf(), this, null,
				ajc$tjp_37);
	}


	/**
	 * Routed through the advice with the join point part for setEndorsementFormVariations.
	 */
	public void setEndorsementFormVariations(List<EndorsementFormVariation> endorsementFormVariations) {
		setEndorsementFormVariations_aroundBody77$advice(this, endorsementFormVariations,
				PropertySupportAspect.aspectOf(), this, endorsementFormVariations, null, ajc$tjp_38);
	}


	/**
	 * A plain read through the PremiumCappingHolder interface; only the setter is routed.
	 */
	@Override
	public PremiumCapping getPremiumCapping() {
		return premiumCapping;
	}


	/**
	 * Routed through the advice; whatever capping it replaces is removed on flush because of
	 * orphanRemoval.
	 */
	public void setPremiumCapping(PremiumCapping premiumCapping) {
		setPremiumCapping_aroundBody79$advice(this, premiumCapping, PropertySupportAspect.aspectOf(), this,
				premiumCapping, null, ajc$tjp_39);
	}

	
	/**
	 * The cappingVariations list is read through the list advice.
	 */
	public List<CappingVariation> getCappingVariations() {
		return getCappingVariations_aroundBody81$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_40);
	}


	/**
	 * Routed through the advice with the join point part for setCappingVariations.
	 */
	public void setCappingVariations(List<CappingVariation> cappingVariations) {
		setCappingVariations_aroundBody83$advice(this, cappingVariations, PropertySupportAspect.aspectOf(), this,
				cappingVariations, null, ajc$tjp_41);
	}


	/**
	 * Even the non-persistent transientPort list goes through the list advice.
	 */
	public List<UniversalUnpersistentEntity> getTransientPort() {
		return getTransientPort_aroundBody85$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_42);
	}


	/**
	 * Routed through the advice with the join point part for setTransientPort; the value is never
	 * saved.
	 */
	public void setTransientPort(List<UniversalUnpersistentEntity> transientPort) {
		setTransientPort_aroundBody87$advice(this, transientPort, PropertySupportAspect.aspectOf(), this,
				transientPort, null, ajc$tjp_43);
	}


	/**
	 * Writes createdOn, the same field setCreatedOn writes directly; only this path goes through
	 * the property support advice.
	 */
	public void setCreateTime(Date createTime) {
		setCreateTime_aroundBody89$advice(this, createTime, PropertySupportAspect.aspectOf(), this, createTime, null,
				ajc$tjp_44);
	}


	/**
	 * Reads the same createdOn field as getCreatedOn, exposed under the CreateTimeAware name.
	 */
	public Date getCreateTime() {
		return this.createdOn;
	}


	/**
	 * This accessor pair lets the aspect read and write support on any Observable; the setter
	 * advice reaches it through the interFieldGetDispatch form.
	 */
	public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
		return support;
	}


	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport support) {
		this.support = support;
	}


	/**
	 * The same accessor pair for hierarchyRoots.
	 */
	public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
		return hierarchyRoots;
	}


	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Set hierarchyRoots) {
		this.hierarchyRoots = hierarchyRoots;
	}


	/**
	 * A raw read of discounts, used by the advice as the value to inspect and possibly wrap.
	 */
	private static final List getDiscounts_aroundBody0(RiskItem riskItem) {
		return riskItem.discounts;
	}


	/**
	 * Returns the discounts list, wrapped in a NotifyingList attached to the
	 * change tracking hierarchy while tracking is active.
	 */
	private static final List getDiscounts_aroundBody1$advice(RiskItem riskItem,
			PropertySupportAspect aspectInstance, Observable b, AroundClosure aroundClosure,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Reads the raw list through the body method, casting the observed object back to
		// RiskItem; any other Observable would throw ClassCastException here.
		List current = getDiscounts_aroundBody0((RiskItem) b);
		// An IChangeHolder whose change summary is not tracking gets the raw list, with no wrapper
		// and no hierarchy work.
		if (b instanceof IChangeHolder
				&& !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) b)
				.isTracking()) {
			return current;
		}
		// An object that is not an IChangeHolder and has no hierarchy roots also gets the raw
		// list. Wrapping therefore happens only for a tracking change holder or an object with at
		// least one root.
		if (!(b instanceof IChangeHolder)
				&& PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(b)
				.isEmpty()) {
			return current;
		}
		// property name derived from the getter name without "get"
		String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
		// Example: "getDiscounts" minus "get" is "Discounts", and lower-casing the first letter
		// gives "discounts".
		String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
				.append(methodName.substring(1)).toString();
		// Properties the aspect reports as non-navigable are returned raw, before any wrapping.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(b,
				propertyName)) {
			return current;
		}
		// A list that is already a NotifyingList is reused and only reattached to roots, listeners
		// and hierarchies, instead of being wrapped a second time.
		if (current != null && current instanceof NotifyingList) {
			NotifyingList nList = (NotifyingList) current;
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(b,
					nList);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(b,
					nList);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(b,
					nList, propertyName);
			return current;
		}
		// Otherwise a new NotifyingList is built around the current list, or an empty one carrying
		// just the property name and owner when the field is null.
		NotifyingList nf;
		if (current != null) {
			nf = new NotifyingList(current, propertyName, b);
		} else {
			nf = new NotifyingList(propertyName, b);
		}
		// Runs the same three attach steps, in the same order, as for a reused list.
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(b,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(b,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(b,
				nf, propertyName);
		// The wrapper is returned but not written back to the field, so the field keeps the plain
		// list and the next call builds another wrapper.
		return nf;
	}


	/**
	 * The raw assignment that both branches of the setter advice end in.
	 */
	private static final void setDiscounts_aroundBody2(RiskItem riskItem, List discounts) {
		riskItem.discounts = discounts;
	}


	/**
	 * Sets the discounts, firing a property change first when listeners are registered.
	 */
	private static final void setDiscounts_aroundBody3$advice(RiskItem riskItem, List discounts,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Events fire only when a support object exists and has at least one listener; otherwise
		// control falls through to the plain assignment at the end.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			// The old value is fetched while the field still holds it; the assignment comes only
			// after the event.
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// Example: "setDiscounts" minus "set" is "Discounts", which becomes the property name
			// "discounts".
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// The event goes out before the assignment: listeners see ("discounts", oldList,
			// newList) while the field still holds oldList, then discounts becomes newList.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setDiscounts_aroundBody2((RiskItem) observed, (List) param);
			return;
		}
		// With no support object or no listeners, only the assignment runs.
		setDiscounts_aroundBody2((RiskItem) observed, (List) param);
	}


	private static final void setDiscountsAmount_aroundBody4(RiskItem riskItem, BigDecimal discountsAmount) {
		// The raw assignment used by both branches of the discountsAmount advice.
		riskItem.discountsAmount = discountsAmount;
	}


	/**
	 * Sets the discounts amount, firing a property change first when listeners are registered.
	 */
	private static final void setDiscountsAmount_aroundBody5$advice(RiskItem riskItem, BigDecimal discountsAmount,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Uses the same listener gate as setDiscounts: nothing is fired unless support is non-null
		// with at least one listener.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// Example: changing 5 to 10 fires ("discountsAmount", 5, 10) first, and only then does
			// the field become 10.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setDiscountsAmount_aroundBody4((RiskItem) observed, (BigDecimal) param);
			return;
		}
		// The path with no listeners writes the amount with no event.
		setDiscountsAmount_aroundBody4((RiskItem) observed, (BigDecimal) param);
	}


	private static final List getCoverages_aroundBody6(RiskItem riskItem) {
		// A raw read of coverages for the getter advice below.
		return riskItem.coverages;
	}


	/**
	 * Returns the coverages list, wrapped in a NotifyingList attached to the
	 * change tracking hierarchy while tracking is active.
	 */
	private static final List getCoverages_aroundBody7$advice(RiskItem riskItem,
			PropertySupportAspect aspectInstance, Observable b, AroundClosure aroundClosure,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Follows the same steps as the discounts getter advice, but over coverages; the derived
		// property name is "coverages".
		List current = getCoverages_aroundBody6((RiskItem) b);
		if (b instanceof IChangeHolder
				&& !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) b)
				.isTracking()) {
			// A non-tracking change holder gets the plain coverages list.
			return current;
		}
		if (!(b instanceof IChangeHolder)
				&& PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(b)
				.isEmpty()) {
			return current;
		}
		String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
		String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
				.append(methodName.substring(1)).toString();
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(b,
				propertyName)) {
			return current;
		}
		// An existing NotifyingList is reattached rather than wrapped again.
		if (current != null && current instanceof NotifyingList) {
			NotifyingList nList = (NotifyingList) current;
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(b,
					nList);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(b,
					nList);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(b,
					nList, propertyName);
			return current;
		}
		NotifyingList nf;
		if (current != null) {
			nf = new NotifyingList(current, propertyName, b);
		} else {
			// A null coverages field yields an empty NotifyingList named "coverages".
			nf = new NotifyingList(propertyName, b);
		}
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(b,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(b,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(b,
				nf, propertyName);
		// The field still holds the plain list afterwards.
		return nf;
	}


	private static final void setCoverages_aroundBody8(RiskItem riskItem, List coverages) {
		// The raw assignment for coverages used by both setter branches.
		riskItem.coverages = coverages;
	}


	// Setter advice: fires a property change to registered listeners before delegating to the plain setter.
	private static final void setCoverages_aroundBody9$advice(RiskItem ajc$this, List coverages,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The same listener gate as the other setters.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// Fires ("coverages", old, new) before the list is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setCoverages_aroundBody8((RiskItem) observed, (List) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		// Without listeners only the assignment runs.
		setCoverages_aroundBody8((RiskItem) observed, (List) param);
	}


	private static final List getForms_aroundBody10(RiskItem ajc$this) {
		// A raw read of forms for the advice below.
		return ajc$this.forms;
	}


	// Getter advice: wraps the returned list in a NotifyingList attached to the change-tracking hierarchy.
	private static final List getForms_aroundBody11$advice(RiskItem ajc$this, PropertySupportAspect ajc$aspectInstance,
			Observable observed, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		AroundClosure closure = ajc$aroundClosure;
		// Reads forms through the body method; the rest follows the coverages getter advice, with
		// property name "forms".
		List current = getForms_aroundBody10((RiskItem) observed);
		// The same tracking check as above: a non-tracking change holder gets forms unwrapped.
		if (observed instanceof IChangeHolder
				&& !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed)
				.isTracking()) {
			return current;
		}
		// With no hierarchy roots on a non-IChangeHolder, the plain list comes back.
		if (!(observed instanceof IChangeHolder)
				&& PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed)
				.isEmpty()) {
			return current;
		}
		String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
		String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
				.append(methodName.substring(1)).toString();
		// A non-navigable "forms" property is returned raw.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,
				propertyName)) {
			return current;
		}
		// A forms list that is already a NotifyingList is reused.
		if (current != null && current instanceof NotifyingList) {
			NotifyingList nList = (NotifyingList) current;
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,
					nList);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,
					nList);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,
					nList, propertyName);
			return current;
		}
		NotifyingList nf;
		if (current != null) {
			// Wraps the current forms list, keeping its contents under the property name "forms".
			nf = new NotifyingList(current, propertyName, observed);
		} else {
			nf = new NotifyingList(propertyName, observed);
		}
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,
				nf, propertyName);
		// Returns the new wrapper without storing it in forms.
		return nf;
	}


	private static final void setForms_aroundBody12(RiskItem ajc$this, List forms) {
		// The raw forms assignment.
		ajc$this.forms = forms;
	}


	private static final void setForms_aroundBody13$advice(RiskItem ajc$this, List forms,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Fires nothing unless a support object with listeners exists.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// The event, named "forms", precedes the assignment.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setForms_aroundBody12((RiskItem) observed, (List) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		// The plain path, with no listeners.
		setForms_aroundBody12((RiskItem) observed, (List) param);
	}


	private static final void setItemName_aroundBody14(RiskItem ajc$this, String itemName) {
		// The raw itemName assignment; getItemName and getDisplayValue read this field.
		ajc$this.itemName = itemName;
	}


	private static final void setItemName_aroundBody15$advice(RiskItem ajc$this, String itemName,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Same gate; note that getDisplayValue writes itemName without passing through here.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// Example: renaming "A" to "B" fires ("itemName", "A", "B"), then stores "B".
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setItemName_aroundBody14((RiskItem) observed, (String) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		// Without listeners only the name is stored.
		setItemName_aroundBody14((RiskItem) observed, (String) param);
	}


	private static final void setLocation_aroundBody16(RiskItem ajc$this, Location location) {
		// The raw location assignment.
		ajc$this.location = location;
	}


	private static final void setLocation_aroundBody17$advice(RiskItem ajc$this, Location location,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Same listener gate as every setter advice in this class.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// Fires ("location", old, new) before the reference changes; the cascade then saves
			// the new location with the item.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setLocation_aroundBody16((RiskItem) observed, (Location) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setLocation_aroundBody16((RiskItem) observed, (Location) param);
	}


	private static final void setMarketing_aroundBody18(RiskItem ajc$this, MarketingEntity marketing) {
		// The raw marketing assignment.
		ajc$this.marketing = marketing;
	}


	private static final void setMarketing_aroundBody19$advice(RiskItem ajc$this, MarketingEntity marketing,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// Fires ("marketing", old, new) before assigning.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setMarketing_aroundBody18((RiskItem) observed, (MarketingEntity) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setMarketing_aroundBody18((RiskItem) observed, (MarketingEntity) param);
	}


	private static final void setTerritoryCd_aroundBody20(RiskItem ajc$this, String territoryCd) {
		// The raw territoryCd assignment.
		ajc$this.territoryCd = territoryCd;
	}


	private static final void setTerritoryCd_aroundBody21$advice(RiskItem ajc$this, String territoryCd,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// Example: "setTerritoryCd" gives the property name "territoryCd" in the event.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setTerritoryCd_aroundBody20((RiskItem) observed, (String) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setTerritoryCd_aroundBody20((RiskItem) observed, (String) param);
	}


	private static final void setSeqNo_aroundBody22(RiskItem ajc$this, Integer seqNo) {
		// The raw seqNo assignment.
		ajc$this.seqNo = seqNo;
	}


	private static final void setSeqNo_aroundBody23$advice(RiskItem ajc$this, Integer seqNo,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// Example: moving seqNo from 1 to 2 fires ("seqNo", 1, 2), then stores 2.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setSeqNo_aroundBody22((RiskItem) observed, (Integer) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setSeqNo_aroundBody22((RiskItem) observed, (Integer) param);
	}


	private static final void setAdditionalIntExistsInd_aroundBody24(RiskItem ajc$this, Boolean additionalIntExistsInd) {
		// The raw indicator assignment; preSave reads this field on the next save.
		ajc$this.additionalIntExistsInd = additionalIntExistsInd;
	}


	private static final void setAdditionalIntExistsInd_aroundBody25$advice(RiskItem ajc$this,
			Boolean additionalIntExistsInd, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// The property name comes from the method name, so the event says
			// "additionalIntExistsInd".
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setAdditionalIntExistsInd_aroundBody24((RiskItem) observed, (Boolean) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		// Setting FALSE here has no immediate effect on the interest list; the clearing happens in
		// preSave.
		setAdditionalIntExistsInd_aroundBody24((RiskItem) observed, (Boolean) param);
	}


	private static final List getAdditionalInterests_aroundBody26(RiskItem ajc$this) {
		// A raw read of additionalInterests.
		return ajc$this.additionalInterests;
	}


    /**
     * Delegates to the aspect's removePropertyChangeListener with this as the Observable.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(
                this, listener);
    }


    /**
     * Join point parts 0 through 25, one per accessor, filled by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;


    private static JoinPoint.StaticPart ajc$tjp_10;


    private static JoinPoint.StaticPart ajc$tjp_11;


    private static JoinPoint.StaticPart ajc$tjp_12;


    private static JoinPoint.StaticPart ajc$tjp_13;


    private static JoinPoint.StaticPart ajc$tjp_14;


    private static JoinPoint.StaticPart ajc$tjp_15;


    private static JoinPoint.StaticPart ajc$tjp_16;


    private static JoinPoint.StaticPart ajc$tjp_17;


    private static JoinPoint.StaticPart ajc$tjp_18;


    private static JoinPoint.StaticPart ajc$tjp_19;


    private static JoinPoint.StaticPart ajc$tjp_2;


    private static JoinPoint.StaticPart ajc$tjp_20;


    private static JoinPoint.StaticPart ajc$tjp_21;


    private static JoinPoint.StaticPart ajc$tjp_22;


    private static JoinPoint.StaticPart ajc$tjp_23;


    private static JoinPoint.StaticPart ajc$tjp_24;


    private static JoinPoint.StaticPart ajc$tjp_25;


    private static JoinPoint.StaticPart ajc$tjp_3;


    private static JoinPoint.StaticPart ajc$tjp_4;


    private static JoinPoint.StaticPart ajc$tjp_5;


    private static JoinPoint.StaticPart ajc$tjp_6;


    private static JoinPoint.StaticPart ajc$tjp_7;


    private static JoinPoint.StaticPart ajc$tjp_8;


    private static JoinPoint.StaticPart ajc$tjp_9;


    private static JoinPoint.StaticPart ajc$tjp_0;


    // Builds the static join points for the woven getter and setter executions.
    private static void ajc$preClinit() {
        // Builds one Factory for RiskItem and stores a method-execution join point part for each
        // accessor, recording its name, declaring type, parameter type, parameter name and return
        // type. The static block at the end calls this once. These static fields have no
        // initializers, so nothing resets them afterwards.
        Factory factory = new Factory("RiskItem.java", RiskItem.class);
        // getDiscounts takes no parameters and returns java.util.List; the getter advice turns its
        // name into "discounts".
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDiscounts", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 170);
        // setDiscounts takes a java.util.List named discounts.
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDiscounts", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "discounts", "", "void"), 174);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTerritoryCd", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.lang.String", "territoryCd", "", "void"), 419);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSeqNo", "com.belvodex.ipb.policy.domain.RiskItem", "java.lang.Integer",
                "seqNo", "", "void"), 427);
        // The recorded parameter name plays no part in the event name: the kept setter advice uses
        // only the method name, giving "additionalIntExistsInd".
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAdditionalIntExistsInd", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.lang.Boolean", "addtionalIntExistsInd", "", "void"), 436);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdditionalInterests", "com.belvodex.ipb.policy.domain.RiskItem", "", "",
                "", "java.util.List"), 449);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAdditionalInterests", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.List", "additionalInterests", "", "void"), 453);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRiskItemQuestionnaire", "com.belvodex.ipb.policy.domain.RiskItem", "", "",
                "", "java.util.Map"), 479);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRiskItemQuestionnaire", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.Map", "riskItemQuestionnaire", "", "void"), 483);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getInstallments", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 491);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setInstallments", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "installments", "", "void"), 499);
        // getPremiums is recorded here even though getPremiums returns the map directly.
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPremiums", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.Map"), 503);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDiscountsAmount", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.math.BigDecimal", "discountsAmount", "", "void"), 184);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiums", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.Map",
                "premiums", "", "void"), 516);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getItemCoverages", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.Map"), 531);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumOverrideInfo", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "premiumOverrideInfo", "", "void"), 575);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCreatedOn", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.Date",
                "createdOn", "", "void"), 593);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRateEffectiveDate", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.Date", "rateEffectiveDate", "", "void"), 607);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRateEffectiveDateOverriddenInd", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.lang.Boolean", "rateEffectiveDateOverriddenInd", "", "void"), 620);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyPriorCarrier", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.PolicyCarrierEntity", "policyPriorCarrier", "", "void"), 624);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRateRequestDate", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.Date", "rateRequestDate", "", "void"), 636);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLossInfos", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 640);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLossInfos", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "lossInfos", "", "void"), 644);
        // The coverages getter and setter parts are filed under ajc$tjp_3 and ajc$tjp_4.
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCoverages", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 334);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setOtherOrPriorPolicy", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.OtherOrPriorPolicy", "otherOrPriorPolicy", "", "void"), 657);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMortgagee", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 661);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setMortgagee", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "mortgagee", "", "void"), 668);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getReports", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 672);
        ajc$tjp_34 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setReports", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "reports", "", "void"), 679);
        ajc$tjp_35 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPremiumVariations", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 683);
        ajc$tjp_36 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumVariations", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.List", "premiumVariations", "", "void"), 687);
        ajc$tjp_37 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getEndorsementFormVariations", "com.belvodex.ipb.policy.domain.RiskItem", "",
                "", "", "java.util.List"), 696);
        ajc$tjp_38 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEndorsementFormVariations", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.List", "endorsementFormVariations", "", "void"), 706);
        ajc$tjp_39 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumCapping", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.PremiumCapping", "premiumCapping", "", "void"), 722);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCoverages", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "coverages", "", "void"), 338);
        ajc$tjp_40 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCappingVariations", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 730);
        ajc$tjp_41 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCappingVariations", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.List", "cappingVariations", "", "void"), 738);
        ajc$tjp_42 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTransientPort", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 743);
        ajc$tjp_43 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTransientPort", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.List", "transientPort", "", "void"), 747);
        // The signature names setCreateTime, while the field it writes is createdOn.
        ajc$tjp_44 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCreateTime", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.Date",
                "createTime", "", "void"), 752);
        // The forms getter and setter parts are ajc$tjp_5 and ajc$tjp_6.
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getForms", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 342);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setForms", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "forms", "", "void"), 346);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setItemName", "com.belvodex.ipb.policy.domain.RiskItem", "java.lang.String",
                "itemName", "", "void"), 394);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLocation", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.Location", "location", "", "void"), 402);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setMarketing", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.MarketingEntity", "marketing", "", "void"), 410);
    }

	// The advice bodies of the woven accessors above whose own bodies were not kept: the same steps as the kept ones.

	private static final void setPolicyPriorCarrier_aroundBody53$advice(RiskItem target, PolicyCarrierEntity value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Passes the observed object, the untyped new value, the join point part and an assignment
		// of the typed value to PropertySupportAdvice.set, which controls when that assignment
		// runs. Both values come from the same setter argument.
		PropertySupportAdvice.set(observed, param, part, () -> target.policyPriorCarrier = value);
	}

	private static final void setRateRequestDate_aroundBody55$advice(RiskItem target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands over the assignment of rateRequestDate the same way.
		PropertySupportAdvice.set(observed, param, part, () -> target.rateRequestDate = value);
	}

	private static final List getLossInfos_aroundBody57$advice(RiskItem target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// Reads lossInfos at call time and passes it with the join point part to
		// PropertySupportAdvice.list, whose result becomes getLossInfos' return value.
		return PropertySupportAdvice.list(observed, target.lossInfos, part);
	}

	private static final void setLossInfos_aroundBody59$advice(RiskItem target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands over the assignment of lossInfos the same way.
		PropertySupportAdvice.set(observed, param, part, () -> target.lossInfos = value);
	}

	private static final void setOtherOrPriorPolicy_aroundBody61$advice(RiskItem target, OtherOrPriorPolicy value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands over the assignment of otherOrPriorPolicy; a null value lets the getter recreate
		// it later.
		PropertySupportAdvice.set(observed, param, part, () -> target.otherOrPriorPolicy = value);
	}

	private static final List getMortgagee_aroundBody63$advice(RiskItem target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// The current mortgagee list goes to the list helper.
		return PropertySupportAdvice.list(observed, target.mortgagee, part);
	}

	private static final void setMortgagee_aroundBody65$advice(RiskItem target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands over the assignment of mortgagee.
		PropertySupportAdvice.set(observed, param, part, () -> target.mortgagee = value);
	}

	private static final List getReports_aroundBody67$advice(RiskItem target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// The current reports list goes to the list helper.
		return PropertySupportAdvice.list(observed, target.reports, part);
	}

	private static final void setReports_aroundBody69$advice(RiskItem target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands over the assignment of reports.
		PropertySupportAdvice.set(observed, param, part, () -> target.reports = value);
	}

	private static final List getPremiumVariations_aroundBody71$advice(RiskItem target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// The current premiumVariations list goes to the list helper.
		return PropertySupportAdvice.list(observed, target.premiumVariations, part);
	}

	private static final void setPremiumVariations_aroundBody73$advice(RiskItem target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands over the assignment of premiumVariations.
		PropertySupportAdvice.set(observed, param, part, () -> target.premiumVariations = value);
	}

	private static final List getEndorsementFormVariations_aroundBody75$advice(RiskItem target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// The current endorsementFormVariations list goes to the list helper.
		return PropertySupportAdvice.list(observed, target.endorsementFormVariations, part);
	}

	private static final void setEndorsementFormVariations_aroundBody77$advice(RiskItem target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands over the assignment of endorsementFormVariations.
		PropertySupportAdvice.set(observed, param, part, () -> target.endorsementFormVariations = value);
	}

	private static final void setPremiumCapping_aroundBody79$advice(RiskItem target, PremiumCapping value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands over the assignment of premiumCapping; orphanRemoval handles the replaced one on
		// flush.
		PropertySupportAdvice.set(observed, param, part, () -> target.premiumCapping = value);
	}

	private static final List getCappingVariations_aroundBody81$advice(RiskItem target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// The current cappingVariations list goes to the list helper.
		return PropertySupportAdvice.list(observed, target.cappingVariations, part);
	}

	private static final void setCappingVariations_aroundBody83$advice(RiskItem target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands over the assignment of cappingVariations.
		PropertySupportAdvice.set(observed, param, part, () -> target.cappingVariations = value);
	}

	private static final List getTransientPort_aroundBody85$advice(RiskItem target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// The current transientPort list goes to the list helper.
		return PropertySupportAdvice.list(observed, target.transientPort, part);
	}

	private static final void setTransientPort_aroundBody87$advice(RiskItem target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands over the assignment of transientPort, which is never persisted.
		PropertySupportAdvice.set(observed, param, part, () -> target.transientPort = value);
	}

	private static final void setCreateTime_aroundBody89$advice(RiskItem target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Assigns createdOn, the field behind both getCreatedOn and getCreateTime.
		PropertySupportAdvice.set(observed, param, part, () -> target.createdOn = value);
	}

	static {
		// Runs when the class is initialized, before any instance can pass join point parts to the
		// advice; it sits after every static field declaration.
		ajc$preClinit();
	}
}
