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

/**
 * The unique key's "effective" column is the one embedded from contractTerm, so there can be only
 * one row per policy number, term start, revision and pending revision. That column name is kept
 * only because ubiContractTerm overrides its own; renaming Term's effective property or overriding
 * contractTerm's columns breaks this constraint.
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
	// This constant names the foreign key column for both premium maps. Changing it renames the
	// column in both child tables.
	public static final String FK_NAME = "PolicySummary_ID";

	private static final String IDX_TRANS_EFF_DATE = "IDX_PolSum_txEffDate";

	// The version is used for optimistic locking. A flush based on a stale copy fails instead of
	// overwriting a newer row.
	@Version
	private int version;

	// policy information
	@Column(nullable = false, length = 20)
	private String policyNumber;
    @Column(length = 20)
    private String quoteNumber;
    @Column(length = 20)
    private String refPolicyNo;
	@Column(nullable = false, length = 20)
	private String customerNumber;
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
	private Boolean underwriterReferral;
	@Temporal(TemporalType.TIMESTAMP)
	private Date quoteEffectiveDate;
	@Temporal(TemporalType.TIMESTAMP)
	private Date quoteExpirationDate;

	@Embedded
	@Column(nullable = false)
	private Term contractTerm;           // contract period

    @Embedded
    @AttributeOverrides({
            // Two embedded Terms would otherwise map to the same effective and expiration columns.
            // The override moves ubiContractTerm to its own columns and leaves the plain names to
            // contractTerm.
            @AttributeOverride(name = "effective", column = @Column(name = "fullTermEffective")),
            @AttributeOverride(name = "expiration", column = @Column(name = "fullTermExpiration"))})
    private Term ubiContractTerm; // full contract term

	private String contractTermTypeCd;
	@Temporal(TemporalType.TIMESTAMP)
	private Date anniversaryDate;

	// Named index on the transaction effective date column.
	@Index(name = IDX_TRANS_EFF_DATE)
	@Temporal(TemporalType.TIMESTAMP)
	private Date transactionEffectiveDate;

	@Temporal(TemporalType.TIMESTAMP)
	private Date transactionDate;

	@Temporal(TemporalType.TIMESTAMP)
	private Date inceptionDate;		    // policy initial effective date

	@Temporal(TemporalType.TIMESTAMP)
	private Date renewalHandlingInceptionDate;

	@Temporal(TemporalType.TIMESTAMP)
	private Date rateEffectiveDate;

	private Boolean rateEffectiveDateOverridenInd;

	private String txReason;
	private String txReasonText;

	@Column(length = 1024)
	private String supportingData;
	
	private Long previousPolicyVersionId;
	
    @Temporal(TemporalType.TIMESTAMP)
	private Date lastActionEffectiveDate;	
    private String lastActionReasonCd;
    @Column(length = 255)
	private String lastActionOtherReason;
    @Column(length = 1024)
	private String lastActionSupportingData;

	// The enum name is stored as text, so renaming a PolicyTransactionType constant breaks reading
	// existing rows.
	@Enumerated(EnumType.STRING)
	@Column(nullable = false)
	private PolicyTransactionType txType;
	@Column(length = 20)
	private String txSubType;

	@Column(length = 20)
	private String LOB;
	@Column(length = 20)
	private String tier;
	@Column(length = 20)
	private String territoryCd;
    // A three-character column that cannot be null; the constructor does not set it.
    @Column(length = 3, nullable = false)
    private String countryCd;
	@Column(length = 20)
	private String riskStateCd;
	@Column(length = 20)
	private String riskPostalCode;
	@Column(length = 50)
	private String policyTitle;
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private LapseStatus lapseStatus;

	// All three status fields store PolicyStatus names in 20-character columns, so a constant name
	// longer than 20 characters does not fit.
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private PolicyStatus policyStatusCd;
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private PolicyStatus timedPolicyStatusCd;
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private PolicyStatus prevStatusCd;
	// The whole status history is stored in one column of at most 1024 characters through the
	// custom type.
	@Column(length = 1024)
	@Type(type = "com.belvodex.ipb.policy.mapping.StatusHistoryType")
	private StatusHistory statusHistory;

    // None of the cascades include remove or delete, so deleting the summary leaves its billing
    // info row in place.
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH })
	@JoinColumn
	@ForeignKey(name = "FK_POLICY_BILINF")
	@Cascade({ org.hibernate.annotations.CascadeType.PERSIST,
		org.hibernate.annotations.CascadeType.SAVE_UPDATE,
		org.hibernate.annotations.CascadeType.REFRESH })
	@Deprecated
    protected PolicyBillingInfo billingInfo;
	// revisionNo is part of the unique key together with pendingRevisionNo. Both default to 0, so
	// two unsaved revisions of the same policy and term collide unless one is numbered.
	private int revisionNo;

	private int pendingRevisionNo;

	// A primitive, so an unsaved summary starts as not current.
	private boolean currentRevisionInd;
	private Boolean doNotRenewInd;
	private String doNotRenewStatusCd;
	private Boolean manualRenewInd;
	private Boolean cancelNoticeInd;
	@Temporal(TemporalType.TIMESTAMP)
	private Date cancelNoticeDate;
	// A primitive, so it reads 0 when no notice period is set, and it cannot be stored as null.
	private int cancelNoticeDays;
	private Boolean sysGeneratedTxInd;
	private Boolean manualDebtInd;
    private Boolean autoDebtInd;
	private Long rootPersistenceId;
    @Embedded
	private AccessTrackInfo accessInfo;
    @OneToOne(cascade = { CascadeType.ALL })
	@JoinColumn
	@Cascade({ org.hibernate.annotations.CascadeType.ALL })
	protected PolicyDetail policyDetail;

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

	// The map key must equal each entry's premiumCd, since keys are rebuilt from that column on
	// load. Putting a second entry with the same code replaces the first, and orphan removal then
	// deletes the replaced row. EAGER with SELECT fetching loads the entries in a separate query
	// rather than a join.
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

	private Integer renewalCycle;
	// A three-character column that cannot be null; the constructor does not set it.
	@Column(length = 3, nullable = false)
	private String currencyCd;
	private Boolean specialHandling;
	private String underwritingStatusCd;
	@Enumerated(EnumType.STRING)
	private PolicyOosTransactionType oosTxType;
	private Long createdFromPolicyId;

	private Boolean waiveStatus;

	// Not persisted; the fees are lost when the entity is reloaded.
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

	// This map shares the FK_NAME join column with premiums. Entries dropped from the map are
	// deleted through Hibernate's DELETE_ORPHAN cascade, even though the JPA orphanRemoval flag is
	// not set here.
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

	@Enumerated(EnumType.STRING)
	@Column(length = 3)
	private PolicyConversionType convType;

    /** Allows to distinguish System transactions from transactions initiated by different persons. */
    private Boolean automaticallyGeneratedInd;

    // Marked both JPA-transient and Java-transient, so the list is neither stored nor serialized.
    @Transient
    private transient List<UniversalUnpersistentEntity> transientPort;
	
	
    private String brandCd;
	
   @Temporal(TemporalType.TIMESTAMP)
	private Date importDate;
   
   /** Renewal cycle that the policy had at the time of conversion. */
	private Integer preConversionRenewalCycle;
	
	/** The migrated policy source system. */
	@Column(length = 255)
	private String importedFrom;
	
	@Column(length = 255)
	private String versionDescription;

	// No orphan removal is set, so replacing the group info leaves the previous row in place.
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "POLICY_GROUP_INFO_ID")
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
	private PolicyGroupInfo policyGroupInfo;
	
	// Replacing or clearing the override entity deletes the old one through orphan removal.
	@OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "PREMIUM_OVERRIDE_ID")
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
    private PremiumOverrideEntity premiumOverrideEntity;
	
	/** Taxes total. */
	private BigDecimal taxes;
	
	/** Fees total. */
	private BigDecimal fees;

	private static int[] $SWITCH_TABLE$com$exigen$ipb$policy$domain$PolicyStatus;

	// property change support state managed by PropertySupportAspect
	@NotNavigable
	public transient PropertyChangeSupport support;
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
		// The join points must be filled before any advised setter runs.
		ajc$preClinit();
	}

	// The aspect-managed fields are initialised first. The assignments below write fields directly
	// and so fire no change events. The collections start empty and non-null, so callers can add
	// entries without a null check. countryCd, currencyCd, policyNumber, customerNumber and txType
	// are still null here and must be set before persisting.
	public PolicySummary() {
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$changeSummary(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$bookmarks(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$isPaused(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
		// A new summary counts as system generated until this flag is set otherwise.
		sysGeneratedTxInd = Boolean.TRUE;
		accessInfo = new AccessTrackInfo();
		premiums = new HashMap<>();
		premiumWaivingInfos = new HashMap<>();
		transientPort = new ArrayList<>();
	}

	@Lookup("DoNotRenewStatus")
	public String getDoNotRenewStatusCd() {
		return this.doNotRenewStatusCd;
	}

	public void setDoNotRenewStatusCd(String doNotRenewStatusCd) {
		// The field is written only inside the around advice of PropertySupportAspect, keyed by
		// this setter's join point, which is how change tracking sees the call. Assigning the
		// field directly elsewhere bypasses it.
		setDoNotRenewStatusCd_aroundBody1$advice(this, doNotRenewStatusCd, PropertySupportAspect.aspectOf(), this,
				doNotRenewStatusCd, null, ajc$tjp_0);
	}

	public Boolean getWaiveStatus() {
		return waiveStatus;
	}

	public void setWaiveStatus(Boolean waiveStatus) {
		setWaiveStatus_aroundBody3$advice(this, waiveStatus, PropertySupportAspect.aspectOf(), this, waiveStatus,
				null, ajc$tjp_1);
	}

	public Boolean getUnderwriterReferral() {
		return underwriterReferral;
	}

	public void setUnderwriterReferral(Boolean underwriterReferral) {
		setUnderwriterReferral_aroundBody5$advice(this, underwriterReferral, PropertySupportAspect.aspectOf(), this,
				underwriterReferral, null, ajc$tjp_2);
	}

	public Date getLastCancellationDate() {
		return this.lastCancellationDate;
	}

	public void setLastCancellationDate(Date lastCancellationDate) {
		setLastCancellationDate_aroundBody7$advice(this, lastCancellationDate, PropertySupportAspect.aspectOf(), this,
				lastCancellationDate, null, ajc$tjp_3);
	}

    public LapseStatus getLapseStatus() {
        return this.lapseStatus;
    }

    public void setLapseStatus(LapseStatus lapseStatus) {
        setLapseStatus_aroundBody9$advice(this, lapseStatus, PropertySupportAspect.aspectOf(), this, lapseStatus,
                null, ajc$tjp_4);
    }

    public Boolean getAutomaticallyGeneratedInd() {
        return automaticallyGeneratedInd;
    }

    public void setAutomaticallyGeneratedInd(Boolean automaticallyGeneratedInd) {
        setAutomaticallyGeneratedInd_aroundBody11$advice(this, automaticallyGeneratedInd,
                PropertySupportAspect.aspectOf(), this, automaticallyGeneratedInd, null, ajc$tjp_5);
    }

    public String getUnderwritingStatusCd() {
        return this.underwritingStatusCd;
    }

    public void setUnderwritingStatusCd(String underwritingStatusCd) {
        setUnderwritingStatusCd_aroundBody13$advice(this, underwritingStatusCd, PropertySupportAspect.aspectOf(), this,
                underwritingStatusCd, null, ajc$tjp_6);
    }

    public Boolean getSpecialHandling() {
        return specialHandling;
    }
}
