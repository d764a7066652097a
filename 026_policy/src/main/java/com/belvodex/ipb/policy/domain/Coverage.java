/*
 * Holds one coverage of a policy as a JPA entity: its codes, limit and deductible amounts, rate,
 * vehicle deductibles, and owned collections of premiums keyed by premium code, waiving entries,
 * variations, and override and capping records. Each of the property setters named set... passes
 * its value to a static advice method. When a listener is registered on this instance's
 * PropertyChangeSupport, that method reads the old value, derives the property name from the
 * setter's join point, and fires a change event before a separate body method stores the value.
 * Each collection getter goes through advice that, while change tracking or a hierarchy root is
 * active, returns the collection inside a NotifyingMap or NotifyingList attached to this entity.
 * The join point descriptors both kinds of advice rely on are built once in the static
 * initializer, and the constructor prepares the observable state and empty collections before any
 * accessor runs.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.aspects.changetracking.NotifyingMap;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.CreateTimeAware;
import com.belvodex.ipb.base.datatypes.Indexable;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumHolder;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class Coverage extends UniqueBaseEntity implements CreateTimeAware, Indexable, Numbered, PremiumHolder,PremiumCappingHolder, PremiumOverrideHolder, Observable {

	/**
	 * String name of the coverage code property. It matches the field name and also the event name
	 * that setCoverageCd reports, since the advice drops "set" from "setCoverageCd" and lowers the
	 * first letter.
	 */
	public static final String COVERAGE_CODE_PROPERTY_NAME = "coverageCd";
	/**
	 * Separator between the two limits in the combined text form. It is also handed to
	 * String.split as a regular expression, where a slash matches itself literally.
	 */
	public static final String LIMIT_DELIMITER = "/";

	private static Log log = LogFactory.getLog(Coverage.class);

	private static final long serialVersionUID = -252014362540234850L;

	/**
	 * Join column shared by three owned collections: the premiums, the installments and the
	 * waiving entries each point back to this coverage through a child-table column with this
	 * name. It is protected, so subclasses can map further children the same way.
	 */
	protected static final String FK_NAME = "Coverage_ID";
	
	/**
	 * nullable = false declares the column NOT NULL, so a coverage must carry a code before it is
	 * written. Three paths set the code here: the one-argument constructor, setCoverageCd, and
	 * setIndexValue, which delegates to setCoverageCd.
	 */
	@Column(nullable = false)
	private String coverageCd;
	private String subCoverageCd;
	/**
	 * Kept at Money.MONEY_SCALE when set through setLimitAmount or
	 * setCombinedLimitAmountInThousands. getLimitAmount also rescales in place any value that
	 * holds another scale.
	 */
	private BigDecimal limitAmount;
	/**
	 * Second limit of the combined form. Neither its getter nor its setter rescales it. Only
	 * setCombinedLimitAmountInThousands stores it at Money.MONEY_SCALE.
	 */
	private BigDecimal additionalLimitAmount;
	private String limitAppliesToCd;
    /**
     * Free-text column of up to 50 characters, separate from the numeric limits. Setting it leaves
     * limitAmount and additionalLimitAmount untouched, and getCombinedLimitAmountInThousands never
     * reads it.
     */
    @Column(length = 50)
    @Deprecated
	private String combinedLimitAmount;
    private String limitValuationCd;
	/**
	 * Normalised like limitAmount: the setter body rescales on write, and getDeductibleAmount
	 * rescales and stores back on read.
	 */
	private BigDecimal deductibleAmount;
	private String deductibleTypeCd;
	private String deductibleAppliesToCd;
	/**
	 * The column holds 19 digits, 8 of them after the point. Unlike the money amounts, no method
	 * here rescales the rate, so only the column definition bounds what is stored.
	 */
	@Column(precision = 19, scale = 8)
	private BigDecimal rate;
	private Integer seqNo;
	private BigDecimal commissionAmount;
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER) 
	@Cascade({ org.hibernate.annotations.CascadeType.ALL, org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	@BatchSize(size=20)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	@MapKey(name = "premiumCd")
	private Map<String, PremiumEntry> premiums;
	/**
	 * Installment rows kept in seqIdx order; DELETE_ORPHAN deletes rows dropped from the list.
	 * Unlike premiums, setInstallments swaps the list reference, and the getter puts an empty list
	 * in place of a null field.
	 */
	@Deprecated
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@BatchSize(size=10)
	@JoinColumn(name = Coverage.FK_NAME)
	@IndexColumn(name = "seqIdx")
	@ForeignKey(name = "FK_COVERAGE_INSTL")
	private List<InstallmentInfo> installments; 
	/**
	 * getPremiumOverrideInfo creates an empty PremiumOverrideInfo on first read, so callers of the
	 * getter never see null, and that creation fires no change event.
	 */
	private PremiumOverrideInfo premiumOverrideInfo;
	/**
	 * Waiving entries are keyed by premiumCd like premiums. Unlike setPremiums,
	 * setPremiumWaivingInfos replaces the map reference instead of copying into the existing map.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade({ org.hibernate.annotations.CascadeType.ALL, org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	@JoinColumn(name = Coverage.FK_NAME)
	@MapKey(name = "premiumCd")
	private Map<String, PremiumWaivingInfo> premiumWaivingInfos;
	/**
	 * Per-variation entries in seqIdx order, scanned by findCoverageVariation. The constructor
	 * starts it as a LinkedList; setCoverageVariations replaces it with whatever list it is given.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = "coverage_ID")
	@IndexColumn(name = "seqIdx")
	private List<CoverageVariation> coverageVariations;
	/**
	 * Owned one-to-one through the commissionOverride_id column on this table. CascadeType.ALL
	 * persists, merges and removes it together with the coverage.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "commissionOverride_id")
	private CommissionOverride commissionOverride;
	/**
	 * Same ownership as the commission override, through premiumOverride_id, with the foreign key
	 * constraint named explicitly.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "premiumOverride_id")
	@ForeignKey(name = "FK_Coverage_PremiumOverride")
	private PremiumOverride premiumOverride;
	
	/**
	 * With orphanRemoval, replacing or clearing this reference through setPremiumCapping deletes
	 * the previous capping row when changes are written.
	 */
	@OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "premiumCapping_Id")
	@ForeignKey(name = "FK_coverage_premiumCapping")
	private PremiumCapping premiumCapping;
	
	/**
	 * Eager and ordered by seqIdx; with orphanRemoval, an entry taken out of the list is deleted.
	 */
	@IndexColumn(name = "seqIdx")
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
	@JoinColumn(name = "Coverage_ID")
	@ForeignKey(name = "FK_cappingVar_coverage")
	private List<CappingVariation> cappingVariations;
	
	/**
	 * Stored with 8 decimal places like rate. Neither its getter nor its setter rescales the
	 * value.
	 */
	@Column(precision = 19, scale = 8)
	private BigDecimal premiumAuditIndicator;
	/**
	 * Exposed as the property createTime through getCreateTime and setCreateTime, so change events
	 * report "createTime" and not the field name.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdOn;
	
	/**
	 * Mapped through a PREMIUM_OVERRIDE_ID column on this table. The JPA cascade with
	 * orphanRemoval and Hibernate's own CascadeType.ALL both apply to it.
	 */
	@OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "PREMIUM_OVERRIDE_ID")
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
	private PremiumOverrideEntity premiumOverrideEntity;
	
	// data for vehicle coverage
	private Double voluntaryDeductAmt;
	/**
	 * Held as a Double, unlike the BigDecimal deductibleAmount, so no method here rounds or
	 * rescales it; the same holds for the voluntary deductible above.
	 */
	private Double windscreenDeductAmt;
	private String fullGlassOptionCd;
	
	/**
	 * Runs the aspect's field initialisers for support and hierarchyRoots first, so the setter
	 * advice can query the listener registry and the getter advice can query hierarchy roots on a
	 * new instance. Each collection then starts empty and non-null. setPremiums depends on this:
	 * it clears and refills premiums in place, so the field must already hold a map.
	 */
	public Coverage() {
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
		premiumWaivingInfos = new HashMap<String, PremiumWaivingInfo>();
		coverageVariations = new LinkedList<CoverageVariation>();
		cappingVariations = new ArrayList<CappingVariation>();
		installments = new ArrayList<InstallmentInfo>();
		premiums = new HashMap<String, PremiumEntry>();
	}

	/**
	 * Calls the no-argument constructor first so the collections and observable state exist. It
	 * then assigns the code straight to the field, so no change event fires for it.
	 */
	public Coverage(String coverageCd) {
		this();
		this.coverageCd = coverageCd;
	}

	/**
	 * The same code is also returned by getIndexValue and getVehicleCoverageCd, which have no
	 * field of their own.
	 */
	@Lookup("CoverageDescription")
	public String getCoverageCd() {
		return this.coverageCd;
	}

	/**
	 * The instance is passed twice, as target and as observed object, and the value twice, typed
	 * and as Object; the advice works on the Object copies. No around closure is supplied. The
	 * static join point supplies the method name, from which the event name "coverageCd" is built.
	 */
	public void setCoverageCd(String coverageCd) {
		setCoverageCdAdvice(this, coverageCd, PropertySupportAspect.aspectOf(), this, coverageCd, null, setCoverageCdJoinPoint);
	}

	/**
	 * A read normalises the stored value: any scale is rounded HALF_UP to Money.MONEY_SCALE and
	 * written back to the field, without a change event. HALF_UP rounds a dropped 5 away from
	 * zero, so 0.125 at two places would become 0.13. A null amount stays null.
	 */
	@Lookup("CoverageDeductable")
	public BigDecimal getDeductibleAmount() {
		if (deductibleAmount !=null) {
			deductibleAmount = deductibleAmount.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
		}
		return this.deductibleAmount;
	}

	public void setDeductibleAmount(BigDecimal deductibleAmount) {
		setDeductibleAmountAdvice(this, deductibleAmount, PropertySupportAspect.aspectOf(), this, deductibleAmount, null, setDeductibleAmountJoinPoint);
	}

	/**
	 * Same read-time rescaling as getDeductibleAmount. getCombinedLimitAmountInThousands reads the
	 * field directly and so does not trigger it.
	 */
	@com.belvodex.ipb.base.annotations.Money
	public BigDecimal getLimitAmount() {
		if (limitAmount !=null) {
			limitAmount = limitAmount.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
		}
		return this.limitAmount;
	}

	/**
	 * The event "limitAmount" carries the value as passed. The body then rescales it to
	 * Money.MONEY_SCALE, so the event's new value can differ in scale from what is stored.
	 */
	public void setLimitAmount(BigDecimal limitAmount) {
		setLimitAmountAdvice(this, limitAmount, PropertySupportAspect.aspectOf(), this, limitAmount, null, setLimitAmountJoinPoint);
	}

	/**
	 * Formats the two limits in thousands, joined by LIMIT_DELIMITER. Each is divided by 1000,
	 * which always gives an exact decimal, then rounded HALF_UP to a whole number. For example,
	 * 250000 and 500000 give "250/500", and 1500 gives "2". The result is null when limitAmount is
	 * not set, and is the first limit alone when additionalLimitAmount is not set. So after
	 * setCombinedLimitAmountInThousands("100") this getter returns "100".
	 */
	public String getCombinedLimitAmountInThousands() {
		String limitOne = null;
		if (limitAmount != null) {
			// The field is read directly, so this getter neither rescales limitAmount nor passes
			// through any advice. A fractional thousand does not survive a round trip: setting
			// "0.5" stores 500, and this step then rounds 0.5 to "1".
			limitOne = limitAmount.divide(BigDecimal.valueOf(1000)).setScale(0, RoundingMode.HALF_UP).toString();
		}
		String limitTwo = null;
		if (additionalLimitAmount != null) {
			// HALF_UP takes a half away from zero on either sign, so an additional limit of -1500
			// gives "-2".
			limitTwo = additionalLimitAmount.divide(BigDecimal.valueOf(1000)).setScale(0, RoundingMode.HALF_UP).toString();
		}
		// A missing additionalLimitAmount gives the first limit alone, with no delimiter.
		return limitAmount == null ? null : additionalLimitAmount == null ? limitOne : new StringBuilder().append(limitOne).append(LIMIT_DELIMITER).append(limitTwo).toString();
	}

    /**
     * Reports one event, named "combinedLimitAmountInThousands". The body writes limitAmount and
     * additionalLimitAmount directly, so no "limitAmount" or "additionalLimitAmount" event comes
     * from this call.
     */
    public void setCombinedLimitAmountInThousands(String combinedLimitAmountInThousands) {
		setCombinedLimitAmountInThousandsAdvice(this, combinedLimitAmountInThousands, PropertySupportAspect.aspectOf(), this,
				combinedLimitAmountInThousands, null, setCombinedLimitAmountInThousandsJoinPoint);
    }

    /**
     * Returned as stored, with no rescaling. A value set through setAdditionalLimitAmount keeps
     * the scale the caller gave it.
     */
    @com.belvodex.ipb.base.annotations.Money
    public BigDecimal getAdditionalLimitAmount() {
		return this.additionalLimitAmount;
	}

	/**
	 * The event name is "additionalLimitAmount". The stored value keeps its scale, unlike
	 * setLimitAmount.
	 */
	public void setAdditionalLimitAmount(BigDecimal additionalLimitAmount) {
		setAdditionalLimitAmountAdvice(this, additionalLimitAmount, PropertySupportAspect.aspectOf(), this, additionalLimitAmount, null, setAdditionalLimitAmountJoinPoint);
	}

	public String getDeductibleAppliesToCd() {
		return this.deductibleAppliesToCd;
	}

	/**
	 * The event name is "deductibleAppliesToCd". The code is stored as given, with no validation.
	 */
	public void setDeductibleAppliesToCd(String deductibleAppliesToCd) {
		setDeductibleAppliesToCdAdvice(this, deductibleAppliesToCd, PropertySupportAspect.aspectOf(), this, deductibleAppliesToCd, null, setDeductibleAppliesToCdJoinPoint);
	}

	public String getDeductibleTypeCd() {
		return this.deductibleTypeCd;
	}

	/**
	 * The event name is "deductibleTypeCd"; the value is stored unchanged.
	 */
	public void setDeductibleTypeCd(String deductibleTypeCd) {
		setDeductibleTypeCdAdvice(this, deductibleTypeCd, PropertySupportAspect.aspectOf(), this, deductibleTypeCd, null, setDeductibleTypeCdJoinPoint);
	}

	public String getLimitAppliesToCd() {
		return this.limitAppliesToCd;
	}

	/**
	 * The event name is "limitAppliesToCd"; the value is stored unchanged.
	 */
	public void setLimitAppliesToCd(String limitAppliesToCd) {
		setLimitAppliesToCdAdvice(this, limitAppliesToCd, PropertySupportAspect.aspectOf(), this, limitAppliesToCd, null, setLimitAppliesToCdJoinPoint);
	}

	public String getLimitValuationCd() {
		return this.limitValuationCd;
	}

	/**
	 * The event name is "limitValuationCd"; the value is stored unchanged.
	 */
	public void setLimitValuationCd(String limitValuationCd) {
		setLimitValuationCdAdvice(this, limitValuationCd, PropertySupportAspect.aspectOf(), this, limitValuationCd, null, setLimitValuationCdJoinPoint);
	}

	public BigDecimal getCommissionAmount() {
		return this.commissionAmount;
	}

	/**
	 * The event name is "commissionAmount". The amount keeps its scale because no money rescaling
	 * applies to it.
	 */
	public void setCommissionAmount(BigDecimal commissionAmount) {
		setCommissionAmountAdvice(this, commissionAmount, PropertySupportAspect.aspectOf(), this, commissionAmount, null, setCommissionAmountJoinPoint);
	}

	/**
	 * The coverage code doubles as the index key, so this and getCoverageCd always return the same
	 * value.
	 */
	public String getIndexValue() {
		return getCoverageCd();
	}

	/**
	 * The advice fires an "indexValue" event, then the body calls the public setCoverageCd, whose
	 * own advice fires "coverageCd". When listeners are registered, one call therefore produces
	 * two events.
	 */
	public void setIndexValue(String index) {
		setIndexValueAdvice(this, index, PropertySupportAspect.aspectOf(), this, index, null, setIndexValueJoinPoint);
	}

	/**
	 * Returns the stored map unless tracking or a hierarchy root is active; then it returns a
	 * NotifyingMap around it. Callers cannot count on getting the field's own instance.
	 */
	@Override
	public Map<String, PremiumEntry> getPremiums() {
		return getPremiumsAdvice(this, PropertySupportAspect.aspectOf(), this, null, getPremiumsJoinPoint);
	}

	/**
	 * Copies the given entries into the existing map instead of replacing it; the body explains
	 * why the copy comes first.
	 */
	public void setPremiums(Map<String, PremiumEntry> premiums) {
		setPremiumsAdvice(this, premiums, PropertySupportAspect.aspectOf(), this, premiums, null, setPremiumsJoinPoint);
	}

	/**
	 * Never returns null: the body stores a new empty list when the field is null.
	 */
	@Deprecated
	public List<InstallmentInfo> getInstallments() {
		return getInstallmentsAdvice(this, PropertySupportAspect.aspectOf(), this, null, getInstallmentsJoinPoint);
	}
	
	/**
	 * Replaces the list reference, unlike setPremiums. A null argument is stored and becomes an
	 * empty list only on the next getInstallments.
	 */
	@Deprecated
	public void setInstallments(List<InstallmentInfo> installments) {
		setInstallmentsAdvice(this, installments, PropertySupportAspect.aspectOf(), this, installments, null, setInstallmentsJoinPoint);
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		// The event name is "rate". The value is stored at whatever scale it arrives with.
		setRateAdvice(this, rate, PropertySupportAspect.aspectOf(), this, rate, null, setRateJoinPoint);
	}

	@Override
	public Integer getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Integer seqNo) {
		// The event name is "seqNo"; the number is stored unchanged, including null.
		setSeqNoAdvice(this, seqNo, PropertySupportAspect.aspectOf(), this, seqNo, null, setSeqNoJoinPoint);
	}

	/**
	 * Lazily creates and stores an empty PremiumOverrideInfo so callers never get null. The
	 * creation bypasses setPremiumOverrideInfo, so listeners see no event for it.
	 */
	public PremiumOverrideInfo getPremiumOverrideInfo() {
		if (premiumOverrideInfo == null) {
			premiumOverrideInfo = new PremiumOverrideInfo();
		}
		return premiumOverrideInfo;
	}

	public void setPremiumOverrideInfo(PremiumOverrideInfo premiumOverrideInfo) {
		// A null set here lasts only until the next getPremiumOverrideInfo, which replaces it with
		// a new empty object.
		setPremiumOverrideInfoAdvice(this, premiumOverrideInfo, PropertySupportAspect.aspectOf(), this, premiumOverrideInfo, null, setPremiumOverrideInfoJoinPoint);
	}

	@com.belvodex.ipb.base.annotations.Money
	@Lookup("VehCompulsoryDeductibleAmt")
	public BigDecimal getCompulsoryDeductAmt() {
		return null;
	}

	public void setCompulsoryDeductAmt(BigDecimal compulsoryDeductAmt) {
		setCompulsoryDeductAmtAdvice(this, compulsoryDeductAmt, PropertySupportAspect.aspectOf(), this, compulsoryDeductAmt, null, setCompulsoryDeductAmtJoinPoint);
	}

	@Lookup("VehVoluntaryDeductibleAmt")
	public Double getVoluntaryDeductAmt() {
		return this.voluntaryDeductAmt;
	}

	public void setVoluntaryDeductAmt(Double voluntaryDeductAmt) {
		// The event name is "voluntaryDeductAmt"; the Double is stored without rounding.
		setVoluntaryDeductAmtAdvice(this, voluntaryDeductAmt, PropertySupportAspect.aspectOf(), this, voluntaryDeductAmt, null, setVoluntaryDeductAmtJoinPoint);
	}

	@Lookup("VehWindscreenDeductibleAmt")
	public Double getWindscreenDeductAmt() {
		return this.windscreenDeductAmt;
	}

	public void setWindscreenDeductAmt(Double windscreenDeductAmt) {
		// The event name is "windscreenDeductAmt"; the Double is stored without rounding.
		setWindscreenDeductAmtAdvice(this, windscreenDeductAmt, PropertySupportAspect.aspectOf(), this, windscreenDeductAmt, null, setWindscreenDeductAmtJoinPoint);
	}

	/**
	 * Exposes the same coverage code under a vehicle lookup key. There is no separate field or
	 * setter behind it.
	 */
	@Lookup("VehCoverageGroupTypeCd")
	public String getVehicleCoverageCd() {
		return getCoverageCd();
	}
	
	@Lookup("fullGlassLookup")
	public String getFullGlassOptionCd() {
		return this.fullGlassOptionCd;
	}
	
	public void setFullGlassOptionCd(String fullGlassOptionCd) {
		// The event name is "fullGlassOptionCd"; the code is stored unchanged.
		setFullGlassOptionCdAdvice(this, fullGlassOptionCd, PropertySupportAspect.aspectOf(), this, fullGlassOptionCd, null, setFullGlassOptionCdJoinPoint);
	}
	
	public String getSubCoverageCd() {
		return subCoverageCd;
	}
	
	public void setSubCoverageCd(String subCoverageCd) {
		// The event name is "subCoverageCd"; the code is stored unchanged.
		setSubCoverageCdAdvice(this, subCoverageCd, PropertySupportAspect.aspectOf(), this, subCoverageCd, null, setSubCoverageCdJoinPoint);
	}
	
	/**
	 * Goes through the same tracking advice as getPremiums and can return a NotifyingMap around
	 * the field's map.
	 */
	public Map<String, PremiumWaivingInfo> getPremiumWaivingInfos() {
		return getPremiumWaivingInfosAdvice(this, PropertySupportAspect.aspectOf(), this, null, getPremiumWaivingInfosJoinPoint);
	}
	
	public void setPremiumWaivingInfos(Map<String, PremiumWaivingInfo> premiumWaivingInfos) {
		// Replaces the map reference, so callers still holding the earlier map keep the old
		// instance.
		setPremiumWaivingInfosAdvice(this, premiumWaivingInfos, PropertySupportAspect.aspectOf(), this, premiumWaivingInfos, null, setPremiumWaivingInfosJoinPoint);
	}

	public CommissionOverride getCommissionOverride() {
		return commissionOverride;
	}

	public void setCommissionOverride(CommissionOverride commissionOverride) {
		// The event name is "commissionOverride". Replacing the object here swaps the one-to-one
		// reference that the cascade manages.
		setCommissionOverrideAdvice(this, commissionOverride, PropertySupportAspect.aspectOf(), this, commissionOverride, null, setCommissionOverrideJoinPoint);
	}

    /**
     * Returns the free-text column as stored; it has no link to getCombinedLimitAmountInThousands.
     */
    public String getCombinedLimitAmount() {
        return combinedLimitAmount;
    }

    public void setCombinedLimitAmount(String combinedLimitAmount) {
        setCombinedLimitAmountAdvice(this, combinedLimitAmount, PropertySupportAspect.aspectOf(), this, combinedLimitAmount, null, setCombinedLimitAmountJoinPoint);
    }

	/**
	 * Can return a NotifyingList around the field while tracking is active. findCoverageVariation
	 * reads the field directly instead.
	 */
	public List<CoverageVariation> getCoverageVariations() {
		return getCoverageVariationsAdvice(this, PropertySupportAspect.aspectOf(), this, null, getCoverageVariationsJoinPoint);
	}

	public void setCoverageVariations(List<CoverageVariation> coverageVariations) {
		setCoverageVariationsAdvice(this, coverageVariations, PropertySupportAspect.aspectOf(), this, coverageVariations, null, setCoverageVariationsJoinPoint);
	}

	/**
	 * Scans the list in order and returns the first entry whose quote variation equals the
	 * argument, or null when none match or the list is empty. equals is called on each entry's
	 * quote variation, so entries are expected to carry one. Reading the field directly means no
	 * tracking wrapper is built. The parameter is captured by the anonymous predicate, so it must
	 * stay effectively final.
	 */
	@Transient
	public CoverageVariation findCoverageVariation(QuoteVariation variation) {
		return Iterables.tryFind(coverageVariations, new Predicate<CoverageVariation>() {
			@Override
			public boolean apply(CoverageVariation input) {
				return input.getQuoteVariation().equals(variation);
			}
		}).orNull();
	}

	public PremiumOverride getPremiumOverride() {
		return premiumOverride;
	}

	public void setPremiumOverride(PremiumOverride premiumOverride) {
		// The event name is "premiumOverride"; the cascade then persists or removes the referenced
		// object with the coverage.
		setPremiumOverrideAdvice(this, premiumOverride, PropertySupportAspect.aspectOf(), this, premiumOverride, null, setPremiumOverrideJoinPoint);
	}
	
	@Override
    public PremiumCapping getPremiumCapping() {
        return premiumCapping;
    }

    public void setPremiumCapping(PremiumCapping premiumCapping) {
        // Replacing the capping through here makes the previous one an orphan, which the
        // orphanRemoval mapping deletes.
        setPremiumCappingAdvice(this, premiumCapping, PropertySupportAspect.aspectOf(), this, premiumCapping, null, setPremiumCappingJoinPoint);
    }
    
	/**
	 * Tracking advice as for the other lists; its non-navigable check uses the property name
	 * "cappingVariations".
	 */
	public List<CappingVariation> getCappingVariations() {
		return getCappingVariationsAdvice(this, PropertySupportAspect.aspectOf(), this, null, getCappingVariationsJoinPoint);
	}

	public void setCappingVariations(List<CappingVariation> cappingVariations) {
		// Replaces the list reference. With orphanRemoval, entries of the old list that are not in
		// the new one are deleted when changes are written.
		setCappingVariationsAdvice(this, cappingVariations, PropertySupportAspect.aspectOf(), this, cappingVariations, null, setCappingVariationsJoinPoint);
	}

	/**
	 * Audit Premium Indicator for the coverage.
	 * 
	 * @return the premiumAuditIndicator
	 */
	public BigDecimal getPremiumAuditIndicator() {
		return premiumAuditIndicator;
	}

	/**
	 * Audit Premium Indicator for the coverage.
	 * 
	 * @param premiumAuditIndicator
	 *            the premiumAuditIndicator to set
	 */
	public void setPremiumAuditIndicator(BigDecimal premiumAuditIndicator) {
		// The event name is "premiumAuditIndicator"; the value keeps the scale it arrives with.
		setPremiumAuditIndicatorAdvice(this, premiumAuditIndicator, PropertySupportAspect.aspectOf(), this, premiumAuditIndicator, null, setPremiumAuditIndicatorJoinPoint);
	}
	
	@Override
    public PremiumOverrideEntity getPremiumOverrideEntity() {
        return premiumOverrideEntity;
    }

    @Override
    public void setPremiumOverrideEntity(final PremiumOverrideEntity premiumOverrideEntity) {
        // The event name is "premiumOverrideEntity". Replacing it orphans the previous entity,
        // which orphanRemoval deletes.
        setPremiumOverrideEntityAdvice(this, premiumOverrideEntity, PropertySupportAspect.aspectOf(), this, premiumOverrideEntity, null, setPremiumOverrideEntityJoinPoint);
    }

	/**
	 * Fires an event named "createTime", derived from this setter's name, while the value is
	 * stored in createdOn.
	 */
	public void setCreateTime(Date createTime) {
		setCreateTimeAdvice(this, createTime, PropertySupportAspect.aspectOf(), this, createTime, null, setCreateTimeJoinPoint);
	}

	public Date getCreateTime() {
		return createdOn;
	}

	/**
	 * Accessor pair through which PropertySupportAspect reads and replaces this instance's
	 * PropertyChangeSupport. The setter advice reaches the same field through the aspect's
	 * dispatch helper.
	 */
	public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
		return support;
	}

	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
			PropertyChangeSupport support) {
		this.support = support;
	}

	/**
	 * Accessor pair the aspect uses for the hierarchyRoots field, the set behind the
	 * hierarchy-root test in the collection getters.
	 */
	public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
		return hierarchyRoots;
	}

	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(
			Set hierarchyRoots) {
		this.hierarchyRoots = hierarchyRoots;
	}

	// AspectJ fields introduced by Observable aspect
	@NotNavigable
	public transient PropertyChangeSupport support;
	/**
	 * Both introduced fields are transient, so they are not persisted. The setter advice tolerates
	 * a null support by skipping event firing altogether.
	 */
	@NotNavigable
	public transient Set hierarchyRoots;

	// join point descriptors passed to the woven property-change advice
	private static JoinPoint.StaticPart setCoverageCdJoinPoint;
	/**
	 * None of these descriptors has an initializer of its own. All are assigned by initJoinPoints
	 * from the static block below, which runs when the class is initialised and so before any
	 * instance setter can reach its advice.
	 */
	private static JoinPoint.StaticPart setDeductibleAmountJoinPoint;
	private static JoinPoint.StaticPart setLimitAmountJoinPoint;
	private static JoinPoint.StaticPart setCombinedLimitAmountInThousandsJoinPoint;
	private static JoinPoint.StaticPart setAdditionalLimitAmountJoinPoint;
	private static JoinPoint.StaticPart setDeductibleAppliesToCdJoinPoint;
	private static JoinPoint.StaticPart setDeductibleTypeCdJoinPoint;
	private static JoinPoint.StaticPart setLimitAppliesToCdJoinPoint;
	private static JoinPoint.StaticPart setLimitValuationCdJoinPoint;
	private static JoinPoint.StaticPart setCommissionAmountJoinPoint;
	private static JoinPoint.StaticPart setIndexValueJoinPoint;
	private static JoinPoint.StaticPart getPremiumsJoinPoint;
	private static JoinPoint.StaticPart setPremiumsJoinPoint;
	private static JoinPoint.StaticPart getInstallmentsJoinPoint;
	private static JoinPoint.StaticPart setInstallmentsJoinPoint;
	private static JoinPoint.StaticPart setRateJoinPoint;
	private static JoinPoint.StaticPart setSeqNoJoinPoint;
	private static JoinPoint.StaticPart setPremiumOverrideInfoJoinPoint;
	private static JoinPoint.StaticPart setCompulsoryDeductAmtJoinPoint;
	private static JoinPoint.StaticPart setVoluntaryDeductAmtJoinPoint;
	private static JoinPoint.StaticPart setWindscreenDeductAmtJoinPoint;
	private static JoinPoint.StaticPart setFullGlassOptionCdJoinPoint;
	private static JoinPoint.StaticPart setSubCoverageCdJoinPoint;
	private static JoinPoint.StaticPart getPremiumWaivingInfosJoinPoint;
	private static JoinPoint.StaticPart setPremiumWaivingInfosJoinPoint;
	private static JoinPoint.StaticPart setCommissionOverrideJoinPoint;
	private static JoinPoint.StaticPart setCombinedLimitAmountJoinPoint;
	private static JoinPoint.StaticPart getCoverageVariationsJoinPoint;
	private static JoinPoint.StaticPart setCoverageVariationsJoinPoint;
	private static JoinPoint.StaticPart setPremiumOverrideJoinPoint;
	private static JoinPoint.StaticPart setPremiumCappingJoinPoint;
	private static JoinPoint.StaticPart getCappingVariationsJoinPoint;
	private static JoinPoint.StaticPart setCappingVariationsJoinPoint;
	private static JoinPoint.StaticPart setPremiumAuditIndicatorJoinPoint;
	private static JoinPoint.StaticPart setPremiumOverrideEntityJoinPoint;
	private static JoinPoint.StaticPart setCreateTimeJoinPoint;	
	
	  static {
	        // Runs once per class load. Every descriptor the advice uses must be assigned in
	        // initJoinPoints, because the advice calls getSignature() on it whenever listeners are
	        // present.
	        initJoinPoints();
	  }
	  
	  
	  /**
	   * Plain field store; the advice decides whether an event comes first.
	   */
	  private static final void setCoverageCdBody(
	            Coverage ajc$this,
	            String coverageCd
	        ) {
	            ajc$this.coverageCd = coverageCd;
	        }
	    
	        /**
	         * Events fire only when support exists and holds at least one listener; otherwise the
	         * body runs alone and no old value is fetched. With listeners, the old value comes
	         * from the aspect via the join point signature, and the property name is built from
	         * the method name. The event fires before the body stores the value, so listeners run
	         * while the field still holds the old value.
	         */
	        private static final void setCoverageCdAdvice(
	            Coverage ajc$this,
	            String coverageCd,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            // getPropertyChangeListeners() returns every registered listener, including those
	            // added for one named property, so a listener registered for any single property
	            // also turns event firing on here.
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                // substring(3) drops a three-letter prefix, so the advised method names must
	                // start with "set" or "get". "setCoverageCd" becomes "CoverageCd", and the
	                // next line lowers the first letter to give "coverageCd".
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                // observed is passed twice: once as the instance whose support does the
	                // firing, once as the event source.
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        // Both branches store through the same body, casting the Object value
	                        // back to the type the public setter received.
	                        setCoverageCdBody((Coverage)observed, (String)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setCoverageCdBody((Coverage)observed, (String)value);
	            }
	        }
	
	    
	        /**
	         * Stores the value and rescales it to Money.MONEY_SCALE with HALF_UP only when its
	         * scale differs, so an already normalised value is kept as the same instance. Null is
	         * stored as null.
	         */
	        private static final void setDeductibleAmountBody(
	            Coverage ajc$this,
	            BigDecimal deductibleAmount
	        ) {
	            ajc$this.deductibleAmount = deductibleAmount;
			// A value with fewer fractional digits, such as 100 at scale 0, is widened with
			// trailing zeros and no rounding. Only a value with more digits than MONEY_SCALE is
			// actually rounded.
			if (ajc$this.deductibleAmount != null && ajc$this.deductibleAmount.scale() != Money.MONEY_SCALE) {
				ajc$this.deductibleAmount = ajc$this.deductibleAmount.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
			}
	        }
	    
	        /**
	         * Same firing rule as the coverage-code advice. The event reports "deductibleAmount"
	         * and carries the argument before rescaling, so its new value can differ in scale from
	         * what getDeductibleAmount later returns.
	         */
	        private static final void setDeductibleAmountAdvice(
	            Coverage ajc$this,
	            BigDecimal deductibleAmount,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                // The old value is looked up with the setDeductibleAmount signature, so it
	                // reflects the field as it stood before this call's rescaling.
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setDeductibleAmountBody((Coverage)observed, (BigDecimal)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setDeductibleAmountBody((Coverage)observed, (BigDecimal)value);
	            }
	        }
	
	    
	        /**
	         * Same normalisation as the deductible body, applied to limitAmount.
	         * setAdditionalLimitAmountBody has no such step.
	         */
	        private static final void setLimitAmountBody(
	            Coverage ajc$this,
	            BigDecimal limitAmount
	        ) {
	            ajc$this.limitAmount = limitAmount;
			// The scale test skips the setScale call when the value already has Money.MONEY_SCALE
			// digits; a null value skips it as well.
			if (ajc$this.limitAmount != null && ajc$this.limitAmount.scale() != Money.MONEY_SCALE) {
				ajc$this.limitAmount = ajc$this.limitAmount.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
			}
	        }
	    
	        /**
	         * The event name is "limitAmount". setCombinedLimitAmountInThousands writes the same
	         * field without coming through here, so that path raises no "limitAmount" event.
	         */
	        private static final void setLimitAmountAdvice(
	            Coverage ajc$this,
	            BigDecimal limitAmount,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setLimitAmountBody((Coverage)observed, (BigDecimal)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setLimitAmountBody((Coverage)observed, (BigDecimal)value);
	            }
	        }
	
	    
	        /**
	         * Parses text of the form "a/b", in thousands, into the two limits. Blank input,
	         * meaning null, empty or whitespace only, clears both limits.
	         */
	        private static final void setCombinedLimitAmountInThousandsBody(
	            Coverage ajc$this,
	            String combinedLimitAmountInThousands
	        ) {
	            if (StringUtils.isBlank(combinedLimitAmountInThousands)) {
				ajc$this.limitAmount = null;
				ajc$this.additionalLimitAmount = null;
			} else {
				// split drops trailing empty pieces, so "250/" yields one piece and clears the
				// second limit, while "/500" yields an empty first piece that new BigDecimal
				// rejects with NumberFormatException. Pieces after the second, as in "1/2/3", are
				// ignored.
				String[] limits = combinedLimitAmountInThousands.split(LIMIT_DELIMITER);
				String limitOne = limits[0];
				String limitTwo = limits.length == 1 ? null : limits[1];	//check if second limit is valued
				// Worked case: "250/500" gives 250 × 1000 = 250000 and 500000, each at
				// Money.MONEY_SCALE. setScale without a rounding mode throws ArithmeticException
				// if the product has non-zero digits beyond that scale. Text that is not a plain
				// number, including one with surrounding spaces, throws NumberFormatException.
				ajc$this.limitAmount = new BigDecimal(limitOne).multiply(BigDecimal.valueOf(1000)).setScale(Money.MONEY_SCALE);
				// limitAmount is assigned on the line above first, so a second piece that fails to
				// parse leaves the first limit updated and the additional limit unchanged.
				ajc$this.additionalLimitAmount = limitTwo == null ? null : new BigDecimal(limitTwo).multiply(BigDecimal.valueOf(1000)).setScale(Money.MONEY_SCALE);
			}
	        }
	    
	        /**
	         * The event fires before the body parses, so input the body then rejects with an
	         * exception has already been reported to listeners.
	         */
	        private static final void setCombinedLimitAmountInThousandsAdvice(
	            Coverage ajc$this,
	            String combinedLimitAmountInThousands,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setCombinedLimitAmountInThousandsBody((Coverage)observed, (String)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setCombinedLimitAmountInThousandsBody((Coverage)observed, (String)value);
	            }
	        }
	
	    
	        /**
	         * Stores the amount as given, with no rescaling.
	         */
	        private static final void setAdditionalLimitAmountBody(
	            Coverage ajc$this,
	            BigDecimal additionalLimitAmount
	        ) {
	            ajc$this.additionalLimitAmount = additionalLimitAmount;
	        }
	    
	        /**
	         * Same pattern as the other setters; the name "setAdditionalLimitAmount" yields the
	         * event name "additionalLimitAmount".
	         */
	        private static final void setAdditionalLimitAmountAdvice(
	            Coverage ajc$this,
	            BigDecimal additionalLimitAmount,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setAdditionalLimitAmountBody((Coverage)observed, (BigDecimal)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setAdditionalLimitAmountBody((Coverage)observed, (BigDecimal)value);
	            }
	        }
	
	    
	        /**
	         * Stores the code unchanged; an empty string and null are both kept as given.
	         */
	        private static final void setDeductibleAppliesToCdBody(
	            Coverage ajc$this,
	            String deductibleAppliesToCd
	        ) {
	            ajc$this.deductibleAppliesToCd = deductibleAppliesToCd;
	        }
	    
	        /**
	         * The event is "deductibleAppliesToCd", fired only while support has listeners.
	         */
	        private static final void setDeductibleAppliesToCdAdvice(
	            Coverage ajc$this,
	            String deductibleAppliesToCd,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setDeductibleAppliesToCdBody((Coverage)observed, (String)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setDeductibleAppliesToCdBody((Coverage)observed, (String)value);
	            }
	        }
	
	    
	        /**
	         * Stores the code unchanged.
	         */
	        private static final void setDeductibleTypeCdBody(
	            Coverage ajc$this,
	            String deductibleTypeCd
	        ) {
	            ajc$this.deductibleTypeCd = deductibleTypeCd;
	        }
	    
	        /**
	         * The event is "deductibleTypeCd". As with every setter here, a listener that changes
	         * the property during the event is overwritten when the body runs afterwards.
	         */
	        private static final void setDeductibleTypeCdAdvice(
	            Coverage ajc$this,
	            String deductibleTypeCd,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setDeductibleTypeCdBody((Coverage)observed, (String)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setDeductibleTypeCdBody((Coverage)observed, (String)value);
	            }
	        }
	
	    
	        /**
	         * Stores the code unchanged.
	         */
	        private static final void setLimitAppliesToCdBody(
	            Coverage ajc$this,
	            String limitAppliesToCd
	        ) {
	            ajc$this.limitAppliesToCd = limitAppliesToCd;
	        }
	    
	        /**
	         * The event is "limitAppliesToCd"; the old value is looked up through the setter's
	         * signature.
	         */
	        private static final void setLimitAppliesToCdAdvice(
	            Coverage ajc$this,
	            String limitAppliesToCd,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setLimitAppliesToCdBody((Coverage)observed, (String)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setLimitAppliesToCdBody((Coverage)observed, (String)value);
	            }
	        }
	
	    
	        /**
	         * Stores the code unchanged.
	         */
	        private static final void setLimitValuationCdBody(
	            Coverage ajc$this,
	            String limitValuationCd
	        ) {
	            ajc$this.limitValuationCd = limitValuationCd;
	        }
	    
	        /**
	         * The event is "limitValuationCd", fired before the store.
	         */
	        private static final void setLimitValuationCdAdvice(
	            Coverage ajc$this,
	            String limitValuationCd,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setLimitValuationCdBody((Coverage)observed, (String)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setLimitValuationCdBody((Coverage)observed, (String)value);
	            }
	        }
	
	    
	        /**
	         * Stores the amount as given, with no scale normalisation.
	         */
	        private static final void setCommissionAmountBody(
	            Coverage ajc$this,
	            BigDecimal commissionAmount
	        ) {
	            ajc$this.commissionAmount = commissionAmount;
	        }
	    
	        /**
	         * The event is "commissionAmount". This amount is separate from the commissionOverride
	         * reference and is not kept in step with it.
	         */
	        private static final void setCommissionAmountAdvice(
	            Coverage ajc$this,
	            BigDecimal commissionAmount,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setCommissionAmountBody((Coverage)observed, (BigDecimal)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setCommissionAmountBody((Coverage)observed, (BigDecimal)value);
	            }
	        }
	
	    
	        /**
	         * Calls the public setCoverageCd instead of assigning the field. The coverage-code
	         * advice therefore runs as a nested call and fires its own "coverageCd" event after
	         * this advice's "indexValue" event.
	         */
	        private static final void setIndexValueBody(
	            Coverage ajc$this,
	            String index
	        ) {
	            ajc$this.setCoverageCd(index);
	        }
	    
	        /**
	         * The old value for "indexValue" is looked up with the setIndexValue signature, and
	         * the event carries the raw index string.
	         */
	        private static final void setIndexValueAdvice(
	            Coverage ajc$this,
	            String index,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setIndexValueBody((Coverage)observed, (String)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setIndexValueBody((Coverage)observed, (String)value);
	            }
	        }
	
	    
	        /**
	         * Returns the field itself. In this class only the constructor assigns it, and
	         * setPremiums only refills it.
	         */
	        private static final Map getPremiumsBody(
	            Coverage ajc$this
	        ) {
	            return ajc$this.premiums;
	        }
	    
	        /**
	         * Chooses between the stored map and a change-notifying one. The stored map is
	         * returned when the entity is a change holder that is not tracking, when it is not a
	         * change holder and has no hierarchy roots, or when the aspect marks "premiums" as
	         * non-navigable. Otherwise a plain map is wrapped in a new NotifyingMap, or an empty
	         * one if the field is null. An existing NotifyingMap is reused. Either way, roots,
	         * listeners and hierarchy links are attached before returning.
	         */
	        private static final Map getPremiumsAdvice(
	            Coverage ajc$this,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	           AroundClosure closure = ajc$aroundClosure;
	           Map current = getPremiumsBody((Coverage)observed);
	           
	           // A change holder is judged only by its own tracking flag. The hierarchy-root test
	           // below applies only to objects that are not change holders.
	           if (observed instanceof IChangeHolder &&
	               !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(
	                (IChangeHolder)observed)
	                .isTracking())
	           {
	               return current;
	           } 
	           if (!(observed instanceof IChangeHolder) &&
	               PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(
	                observed).isEmpty()
	            ) {
	               return current;
	           }
	    
	           // The method name "getPremiums" less its first three characters gives "premiums",
	           // the name checked for non-navigability and passed to the wrapper.
	           String methodName = ajc$tjp.getSignature().getName().substring(3);
	           String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	           
	           if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
	               return current;
	           }
	    
	           // The wrapper is returned but never stored in the field. While the field holds a
	           // plain map, each call builds and attaches a fresh NotifyingMap.
	           if (!(current != null && current instanceof NotifyingMap)) {
	               NotifyingMap nf;
	               if (current != null) {
	                   nf = new NotifyingMap(current, propertyName, observed);
	               } else {
	                   nf = new NotifyingMap(propertyName, observed);
	               }
	               
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
	               return nf;
	           } else {
	        		     // An existing NotifyingMap goes through setRoots, attachListeners and
	        		     // attachToHierarchies again on every call, not only when it is first
	        		     // created.
	        		     NotifyingMap nMap = (NotifyingMap)current;
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nMap);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nMap);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nMap, propertyName);
	               return current;
	           }
	        }
	    
	        /**
	         * Replaces the map's contents while keeping the same map instance. The argument is
	         * first copied into a temporary map because it may be the field's own map or a view of
	         * it: clearing first would empty the source before putAll could read it. A null
	         * argument fails in putAll with NullPointerException before the existing entries are
	         * cleared.
	         */
	        private static final void setPremiumsBody(
	            Coverage ajc$this,
	            Map premiums
	        ) {
	            Map<String, PremiumEntry> contents = new HashMap<String, PremiumEntry>();
			contents.putAll(premiums);
			ajc$this.premiums.clear();
			ajc$this.premiums.putAll(contents);
	        }
	    
	        /**
	         * Fires "premiums" before the body refills the map, so listeners run while the field
	         * still holds the previous entries.
	         */
	        private static final void setPremiumsAdvice(
	            Coverage ajc$this,
	            Map premiums,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setPremiumsBody((Coverage)observed, (Map)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setPremiumsBody((Coverage)observed, (Map)value);
	            }
	        }
	
	    
	        /**
	         * Puts a new empty ArrayList in place of a null field and stores it. The tracking
	         * advice therefore always receives a list here, never null.
	         */
	        private static final List getInstallmentsBody(
	            Coverage ajc$this
	        ) {
	            if (ajc$this.installments == null) {
				ajc$this.installments = new ArrayList<InstallmentInfo>();
			}
			return ajc$this.installments;
	        }
	    
	        /**
	         * Same gating as the premiums getter, but wrapping in NotifyingList. The property name
	         * checked for non-navigability is "installments".
	         */
	        private static final List getInstallmentsAdvice(
	            Coverage ajc$this,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	           AroundClosure closure = ajc$aroundClosure;
	           List current = getInstallmentsBody((Coverage)observed);
	           
	           if (observed instanceof IChangeHolder &&
	               !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(
	                (IChangeHolder)observed)
	                .isTracking())
	           {
	               return current;
	           } 
	           if (!(observed instanceof IChangeHolder) &&
	               PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(
	                observed).isEmpty()
	            ) {
	               return current;
	           }
	    
	           // "getInstallments" less "get" gives "Installments", lowered to "installments".
	           String methodName = ajc$tjp.getSignature().getName().substring(3);
	           String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	           
	           if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
	               return current;
	           }
	    
	           if (!(current != null && current instanceof NotifyingList)) {
	               NotifyingList nf;
	               if (current != null) {
	                   // The wrapper is not written back to the field, so each tracked call around
	                   // a plain list builds a new one.
	                   nf = new NotifyingList(current, propertyName, observed);
	               } else {
	                   nf = new NotifyingList(propertyName, observed);
	               }
	               
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
	               return nf;
	           } else {
	        		     NotifyingList nList = (NotifyingList)current;
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
	               return current;
	           }
	        }
	    
	        /**
	         * Stores the reference as given, including null; the next getInstallments replaces
	         * null with an empty list.
	         */
	        private static final void setInstallmentsBody(
	            Coverage ajc$this,
	            List installments
	        ) {
	            ajc$this.installments = installments;
	        }
	    
	        /**
	         * The event is "installments" and carries the new list reference, not a copy.
	         */
	        private static final void setInstallmentsAdvice(
	            Coverage ajc$this,
	            List installments,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setInstallmentsBody((Coverage)observed, (List)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setInstallmentsBody((Coverage)observed, (List)value);
	            }
	        }
	
	    
	        /**
	         * Stored as given; only the column's declared precision and scale bound it.
	         */
	        private static final void setRateBody(
	            Coverage ajc$this,
	            BigDecimal rate
	        ) {
	            ajc$this.rate = rate;
	        }
	    
	        /**
	         * The event is "rate", fired before the store.
	         */
	        private static final void setRateAdvice(
	            Coverage ajc$this,
	            BigDecimal rate,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setRateBody((Coverage)observed, (BigDecimal)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setRateBody((Coverage)observed, (BigDecimal)value);
	            }
	        }
	
	    
	        /**
	         * Stores the number as given, including null.
	         */
	        private static final void setSeqNoBody(
	            Coverage ajc$this,
	            Integer seqNo
	        ) {
	            ajc$this.seqNo = seqNo;
	        }
	    
	        /**
	         * The event is "seqNo"; with no listeners the body runs without any old-value lookup.
	         */
	        private static final void setSeqNoAdvice(
	            Coverage ajc$this,
	            Integer seqNo,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setSeqNoBody((Coverage)observed, (Integer)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setSeqNoBody((Coverage)observed, (Integer)value);
	            }
	        }
	
	    
	        /**
	         * Stores the reference as given. A null here is replaced by a new empty object on the
	         * next getPremiumOverrideInfo.
	         */
	        private static final void setPremiumOverrideInfoBody(
	            Coverage ajc$this,
	            PremiumOverrideInfo premiumOverrideInfo
	        ) {
	            ajc$this.premiumOverrideInfo = premiumOverrideInfo;
	        }
	    
	        /**
	         * The event is "premiumOverrideInfo", carrying the object exactly as passed.
	         */
	        private static final void setPremiumOverrideInfoAdvice(
	            Coverage ajc$this,
	            PremiumOverrideInfo premiumOverrideInfo,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setPremiumOverrideInfoBody((Coverage)observed, (PremiumOverrideInfo)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setPremiumOverrideInfoBody((Coverage)observed, (PremiumOverrideInfo)value);
	            }
	        }
	
	    
	        private static final void setCompulsoryDeductAmtBody(
	            Coverage ajc$this,
	            BigDecimal compulsoryDeductAmt
	        ) {
	            log.debug("setter of setCompulsoryDeductAmt");
	        }
	    
	        private static final void setCompulsoryDeductAmtAdvice(
	            Coverage ajc$this,
	            BigDecimal compulsoryDeductAmt,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setCompulsoryDeductAmtBody((Coverage)observed, (BigDecimal)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setCompulsoryDeductAmtBody((Coverage)observed, (BigDecimal)value);
	            }
	        }
	
	    
	        /**
	         * Stores the Double as given, with no rounding.
	         */
	        private static final void setVoluntaryDeductAmtBody(
	            Coverage ajc$this,
	            Double voluntaryDeductAmt
	        ) {
	            ajc$this.voluntaryDeductAmt = voluntaryDeductAmt;
	        }
	    
	        /**
	         * The event is "voluntaryDeductAmt"; the old value comes through the setter signature.
	         */
	        private static final void setVoluntaryDeductAmtAdvice(
	            Coverage ajc$this,
	            Double voluntaryDeductAmt,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setVoluntaryDeductAmtBody((Coverage)observed, (Double)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setVoluntaryDeductAmtBody((Coverage)observed, (Double)value);
	            }
	        }
	
	    
	        /**
	         * Stores the Double as given, with no rounding.
	         */
	        private static final void setWindscreenDeductAmtBody(
	            Coverage ajc$this,
	            Double windscreenDeductAmt
	        ) {
	            ajc$this.windscreenDeductAmt = windscreenDeductAmt;
	        }
	    
	        /**
	         * The event is "windscreenDeductAmt", fired before the store.
	         */
	        private static final void setWindscreenDeductAmtAdvice(
	            Coverage ajc$this,
	            Double windscreenDeductAmt,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setWindscreenDeductAmtBody((Coverage)observed, (Double)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setWindscreenDeductAmtBody((Coverage)observed, (Double)value);
	            }
	        }
	
	    
	        /**
	         * Stores the option code unchanged.
	         */
	        private static final void setFullGlassOptionCdBody(
	            Coverage ajc$this,
	            String fullGlassOptionCd
	        ) {
	            ajc$this.fullGlassOptionCd = fullGlassOptionCd;
	        }
	    
	        /**
	         * The event is "fullGlassOptionCd"; with no listeners, only the store happens.
	         */
	        private static final void setFullGlassOptionCdAdvice(
	            Coverage ajc$this,
	            String fullGlassOptionCd,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setFullGlassOptionCdBody((Coverage)observed, (String)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setFullGlassOptionCdBody((Coverage)observed, (String)value);
	            }
	        }
	
	    
	        /**
	         * Stores the sub-code unchanged.
	         */
	        private static final void setSubCoverageCdBody(
	            Coverage ajc$this,
	            String subCoverageCd
	        ) {
	            ajc$this.subCoverageCd = subCoverageCd;	
	        }
	    
	        /**
	         * The event is "subCoverageCd"; both branches end in the same store.
	         */
	        private static final void setSubCoverageCdAdvice(
	            Coverage ajc$this,
	            String subCoverageCd,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setSubCoverageCdBody((Coverage)observed, (String)value);	
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setSubCoverageCdBody((Coverage)observed, (String)value);	
	            }
	        }
	
	    
	        /**
	         * Returns the field as stored. After setPremiumWaivingInfos(null) this is null; when
	         * tracking is active, the advice then returns an empty NotifyingMap and leaves the
	         * field null.
	         */
	        private static final Map getPremiumWaivingInfosBody(
	            Coverage ajc$this
	        ) {
	            return ajc$this.premiumWaivingInfos;
	        }
	    
	        /**
	         * Same gating as getPremiumsAdvice, checked against the property name
	         * "premiumWaivingInfos".
	         */
	        private static final Map getPremiumWaivingInfosAdvice(
	            Coverage ajc$this,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	           AroundClosure closure = ajc$aroundClosure;
	           Map current = getPremiumWaivingInfosBody((Coverage)observed);
	           
	           if (observed instanceof IChangeHolder &&
	               !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(
	                (IChangeHolder)observed)
	                .isTracking())
	           {
	               return current;
	           } 
	           if (!(observed instanceof IChangeHolder) &&
	               PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(
	                observed).isEmpty()
	            ) {
	               return current;
	           }
	    
	           String methodName = ajc$tjp.getSignature().getName().substring(3);
	           String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	           
	           if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
	               return current;
	           }
	    
	           // A null or plain map leads to a new wrapper on this call; only a map that is
	           // already a NotifyingMap is returned as itself.
	           if (!(current != null && current instanceof NotifyingMap)) {
	               NotifyingMap nf;
	               if (current != null) {
	                   nf = new NotifyingMap(current, propertyName, observed);
	               } else {
	                   nf = new NotifyingMap(propertyName, observed);
	               }
	               
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
	               return nf;
	           } else {
	        		     NotifyingMap nMap = (NotifyingMap)current;
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nMap);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nMap);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nMap, propertyName);
	               return current;
	           }
	        }
	    
	        /**
	         * Replaces the map reference outright, unlike setPremiumsBody, which refills the
	         * existing map. Callers holding the earlier map keep the old instance.
	         */
	        private static final void setPremiumWaivingInfosBody(
	            Coverage ajc$this,
	            Map premiumWaivingInfos
	        ) {
	            ajc$this.premiumWaivingInfos = premiumWaivingInfos;
	        }
	    
	        /**
	         * The event is "premiumWaivingInfos" and carries the new map reference.
	         */
	        private static final void setPremiumWaivingInfosAdvice(
	            Coverage ajc$this,
	            Map premiumWaivingInfos,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setPremiumWaivingInfosBody((Coverage)observed, (Map)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setPremiumWaivingInfosBody((Coverage)observed, (Map)value);
	            }
	        }
	
	    
	        /**
	         * Stores the reference; the cascade on the mapping persists or removes the object when
	         * changes are written.
	         */
	        private static final void setCommissionOverrideBody(
	            Coverage ajc$this,
	            CommissionOverride commissionOverride
	        ) {
	            ajc$this.commissionOverride = commissionOverride;
	        }
	    
	        /**
	         * The event is "commissionOverride", fired before the reference is swapped.
	         */
	        private static final void setCommissionOverrideAdvice(
	            Coverage ajc$this,
	            CommissionOverride commissionOverride,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setCommissionOverrideBody((Coverage)observed, (CommissionOverride)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setCommissionOverrideBody((Coverage)observed, (CommissionOverride)value);
	            }
	        }
	
	    
	        /**
	         * Stores the text verbatim, with no parsing and no effect on the numeric limits.
	         */
	        private static final void setCombinedLimitAmountBody(
	            Coverage ajc$this,
	            String combinedLimitAmount
	        ) {
	            ajc$this.combinedLimitAmount = combinedLimitAmount;
	        }
	    
	        /**
	         * The event is "combinedLimitAmount", distinct from the
	         * "combinedLimitAmountInThousands" event of the parsing setter.
	         */
	        private static final void setCombinedLimitAmountAdvice(
	            Coverage ajc$this,
	            String combinedLimitAmount,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setCombinedLimitAmountBody((Coverage)observed, (String)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setCombinedLimitAmountBody((Coverage)observed, (String)value);
	            }
	        }	
	
	    
	        /**
	         * Returns the field as stored, which can be null after setCoverageVariations(null).
	         */
	        private static final List getCoverageVariationsBody(
	            Coverage ajc$this
	        ) {
	            return ajc$this.coverageVariations;
	        }
	    
	        /**
	         * Same gating as the other list getters, checked against "coverageVariations".
	         */
	        private static final List getCoverageVariationsAdvice(
	            Coverage ajc$this,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	           AroundClosure closure = ajc$aroundClosure;
	           List current = getCoverageVariationsBody((Coverage)observed);
	           
	           if (observed instanceof IChangeHolder &&
	               !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(
	                (IChangeHolder)observed)
	                .isTracking())
	           {
	               return current;
	           } 
	           if (!(observed instanceof IChangeHolder) &&
	               PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(
	                observed).isEmpty()
	            ) {
	               return current;
	           }
	    
	           String methodName = ajc$tjp.getSignature().getName().substring(3);
	           String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	           
	           if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
	               return current;
	           }
	    
	           // A plain list, including the LinkedList made by the constructor, is wrapped afresh
	           // on each tracked call; the field keeps the unwrapped list.
	           if (!(current != null && current instanceof NotifyingList)) {
	               NotifyingList nf;
	               if (current != null) {
	                   nf = new NotifyingList(current, propertyName, observed);
	               } else {
	                   nf = new NotifyingList(propertyName, observed);
	               }
	               
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
	               return nf;
	           } else {
	        		     NotifyingList nList = (NotifyingList)current;
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
	               return current;
	           }
	        }
	    
	        /**
	         * Replaces the list reference, so the list type becomes whatever the caller supplies.
	         */
	        private static final void setCoverageVariationsBody(
	            Coverage ajc$this,
	            List coverageVariations
	        ) {
	            ajc$this.coverageVariations = coverageVariations;
	        }
	    
	        /**
	         * The event is "coverageVariations", carrying the new list reference.
	         */
	        private static final void setCoverageVariationsAdvice(
	            Coverage ajc$this,
	            List coverageVariations,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setCoverageVariationsBody((Coverage)observed, (List)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setCoverageVariationsBody((Coverage)observed, (List)value);
	            }
	        }	
	
	    
	        /**
	         * Stores the reference; the one-to-one cascade handles the referenced object when
	         * changes are written.
	         */
	        private static final void setPremiumOverrideBody(
	            Coverage ajc$this,
	            PremiumOverride premiumOverride
	        ) {
	            ajc$this.premiumOverride = premiumOverride;
	        }
	    
	        /**
	         * The event is "premiumOverride", fired before the store.
	         */
	        private static final void setPremiumOverrideAdvice(
	            Coverage ajc$this,
	            PremiumOverride premiumOverride,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setPremiumOverrideBody((Coverage)observed, (PremiumOverride)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setPremiumOverrideBody((Coverage)observed, (PremiumOverride)value);
	            }
	        }	
	
	    
	        /**
	         * Stores the reference; with orphanRemoval, the capping it replaces is deleted when
	         * changes are written.
	         */
	        private static final void setPremiumCappingBody(
	            Coverage ajc$this,
	            PremiumCapping premiumCapping
	        ) {
	            ajc$this.premiumCapping = premiumCapping;
	        }
	    
	        /**
	         * The event is "premiumCapping", carrying the new reference.
	         */
	        private static final void setPremiumCappingAdvice(
	            Coverage ajc$this,
	            PremiumCapping premiumCapping,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setPremiumCappingBody((Coverage)observed, (PremiumCapping)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setPremiumCappingBody((Coverage)observed, (PremiumCapping)value);
	            }
	        }	
	
	    
	        /**
	         * Returns the field as stored, which can be null after setCappingVariations(null).
	         */
	        private static final List getCappingVariationsBody(
	            Coverage ajc$this
	        ) {
	            return ajc$this.cappingVariations;
	        }
	    
	        /**
	         * Same gating as the other list getters, checked against "cappingVariations".
	         */
	        private static final List getCappingVariationsAdvice(
	            Coverage ajc$this,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	           AroundClosure closure = ajc$aroundClosure;
	           List current = getCappingVariationsBody((Coverage)observed);
	           
	           if (observed instanceof IChangeHolder &&
	               !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(
	                (IChangeHolder)observed)
	                .isTracking())
	           {
	               return current;
	           } 
	           if (!(observed instanceof IChangeHolder) &&
	               PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(
	                observed).isEmpty()
	            ) {
	               return current;
	           }
	    
	           String methodName = ajc$tjp.getSignature().getName().substring(3);
	           String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	           
	           if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
	               return current;
	           }
	    
	           // A null field yields an empty NotifyingList when tracking is active, and the field
	           // itself stays null.
	           if (!(current != null && current instanceof NotifyingList)) {
	               NotifyingList nf;
	               if (current != null) {
	                   nf = new NotifyingList(current, propertyName, observed);
	               } else {
	                   nf = new NotifyingList(propertyName, observed);
	               }
	               
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
	               return nf;
	           } else {
	        		     NotifyingList nList = (NotifyingList)current;
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
	               PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
	               return current;
	           }
	        }
	    
	        /**
	         * Replaces the list reference. Entries of the old list missing from the new one become
	         * orphans under the mapping.
	         */
	        private static final void setCappingVariationsBody(
	            Coverage ajc$this,
	            List cappingVariations
	        ) {
	            ajc$this.cappingVariations = cappingVariations;
	        }
	    
	        /**
	         * The event is "cappingVariations", fired before the reference changes.
	         */
	        private static final void setCappingVariationsAdvice(
	            Coverage ajc$this,
	            List cappingVariations,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setCappingVariationsBody((Coverage)observed, (List)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setCappingVariationsBody((Coverage)observed, (List)value);
	            }
	        }	
	
	    
	        /**
	         * Stores the value as given, with no rescaling.
	         */
	        private static final void setPremiumAuditIndicatorBody(
	            Coverage ajc$this,
	            BigDecimal premiumAuditIndicator
	        ) {
	            ajc$this.premiumAuditIndicator = premiumAuditIndicator;
	        }
	    
	        /**
	         * The event is "premiumAuditIndicator", fired before the store.
	         */
	        private static final void setPremiumAuditIndicatorAdvice(
	            Coverage ajc$this,
	            BigDecimal premiumAuditIndicator,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setPremiumAuditIndicatorBody((Coverage)observed, (BigDecimal)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setPremiumAuditIndicatorBody((Coverage)observed, (BigDecimal)value);
	            }
	        }	
	
	    
	        /**
	         * Stores the reference; a replaced entity becomes an orphan under the orphanRemoval
	         * mapping.
	         */
	        private static final void setPremiumOverrideEntityBody(
	            Coverage ajc$this,
	            PremiumOverrideEntity premiumOverrideEntity
	        ) {
	            ajc$this.premiumOverrideEntity = premiumOverrideEntity;
	        }
	    
	        /**
	         * The event is "premiumOverrideEntity", carrying the new reference.
	         */
	        private static final void setPremiumOverrideEntityAdvice(
	            Coverage ajc$this,
	            PremiumOverrideEntity premiumOverrideEntity,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setPremiumOverrideEntityBody((Coverage)observed, (PremiumOverrideEntity)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setPremiumOverrideEntityBody((Coverage)observed, (PremiumOverrideEntity)value);
	            }
	        }	
	
	    
	        /**
	         * Writes createdOn, the field behind the createTime property.
	         */
	        private static final void setCreateTimeBody(
	            Coverage ajc$this,
	            Date createTime
	        ) {
	             ajc$this.createdOn = createTime;
	        }
	    
	        /**
	         * The event is named "createTime" after the setter, although the field is createdOn.
	         * The old value is looked up through the setter signature.
	         */
	        private static final void setCreateTimeAdvice(
	            Coverage ajc$this,
	            Date createTime,
	            PropertySupportAspect ajc$aspectInstance,
	            Observable observed,
	            Object value, 
	            AroundClosure ajc$aroundClosure,
	            JoinPoint.StaticPart ajc$tjp
	        ) {
	            if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed) != null && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
	                observed).getPropertyChangeListeners().length != 0) { 
	                Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$tjp.getSignature());
	                String methodName = ajc$tjp.getSignature().getName().substring(3);
	                String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
	    
	                PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
	                    observed, observed, propertyName, 
	                    oldValue, value
	                );
	                    
	                        AroundClosure closure = ajc$aroundClosure;
	                        setCreateTimeBody((Coverage)observed, (Date)value);
	            } else {
	               AroundClosure closure = ajc$aroundClosure;
	               setCreateTimeBody((Coverage)observed, (Date)value);
	            }
	        }

		/**
		 * Registers the listener through the aspect's implementation for this instance. Once any
		 * listener is present, each setter advice on this entity starts fetching old values and
		 * firing events.
		 */
		public void addPropertyChangeListener(PropertyChangeListener listener) {
			PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(
					this, listener);
		}

		/**
		 * Public entry to the aspect's firing logic for this instance. The setter advice calls the
		 * aspect's dispatch helper directly rather than this method.
		 */
		public void firePropertyChange(Object source, String propertyName, Object oldValue,
				Object newValue) {
			PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
					this, source, propertyName, oldValue, newValue);
		}

		/**
		 * Returns the aspect's hierarchy roots for this object. The collection getters ask the
		 * same aspect method whether the set is empty.
		 */
		public Set hierarchyRoots() {
			return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(
					this);
		}

		/**
		 * After the last listener is removed, setters go back to storing values without old-value
		 * lookups or events.
		 */
		public void removePropertyChangeListener(PropertyChangeListener listener) {
			PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(
					this, listener);
		}
	    
	        /**
	         * Builds one method-execution static part per advised accessor. In each signature, "1"
	         * is the public modifier flag, followed by the method name, declaring type, parameter
	         * types, parameter names, declared exceptions and return type. The advice names events
	         * from the method name given here, so it must match the real setter or getter. Adding
	         * an advised property needs a field, a descriptor above, an entry here, and a body and
	         * advice pair.
	         */
	        private static void initJoinPoints() {
	            // One factory, given the source file name and the class, builds every descriptor
	            // below.
	            Factory factory = new Factory("Coverage.java", Coverage.class);
	            
	            // The name "setCoverageCd" makes the advice report events as "coverageCd".
	            setCoverageCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCoverageCd", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.String", "coverageCd", "", "void"), 202);
	            setDeductibleAmountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDeductibleAmount", "com.belvodex.ipb.policy.domain.Coverage", "java.math.BigDecimal", "deductibleAmount", "", "void"), 218);
	            // The name "setIndexValue" gives the "indexValue" event, separate from the
	            // "coverageCd" event that its body triggers.
	            setIndexValueJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIndexValue", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.String", "index", "", "void"), 369);
	            // Getter descriptors take no parameters and name the collection type as the return
	            // type. "getPremiums" yields "premiums" for the non-navigable check.
	            getPremiumsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPremiums", "com.belvodex.ipb.policy.domain.Coverage", "", "", "", "java.util.Map"), 377);
	            setPremiumsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPremiums", "com.belvodex.ipb.policy.domain.Coverage", "java.util.Map", "premiums", "", "void"), 390);
	            // "getInstallments" yields "installments", the property name given to the
	            // NotifyingList wrapper.
	            getInstallmentsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInstallments", "com.belvodex.ipb.policy.domain.Coverage", "", "", "", "java.util.List"), 402);
	            setInstallmentsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInstallments", "com.belvodex.ipb.policy.domain.Coverage", "java.util.List", "installments", "", "void"), 413);
	            setRateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRate", "com.belvodex.ipb.policy.domain.Coverage", "java.math.BigDecimal", "rate", "", "void"), 424);
	            setSeqNoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSeqNo", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.Integer", "seqNo", "", "void"), 435);
	            setPremiumOverrideInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPremiumOverrideInfo", "com.belvodex.ipb.policy.domain.Coverage", "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "premiumOverrideInfo", "", "void"), 449);
	            setCompulsoryDeductAmtJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCompulsoryDeductAmt", "com.belvodex.ipb.policy.domain.Coverage", "java.math.BigDecimal", "compulsoryDeductAmt", "", "void"), 478);
	            setVoluntaryDeductAmtJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVoluntaryDeductAmt", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.Double", "voluntaryDeductAmt", "", "void"), 494);
	            setLimitAmountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLimitAmount", "com.belvodex.ipb.policy.domain.Coverage", "java.math.BigDecimal", "limitAmount", "", "void"), 239);
	            setWindscreenDeductAmtJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWindscreenDeductAmt", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.Double", "windscreenDeductAmt", "", "void"), 509);
	            setFullGlassOptionCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFullGlassOptionCd", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.String", "fullGlassOptionCd", "", "void"), 523);
	            setSubCoverageCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSubCoverageCd", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.String", "subCoverageCd", "", "void"), 534);
	            // "getPremiumWaivingInfos" yields "premiumWaivingInfos" for the map getter's
	            // advice.
	            getPremiumWaivingInfosJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPremiumWaivingInfos", "com.belvodex.ipb.policy.domain.Coverage", "", "", "", "java.util.Map"), 542);
	            setPremiumWaivingInfosJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPremiumWaivingInfos", "com.belvodex.ipb.policy.domain.Coverage", "java.util.Map", "premiumWaivingInfos", "", "void"), 546);
	            setCommissionOverrideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCommissionOverride", "com.belvodex.ipb.policy.domain.Coverage", "com.belvodex.ipb.policy.domain.CommissionOverride", "commissionOverride", "", "void"), 554);
	            setCombinedLimitAmountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCombinedLimitAmount", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.String", "combinedLimitAmount", "", "void"), 565);
	            // "getCoverageVariations" yields "coverageVariations" for the list getter's
	            // advice.
	            getCoverageVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCoverageVariations", "com.belvodex.ipb.policy.domain.Coverage", "", "", "", "java.util.List"), 569);
	            setCoverageVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCoverageVariations", "com.belvodex.ipb.policy.domain.Coverage", "java.util.List", "coverageVariations", "", "void"), 573);
	            setPremiumOverrideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPremiumOverride", "com.belvodex.ipb.policy.domain.Coverage", "com.belvodex.ipb.policy.domain.PremiumOverride", "premiumOverride", "", "void"), 591);
	            // The long setter name yields "combinedLimitAmountInThousands" as the event name.
	            setCombinedLimitAmountInThousandsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCombinedLimitAmountInThousands", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.String", "combinedLimitAmountInThousands", "", "void"), 264);
	            setPremiumCappingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPremiumCapping", "com.belvodex.ipb.policy.domain.Coverage", "com.belvodex.ipb.policy.domain.PremiumCapping", "premiumCapping", "", "void"), 607);
	            // "getCappingVariations" yields "cappingVariations" for the list getter's advice.
	            getCappingVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCappingVariations", "com.belvodex.ipb.policy.domain.Coverage", "", "", "", "java.util.List"), 615);
	            setCappingVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCappingVariations", "com.belvodex.ipb.policy.domain.Coverage", "java.util.List", "cappingVariations", "", "void"), 623);
	            setPremiumAuditIndicatorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPremiumAuditIndicator", "com.belvodex.ipb.policy.domain.Coverage", "java.math.BigDecimal", "premiumAuditIndicator", "", "void"), 631);
	            setPremiumOverrideEntityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPremiumOverrideEntity", "com.belvodex.ipb.policy.domain.Coverage", "com.belvodex.ipb.policy.domain.PremiumOverrideEntity", "premiumOverrideEntity", "", "void"), 647);
	            // Named after the setter, so events say "createTime" although the field is
	            // createdOn.
	            setCreateTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreateTime", "com.belvodex.ipb.policy.domain.Coverage", "java.util.Date", "createTime", "", "void"), 652);
	            setAdditionalLimitAmountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAdditionalLimitAmount", "com.belvodex.ipb.policy.domain.Coverage", "java.math.BigDecimal", "additionalLimitAmount", "", "void"), 295);
	            setDeductibleAppliesToCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDeductibleAppliesToCd", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.String", "deductibleAppliesToCd", "", "void"), 308);
	            setDeductibleTypeCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDeductibleTypeCd", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.String", "deductibleTypeCd", "", "void"), 322);
	            setLimitAppliesToCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLimitAppliesToCd", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.String", "limitAppliesToCd", "", "void"), 336);
	            setLimitValuationCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLimitValuationCd", "com.belvodex.ipb.policy.domain.Coverage", "java.lang.String", "limitValuationCd", "", "void"), 350);
	            // The assignment order here does not matter: each field is read only by its own
	            // advice, after class initialisation has finished.
	            setCommissionAmountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCommissionAmount", "com.belvodex.ipb.policy.domain.Coverage", "java.math.BigDecimal", "commissionAmount", "", "void"), 361);
	        }
}
