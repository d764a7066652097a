/*
 * Maps one revision of a policy's summary record to a database row through JPA and Hibernate
 * annotations, holding identifiers, dates, status codes, premium maps and one-to-one child
 * entities. Most setters, and the premium map getters, call a static advice method with
 * PropertySupportAspect and a static join point instead of assigning directly; the advice methods
 * written out in full fire a change event named after the setter, when listeners are registered,
 * before storing, and the rest hand the store to PropertySupportAdvice. Setting policyStatusCd
 * also records the previous status, appends it to statusHistory and derives timedPolicyStatusCd
 * from the contract term and the current time. Several getters create empty child objects on first
 * read, and a pre-persist and pre-update hook fills a blank quote number from the policy number.
 * The static initializer fills every join point slot before any advised accessor can pass one on.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.HierarchyRoot;
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.EntityChangeSummary;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.product.ProductCodeAware;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.components.domain.MultiCurrencyEntity;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.policy.core.premiums.domain.RootPremiumHolder;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;
import org.aspectj.lang.JoinPoint;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Index;
import org.hibernate.annotations.IndexColumn;
import org.hibernate.annotations.Type;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.diff.MergeTransient;
import com.belvodex.ipb.policy.lookups.BrokerCodeLookupValue;
import com.belvodex.ipb.policy.lookups.TierCodeLookupValue;
import com.belvodex.ipb.policy.lookups.UnderwriterCodeLookupValue;
import com.belvodex.ipb.policy.mapping.StatusHistoryType;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import org.apache.commons.lang3.StringUtils;
import org.aspectj.runtime.internal.Conversions;
import com.belvodex.ipb.policy.annotations.PFRuleResultGetter;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumCodes;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import com.belvodex.ipb.base.datatypes.EntityRef;
import org.aspectj.runtime.internal.AroundClosure;
import org.springframework.util.Assert;
import org.aspectj.runtime.reflect.Factory;

/**
 * The unique constraint allows one row per combination of policyNumber, the effective column,
 * revisionNo and pendingRevisionNo, so a further revision of the same policy and term needs a
 * different revision pair. When enabled on a Hibernate session, bobFilter keeps only rows whose
 * producerCd is in :producerCds or whose BOB_HIERARCHY row has a parent code in that list;
 * brandFilter is declared here with no condition of its own.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = { "policyNumber", "effective", "revisionNo", "pendingRevisionNo" }))
@HierarchyRoot
@Filters({@Filter(name = "bobFilter", condition = "producerCd in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))"), @Filter(name = "brandFilter")})
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class PolicySummary extends UniqueBaseEntity implements Identifiable,
        VersionableObject, ProductCodeAware, MultiCurrencyEntity, RootPremiumHolder, AccessTrackInfoAware, BrandAware, PremiumOverrideHolder,
        EntityRefAware, Observable, IChangeHolder {

	private static final long serialVersionUID = -4209228120009702612L;
	// Join column name shared by the premiums and premiumWaivingInfos mappings, so rows of both
	// child tables point back to this summary through a column of this name.
	public static final String FK_NAME = "PolicySummary_ID";

	// Name of the index placed on transactionEffectiveDate; a constant so the Index annotation can
	// read it.
	private static final String IDX_TRANS_EFF_DATE = "IDX_PolSum_txEffDate";

	// Optimistic-lock counter that JPA maintains on each update of this row; setVersion also
	// writes it, through the same change-event advice as the other setters.
	@Version
	private int version;

	// policy information
	@Column(nullable = false, length = 20)
	private String policyNumber;
    // Optional at the column level, but preUpdateHandler copies policyNumber into it whenever it
    // is blank before insert or update, and getQuoteNumber already falls back to policyNumber
    // while it is null.
    @Column(length = 20)
    private String quoteNumber;
    @Column(length = 20)
    private String refPolicyNo;
	// Required column; getBillingInfo copies the value current at that moment into a newly created
	// billing record.
	@Column(nullable = false, length = 20)
	private String customerNumber;
	// Read by getEntityRef, which passes it as the product code of the reference it builds, and
	// looked up in the Product list.
	@Column(length = 20)
	private String productCd;
	/** Producer's ID. */
	@Column(length = 20)
	private String producerCd;
	/** Sub-Producer's ID. */
	@Column(length = 20)
	private String subProducerCd;
	/** Underwriter's ID. */
	@Column(length = 20)
	private String underwriterCd;
	// Nullable Boolean, so the getter can return null as well as true or false.
	private Boolean underwriterReferral;
	@Temporal(TemporalType.TIMESTAMP)
	private Date quoteEffectiveDate;
	@Temporal(TemporalType.TIMESTAMP)
	private Date quoteExpirationDate;

	// Effective and expiration dates of the contract; setPolicyStatusCdBody reads both ends
	// straight from this field to derive timedPolicyStatusCd, so a null Term or a missing date
	// skips that derivation.
	@Embedded
	@Column(nullable = false)
	private Term contractTerm;           // contract period

    // A second embedded Term in the same table; the overrides move its effective and expiration
    // values into fullTermEffective and fullTermExpiration so they do not collide with the columns
    // of contractTerm.
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "effective", column = @Column(name = "fullTermEffective")),
            @AttributeOverride(name = "expiration", column = @Column(name = "fullTermExpiration"))})
    private Term ubiContractTerm; // full contract term

	private String contractTermTypeCd;
	@Temporal(TemporalType.TIMESTAMP)
	private Date anniversaryDate;

	// Indexed; setPolicyStatusCdBody compares it with the current time when the new status is
	// cancelled, choosing inForcePending for a null or future date and inForce otherwise.
	@Index(name = IDX_TRANS_EFF_DATE)
	@Temporal(TemporalType.TIMESTAMP)
	private Date transactionEffectiveDate;

	@Temporal(TemporalType.TIMESTAMP)
	private Date transactionDate;

	// isValidToEffectiveDate compares this value with a fixed cutoff instant and treats null as
	// valid.
	@Temporal(TemporalType.TIMESTAMP)
	private Date inceptionDate;		    // policy initial effective date

	@Temporal(TemporalType.TIMESTAMP)
	private Date renewalHandlingInceptionDate;

	@Temporal(TemporalType.TIMESTAMP)
	private Date rateEffectiveDate;

	// Separate from rateEffectiveDate; setting the date does not touch this flag, nor the reverse.
	private Boolean rateEffectiveDateOverridenInd;

	// One field behind four accessor pairs: txReason, endorsementReason, cancellationReason and
	// doNotRenewReason all read and write it, so setting any one of them replaces what the other
	// three return.
	private String txReason;
	private String txReasonText;

	// Up to 1024 characters; setSupportingData assigns directly, so no change event is fired for
	// it.
	@Column(length = 1024)
	private String supportingData;
	
	// Plain Long id kept as a number rather than a mapped relation.
	private Long previousPolicyVersionId;
	
    @Temporal(TemporalType.TIMESTAMP)
	private Date lastActionEffectiveDate;	
    // Also surfaced as declineReason: getDeclineReason returns this field and setDeclineReason
    // writes it.
    private String lastActionReasonCd;
    @Column(length = 255)
	private String lastActionOtherReason;
    // Up to 1024 characters and written only by a plain setter without change event.
    @Column(length = 1024)
	private String lastActionSupportingData;

	// Stored by enum name and required; setTxType refuses indicator transaction types, and
	// isQuote, isRenewal, isOutOfSequenceEndorsement and getEntityRef all branch on it.
	@Enumerated(EnumType.STRING)
	@Column(nullable = false)
	private PolicyTransactionType txType;
	@Column(length = 20)
	private String txSubType;

	// The field name is upper case, so its accessors are getLOB and setLOB and the change event
	// from setLOB is named lOB, not LOB.
	@Column(length = 20)
	private String LOB;
	@Column(length = 20)
	private String tier;
	@Column(length = 20)
	private String territoryCd;
    // Required three-character column; setCountryCd checks neither length nor null.
    @Column(length = 3, nullable = false)
    private String countryCd;
	@Column(length = 20)
	private String riskStateCd;
	@Column(length = 20)
	private String riskPostalCode;
	@Column(length = 50)
	private String policyTitle;
	// Stored by enum name in at most 20 characters.
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private LapseStatus lapseStatus;

	// The explicitly chosen status; setPolicyStatusCdBody rejects time-based values for it and
	// keeps the derived view in timedPolicyStatusCd.
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private PolicyStatus policyStatusCd;
	// Derived companion of policyStatusCd: a status change first copies the new status here and
	// then may replace it with inForce, inForcePending or expired. isCancelled and isExpired test
	// this field, and setTimedPolicyStatusCd can overwrite it until the next status change.
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private PolicyStatus timedPolicyStatusCd;
	// The status held before the latest change that altered it, written by setPolicyStatusCdBody
	// through setPrevStatusCd.
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private PolicyStatus prevStatusCd;
	// Mapped with the custom StatusHistoryType into one column of StatusHistoryType.LENGTH;
	// created on the first status change that has an earlier status to record, and null until
	// then.
	@Column(length = StatusHistoryType.LENGTH)
	@Type(type = "com.belvodex.ipb.policy.mapping.StatusHistoryType")
	private StatusHistory statusHistory;

    // Deprecated one-to-one whose JPA and Hibernate cascades cover persist, merge or save-update,
    // and refresh but not remove or delete, so removing the summary does not remove the billing
    // row by cascade.
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH })
	@JoinColumn
	@ForeignKey(name = "FK_POLICY_BILINF")
	@Cascade({ org.hibernate.annotations.CascadeType.PERSIST,
		org.hibernate.annotations.CascadeType.SAVE_UPDATE,
		org.hibernate.annotations.CascadeType.REFRESH })
	@Deprecated
    protected PolicyBillingInfo billingInfo;
	// Part of the unique constraint; setRevisionNo boxes it with Conversions.intObject for the
	// advice.
	private int revisionNo;

	// Second revision counter in the unique constraint; primitive, so it reads zero until set.
	private int pendingRevisionNo;

	// Primitive, so it reads false until set; setCurrentRevisionInd boxes it for the advice.
	private boolean currentRevisionInd;
	private Boolean doNotRenewInd;
	private String doNotRenewStatusCd;
	private Boolean manualRenewInd;
	private Boolean cancelNoticeInd;
	@Temporal(TemporalType.TIMESTAMP)
	private Date cancelNoticeDate;
	// Primitive int, zero until set, unlike the Boolean flags around it that start as null.
	private int cancelNoticeDays;
	// Set to TRUE by the constructor, so a new summary counts as system generated unless a caller
	// changes it.
	private Boolean sysGeneratedTxInd;
	private Boolean manualDebtInd;
    private Boolean autoDebtInd;
	private Long rootPersistenceId;
    // Created by the constructor and re-created by getAccessInfo whenever it has become null.
    @Embedded
	private AccessTrackInfo accessInfo;
    // Full cascade including remove; getPolicyDetail creates an empty detail on first read when
    // none is attached.
    @OneToOne(cascade = { CascadeType.ALL })
	@JoinColumn
	@Cascade({ org.hibernate.annotations.CascadeType.ALL })
	protected PolicyDetail policyDetail;

    // Same full cascade as policyDetail; getPaymentOption fills in an empty option lazily.
    @OneToOne(cascade = { CascadeType.ALL })
	@JoinColumn
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
	protected PaymentOption paymentOption;


    /**
     * Not used anymore.
     */
	@Embedded
	@Deprecated
	protected DetailedPremium premiumInfo;

	// Premium entries keyed by each entry's premiumCd, loaded eagerly with a separate SELECT and
	// cascaded fully; orphan removal deletes the row of an entry once it leaves the map.
	// isPremiumOverridden looks up the overrideAdj code here.
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, orphanRemoval = true)
	@Cascade({ org.hibernate.annotations.CascadeType.ALL,
		org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	@MapKey(name = "premiumCd")
	@Fetch(FetchMode.SELECT)
	protected Map<String, PremiumEntry> premiums;

	/** Entity for processing Errors and Omissions. */
	@OneToOne(cascade = { CascadeType.ALL })
	@JoinColumn
	@Cascade({ org.hibernate.annotations.CascadeType.ALL })
	private ErrorsAndOmissions errorsAndOmissions;

	// Nullable Integer, distinct from preConversionRenewalCycle, which holds the value from the
	// time of conversion.
	private Integer renewalCycle;
	// Required code that getCurrency turns into java.util.Currency; Currency.getInstance throws
	// IllegalArgumentException when the code is not a known currency.
	@Column(length = 3, nullable = false)
	private String currencyCd;
	private Boolean specialHandling;
	private String underwritingStatusCd;
	// Stored by enum name; isOutOfSequenceEndorsement combines it with txType.
	@Enumerated(EnumType.STRING)
	private PolicyOosTransactionType oosTxType;
	private Long createdFromPolicyId;

	private Boolean waiveStatus;

	// Not persisted; starts null because the constructor leaves it unset, and gets a value only
	// through setPfRuleFees.
	@Transient
	private Map<String, BigDecimal> pfRuleFees;

	/**
	 * Root entity type.
	 */
	@Enumerated(EnumType.STRING)
	private RootEntityType rootEntityType;

	/**
	 * Entity subtype.
	 */
	private String entitySubtype;

	// Waiving data keyed by premiumCd, sharing the PolicySummary_ID join column with premiums;
	// setPremiumWaivingInfos assigns the map directly, bypassing the change-event advice.
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER)
	@Cascade({ org.hibernate.annotations.CascadeType.ALL,
		org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	@JoinColumn(name = FK_NAME)
	@MapKey(name = "premiumCd")
	private Map<String, PremiumWaivingInfo> premiumWaivingInfos;

	/** The date of the last cancellation of the underlying policy. */
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastCancellationDate;

	/** The <b>policyPlanId</b>. */
	@Column(name = "policyPlan_id")
	private Long policyPlanId;

	// Stored by enum name in at most three characters.
	@Enumerated(EnumType.STRING)
	@Column(length = 3)
	private PolicyConversionType convType;

    /** Allows to distinguish System transactions from transactions initiated by different persons. */
    private Boolean automaticallyGeneratedInd;

    // Excluded both from persistence and from Java serialization; the constructor starts it as an
    // empty ArrayList and setTransientPort may replace it with any list, including null.
    @Transient
    private transient List<UniversalUnpersistentEntity> transientPort;
	
	
    // Required by BrandAware; written only through the plain setBrandCd, so no change event.
    private String brandCd;
	
   // Plain timestamp column written without change event.
   @Temporal(TemporalType.TIMESTAMP)
	private Date importDate;
   
   /** Renewal cycle that the policy had at the time of conversion. */
	private Integer preConversionRenewalCycle;
	
	/** The migrated policy source system. */
	@Column(length = 255)
	private String importedFrom;
	
	// Up to 255 characters, written directly by setVersionDescription.
	@Column(length = 255)
	private String versionDescription;

	// Full cascade through POLICY_GROUP_INFO_ID; getPolicyGroupInfo creates an empty group on
	// first read.
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "POLICY_GROUP_INFO_ID")
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
	private PolicyGroupInfo policyGroupInfo;
	
	// Cascaded fully with orphan removal, so replacing or clearing it through
	// setPremiumOverrideEntity lets JPA delete the previously referenced row.
	@OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "PREMIUM_OVERRIDE_ID")
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
    private PremiumOverrideEntity premiumOverrideEntity;
	
	/** Taxes total. */
	private BigDecimal taxes;
	
	/** Fees total. */
	private BigDecimal fees;


	// property change support state managed by PropertySupportAspect
	@NotNavigable
	public transient PropertyChangeSupport support;
	// Raw Set and LinkedList types as declared; these five aspect fields are all NotNavigable and
	// transient, so Java serialization skips them and JPA does not map them.
	@NotNavigable
	public transient Set hierarchyRoots;
	@NotNavigable
	public transient EntityChangeSummary changeSummary;
	@NotNavigable
	public transient LinkedList bookmarks;
	@NotNavigable
	public transient boolean isPaused;

	// join points of the setters advised by PropertySupportAspect
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;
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
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
	private static JoinPoint.StaticPart ajc$tjp_25;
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
	private static JoinPoint.StaticPart ajc$tjp_79;
	private static JoinPoint.StaticPart ajc$tjp_80;
	private static JoinPoint.StaticPart ajc$tjp_81;
	private static JoinPoint.StaticPart ajc$tjp_82;
	private static JoinPoint.StaticPart ajc$tjp_83;
	private static JoinPoint.StaticPart ajc$tjp_84;
	private static JoinPoint.StaticPart ajc$tjp_85;
	private static JoinPoint.StaticPart ajc$tjp_86;
	private static JoinPoint.StaticPart ajc$tjp_87;
	private static JoinPoint.StaticPart ajc$tjp_88;
	private static JoinPoint.StaticPart ajc$tjp_89;
	private static JoinPoint.StaticPart ajc$tjp_90;
	private static JoinPoint.StaticPart ajc$tjp_91;
	private static JoinPoint.StaticPart ajc$tjp_92;
	private static JoinPoint.StaticPart ajc$tjp_93;
	private static JoinPoint.StaticPart ajc$tjp_94;
	private static JoinPoint.StaticPart ajc$tjp_95;
	private static JoinPoint.StaticPart ajc$tjp_96;
	private static JoinPoint.StaticPart ajc$tjp_97;

	static {
		// Runs once when the class loads, filling every ajc$tjp slot before any accessor can hand
		// one to its advice.
		ajc$preClinit();
	}

	// Lets PropertySupportAspect initialise its five fields on this instance first, then sets the
	// domain defaults; none of the default assignments goes through a setter, so construction
	// fires no change events.
	public PolicySummary() {
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$changeSummary(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$bookmarks(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$isPaused(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
		sysGeneratedTxInd = Boolean.TRUE;
		accessInfo = new AccessTrackInfo();
		// Empty maps let a new instance take premium and waiving entries without null checks;
		// pfRuleFees gets no such default.
		premiums = new HashMap<>();
		premiumWaivingInfos = new HashMap<>();
		// Starts empty, unlike pfRuleFees, so callers can add transient entities straight away.
		transientPort = new ArrayList<>();
	}

	// The Lookup names the DoNotRenewStatus list for this code; the getter returns the stored code
	// as is.
	@Lookup("DoNotRenewStatus")
	public String getDoNotRenewStatusCd() {
		return this.doNotRenewStatusCd;
	}

	public void setDoNotRenewStatusCd(String doNotRenewStatusCd) {
		// Delegates to its advice with slot ajc$tjp_0, whose signature name setDoNotRenewStatusCd
		// identifies the property.
		setDoNotRenewStatusCd_aroundBody1$advice(this, doNotRenewStatusCd, PropertySupportAspect.aspectOf(), this,
				doNotRenewStatusCd, null, ajc$tjp_0);
	}

	public Boolean getWaiveStatus() {
		return waiveStatus;
	}

	public void setWaiveStatus(Boolean waiveStatus) {
		// Passes the value twice, typed and as the Object param, plus a null around closure that
		// no advice body here calls.
		setWaiveStatus_aroundBody3$advice(this, waiveStatus, PropertySupportAspect.aspectOf(), this, waiveStatus,
				null, ajc$tjp_1);
	}

	public Boolean getUnderwriterReferral() {
		return underwriterReferral;
	}

	public void setUnderwriterReferral(Boolean underwriterReferral) {
		// Slot ajc$tjp_2; its advice is written out in full, and with listeners registered the
		// event is named underwriterReferral.
		setUnderwriterReferral_aroundBody5$advice(this, underwriterReferral, PropertySupportAspect.aspectOf(), this,
				underwriterReferral, null, ajc$tjp_2);
	}

	public Date getLastCancellationDate() {
		return this.lastCancellationDate;
	}

	public void setLastCancellationDate(Date lastCancellationDate) {
		// Slot ajc$tjp_3; with listeners the event is named lastCancellationDate.
		setLastCancellationDate_aroundBody7$advice(this, lastCancellationDate, PropertySupportAspect.aspectOf(), this,
				lastCancellationDate, null, ajc$tjp_3);
	}

    public LapseStatus getLapseStatus() {
        return this.lapseStatus;
    }

    public void setLapseStatus(LapseStatus lapseStatus) {
        // Slot ajc$tjp_4; the enum is later written by name to a 20-character column.
        setLapseStatus_aroundBody9$advice(this, lapseStatus, PropertySupportAspect.aspectOf(), this, lapseStatus,
                null, ajc$tjp_4);
    }

    public Boolean getAutomaticallyGeneratedInd() {
        return automaticallyGeneratedInd;
    }

    public void setAutomaticallyGeneratedInd(Boolean automaticallyGeneratedInd) {
        // Slot ajc$tjp_5; a null argument is stored as null, so the getter can return null rather
        // than false.
        setAutomaticallyGeneratedInd_aroundBody11$advice(this, automaticallyGeneratedInd,
                PropertySupportAspect.aspectOf(), this, automaticallyGeneratedInd, null, ajc$tjp_5);
    }

    public String getUnderwritingStatusCd() {
        return this.underwritingStatusCd;
    }

    public void setUnderwritingStatusCd(String underwritingStatusCd) {
        // Slot ajc$tjp_6; no lookup or length check is applied to the code.
        setUnderwritingStatusCd_aroundBody13$advice(this, underwritingStatusCd, PropertySupportAspect.aspectOf(), this,
                underwritingStatusCd, null, ajc$tjp_6);
    }

    public Boolean getSpecialHandling() {
        return specialHandling;
    }


    public void setSpecialHandling(Boolean specialHandling) {
        // Slot ajc$tjp_7; stores the Boolean as given, null included.
        setSpecialHandling_aroundBody15$advice(this, specialHandling, PropertySupportAspect.aspectOf(), this,
                specialHandling, null, ajc$tjp_7);
    }


    @Deprecated
    public DetailedPremium getPremiumInfo() {
        // Deprecated lazy getter: the first read stores a new empty DetailedPremium directly in
        // the field, so a read alters the entity without firing any change event.
        if (premiumInfo == null) {
            premiumInfo = new DetailedPremium();
        }
        return premiumInfo;
    }


    @Deprecated
    public void setPremiumInfo(DetailedPremium premiumInfo) {
        // Slot ajc$tjp_8; null is accepted, and the next getPremiumInfo call replaces it with a
        // fresh empty object.
        setPremiumInfo_aroundBody17$advice(this, premiumInfo, PropertySupportAspect.aspectOf(), this, premiumInfo,
                null, ajc$tjp_8);
    }


    public PolicyTransactionType getTxType() {
        return txType;
    }


    public String getPolicyTransactionType() {
        // Never null: a missing txType gives the empty string, otherwise the enum constant name,
        // e.g. renewal gives "renewal".
        return getTxType() == null ? "" : getTxType().name();
    }


    public void setTxType(PolicyTransactionType mode) {
        // Slot ajc$tjp_9; the indicator-type assertion sits in setTxType_aroundBody18, which the
        // advice reaches only after any change event has been fired.
        setTxType_aroundBody19$advice(this, mode, PropertySupportAspect.aspectOf(), this, mode, null, ajc$tjp_9);
    }


    public String getPolicyNumber() {
        return policyNumber;
    }


    public void setPolicyNumber(String policyNumber) {
        // getIdentifier, getEntityRef, toString and the quote number fallback all read
        // policyNumber when called, so they reflect the new number at once.
        setPolicyNumber_aroundBody21$advice(this, policyNumber, PropertySupportAspect.aspectOf(), this, policyNumber,
                null, ajc$tjp_10);
    }


    // Lookup metadata points to the Broker list with its definition class, provider bean and
    // binder bean; the getter itself returns the raw code.
    @Lookup(value = "Broker", definition = BrokerCodeLookupValue.class, provider = "brokerCodeLookupValueProvider", binder = "policySummaryLookupBinder")
    public String getProducerCd() {
        return producerCd;
    }


    public void setProducerCd(String broker) {
        // The parameter is named broker, yet the advice names the event from the signature:
        // setProducerCd minus its first three characters is ProducerCd, and lowering the first
        // letter gives producerCd.
        setProducerCd_aroundBody23$advice(this, broker, PropertySupportAspect.aspectOf(), this, broker, null,
                ajc$tjp_11);
    }


    public Term getContractTerm() {
        // Callers never get null here, but setPolicyStatusCdBody reads the field itself, so a term
        // that exists only because of this getter has null dates and still skips timed-status
        // derivation.
        if (contractTerm == null) {
            contractTerm = new Term();
        }
        return contractTerm;
    }


    public void setContractTerm(Term contractTerm) {
        // Replacing the term does not recompute timedPolicyStatusCd; that happens only inside
        // setPolicyStatusCd.
        setContractTerm_aroundBody25$advice(this, contractTerm, PropertySupportAspect.aspectOf(), this, contractTerm,
                null, ajc$tjp_12);
    }


    public Term getUbiContractTerm() {
        // Lazily creates an empty Term so callers can set dates on it in place.
        if (ubiContractTerm == null) {
            ubiContractTerm = new Term();
        }
        return ubiContractTerm;
    }


    public void setUbiContractTerm(Term ubiContractTerm) {
        // Slot ajc$tjp_13; null is allowed and getUbiContractTerm replaces it on the next read.
        setUbiContractTerm_aroundBody27$advice(this, ubiContractTerm, PropertySupportAspect.aspectOf(), this,
                ubiContractTerm, null, ajc$tjp_13);
    }


    @Lookup("LOB")
    public String getLOB() {
        return LOB;
    }


    public void setLOB(String lob) {
        // The event comes out as lOB: substring(3) of setLOB is LOB, and only its first letter is
        // lowered.
        setLOB_aroundBody29$advice(this, lob, PropertySupportAspect.aspectOf(), this, lob, null, ajc$tjp_14);
    }


    @Lookup("StateProvCd")
    public String getRiskStateCd() {
        return riskStateCd;
    }


    public void setRiskStateCd(String riskState) {
        // The parameter riskState is stored in riskStateCd, and the event name riskStateCd comes
        // from the method name.
        setRiskStateCd_aroundBody31$advice(this, riskState, PropertySupportAspect.aspectOf(), this, riskState, null,
                ajc$tjp_15);
    }


    @Lookup(value = "Tier", definition = TierCodeLookupValue.class)
    public String getTier() {
        return tier;
    }


    public void setTier(String tier) {
        // Slot ajc$tjp_16; with listeners the event is named tier.
        setTier_aroundBody33$advice(this, tier, PropertySupportAspect.aspectOf(), this, tier, null, ajc$tjp_16);
    }


    @Lookup(value = "Underwriter", definition = UnderwriterCodeLookupValue.class, provider = "underwriterCodeLookupValueProvider", binder = "policySummaryLookupBinder")
    public String getUnderwriterCd() {
        return underwriterCd;
    }


    public void setUnderwriterCd(String underwriter) {
        // The parameter underwriter is stored as underwriterCd; the Underwriter lookup on the
        // getter plays no part in the store.
        setUnderwriterCd_aroundBody35$advice(this, underwriter, PropertySupportAspect.aspectOf(), this, underwriter,
                null, ajc$tjp_17);
    }


    public AccessTrackInfo getAccessInfo() {
        // Rebuilds the tracking info if it has been set to null, writing the field directly
        // without an event.
        if (accessInfo == null) {
            accessInfo = new AccessTrackInfo();
        }
        return accessInfo;
    }


    @Override
    public AccessTrackInfo getAccessTrackInfo() {
        // Delegates so the interface view and getAccessInfo share one lazily created instance.
        return this.getAccessInfo();
    }


    public void setAccessInfo(AccessTrackInfo accessInfo) {
        // Slot ajc$tjp_18; null is accepted and the next getAccessInfo call replaces it.
        setAccessInfo_aroundBody37$advice(this, accessInfo, PropertySupportAspect.aspectOf(), this, accessInfo, null,
                ajc$tjp_18);
    }


    @Deprecated
    public PolicyBillingInfo getBillingInfo() {
        // Deprecated lazy getter that seeds a new billing record with customerNumber and
        // producerCd as they stand at the first read; later changes to those codes on this summary
        // are not copied into the record already created.
        if (billingInfo == null) {
            billingInfo = new PolicyBillingInfo();
            billingInfo.setCustomerNumber(getCustomerNumber());
            billingInfo.setProducerCd(getProducerCd());
        }
        return billingInfo;
    }


    @Deprecated
    public void setBillingInfo(PolicyBillingInfo billingInfo) {
        // Slot ajc$tjp_19; the field's cascades include no remove, so the record replaced here is
        // not removed by cascade.
        setBillingInfo_aroundBody39$advice(this, billingInfo, PropertySupportAspect.aspectOf(), this, billingInfo,
                null, ajc$tjp_19);
    }


    public boolean isCurrentRevisionInd() {
        return currentRevisionInd;
    }


    public void setCurrentRevisionInd(boolean currentRevisionInd) {
        // Conversions.booleanObject boxes the primitive for the Object param, while
        // setCurrentRevisionInd_aroundBody40 later receives the primitive again.
        setCurrentRevisionInd_aroundBody41$advice(this, currentRevisionInd, PropertySupportAspect.aspectOf(), this,
                Conversions.booleanObject(currentRevisionInd), null, ajc$tjp_20);
    }


    public String getCustomerNumber() {
        return customerNumber;
    }


    public void setCustomerNumber(String customerNumber) {
        // Slot ajc$tjp_21; a billing record created earlier keeps the old customer number.
        setCustomerNumber_aroundBody43$advice(this, customerNumber, PropertySupportAspect.aspectOf(), this,
                customerNumber, null, ajc$tjp_21);
    }


    public Date getInceptionDate() {
        return inceptionDate;
    }


    public void setInceptionDate(Date inceptionDate) {
        // Slot ajc$tjp_22; also changes the answer of isValidToEffectiveDate.
        setInceptionDate_aroundBody45$advice(this, inceptionDate, PropertySupportAspect.aspectOf(), this,
                inceptionDate, null, ajc$tjp_22);
    }


    public Date getRenewalHandlingInceptionDate() {
        return renewalHandlingInceptionDate;
    }


    public void setRenewalHandlingInceptionDate(Date renewalHandlingInceptionDate) {
        // Slot ajc$tjp_23; independent of inceptionDate, which this setter leaves alone.
        setRenewalHandlingInceptionDate_aroundBody47$advice(this, renewalHandlingInceptionDate,
                PropertySupportAspect.aspectOf(), this, renewalHandlingInceptionDate, null, ajc$tjp_23);
    }


    public int getPendingRevisionNo() {
        return pendingRevisionNo;
    }


    public void setPendingRevisionNo(int pendingRevisionNo) {
        // Boxed with Conversions.intObject; since pendingRevisionNo is part of the unique
        // constraint, a new value can make this row clash with another revision when written.
        setPendingRevisionNo_aroundBody49$advice(this, pendingRevisionNo, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(pendingRevisionNo), null, ajc$tjp_24);
    }


    public Long getRootPersistenceId() {
        return rootPersistenceId;
    }


    public void setRootPersistenceId(Long id) {
        // The parameter id is stored in rootPersistenceId through slot ajc$tjp_25.
        setRootPersistenceId_aroundBody51$advice(this, id, PropertySupportAspect.aspectOf(), this, id, null,
                ajc$tjp_25);
    }


    public PolicyDetail getPolicyDetail() {
        // Creates an empty detail on first read and stores it directly, with no change event; the
        // full cascade then persists it along with the summary.
        if (policyDetail == null) {
            policyDetail = new PolicyDetail();
        }
        return policyDetail;
    }


    public void setPolicyDetail(PolicyDetail policyDetail) {
        // Slot ajc$tjp_26; null is allowed and getPolicyDetail recreates an empty detail on the
        // next read.
        setPolicyDetail_aroundBody53$advice(this, policyDetail, PropertySupportAspect.aspectOf(), this, policyDetail,
                null, ajc$tjp_26);
    }


    @Lookup("Product")
    public String getProductCd() {
        return productCd;
    }


    public void setProductCd(String productCd) {
        // getEntityRef reads productCd on each call, so references built afterwards carry the new
        // code.
        setProductCd_aroundBody55$advice(this, productCd, PropertySupportAspect.aspectOf(), this, productCd, null,
                ajc$tjp_27);
    }


    public Date getRateEffectiveDate() {
        return rateEffectiveDate;
    }


    public void setRateEffectiveDate(Date rateEffectiveDate) {
        // Slot ajc$tjp_28; rateEffectiveDateOverridenInd is a separate setter and is not changed
        // here.
        setRateEffectiveDate_aroundBody57$advice(this, rateEffectiveDate, PropertySupportAspect.aspectOf(), this,
                rateEffectiveDate, null, ajc$tjp_28);
    }


    public String getRiskPostalCode() {
        return riskPostalCode;
    }


    public void setRiskPostalCode(String riskPostalCode) {
        // Slot ajc$tjp_29; stored without format checks.
        setRiskPostalCode_aroundBody59$advice(this, riskPostalCode, PropertySupportAspect.aspectOf(), this,
                riskPostalCode, null, ajc$tjp_29);
    }


    public String getSubProducerCd() {
        return subProducerCd;
    }


    public void setSubProducerCd(String subProducerCd) {
        // Slot ajc$tjp_30; independent of producerCd.
        setSubProducerCd_aroundBody61$advice(this, subProducerCd, PropertySupportAspect.aspectOf(), this,
                subProducerCd, null, ajc$tjp_30);
    }


    public String getTerritoryCd() {
        return territoryCd;
    }


    public void setTerritoryCd(String territoryCd) {
        // Slot ajc$tjp_31; stored as given.
        setTerritoryCd_aroundBody63$advice(this, territoryCd, PropertySupportAspect.aspectOf(), this, territoryCd,
                null, ajc$tjp_31);
    }


    @MergeTransient
    public Date getTransactionEffectiveDate() {
        return transactionEffectiveDate;
    }


    public void setTransactionEffectiveDate(Date transactionEffectiveDate) {
        // Read only when a status is set: changing this date after setPolicyStatusCd(cancelled)
        // leaves timedPolicyStatusCd as already derived until the status is set again.
        setTransactionEffectiveDate_aroundBody65$advice(this, transactionEffectiveDate,
                PropertySupportAspect.aspectOf(), this, transactionEffectiveDate, null, ajc$tjp_32);
    }


    public int getRevisionNo() {
        return revisionNo;
    }


    public void setRevisionNo(int revisionNo) {
        // Boxed with Conversions.intObject; part of the unique constraint together with
        // pendingRevisionNo.
        setRevisionNo_aroundBody67$advice(this, revisionNo, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(revisionNo), null, ajc$tjp_33);
    }


    @MergeTransient
    public PolicyStatus getPolicyStatusCd() {
        return policyStatusCd;
    }


    public void setPolicyStatusCd(PolicyStatus policyStatusCd) {
        // Its advice runs setPolicyStatusCdBody instead of a bare store, so this one call also
        // updates prevStatusCd, statusHistory and timedPolicyStatusCd.
        setPolicyStatusCd_aroundBody69$advice(this, policyStatusCd, PropertySupportAspect.aspectOf(), this,
                policyStatusCd, null, ajc$tjp_34);
    }


	// Applies a new status in a fixed order: validate, remember the previous status, log it, store
	// the new value in both status fields, then refine the timed field from the contract term. The
	// order matters because prevStatusCd and the history must read this.policyStatusCd before it
	// is overwritten.
	private void setPolicyStatusCdBody(PolicyStatus policyStatusCd) {
		// A time-based status makes Assert.isTrue throw IllegalArgumentException before anything
		// changes; a null argument throws NullPointerException here, so callers must pass a
		// status.
		Assert.isTrue(!policyStatusCd.isTimeBased(), "policyStatusCd cannot be set to time based status. Use timedPolicyStatusCd instead");

		// Records the old status as previous on the first call, when prevStatusCd is still null,
		// or when the status really changes; e.g. rated then issued makes prevStatusCd rated,
		// while issued again keeps it. setPrevStatusCd runs its own advice, so listeners may see a
		// prevStatusCd event inside this change.
		if (this.prevStatusCd == null || !this.policyStatusCd.equals(policyStatusCd)) {
			setPrevStatusCd(this.policyStatusCd);
		}
		
		// Only an existing old status is appended, so the log holds past statuses and never the
		// one being set; the log object is created on first need.
		if (this.policyStatusCd != null) {
			if (statusHistory == null) {
				statusHistory = new StatusHistory();
			}
			statusHistory.addStatusToLog(this.policyStatusCd);
		}
		
		// From here both fields hold the new status, which is the final timed value whenever the
		// code below does not refine it.
		this.policyStatusCd = policyStatusCd;
		this.timedPolicyStatusCd = policyStatusCd;

		// Refinement needs a term with both dates; a missing term or date leaves
		// timedPolicyStatusCd equal to the new status, e.g. rated gives rated.
		if (this.contractTerm != null && contractTerm.getEffective() != null && contractTerm.getExpiration() != null) {

			// Full timestamp for the strict before and after comparisons, and a date-only copy for
			// the same-day test in defineTimePolicyStatusCd.
			Date now = DateUtils.getCurrentTimestamp();
			Date nowDateOnly = DateUtils.truncateDateAndTimeToDateOnly(now);

			Date expirationDateOnly = new Date(0L);
			if (contractTerm.getExpiration() != null) {
				expirationDateOnly = DateUtils.truncateDateAndTimeToDateOnly(contractTerm.getExpiration());
			}

			// Only issued and cancelled are refined; any other status keeps the copy made above.
			switch (policyStatusCd) {
			// Issued policies get inForce, expired or inForcePending depending on where now falls
			// against the term.
			case issued:
				defineTimePolicyStatusCd(now, nowDateOnly, expirationDateOnly);
				break;
			// Both term dates must still be present for this branch, although only
			// transactionEffectiveDate and now decide it; a date yesterday gives inForce, which is
			// what makes isCancelled return true.
			case cancelled:
				// Pending while the transaction effective date is missing or still in the future,
				// in force from then on.
				timedPolicyStatusCd = transactionEffectiveDate == null || transactionEffectiveDate.after(now) ? PolicyStatus.inForcePending : PolicyStatus.inForce;
				break;
			default:
				break;
			}
		}
	}

    // Classifies now against the contract term. Effective ten days ago and expiration in twenty
    // days gives inForce; the same term on its expiration day gives expired because the truncated
    // days match; effective tomorrow gives inForcePending.
    private void defineTimePolicyStatusCd(Date curDate, Date curDateStripped, Date expirationDateStripped) {
        // An effective instant equal to now counts as started, since only a strictly later
        // effective date leads to inForcePending.
        if (contractTerm.getEffective() != null && !contractTerm.getEffective().after(curDate)) {
            // Needs expiration plus one day not yet passed and today differing from the expiration
            // day; e.g. one day after expiration the day test alone gives expired, and two days
            // after both tests do.
            if (contractTerm.getExpiration() != null && !DateUtils.incDateByDay(contractTerm.getExpiration()).before(curDate)
                    && (curDateStripped.compareTo(expirationDateStripped) != 0)) {
                timedPolicyStatusCd = PolicyStatus.inForce;
            } else {
                timedPolicyStatusCd = PolicyStatus.expired;
            }
        } else {
            // Also reached when the effective date is null, although the caller checks for it
            // first.
            timedPolicyStatusCd = PolicyStatus.inForcePending;
        }
    }


    // Falls back to the policy number when no quote number is set
    @PreUpdate
    @PrePersist
    public void preUpdateHandler() {
        // isBlank treats null, empty and whitespace-only as missing, so "  " is replaced by the
        // policy number; the field is written directly during the flush, without any change event.
        if (StringUtils.isBlank(this.quoteNumber)) {
            this.quoteNumber = this.policyNumber;
        }
    }


    public String getPolicyTitle() {
        return policyTitle;
    }


    public void setPolicyTitle(String policyTitle) {
        // Slot ajc$tjp_35; the column holds 50 characters and nothing here trims the value.
        setPolicyTitle_aroundBody71$advice(this, policyTitle, PropertySupportAspect.aspectOf(), this, policyTitle,
                null, ajc$tjp_35);
    }


    public Boolean getRateEffectiveDateOverridenInd() {
        return rateEffectiveDateOverridenInd;
    }


    public void setRateEffectiveDateOverridenInd(Boolean rateEffectiveDateOverridenInd) {
        // Slot ajc$tjp_36; independent of setRateEffectiveDate.
        setRateEffectiveDateOverridenInd_aroundBody73$advice(this, rateEffectiveDateOverridenInd,
                PropertySupportAspect.aspectOf(), this, rateEffectiveDateOverridenInd, null, ajc$tjp_36);
    }


    public PaymentOption getPaymentOption() {
        // Creates an empty option on first read and stores it directly, so it is persisted through
        // the full cascade.
        if (paymentOption == null) {
            paymentOption = new PaymentOption();
        }
        return paymentOption;
    }


    public void setPaymentOption(PaymentOption paymentOption) {
        // Slot ajc$tjp_37; null is allowed and the getter replaces it with a new empty option.
        setPaymentOption_aroundBody75$advice(this, paymentOption, PropertySupportAspect.aspectOf(), this,
                paymentOption, null, ajc$tjp_37);
    }


    @Transient
    public String getIndicatorsDisplayValue() {
        // Builds a comma-separated label list from three flags; Boolean.TRUE.equals makes null
        // count as false. E.g. manualRenewInd and autoDebtInd TRUE with manualDebtInd null gives
        // "Manual Renewal, In Debt", and no flags set gives "".
        StringBuilder sb = new StringBuilder();
        // The separator starts empty and becomes ", " after the first label, so no leading comma
        // appears.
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
            // Last label, so the separator is not updated after it.
            sb.append(separator).append("In Debt");
        }
        return sb.toString();
    }


    @Lookup("Country")
    public String getCountryCd() {
        return countryCd;
    }


    public void setCountryCd(String countryCd) {
        // Slot ajc$tjp_38; a longer code than three characters is not rejected here.
        setCountryCd_aroundBody77$advice(this, countryCd, PropertySupportAspect.aspectOf(), this, countryCd, null,
                ajc$tjp_38);
    }


    @Override
    public String getIdentifier() {
        // The policy number doubles as the identifier, so it is null until setPolicyNumber runs.
        return getPolicyNumber();
    }


    public String getTxReasonText() {
        return txReasonText;
    }


    public void setTxReasonText(String txReasonText) {
        // Slot ajc$tjp_39; free text stored next to the coded txReason.
        setTxReasonText_aroundBody79$advice(this, txReasonText, PropertySupportAspect.aspectOf(), this, txReasonText,
                null, ajc$tjp_39);
    }


    public String getTxReason() {
        return txReason;
    }


    public void setTxReason(String txReason) {
        // Writes the field behind the endorsement, cancellation and do-not-renew reason accessors
        // too, so all of those return the new value.
        setTxReason_aroundBody81$advice(this, txReason, PropertySupportAspect.aspectOf(), this, txReason, null,
                ajc$tjp_40);
    }


    // Alias over txReason, checked against the EndorsementReason list.
    @Lookup("EndorsementReason")
    @Transient
    public String getEndorsementReason() {
        return this.txReason;
    }


    //setters and getters

    public void setEndorsementReason(String txReason) {
        // Writes txReason through slot ajc$tjp_41, whose signature names setEndorsementReason
        // rather than setTxReason.
        setEndorsementReason_aroundBody83$advice(this, txReason, PropertySupportAspect.aspectOf(), this, txReason, null, ajc$tjp_41);
    }


    @Lookup("CancellationReason")
    @Transient
    public String getCancellationReason() {
        // Same txReason value, checked against the CancellationReason list.
        return txReason;
    }


    public void setCancellationReason(String txReason) {
        // Writes txReason through slot ajc$tjp_42.
        setCancellationReason_aroundBody85$advice(this, txReason, PropertySupportAspect.aspectOf(), this, txReason, null, ajc$tjp_42);
    }


    @Transient
    public String getDoNotRenewReason() {
        // Same txReason value, with no lookup attached.
        return txReason;
    }


    public void setDoNotRenewReason(String txReason) {
        // Writes txReason through slot ajc$tjp_43.
        setDoNotRenewReason_aroundBody87$advice(this, txReason, PropertySupportAspect.aspectOf(), this, txReason, null, ajc$tjp_43);
    }


    @Lookup("DeclineReason")
    @Transient
    public String getDeclineReason() {
        // Reads lastActionReasonCd, not txReason, unlike the other reason aliases.
        return lastActionReasonCd;
    }


    public void setDeclineReason(String txReason) {
        // The parameter is named txReason, but the store goes to lastActionReasonCd.
        setDeclineReason_aroundBody89$advice(this, txReason, PropertySupportAspect.aspectOf(), this, txReason, null, ajc$tjp_44);
    }


    public Long getPreviousPolicyVersionId() {
        return previousPolicyVersionId;
    }


    public void setPreviousPolicyVersionId(Long previousPolicyVersionId) {
        // Slot ajc$tjp_45; stored as a bare id.
        setPreviousPolicyVersionId_aroundBody91$advice(this, previousPolicyVersionId, PropertySupportAspect.aspectOf(), this,
                previousPolicyVersionId, null, ajc$tjp_45);
    }


    public Map<String, PremiumEntry> getPremiums() {
        // Even this getter goes through its advice, which returns what PropertySupportAdvice.map
        // gives back for the premiums field and slot ajc$tjp_46.
        return getPremiums_aroundBody93$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_46);
    }


    @PFRuleResultGetter(resultHolderType = Map.class)
    public Map<String, BigDecimal> getPfRuleFees() {
        // Routed through PropertySupportAdvice.map like getPremiums, and the field may still be
        // null.
        return getPfRuleFees_aroundBody95$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_47);
    }


    public void setPfRuleFees(Map<String, BigDecimal> fees) {
        // The parameter fees replaces pfRuleFees, not the fees total field.
        setPfRuleFees_aroundBody97$advice(this, fees, PropertySupportAspect.aspectOf(), this, fees, null, ajc$tjp_48);
    }


    public void setPremiums(Map<String, PremiumEntry> premiums) {
        // The advice lambda stores the passed map itself, not a copy of its entries.
        setPremiums_aroundBody99$advice(this, premiums, PropertySupportAspect.aspectOf(), this, premiums, null, ajc$tjp_49);
    }


    public Boolean getDoNotRenewInd() {
        return doNotRenewInd;
    }


    public void setDoNotRenewInd(Boolean doNotRenewInd) {
        // Slot ajc$tjp_50; nullable Boolean.
        setDoNotRenewInd_aroundBody101$advice(this, doNotRenewInd, PropertySupportAspect.aspectOf(), this, doNotRenewInd, null,
                ajc$tjp_50);
    }


    public Boolean getManualRenewInd() {
        return manualRenewInd;
    }


    public void setManualRenewInd(Boolean manualRenewInd) {
        // Feeds the Manual Renewal label of getIndicatorsDisplayValue.
        setManualRenewInd_aroundBody103$advice(this, manualRenewInd, PropertySupportAspect.aspectOf(), this, manualRenewInd, null,
                ajc$tjp_51);
    }


    public Boolean getSysGeneratedTxInd() {
        return sysGeneratedTxInd;
    }


    public void setSysGeneratedTxInd(Boolean sysGeneratedTxInd) {
        // Overrides the TRUE the constructor set.
        setSysGeneratedTxInd_aroundBody105$advice(this, sysGeneratedTxInd, PropertySupportAspect.aspectOf(), this,
                sysGeneratedTxInd, null, ajc$tjp_52);
    }


    public Date getQuoteEffectiveDate() {
        return quoteEffectiveDate;
    }


    public void setQuoteEffectiveDate(Date quoteEffectiveDate) {
        // Slot ajc$tjp_53; no check against quoteExpirationDate.
        setQuoteEffectiveDate_aroundBody107$advice(this, quoteEffectiveDate, PropertySupportAspect.aspectOf(), this,
                quoteEffectiveDate, null, ajc$tjp_53);
    }


    public Date getQuoteExpirationDate() {
        return quoteExpirationDate;
    }


    public void setQuoteExpirationDate(Date quoteExpirationDate) {
        // Its advice is written out in full and ends in setQuoteExpirationDate_aroundBody108.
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
        // Deprecated, yet getIsQuote and getEntityRef still call it; the answer is membership of
        // txType in QUOTE_TRANSACTION_TYPES.
        return PolicyTransactionType.QUOTE_TRANSACTION_TYPES.contains(getTxType());
    }


    public Boolean getIsQuote() {
        // Boxes isQuote into a Boolean that is never null, since isQuote returns a primitive.
        return isQuote();
    }


    /**
     * isDeclined declaration
     *
     * @return boolean this will return true if the policy status is company or customer declined, else false
     */
    public boolean isDeclined() {
        // The negated AND of two negations is true when the status is companyDeclined or
        // customerDeclined; calling equals on the constants makes a null status simply false.
        return !(!PolicyStatus.companyDeclined.equals(policyStatusCd) &&
                !PolicyStatus.customerDeclined.equals(policyStatusCd));
    }


    /**
     * isRated declaration.
     *
     * @return boolean this will return true if the policy status is rated, else false
     */
    public boolean isRated() {
        // Identity comparison suffices for enum constants and gives false for null.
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

        // Needs both the cancelled status and an inForce timed status; e.g. cancelled with a past
        // transaction effective date and a full term gives true, but a future date gives
        // inForcePending and false.
        return PolicyStatus.cancelled.equals(policyStatusCd) && PolicyStatus.inForce.equals(timedPolicyStatusCd);
    }


    /**
     * isExpired declaration.
     *
     * @return boolean this will return true if the timed policy status is expired, else false
     */
    public boolean isExpired() {
        // Depends only on the derived field, so it can be true whatever policyStatusCd holds.
        return PolicyStatus.expired.equals(timedPolicyStatusCd);
    }


    /**
     * isRenewal declaration
     *
     * @return boolean this will return true if the transaction type is renewal, else false
     */
    public boolean isRenewal() {
        // True only for the renewal transaction type; null gives false.
        if (PolicyTransactionType.renewal == txType) {
            return true;
        }
        return false;
    }


    public boolean isOutOfSequenceEndorsement() {
        // Both conditions must hold: an endorsement transaction type and the oosEndorsement
        // out-of-sequence type.
        if (getTxType() == PolicyTransactionType.endorsement && getOosTxType() == PolicyOosTransactionType.oosEndorsement) {
            return true;
        }
        return false; 
    }


    public boolean isPremiumOverridden() {
        // Reads through getPremiums, hence through PropertySupportAdvice.map, and treats a null
        // map as not overridden.
        Map<String, PremiumEntry> premiums = getPremiums();
        // Only a non-null entry under the overrideAdj premium code counts; its amount is not
        // inspected.
        if (premiums != null && premiums.get(PremiumCodes.overrideAdj.getPremiumCd()) != null) {
            return true;
        }
        return false;
    }


    public Date getLastActionEffectiveDate() {
        return lastActionEffectiveDate;
    }


    public void setLastActionEffectiveDate(Date lastActionEffectiveDate) {
        // Slot ajc$tjp_55; stored as given.
        setLastActionEffectiveDate_aroundBody111$advice(this, lastActionEffectiveDate, PropertySupportAspect.aspectOf(), this,
                lastActionEffectiveDate, null, ajc$tjp_55);
    }


    public String getLastActionReasonCd() {
        return lastActionReasonCd;
    }


    public void setLastActionReasonCd(String lastActionReasonCd) {
        // Also changes what getDeclineReason returns.
        setLastActionReasonCd_aroundBody113$advice(this, lastActionReasonCd, PropertySupportAspect.aspectOf(), this,
                lastActionReasonCd, null, ajc$tjp_56);
    }


    public Date getTransactionDate() {
        return transactionDate;
    }


    public void setTransactionDate(Date transactionDate) {
        // Slot ajc$tjp_57; separate from transactionEffectiveDate.
        setTransactionDate_aroundBody115$advice(this, transactionDate, PropertySupportAspect.aspectOf(), this, transactionDate,
                null, ajc$tjp_57);
    }


    public Integer getRenewalCycle() {
        return renewalCycle;
    }


    public void setRenewalCycle(Integer renewalCycle) {
        // Slot ajc$tjp_58; null is allowed.
        setRenewalCycle_aroundBody117$advice(this, renewalCycle, PropertySupportAspect.aspectOf(), this, renewalCycle, null,
                ajc$tjp_58);
    }


    public String getTxSubType() {
        return txSubType;
    }


    public void setTxSubType(String txSubType) {
        // Slot ajc$tjp_59; a free code of up to 20 characters.
        setTxSubType_aroundBody119$advice(this, txSubType, PropertySupportAspect.aspectOf(), this, txSubType, null, ajc$tjp_59);
    }


    public int getVersion() {
        return this.version;
    }


    public void setVersion(int version) {
        // Goes through the advice like other setters, boxed by Conversions.intObject and unboxed
        // again by Conversions.intValue in setVersion_aroundBody121$advice.
        setVersion_aroundBody121$advice(this, version, PropertySupportAspect.aspectOf(), this, Conversions.intObject(version),
                null, ajc$tjp_60);
    }


    public Boolean getManualDebtInd() {
        return manualDebtInd;
    }


    // Feeds the In Debt label of getIndicatorsDisplayValue.
    public Boolean getAutoDebtInd() {
        return autoDebtInd;
    }


    public void setAutoDebtInd(Boolean autoDebtInd) {
        // Slot ajc$tjp_61; nullable.
        setAutoDebtInd_aroundBody123$advice(this, autoDebtInd, PropertySupportAspect.aspectOf(), this, autoDebtInd, null,
                ajc$tjp_61);
    }


    public void setManualDebtInd(Boolean manualDebtInd) {
        // Feeds the Manual Debt label.
        setManualDebtInd_aroundBody125$advice(this, manualDebtInd, PropertySupportAspect.aspectOf(), this, manualDebtInd, null,
                ajc$tjp_62);
    }


    public PolicyStatus getTimedPolicyStatusCd() {
        return timedPolicyStatusCd;
    }


    public void setTimedPolicyStatusCd(PolicyStatus timedPolicyStatusCd) {
        // Direct override of the derived status; the next setPolicyStatusCd call recomputes and
        // replaces it.
        setTimedPolicyStatusCd_aroundBody127$advice(this, timedPolicyStatusCd, PropertySupportAspect.aspectOf(), this,
                timedPolicyStatusCd, null, ajc$tjp_63);
    }


    @Transient
    public String getPolicyStatusDisplayCd() {
        // Joins the two status fields with a hyphen, and StringBuilder writes a null field as the
        // text null; if the enum prints its constant name, setting rated with no refinement shows
        // rated-rated.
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
        // Also called from setPolicyStatusCdBody, so a status change can fire this setter's event
        // too.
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
        // No lazy creation here, unlike the other one-to-one getters, so callers may receive null.
        return errorsAndOmissions;
    }


    public void setErrorsAndOmissions(ErrorsAndOmissions errorsAndOmissions) {
        // Slot ajc$tjp_66; null clears the link.
        setErrorsAndOmissions_aroundBody133$advice(this, errorsAndOmissions, PropertySupportAspect.aspectOf(), this,
                errorsAndOmissions, null, ajc$tjp_66);
    }


    public Boolean getCancelNoticeInd() {
        return cancelNoticeInd;
    }


    public void setCancelNoticeInd(Boolean cancelNoticeInd) {
        // Slot ajc$tjp_67; nullable Boolean.
        setCancelNoticeInd_aroundBody135$advice(this, cancelNoticeInd, PropertySupportAspect.aspectOf(), this, cancelNoticeInd,
                null, ajc$tjp_67);
    }


    public Date getCancelNoticeDate() {
        return cancelNoticeDate;
    }


    public void setCancelNoticeDate(Date cancelNoticeDate) {
        // Slot ajc$tjp_68; not derived from cancelNoticeDays.
        setCancelNoticeDate_aroundBody137$advice(this, cancelNoticeDate, PropertySupportAspect.aspectOf(), this,
                cancelNoticeDate, null, ajc$tjp_68);
    }

    
    public int getCancelNoticeDays() {
        return cancelNoticeDays;
    }

    
    public void setCancelNoticeDays(int cancelNoticeDays) {
        // Boxed with Conversions.intObject for the advice.
        setCancelNoticeDays_aroundBody139$advice(this, cancelNoticeDays, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(cancelNoticeDays), null, ajc$tjp_69);
    }


    public String getCurrencyCd() {
        return currencyCd;
    }


    public void setCurrencyCd(String currencyCd) {
        // Slot ajc$tjp_70; getCurrency throws later if the code is unknown.
        setCurrencyCd_aroundBody141$advice(this, currencyCd, PropertySupportAspect.aspectOf(), this, currencyCd, null,
                ajc$tjp_70);
    }


    @Transient
    public Currency getCurrency() {
        // Null code gives null; a non-null code goes through Currency.getInstance, which throws
        // IllegalArgumentException for an unknown code.
        return currencyCd != null ? Currency.getInstance(currencyCd) : null;
    }


    public void setCurrency(Currency currency) {
        // The advice stores the currency code of the argument in currencyCd, or null for a null
        // Currency.
        setCurrency_aroundBody143$advice(this, currency, PropertySupportAspect.aspectOf(), this, currency, null, ajc$tjp_71);
    }


    @Deprecated
    @Transient
    public boolean isValidToEffectiveDate() {
        // Deprecated check of inceptionDate against a fixed cutoff built by GregorianCalendar in
        // the default time zone; its month argument counts from zero, so the cutoff falls one
        // month later than the digits read.
        Calendar cal = new GregorianCalendar(2007, 7, 1);
        Date d = cal.getTime();
        if (inceptionDate != null) {
            // A strictly earlier inception returns true; an inception exactly at the cutoff or
            // later returns false.
            if (inceptionDate.getTime() < d.getTime()) {
                return true;
            } else {
                return false;
            }
        }
        // A missing inception date is treated as valid.
        return true;
    }


    public String getContractTermTypeCd() {
        return contractTermTypeCd;
    }


    public void setContractTermTypeCd(String contractTermTypeCd) {
        // Slot ajc$tjp_72; stored as given.
        setContractTermTypeCd_aroundBody145$advice(this, contractTermTypeCd, PropertySupportAspect.aspectOf(), this,
                contractTermTypeCd, null, ajc$tjp_72);
    }


    public Date getAnniversaryDate() {
        return anniversaryDate;
    }


    public void setAnniversaryDate(Date anniversaryDate) {
        // Slot ajc$tjp_73; not derived from the contract term.
        setAnniversaryDate_aroundBody147$advice(this, anniversaryDate, PropertySupportAspect.aspectOf(), this, anniversaryDate,
                null, ajc$tjp_73);
    }


    public PolicyOosTransactionType getOosTxType() {
        return oosTxType;
    }


    public void setOosTxType(PolicyOosTransactionType oosTxType) {
        // Affects isOutOfSequenceEndorsement together with txType.
        setOosTxType_aroundBody149$advice(this, oosTxType, PropertySupportAspect.aspectOf(), this, oosTxType, null, ajc$tjp_74);
    }


    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }


    public void setRootEntityType(RootEntityType rootEntityType) {
        // Slot ajc$tjp_75; stored by enum name.
        setRootEntityType_aroundBody151$advice(this, rootEntityType, PropertySupportAspect.aspectOf(), this, rootEntityType,
                null, ajc$tjp_75);
    }


    public String getEntitySubtype() {
        return entitySubtype;
    }


    public void setEntitySubtype(String entitySubtype) {
        // Slot ajc$tjp_76; free text.
        setEntitySubtype_aroundBody153$advice(this, entitySubtype, PropertySupportAspect.aspectOf(), this, entitySubtype, null,
                ajc$tjp_76);
    }


    public Long getCreatedFromPolicyId() {
        return createdFromPolicyId;
    }


    public void setCreatedFromPolicyId(Long createdFromPolicyId) {
        // Slot ajc$tjp_77; stored as a bare id.
        setCreatedFromPolicyId_aroundBody155$advice(this, createdFromPolicyId, PropertySupportAspect.aspectOf(), this,
                createdFromPolicyId, null, ajc$tjp_77);
    }


    public Map<String, PremiumWaivingInfo> getPremiumWaivingInfos() {
        // Routed through PropertySupportAdvice.map with slot ajc$tjp_78, like getPremiums.
        return getPremiumWaivingInfos_aroundBody157$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_78);
    }

    

  	public void setPremiumWaivingInfos(
  			Map<String, PremiumWaivingInfo> premiumWaivingInfos) {
  		// Assigns directly, so listeners get no event, and the caller's map becomes the field
  		// itself.
  		this.premiumWaivingInfos = premiumWaivingInfos;

  	}


    @Override
	public String toString() {
		StringBuilder out = new StringBuilder();
		// For policy number P1, revision 2 and a renewal this yields "#P1, revNo: 2 (txType:
		// renewal, transactionEffectiveDate: ...)", with txType and the date in their toString
		// form; null fields print as null.
		out.append("#").append(policyNumber).append(", revNo: ").append(revisionNo).append(" (").append("txType: ").append(txType).append(", transactionEffectiveDate: ")
				.append(transactionEffectiveDate).append(")");
		return out.toString();
	}


	// Falls back to the policy number when no quote number is set
	public String getQuoteNumber() {
        // Falls back only for null: an empty string is returned as is here, yet preUpdateHandler
        // replaces it on the next flush.
        return quoteNumber == null ? policyNumber : quoteNumber;
    }


    public void setQuoteNumber(String quoteNumber) {
        // Plain assignment without change event.
        this.quoteNumber = quoteNumber;
    }


	public BigDecimal getTaxes() {
		return taxes;
	}


	public void setTaxes(BigDecimal taxes) {
		// Plain setter without change event; nothing in this class computes the total from
		// premiums.
		this.taxes = taxes;
	}


	public BigDecimal getFees() {
		return fees;
	}


	public void setFees(BigDecimal fees) {
		// Plain setter without change event; unrelated to setPfRuleFees, whose parameter is also
		// called fees.
		this.fees = fees;
	}


	public String getSupportingData() {
        return supportingData;
    }


    public void setSupportingData(String supportingData) {
        // Plain setter; the 1024-character limit applies only when the row is written.
        this.supportingData = supportingData;
    }


    public String getLastActionSupportingData() {
		return lastActionSupportingData;
	}


	public void setLastActionSupportingData(String lastActionSupportingData) {
		// Plain setter without change event.
		this.lastActionSupportingData = lastActionSupportingData;
	}


	public Long getPolicyPlanId() {
        return policyPlanId;
    }


    public void setPolicyPlanId(Long policyPlanId) {
        // Plain setter for the policyPlan_id column.
        this.policyPlanId = policyPlanId;
    }


    public PolicyConversionType getConvType() {
        return convType;
    }


    public void setConvType(PolicyConversionType convType) {
        // Plain setter without change event.
        this.convType = convType;

    }


    public List<UniversalUnpersistentEntity> getTransientPort() {
        // Returns the live list, so callers can add to it directly.
        return transientPort;
    }


    public void setTransientPort(List<UniversalUnpersistentEntity> transientPort) {
        // Accepts null, after which getTransientPort returns null.
        this.transientPort = transientPort;
    }

    
    public String getBrandCd() {
    	return brandCd;
    }


    public void setBrandCd(String brandCd) {
    	// Plain setter without change event.
    	this.brandCd = brandCd;
	}

    
    @Override
    public void setPremiumOverrideEntity(PremiumOverrideEntity premiumOverrideEntity) {
		// Plain store; orphan removal on the mapping lets JPA delete the entity this replaces.
		this.premiumOverrideEntity = premiumOverrideEntity;
	}


    @Override
    public PremiumOverrideEntity getPremiumOverrideEntity() {
		// Returns the stored entity, null included.
		return premiumOverrideEntity;
	}

    
    @Override
	public EntityRef getEntityRef() {
    	// The type label is Quote when isQuote holds and Policy otherwise; the id comes from
    	// getId, alongside the current policy number and product code.
    	return EntityRef.create(getId(), Boolean.TRUE.equals(getIsQuote()) ? "Quote" : "Policy", getPolicyNumber(), getProductCd());
	}


	public String getVersionDescription() {
        return versionDescription;
    }


	public void setVersionDescription(String versionDescription) {
		// Plain setter without change event.
		this.versionDescription = versionDescription;
	}


    public PolicyGroupInfo getPolicyGroupInfo() {
    	// Creates an empty group on first read, stored directly and persisted through the full
    	// cascade.
    	if (policyGroupInfo == null) {
    		policyGroupInfo = new PolicyGroupInfo();
    	}
    	return policyGroupInfo;
    }


	public void setPolicyGroupInfo(PolicyGroupInfo policyGroupInfo) {
		// Plain store; null lets the getter create a fresh group later.
		this.policyGroupInfo = policyGroupInfo;
	}


	public Date getImportDate() {
		return importDate;
	}


	public void setImportDate(Date importDate) {
		// Plain setter without change event.
		this.importDate = importDate;
	}


	public Integer getPreConversionRenewalCycle() {
		return preConversionRenewalCycle;
	}


	public void setPreConversionRenewalCycle(Integer preConversionRenewalCycle) {
		// Plain setter; renewalCycle is a separate field.
		this.preConversionRenewalCycle = preConversionRenewalCycle;
	}


	public String getImportedFrom() {
		return importedFrom;
	}


	public void setImportedFrom(String importedFrom) {
		// Plain setter for a column of up to 255 characters.
		this.importedFrom = importedFrom;
	}


	public StatusHistory getStatusHistory() {
		return statusHistory;
	}


	public void setStatusHistory(StatusHistory statusHistory) {
		// Replaces the whole history without an event; setPolicyStatusCdBody appends to whatever
		// object is stored here.
		this.statusHistory = statusHistory;
	}


	public String getLastActionOtherReason() {
		return lastActionOtherReason;
	}


	public void setLastActionOtherReason(String lastActionOtherReason) {
		// Plain setter for a column of up to 255 characters.
		this.lastActionOtherReason = lastActionOtherReason;
	}


	// Bare store that both paths of the advice below end in.
	private static final void setUnderwriterReferral_aroundBody4(PolicySummary ajc$this, Boolean underwriterReferral)
	{
		ajc$this.underwriterReferral = underwriterReferral;
	}


	// Fires a property change event before assigning when listeners are registered.
	private static final void setUnderwriterReferral_aroundBody5$advice(PolicySummary ajc$this, Boolean underwriterReferral,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// Both checks must hold, a support object existing and holding at least one listener;
		// otherwise control drops to the bare store without computing the old value or the
		// property name.
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			// The old value is read through the aspect with the setter's signature before the
			// field changes, so it is the value being replaced.
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			// Drops the three-character prefix of the setter name, e.g. setUnderwriterReferral
			// becomes UnderwriterReferral.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// Lowers only the first character, giving underwriterReferral.
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			// Fires with observed as both target and event source, passing the old value and the
			// new param; the store follows only after this call returns.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			// Stores into observed, the same object as ajc$this because setUnderwriterReferral
			// passes this for both, then returns so the store does not run twice.
			setUnderwriterReferral_aroundBody4((PolicySummary) observed, (Boolean) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		// Path with no listeners: just the store.
		setUnderwriterReferral_aroundBody4((PolicySummary) observed, (Boolean) param);
	}


	// Bare store for lastCancellationDate.
	private static final void setLastCancellationDate_aroundBody6(PolicySummary ajc$this, Date lastCancellationDate)
	{
		ajc$this.lastCancellationDate = lastCancellationDate;
	}


	// Fires a property change event before assigning when listeners are registered.
	private static final void setLastCancellationDate_aroundBody7$advice(PolicySummary ajc$this, Date lastCancellationDate,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// Same listener test; no event is built when no listener is attached.
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			// setLastCancellationDate gives LastCancellationDate here and lastCancellationDate
			// after the next step.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setLastCancellationDate_aroundBody6((PolicySummary) observed, (Date) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setLastCancellationDate_aroundBody6((PolicySummary) observed, (Date) param);
	}


	// Bare store of the enum value.
	private static final void setLapseStatus_aroundBody8(PolicySummary ajc$this, LapseStatus lapseStatus)
	{
		ajc$this.lapseStatus = lapseStatus;
	}


	// Fires a property change event before assigning when listeners are registered.
	private static final void setLapseStatus_aroundBody9$advice(PolicySummary ajc$this, LapseStatus lapseStatus,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// With listeners the event name is lapseStatus.
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setLapseStatus_aroundBody8((PolicySummary) observed, (LapseStatus) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setLapseStatus_aroundBody8((PolicySummary) observed, (LapseStatus) param);
	}


	// Bare store, null included.
	private static final void setAutomaticallyGeneratedInd_aroundBody10(PolicySummary ajc$this, Boolean automaticallyGeneratedInd)
	{
		ajc$this.automaticallyGeneratedInd = automaticallyGeneratedInd;
	}


	// Fires a property change event before assigning when listeners are registered.
	private static final void setAutomaticallyGeneratedInd_aroundBody11$advice(PolicySummary ajc$this, Boolean automaticallyGeneratedInd,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// With listeners the event name is automaticallyGeneratedInd.
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setAutomaticallyGeneratedInd_aroundBody10((PolicySummary) observed, (Boolean) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setAutomaticallyGeneratedInd_aroundBody10((PolicySummary) observed, (Boolean) param);
	}


	// Bare store of the code.
	private static final void setUnderwritingStatusCd_aroundBody12(PolicySummary ajc$this, String underwritingStatusCd)
	{
		ajc$this.underwritingStatusCd = underwritingStatusCd;
	}


	// Fires a property change event before assigning when listeners are registered.
	private static final void setUnderwritingStatusCd_aroundBody13$advice(PolicySummary ajc$this, String underwritingStatusCd,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// With listeners the event name is underwritingStatusCd.
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setUnderwritingStatusCd_aroundBody12((PolicySummary) observed, (String) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setUnderwritingStatusCd_aroundBody12((PolicySummary) observed, (String) param);
	}


	// Bare store, null included.
	private static final void setSpecialHandling_aroundBody14(PolicySummary ajc$this, Boolean specialHandling)
	{
		ajc$this.specialHandling = specialHandling;
	}


	// Fires a property change event before assigning when listeners are registered.
	private static final void setSpecialHandling_aroundBody15$advice(PolicySummary ajc$this, Boolean specialHandling,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// With listeners the event name is specialHandling.
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setSpecialHandling_aroundBody14((PolicySummary) observed, (Boolean) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setSpecialHandling_aroundBody14((PolicySummary) observed, (Boolean) param);
	}


	// Bare store of the deprecated value.
	private static final void setPremiumInfo_aroundBody16(PolicySummary ajc$this, DetailedPremium premiumInfo)
	{
		ajc$this.premiumInfo = premiumInfo;
	}


	// Fires a property change event before assigning when listeners are registered.
	private static final void setPremiumInfo_aroundBody17$advice(PolicySummary ajc$this, DetailedPremium premiumInfo,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// With listeners the event name is premiumInfo.
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setPremiumInfo_aroundBody16((PolicySummary) observed, (DetailedPremium) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setPremiumInfo_aroundBody16((PolicySummary) observed, (DetailedPremium) param);
	}


	// Store for setTxType with a guard; null is allowed and clears the type.
	private static final void setTxType_aroundBody18(PolicySummary ajc$this, PolicyTransactionType mode)
	{
		if (mode != null)
		{
			// Assert.isTrue throws IllegalArgumentException with this message, leaving txType
			// unchanged.
			Assert.isTrue(!mode.isIndicatorTransactionType(), "txType can not be set to indicator transaction type as it will overwrite original txType.");
		}
		ajc$this.txType = mode;
	}


	// Fires a property change event before assigning when listeners are registered.
	private static final void setTxType_aroundBody19$advice(PolicySummary ajc$this, PolicyTransactionType mode,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// With listeners the event name is txType.
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			// Listeners have already been told of the change when this call can still throw for an
			// indicator type.
			setTxType_aroundBody18((PolicySummary) observed, (PolicyTransactionType) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setTxType_aroundBody18((PolicySummary) observed, (PolicyTransactionType) param);
	}


	// Bare store of the policy number.
	private static final void setPolicyNumber_aroundBody20(PolicySummary ajc$this, String policyNumber)
	{
		ajc$this.policyNumber = policyNumber;
	}


	// Fires a property change event before assigning when listeners are registered.
	private static final void setPolicyNumber_aroundBody21$advice(PolicySummary ajc$this, String policyNumber,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// With listeners the event name is policyNumber.
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setPolicyNumber_aroundBody20((PolicySummary) observed, (String) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setPolicyNumber_aroundBody20((PolicySummary) observed, (String) param);
	}


	// Stores the broker parameter into producerCd.
	private static final void setProducerCd_aroundBody22(PolicySummary ajc$this, String broker)
	{
		ajc$this.producerCd = broker;
	}


    // Property-change advice: when listeners are registered, fire a change event for the
    // property named after the setter before applying the new value.
    private static final void setProducerCd_aroundBody23$advice(PolicySummary target, String broker,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The same two listener checks as the other advice methods, spread over several lines.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            // String.valueOf plus StringBuilder builds the same name as plain concatenation:
            // producerCd.
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setProducerCd_aroundBody22((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setProducerCd_aroundBody22((PolicySummary) observed, (String) param);
    }


    // Bare store of the Term reference, with no status derivation.
    private static final void setContractTerm_aroundBody24(PolicySummary target, Term contractTerm) {
        target.contractTerm = contractTerm;
    }


    private static final void setContractTerm_aroundBody25$advice(PolicySummary target, Term contractTerm,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is contractTerm.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setContractTerm_aroundBody24((PolicySummary) observed, (Term) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setContractTerm_aroundBody24((PolicySummary) observed, (Term) param);
    }


    // Bare store of the second Term.
    private static final void setUbiContractTerm_aroundBody26(PolicySummary target, Term ubiContractTerm) {
        target.ubiContractTerm = ubiContractTerm;
    }


    private static final void setUbiContractTerm_aroundBody27$advice(PolicySummary target, Term ubiContractTerm,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is ubiContractTerm.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setUbiContractTerm_aroundBody26((PolicySummary) observed, (Term) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setUbiContractTerm_aroundBody26((PolicySummary) observed, (Term) param);
    }


    // Stores into the upper-case field LOB.
    private static final void setLOB_aroundBody28(PolicySummary target, String lob) {
        target.LOB = lob;
    }


    private static final void setLOB_aroundBody29$advice(PolicySummary target, String lob,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Same listener test as the others.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            // For setLOB this yields l plus OB, so listeners hear about lOB.
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setLOB_aroundBody28((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setLOB_aroundBody28((PolicySummary) observed, (String) param);
    }


    // Stores the riskState parameter into riskStateCd.
    private static final void setRiskStateCd_aroundBody30(PolicySummary target, String riskState) {
        target.riskStateCd = riskState;
    }


    private static final void setRiskStateCd_aroundBody31$advice(PolicySummary target, String riskState,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is riskStateCd.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setRiskStateCd_aroundBody30((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setRiskStateCd_aroundBody30((PolicySummary) observed, (String) param);
    }


    // Bare store of the tier code.
    private static final void setTier_aroundBody32(PolicySummary target, String tier) {
        target.tier = tier;
    }


    private static final void setTier_aroundBody33$advice(PolicySummary target, String tier,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is tier.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setTier_aroundBody32((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setTier_aroundBody32((PolicySummary) observed, (String) param);
    }


    // Stores the underwriter parameter into underwriterCd.
    private static final void setUnderwriterCd_aroundBody34(PolicySummary target, String underwriter) {
        target.underwriterCd = underwriter;
    }


    private static final void setUnderwriterCd_aroundBody35$advice(PolicySummary target, String underwriter,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            // setUnderwriterCd gives underwriterCd, matching the field even though the parameter
            // is underwriter.
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setUnderwriterCd_aroundBody34((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setUnderwriterCd_aroundBody34((PolicySummary) observed, (String) param);
    }


    // Bare store; the getter re-creates the object if null is stored.
    private static final void setAccessInfo_aroundBody36(PolicySummary target, AccessTrackInfo accessInfo) {
        target.accessInfo = accessInfo;
    }


    private static final void setAccessInfo_aroundBody37$advice(PolicySummary target, AccessTrackInfo accessInfo,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is accessInfo.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setAccessInfo_aroundBody36((PolicySummary) observed, (AccessTrackInfo) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setAccessInfo_aroundBody36((PolicySummary) observed, (AccessTrackInfo) param);
    }


    // Bare store of the deprecated billing record.
    private static final void setBillingInfo_aroundBody38(PolicySummary target, PolicyBillingInfo billingInfo) {
        target.billingInfo = billingInfo;
    }


    private static final void setBillingInfo_aroundBody39$advice(PolicySummary target, PolicyBillingInfo billingInfo,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is billingInfo.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setBillingInfo_aroundBody38((PolicySummary) observed, (PolicyBillingInfo) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setBillingInfo_aroundBody38((PolicySummary) observed, (PolicyBillingInfo) param);
    }


    // Plain store of the primitive, reached from setCurrentRevisionInd_aroundBody41$advice through
    // a lambda.
    private static final void setCurrentRevisionInd_aroundBody40(PolicySummary target, boolean currentRevisionInd) {
        target.currentRevisionInd = currentRevisionInd;
    }


    // Fires a property change event when listeners are registered, then delegates to the setter body.
    private static final void setQuoteExpirationDate_aroundBody109$advice(PolicySummary ajc$this,
            Date quoteExpirationDate, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Written out in full, with its store defined at the end of the class.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            // Casts param back to Date; setQuoteExpirationDate passes a Date or null, so the cast
            // holds.
            setQuoteExpirationDate_aroundBody108((PolicySummary) observed, (Date) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setQuoteExpirationDate_aroundBody108((PolicySummary) observed, (Date) param);
    }


    // Bare store of the date.
    private static final void setLastActionEffectiveDate_aroundBody110(PolicySummary ajc$this, Date lastActionEffectiveDate) {
        ajc$this.lastActionEffectiveDate = lastActionEffectiveDate;
    }


    private static final void setLastActionEffectiveDate_aroundBody111$advice(PolicySummary ajc$this,
            Date lastActionEffectiveDate, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is lastActionEffectiveDate.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setLastActionEffectiveDate_aroundBody110((PolicySummary) observed, (Date) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setLastActionEffectiveDate_aroundBody110((PolicySummary) observed, (Date) param);
    }


    // Bare store; the same field backs getDeclineReason.
    private static final void setLastActionReasonCd_aroundBody112(PolicySummary ajc$this, String lastActionReasonCd) {
        ajc$this.lastActionReasonCd = lastActionReasonCd;
    }


    private static final void setLastActionReasonCd_aroundBody113$advice(PolicySummary ajc$this,
            String lastActionReasonCd, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is lastActionReasonCd, even when the value later shows up
        // as declineReason.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setLastActionReasonCd_aroundBody112((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setLastActionReasonCd_aroundBody112((PolicySummary) observed, (String) param);
    }


    // Bare store of the transaction date.
    private static final void setTransactionDate_aroundBody114(PolicySummary ajc$this, Date transactionDate) {
        ajc$this.transactionDate = transactionDate;
    }


    private static final void setTransactionDate_aroundBody115$advice(PolicySummary ajc$this, Date transactionDate,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is transactionDate.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setTransactionDate_aroundBody114((PolicySummary) observed, (Date) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setTransactionDate_aroundBody114((PolicySummary) observed, (Date) param);
    }


    // Bare store, null included.
    private static final void setRenewalCycle_aroundBody116(PolicySummary ajc$this, Integer renewalCycle) {
        ajc$this.renewalCycle = renewalCycle;
    }


    private static final void setRenewalCycle_aroundBody117$advice(PolicySummary ajc$this, Integer renewalCycle,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is renewalCycle.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setRenewalCycle_aroundBody116((PolicySummary) observed, (Integer) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setRenewalCycle_aroundBody116((PolicySummary) observed, (Integer) param);
    }


    // Bare store of the subtype code.
    private static final void setTxSubType_aroundBody118(PolicySummary ajc$this, String txSubType) {
        ajc$this.txSubType = txSubType;
    }


    private static final void setTxSubType_aroundBody119$advice(PolicySummary ajc$this, String txSubType,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is txSubType.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setTxSubType_aroundBody118((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setTxSubType_aroundBody118((PolicySummary) observed, (String) param);
    }


    // Bare store of the optimistic-lock counter.
    private static final void setVersion_aroundBody120(PolicySummary ajc$this, int version) {
        ajc$this.version = version;
    }


    private static final void setVersion_aroundBody121$advice(PolicySummary ajc$this, int version,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is version, carrying boxed old and new values.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            // Conversions.intValue unboxes the Object param back to int; setVersion passes
            // Conversions.intObject of its argument, so param is never null here.
            setVersion_aroundBody120((PolicySummary) observed, Conversions.intValue(param));
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setVersion_aroundBody120((PolicySummary) observed, Conversions.intValue(param));
    }


    // Bare store, null included.
    private static final void setAutoDebtInd_aroundBody122(PolicySummary ajc$this, Boolean autoDebtInd) {
        ajc$this.autoDebtInd = autoDebtInd;
    }


    private static final void setAutoDebtInd_aroundBody123$advice(PolicySummary ajc$this, Boolean autoDebtInd,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is autoDebtInd.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setAutoDebtInd_aroundBody122((PolicySummary) observed, (Boolean) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setAutoDebtInd_aroundBody122((PolicySummary) observed, (Boolean) param);
    }


    // Bare store, null included.
    private static final void setManualDebtInd_aroundBody124(PolicySummary ajc$this, Boolean manualDebtInd) {
        ajc$this.manualDebtInd = manualDebtInd;
    }


    private static final void setManualDebtInd_aroundBody125$advice(PolicySummary ajc$this, Boolean manualDebtInd,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // With listeners the event name is manualDebtInd.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setManualDebtInd_aroundBody124((PolicySummary) observed, (Boolean) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setManualDebtInd_aroundBody124((PolicySummary) observed, (Boolean) param);
    }


    // Plain store reached from the advice for setTimedPolicyStatusCd through a lambda; no status
    // derivation runs here.
    private static final void setTimedPolicyStatusCd_aroundBody126(PolicySummary ajc$this, PolicyStatus timedPolicyStatusCd) {
        ajc$this.timedPolicyStatusCd = timedPolicyStatusCd;
    }


    /**
     * Builds the static join point descriptors of the woven setters and accessors.
     */
    private static void ajc$preClinit() {
        // The AspectJ runtime Factory builds each StaticPart from a kind string and a method
        // signature made of modifiers, method name, declaring class, parameter types, parameter
        // names, exceptions and return type; the advice later reads getSignature().getName() from
        // these to name the property.
        Factory factory = new Factory("PolicySummary.java", PolicySummary.class);
        // Assignment order follows the slot names as text, so 0, 1, 10, 11 come before 2; each
        // slot is independent, so the order does not matter.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDoNotRenewStatusCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "doNotRenewStatusCd", "", "void"), 444);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setWaiveStatus", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "waiveStatus", "", "void"), 561);
        // The signature name setPolicyNumber is what the advice cuts after its first three
        // characters to get policyNumber.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyNumber", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "policyNumber", "", "void"), 753);
        // Records the parameter name broker, but the advice uses only the method name.
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setProducerCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "broker", "", "void"), 767);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setContractTerm", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.base.datatypes.Term", "contractTerm", "", "void"), 788);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUbiContractTerm", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.base.datatypes.Term", "ubiContractTerm", "", "void"), 809);
        // The name setLOB here is what leads to the event name lOB.
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLOB", "com.belvodex.ipb.policy.domain.PolicySummary", "java.lang.String",
                "lob", "", "void"), 818);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRiskStateCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "riskState", "", "void"), 831);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTier", "com.belvodex.ipb.policy.domain.PolicySummary", "java.lang.String",
                "tier", "", "void"), 840);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUnderwriterCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "underwriter", "", "void"), 854);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAccessInfo", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.base.datatypes.AccessTrackInfo", "accessInfo", "", "void"), 870);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setBillingInfo", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyBillingInfo", "billingInfo", "", "void"), 891);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUnderwriterReferral", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "underwriterReferral", "", "void"), 662);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCurrentRevisionInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "boolean", "currentRevisionInd", "", "void"), 899);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCustomerNumber", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "customerNumber", "", "void"), 907);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setInceptionDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "inceptionDate", "", "void"), 925);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRenewalHandlingInceptionDate",
                "com.belvodex.ipb.policy.domain.PolicySummary", "java.util.Date", "renewalHandlingInceptionDate", "",
                "void"), 943);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPendingRevisionNo", "com.belvodex.ipb.policy.domain.PolicySummary", "int",
                "pendingRevisionNo", "", "void"), 951);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRootPersistenceId", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Long", "id", "", "void"), 959);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyDetail", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyDetail", "policyDetail", "", "void"), 970);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setProductCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "productCd", "", "void"), 979);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRateEffectiveDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "rateEffectiveDate", "", "void"), 991);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRiskPostalCode", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "riskPostalCode", "", "void"), 1003);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastCancellationDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "lastCancellationDate", "", "void"), 670);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSubProducerCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "subProducerCd", "", "void"), 1015);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTerritoryCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "territoryCd", "", "void"), 1023);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTransactionEffectiveDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "transactionEffectiveDate", "", "void"), 1032);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRevisionNo", "com.belvodex.ipb.policy.domain.PolicySummary", "int",
                "revisionNo", "", "void"), 1040);
        // Slot for setPolicyStatusCd, whose advice runs the full status logic instead of a bare
        // store.
        ajc$tjp_34 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyStatusCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyStatus", "policyStatusCd", "", "void"), 1049);
        ajc$tjp_35 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyTitle", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "policyTitle", "", "void"), 1120);
        ajc$tjp_36 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRateEffectiveDateOverridenInd",
                "com.belvodex.ipb.policy.domain.PolicySummary", "java.lang.Boolean", "rateEffectiveDateOverridenInd", "",
                "void"), 1131);
        ajc$tjp_37 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPaymentOption", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PaymentOption", "paymentOption", "", "void"), 1142);
        ajc$tjp_38 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCountryCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "countryCd", "", "void"), 1179);
        ajc$tjp_39 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTxReasonText", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReasonText", "", "void"), 1191);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLapseStatus", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.LapseStatus", "lapseStatus", "", "void"), 678);
        ajc$tjp_40 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTxReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReason", "", "void"), 1199);
        // Signature name setEndorsementReason, although the advice writes txReason; the two slots
        // that follow are alike.
        ajc$tjp_41 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEndorsementReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReason", "", "void"), 1209);
        ajc$tjp_42 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCancellationReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReason", "", "void"), 1219);
        ajc$tjp_43 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDoNotRenewReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReason", "", "void"), 1228);
        // Signature name setDeclineReason, although the advice writes lastActionReasonCd.
        ajc$tjp_44 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDeclineReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReason", "", "void"), 1238);
        ajc$tjp_45 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPreviousPolicyVersionId", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Long", "previousPolicyVersionId", "", "void"), 1246);
        // Getter slot with empty parameter type and name lists and a Map return type.
        ajc$tjp_46 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPremiums", "com.belvodex.ipb.policy.domain.PolicySummary", "", "", "",
                "java.util.Map"), 1250);
        ajc$tjp_47 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPfRuleFees", "com.belvodex.ipb.policy.domain.PolicySummary", "", "", "",
                "java.util.Map"), 1259);
        ajc$tjp_48 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPfRuleFees", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Map", "fees", "", "void"), 1266);
        ajc$tjp_49 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiums", "com.belvodex.ipb.policy.domain.PolicySummary", "java.util.Map",
                "premiums", "", "void"), 1279);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAutomaticallyGeneratedInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "automaticallyGeneratedInd", "", "void"), 686);
        ajc$tjp_50 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDoNotRenewInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "doNotRenewInd", "", "void"), 1291);
        ajc$tjp_51 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setManualRenewInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "manualRenewInd", "", "void"), 1299);
        ajc$tjp_52 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSysGeneratedTxInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "sysGeneratedTxInd", "", "void"), 1307);
        ajc$tjp_53 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setQuoteEffectiveDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "quoteEffectiveDate", "", "void"), 1325);
        ajc$tjp_54 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setQuoteExpirationDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "quoteExpirationDate", "", "void"), 1333);
        ajc$tjp_55 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastActionEffectiveDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "lastActionEffectiveDate", "", "void"), 1391);
        ajc$tjp_56 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastActionReasonCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "lastActionReasonCd", "", "void"), 1399);
        ajc$tjp_57 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTransactionDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "transactionDate", "", "void"), 1407);
        ajc$tjp_58 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRenewalCycle", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Integer", "renewalCycle", "", "void"), 1416);
        ajc$tjp_59 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTxSubType", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txSubType", "", "void"), 1424);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUnderwritingStatusCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "underwritingStatusCd", "", "void"), 694);
        ajc$tjp_60 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setVersion", "com.belvodex.ipb.policy.domain.PolicySummary", "int", "version",
                "", "void"), 1432);
        ajc$tjp_61 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAutoDebtInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "autoDebtInd", "", "void"), 1444);
        ajc$tjp_62 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setManualDebtInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "manualDebtInd", "", "void"), 1448);
        ajc$tjp_63 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTimedPolicyStatusCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyStatus", "timedPolicyStatusCd", "", "void"), 1462);
        ajc$tjp_64 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPrevStatusCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyStatus", "prevStatusCd", "", "void"), 1486);
        ajc$tjp_65 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRefPolicyNo", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "refPolicyNo", "", "void"), 1503);
        ajc$tjp_66 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setErrorsAndOmissions", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.ErrorsAndOmissions", "errorsAndOmissions", "", "void"), 1511);
        ajc$tjp_67 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCancelNoticeInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "cancelNoticeInd", "", "void"), 1519);
        ajc$tjp_68 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCancelNoticeDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "cancelNoticeDate", "", "void"), 1527);
        ajc$tjp_69 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCancelNoticeDays", "com.belvodex.ipb.policy.domain.PolicySummary", "int",
                "cancelNoticeDays", "", "void"), 1535);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSpecialHandling", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "specialHandling", "", "void"), 702);
        ajc$tjp_70 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCurrencyCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "currencyCd", "", "void"), 1543);
        ajc$tjp_71 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCurrency", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Currency", "currency", "", "void"), 1555);
        ajc$tjp_72 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setContractTermTypeCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "contractTermTypeCd", "", "void"), 1582);
        ajc$tjp_73 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAnniversaryDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "anniversaryDate", "", "void"), 1590);
        ajc$tjp_74 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setOosTxType", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyOosTransactionType", "oosTxType", "", "void"), 1598);
        ajc$tjp_75 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRootEntityType", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.components.domain.RootEntityType", "rootEntityType", "", "void"), 1606);
        ajc$tjp_76 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEntitySubtype", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "entitySubtype", "", "void"), 1628);
        ajc$tjp_77 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCreatedFromPolicyId", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Long", "createdFromPolicyId", "", "void"), 1636);
        ajc$tjp_78 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPremiumWaivingInfos", "com.belvodex.ipb.policy.domain.PolicySummary", "",
                "", "", "java.util.Map"), 1644);
        ajc$tjp_79 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumWaivingInfos", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Map", "premiumWaivingInfos", "", "void"), 1648);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumInfo", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.DetailedPremium", "premiumInfo", "", "void"), 721);
        ajc$tjp_80 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setQuoteNumber", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "quoteNumber", "", "void"), 1661);
        ajc$tjp_81 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTaxes", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.math.BigDecimal", "taxes", "", "void"), 1674);
        ajc$tjp_82 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setFees", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.math.BigDecimal", "fees", "", "void"), 1682);
        ajc$tjp_83 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSupportingData", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "supportingData", "", "void"), 1690);
        ajc$tjp_84 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastActionSupportingData", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "lastActionSupportingData", "", "void"), 1698);
        ajc$tjp_85 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyPlanId", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Long", "policyPlanId", "", "void"), 1718);
        ajc$tjp_86 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setConvType", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyConversionType", "convType", "", "void"), 1726);
        ajc$tjp_87 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTransientPort", "com.belvodex.ipb.policy.domain.PolicySummary", "", "", "",
                "java.util.List"), 1730);
        ajc$tjp_88 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTransientPort", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.List", "transientPort", "", "void"), 1734);
        ajc$tjp_89 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setBrandCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "brandCd", "", "void"), 1750);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTxType", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyTransactionType", "mode", "", "void"), 739);
        ajc$tjp_90 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumOverrideEntity", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PremiumOverrideEntity", "premiumOverrideEntity", "", "void"), 1758);
        ajc$tjp_91 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setVersionDescription", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "versionDescription", "", "void"), 1808);
        ajc$tjp_92 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyGroupInfo", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyGroupInfo", "policyGroupInfo", "", "void"), 1829);
        ajc$tjp_93 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setImportDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "importDate", "", "void"), 1837);
        ajc$tjp_94 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPreConversionRenewalCycle", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Integer", "preConversionRenewalCycle", "", "void"), 1845);
        ajc$tjp_95 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setImportedFrom", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "importedFrom", "", "void"), 1853);
        ajc$tjp_96 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setStatusHistory", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.StatusHistory", "statusHistory", "", "void"), 1871);
        ajc$tjp_97 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastActionOtherReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "lastActionOtherReason", "", "void"), 1889);
    }

	// The advice bodies of the woven accessors above whose own bodies were not kept: the same steps as the kept ones.

	private static final void setDoNotRenewStatusCd_aroundBody1$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Compact advice that passes PropertySupportAdvice.set the observed object, the boxed
		// param and this slot, plus a lambda performing the store; value and param carry the same
		// argument.
		PropertySupportAdvice.set(observed, param, part, () -> target.doNotRenewStatusCd = value);
	}

	private static final void setWaiveStatus_aroundBody3$advice(PolicySummary target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Same pattern; the lambda writes waiveStatus.
		PropertySupportAdvice.set(observed, param, part, () -> target.waiveStatus = value);
	}

	private static final void setCurrentRevisionInd_aroundBody41$advice(PolicySummary target, boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The lambda calls setCurrentRevisionInd_aroundBody40 with the primitive value rather than
		// unboxing param.
		PropertySupportAdvice.set(observed, param, part, () -> setCurrentRevisionInd_aroundBody40(target, value));
	}

	private static final void setCustomerNumber_aroundBody43$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The lambda writes customerNumber only; billingInfo keeps its copy.
		PropertySupportAdvice.set(observed, param, part, () -> target.customerNumber = value);
	}

	private static final void setInceptionDate_aroundBody45$advice(PolicySummary target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.inceptionDate = value);
	}

	private static final void setRenewalHandlingInceptionDate_aroundBody47$advice(PolicySummary target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.renewalHandlingInceptionDate = value);
	}

	private static final void setPendingRevisionNo_aroundBody49$advice(PolicySummary target, int value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// value is the primitive parameter, so the lambda stores it without unboxing param.
		PropertySupportAdvice.set(observed, param, part, () -> target.pendingRevisionNo = value);
	}

	private static final void setRootPersistenceId_aroundBody51$advice(PolicySummary target, Long value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.rootPersistenceId = value);
	}

	private static final void setPolicyDetail_aroundBody53$advice(PolicySummary target, PolicyDetail value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.policyDetail = value);
	}

	private static final void setProductCd_aroundBody55$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.productCd = value);
	}

	private static final void setRateEffectiveDate_aroundBody57$advice(PolicySummary target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.rateEffectiveDate = value);
	}

	private static final void setRiskPostalCode_aroundBody59$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.riskPostalCode = value);
	}

	private static final void setSubProducerCd_aroundBody61$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.subProducerCd = value);
	}

	private static final void setTerritoryCd_aroundBody63$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.territoryCd = value);
	}

	private static final void setTransactionEffectiveDate_aroundBody65$advice(PolicySummary target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.transactionEffectiveDate = value);
	}

	private static final void setRevisionNo_aroundBody67$advice(PolicySummary target, int value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Same primitive handling as pendingRevisionNo.
		PropertySupportAdvice.set(observed, param, part, () -> target.revisionNo = value);
	}

	private static final void setPolicyStatusCd_aroundBody69$advice(PolicySummary target, PolicyStatus value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The lambda runs setPolicyStatusCdBody, so the assertion, history logging and
		// timed-status derivation all happen when PropertySupportAdvice.set runs the lambda.
		PropertySupportAdvice.set(observed, param, part, () -> target.setPolicyStatusCdBody(value));
	}

	private static final void setPolicyTitle_aroundBody71$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.policyTitle = value);
	}

	private static final void setRateEffectiveDateOverridenInd_aroundBody73$advice(PolicySummary target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.rateEffectiveDateOverridenInd = value);
	}

	private static final void setPaymentOption_aroundBody75$advice(PolicySummary target, PaymentOption value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.paymentOption = value);
	}

	private static final void setCountryCd_aroundBody77$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.countryCd = value);
	}

	private static final void setTxReasonText_aroundBody79$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.txReasonText = value);
	}

	private static final void setTxReason_aroundBody81$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.txReason = value);
	}

	private static final void setEndorsementReason_aroundBody83$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes txReason, the field shared with setTxReason and with the cancellation and
		// do-not-renew variants.
		PropertySupportAdvice.set(observed, param, part, () -> target.txReason = value);
	}

	private static final void setCancellationReason_aroundBody85$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes txReason as well, under the cancellation reason slot.
		PropertySupportAdvice.set(observed, param, part, () -> target.txReason = value);
	}

	private static final void setDoNotRenewReason_aroundBody87$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes txReason under the do-not-renew reason slot.
		PropertySupportAdvice.set(observed, param, part, () -> target.txReason = value);
	}

	private static final void setDeclineReason_aroundBody89$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes lastActionReasonCd, not txReason.
		PropertySupportAdvice.set(observed, param, part, () -> target.lastActionReasonCd = value);
	}

	private static final void setPreviousPolicyVersionId_aroundBody91$advice(PolicySummary target, Long value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.previousPolicyVersionId = value);
	}

	private static final Map getPremiums_aroundBody93$advice(PolicySummary target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// Returns what PropertySupportAdvice.map gives back for the premiums field and this getter
		// slot.
		return PropertySupportAdvice.map(observed, target.premiums, part);
	}

	private static final Map getPfRuleFees_aroundBody95$advice(PolicySummary target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// pfRuleFees may be null here, since the constructor leaves it unset.
		return PropertySupportAdvice.map(observed, target.pfRuleFees, part);
	}

	private static final void setPfRuleFees_aroundBody97$advice(PolicySummary target, Map value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Stores the passed map reference itself.
		PropertySupportAdvice.set(observed, param, part, () -> target.pfRuleFees = value);
	}

	private static final void setPremiums_aroundBody99$advice(PolicySummary target, Map value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Stores the passed map itself, so later changes the caller makes to that map show up in
		// premiums.
		PropertySupportAdvice.set(observed, param, part, () -> target.premiums = value);
	}

	private static final void setDoNotRenewInd_aroundBody101$advice(PolicySummary target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.doNotRenewInd = value);
	}

	private static final void setManualRenewInd_aroundBody103$advice(PolicySummary target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.manualRenewInd = value);
	}

	private static final void setSysGeneratedTxInd_aroundBody105$advice(PolicySummary target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Overwrites the constructor's TRUE default.
		PropertySupportAdvice.set(observed, param, part, () -> target.sysGeneratedTxInd = value);
	}

	private static final void setQuoteEffectiveDate_aroundBody107$advice(PolicySummary target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.quoteEffectiveDate = value);
	}

	private static final void setTimedPolicyStatusCd_aroundBody127$advice(PolicySummary target, PolicyStatus value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Routes through setTimedPolicyStatusCd_aroundBody126, a bare store.
		PropertySupportAdvice.set(observed, param, part, () -> setTimedPolicyStatusCd_aroundBody126(target, value));
	}

	private static final void setPrevStatusCd_aroundBody129$advice(PolicySummary target, PolicyStatus value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Also reached from setPolicyStatusCdBody through setPrevStatusCd.
		PropertySupportAdvice.set(observed, param, part, () -> target.prevStatusCd = value);
	}

	private static final void setRefPolicyNo_aroundBody131$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.refPolicyNo = value);
	}

	private static final void setErrorsAndOmissions_aroundBody133$advice(PolicySummary target, ErrorsAndOmissions value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.errorsAndOmissions = value);
	}

	private static final void setCancelNoticeInd_aroundBody135$advice(PolicySummary target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.cancelNoticeInd = value);
	}

	private static final void setCancelNoticeDate_aroundBody137$advice(PolicySummary target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.cancelNoticeDate = value);
	}

	private static final void setCancelNoticeDays_aroundBody139$advice(PolicySummary target, int value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Primitive value, stored without unboxing param.
		PropertySupportAdvice.set(observed, param, part, () -> target.cancelNoticeDays = value);
	}

	private static final void setCurrencyCd_aroundBody141$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.currencyCd = value);
	}

	private static final void setCurrency_aroundBody143$advice(PolicySummary target, Currency value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Converts the Currency to its ISO 4217 code for currencyCd and null to null; getCurrency
		// reverses this with Currency.getInstance.
		PropertySupportAdvice.set(observed, param, part, () -> target.currencyCd = value != null ? value.getCurrencyCode() : null);
	}

	private static final void setContractTermTypeCd_aroundBody145$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.contractTermTypeCd = value);
	}

	private static final void setAnniversaryDate_aroundBody147$advice(PolicySummary target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.anniversaryDate = value);
	}

	private static final void setOosTxType_aroundBody149$advice(PolicySummary target, PolicyOosTransactionType value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.oosTxType = value);
	}

	private static final void setRootEntityType_aroundBody151$advice(PolicySummary target, RootEntityType value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.rootEntityType = value);
	}

	private static final void setEntitySubtype_aroundBody153$advice(PolicySummary target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.entitySubtype = value);
	}

	private static final void setCreatedFromPolicyId_aroundBody155$advice(PolicySummary target, Long value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.createdFromPolicyId = value);
	}

	private static final Map getPremiumWaivingInfos_aroundBody157$advice(PolicySummary target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// Returns what PropertySupportAdvice.map gives back for the waiving map and slot
		// ajc$tjp_78.
		return PropertySupportAdvice.map(observed, target.premiumWaivingInfos, part);
	}

	// Store for setQuoteExpirationDate, called from both paths of its advice.
	private static final void setQuoteExpirationDate_aroundBody108(PolicySummary ajc$this, Date quoteExpirationDate) {
		ajc$this.quoteExpirationDate = quoteExpirationDate;
	}
}
