package com.belvodex.ipb.policy.domain;
import com.belvodex.ipb.aspects.LogAspect;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.base.diff.MergeTransient;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.domain.PersistentComponentInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.domain.RulesEffectiveDateProvider;
import com.belvodex.ipb.components.services.FieldsExtender;
import com.belvodex.ipb.components.services.UniversalConnectionExtender;
import com.belvodex.ipb.policy.domain.components.management.StatesHolder;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;
import com.belvodex.ipb.policy.dto.SchemeContainer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

@Entity
@CanExtend
@CanInvoke
public class PolicyEntity extends PolicySummary implements IPolicyInfo, ComponentInfo, FieldsExtender,
		UniversalConnectionExtender, RulesEffectiveDateProvider, FormContainer, SchemeAware, PolicyProductAware,
		PackageHolder, StatesHolder {

	/**
	 * Four associations (additionalFields, universalPort, importEntities, packageInfos) use this
	 * same join column to point their rows back to this policy.
	 */
	private static final String FK_NAME = "PolicySummaryEntity_ID";
	/**
	 * Kept at 1; changing it breaks deserialization of previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	private String insuredTypeCd;

	private Integer lastPolicySummarySeqNo;

	private String imported;

	private Double productVersion;

	private String preConversionPolicyNumber;

	@Embedded
	@AttributeOverrides({
			@AttributeOverride(name = "amount", column = @Column(name = "preConversionPolicyPremiumAmt")),
			@AttributeOverride(name = "currencyCd", column = @Column(name = "preConversionPolicyPremiumCur")) })
	private Money preConversionPolicyPremium = new Money();

	private String conversionBookrollId;

	private String agentTypeCd;

	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn
	@ForeignKey(name = "FK_POLICY_COMMISSIONS")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private Commissions commissions;

	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn
	@ForeignKey(name = "FK_POLICY_PRINTINGINFO")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private PolicyPrintingInfo printingInfo;

	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	/**
	 * Entries are keyed by extendedFieldCd, so two fields with the same code cannot both be held.
	 * Removing an entry from the map deletes its row as an orphan.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = FK_NAME)
	@MapKey(name = "extendedFieldCd")
	private Map<String, ExtendedField> additionalFields = new HashMap<>();

	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn
	@ForeignKey(name = "MarketingEntity_ID")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private MarketingEntity marketing;

	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "DocumentsDelivery_ID")
	@ForeignKey(name = "FK_PolicyEntity_DocDelivery")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private DocumentsDeliveryEntity documentsDelivery;

	/**
	 * Keyed by documentCd. Bind and issue documents use separate join columns, so the same code
	 * can appear in both maps.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = "PolicySummary_ID_Bind")
	@ForeignKey(name = "FK_Policy_DocsForBind")
	@MapKey(name = "documentCd")
	private Map<String, ReceivedDocumentEntity> documentsForBind;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = "PolicySummary_ID_Issue")
	@ForeignKey(name = "FK_Policy_DocsForIssue")
	@MapKey(name = "documentCd")
	private Map<String, ReceivedDocumentEntity> documentsForIssue;

	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "PolicyPriorCarrier_ID")
	@ForeignKey(name = "FK_PolicyEntity_Carrier")
	private PolicyCarrierEntity policyPriorCarrier;

	/**
	 * The list position is stored in seqIdx, so reordering the list rewrites that column on flush.
	 * Removed elements are deleted as orphans.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	@Fetch(value = FetchMode.SELECT)
	private List<PersistentComponentInfo> universalPort = new ArrayList<>();

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = "PolicySummary_ID")
	@ForeignKey(name = "FK_Policy_OrderClue")
	@IndexColumn(name = "seqIdx")
	private List<OrderClueEntity> orderReports;

	/**
	 * JPA orphanRemoval gives the same delete-on-removal rule as DELETE_ORPHAN on the sibling
	 * lists. SUBSELECT loads this list for all loaded policies in one extra query.
	 */
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
	@JoinColumn(name = FK_NAME)
	@Fetch(value = FetchMode.SUBSELECT)
	@IndexColumn(name = "seqIdx")
	private List<ImportEntity> importEntities;

	private Boolean isPendingImportExist;
	private Boolean isUsingBlsBehaviour;

	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "importDetail_id")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private ImportDetail importDetail;

	/**
	 * At most 30 characters fit the column.
	 */
	@Column(length = 30)
	private String riskCity;

	private Boolean quickQuoteInd;

	/**
	 * At most 20 characters fit the column.
	 */
	@Column(length = 20)
	private String policyFormCd;

	/**
	 * At most 255 characters fit the column.
	 */
	@Column(length = 255)
	private String commissionOverrideReason;

	private Boolean autoRenewalAuthorizedInd;

	/**
	 * At most 20 characters fit the column.
	 */
	@Column(length = 20)
	private String autoRenewalRejectionReasonCd;

	/**
	 * Not persisted. It is rebuilt on demand by getSchemeContainer.
	 */
	@Transient
	private SchemeContainer schemeContainer;

	/**
	 * Stored with time of day, not as a date only.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date issueDate;

	/**
	 * This list has ALL cascade but no orphan removal. Dropping an element unlinks it without
	 * deleting its row.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private List<PackageInfoEntity> packageInfos;
	/**
	 * Stored with time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date packageEffectiveDate;
	/**
	 * Stored with time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date packageRequestDate;
	private Boolean taxExemptCustomerInd;
	private Boolean taxExemptPolicyInd;
	private String origin;
	private Boolean utilizePredefinedPackages;
	private String typeOfPolicyCd;
	private Date rateRequestDate;
	private Boolean rateRequestDateOverridenInd;

	/**
	 * Not persisted, so it is null after loading until something sets it.
	 */
	@Transient
	private String productName;

	// Join point descriptors for the woven accessors, set up by ajc$preClinit()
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

	static {
		// The join point descriptors must be initialised before any advised accessor runs, so this
		// static block runs first.
		ajc$preClinit();
	}

	/**
	 * New instances start with empty collections so callers can add entries without null checks.
	 * additionalFields and universalPort are initialised at their declarations instead.
	 */
	public PolicyEntity() {
		super();
		this.documentsForBind = new HashMap<>();
		this.documentsForIssue = new HashMap<>();
		this.orderReports = new ArrayList<>();
		this.importEntities = new ArrayList<>();
		this.packageInfos = new ArrayList<>();
	}

	/**
	 * The metadata is created lazily so callers never get null. The new instance is assigned to
	 * the field directly, not through setInstanceMetadata, so no setter advice runs for it.
	 */
	public ComponentInstanceMetadata getInstanceMetadata() {
		if (instanceMetadata == null) {
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		// The field is assigned inside the PropertySupportAspect around advice, not here.
		// Assigning instanceMetadata directly skips that advice.
		setInstanceMetadata_aroundBody1$advice(this, instanceMetadata, PropertySupportAspect.aspectOf(), this,
				instanceMetadata, null, ajc$tjp_0);
	}

	public Map<String, ExtendedField> getAdditionalFields() {
		// Even reads of this map go through PropertySupportAspect advice, and a new join point is
		// built on every call.
		return getAdditionalFields_aroundBody3$advice(this, Factory.makeJP(ajc$tjp_1, this, this),
				PropertySupportAspect.aspectOf(), this, null, ajc$tjp_1);
	}

	public void setAdditionalFields(Map<String, ExtendedField> additionalFields) {
		setAdditionalFields_aroundBody5$advice(this, additionalFields, PropertySupportAspect.aspectOf(), this,
				additionalFields, null, ajc$tjp_2);
	}

	/**
	 * Each call increments the counter and returns the new value, so this is not a plain getter.
	 * Every call uses up one sequence number, and two calls in a row return different values. A
	 * null counter starts from 0, so the first call on a new policy returns 1. LogAspect before
	 * and after advice wrap the body.
	 */
	public Integer getLastComponentInfoSeqNo() {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
		try {
			LogAspect.aspectOf().ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(point);
			if (lastPolicySummarySeqNo == null) {
				lastPolicySummarySeqNo = 0;
			}
			lastPolicySummarySeqNo++;
			return lastPolicySummarySeqNo;
		} finally {
			// This runs in finally, so the LogAspect after advice fires even when the body throws.
			LogAspect.aspectOf().ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(point);
		}
	}

	public List<PersistentComponentInfo> getUniversalPort() {
		return getUniversalPort_aroundBody7$advice(this, Factory.makeJP(ajc$tjp_4, this, this),
				PropertySupportAspect.aspectOf(), this, null, ajc$tjp_4);
	}

	public void setUniversalPort(List<PersistentComponentInfo> universalPort) {
		setUniversalPort_aroundBody9$advice(this, universalPort, PropertySupportAspect.aspectOf(), this,
				universalPort, null, ajc$tjp_5);
	}

	/**
	 * Returns the inherited field directly, without property advice.
	 */
	@Override
	public PolicyBillingInfo getBillingInfo() {
		return billingInfo;
	}

	public void setPrintingInfo(PolicyPrintingInfo printingInfo) {
		setPrintingInfo_aroundBody11$advice(this, printingInfo, PropertySupportAspect.aspectOf(), this, printingInfo,
				null, ajc$tjp_6);
	}

	public PolicyPrintingInfo getPrintingInfo() {
		return printingInfo;
	}

	public void setCommissions(Commissions commissions) {
		setCommissions_aroundBody13$advice(this, commissions, PropertySupportAspect.aspectOf(), this, commissions,
				null, ajc$tjp_7);
	}

	public Commissions getCommissions() {
		return commissions;
	}

	@MergeTransient
	@Override
	public String getTxTypeAsString() {
		// A null transaction type yields an empty string rather than an exception.
		return getTxType() == null ? "" : getTxType().name();
	}

	public String getInsuredTypeCd() {
		return insuredTypeCd;
	}

	public void setInsuredTypeCd(String insuredTypeCd) {
		setInsuredTypeCd_aroundBody15$advice(this, insuredTypeCd, PropertySupportAspect.aspectOf(), this,
				insuredTypeCd, null, ajc$tjp_8);
	}

	public String getImported() {
		return imported;
	}

	public void setImported(String imported) {
		setImported_aroundBody17$advice(this, imported, PropertySupportAspect.aspectOf(), this, imported, null,
				ajc$tjp_9);
	}

	@Override
	public String getPolicyStatusAsString() {
		// Requires a non-null policy status code. Unlike getTxTypeAsString there is no null
		// fallback.
		return getPolicyStatusCd().getName();
	}

	public void setPolicyStatusAsString(String policyStatusAsString) {
		setPolicyStatusAsString_aroundBody19$advice(this, policyStatusAsString, PropertySupportAspect.aspectOf(),
				this, policyStatusAsString, null, ajc$tjp_10);
	}

	@Override
	public Double getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(Double productVersion) {
		setProductVersion_aroundBody21$advice(this, productVersion, PropertySupportAspect.aspectOf(), this,
				productVersion, null, ajc$tjp_11);
	}

	/**
	 * Rules are evaluated as of the transaction effective date, not the issue or package dates.
	 */
	public Date getRulesEffectiveDate() {
		return getTransactionEffectiveDate();
	}

	@Transient
	public String getPolicyStatusCdText() {
		// Returns the same text as getPolicyStatusAsString and has the same non-null precondition.
		return getPolicyStatusCd().getName();
	}

	public Boolean getIsUsingBlsBehaviour() {
		return isUsingBlsBehaviour;
	}

	public void setIsUsingBlsBehaviour(Boolean isUsingBlsBehaviour) {
		setIsUsingBlsBehaviour_aroundBody23$advice(this, isUsingBlsBehaviour, PropertySupportAspect.aspectOf(), this,
				isUsingBlsBehaviour, null, ajc$tjp_12);
	}

	public MarketingEntity getMarketing() {
		return marketing;
	}

	public void setMarketing(MarketingEntity marketing) {
		setMarketing_aroundBody25$advice(this, marketing, PropertySupportAspect.aspectOf(), this, marketing, null,
				ajc$tjp_13);
	}

	@Override
	@Transient
	public List<Form> getForms() {
		// The form list is produced entirely inside the advice body, with no backing field in this
		// class.
		return getForms_aroundBody27$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_14);
	}

	public String getTypeAsString() {
		// Always "policy", whatever the instance state.
		return RootEntityType.policy.name();
	}

	@Override
	public SchemeContainer getSchemeContainer() {
		// The container is transient and never persisted. A loaded policy starts with null here,
		// and the first call replaces it with an empty container.
		if (schemeContainer == null) {
			schemeContainer = new SchemeContainer();
		}
		return schemeContainer;
	}

	@Override
	public String getTimedPolicyStatusAsString() {
		// Requires a non-null timed status code and returns the enum constant name.
		return this.getTimedPolicyStatusCd().name();
	}

	public DocumentsDeliveryEntity getDocumentsDelivery() {
		return documentsDelivery;
	}

	public void setDocumentsDelivery(DocumentsDeliveryEntity documentsDelivery) {
		setDocumentsDelivery_aroundBody29$advice(this, documentsDelivery, PropertySupportAspect.aspectOf(), this,
				documentsDelivery, null, ajc$tjp_15);
	}

	public String getPreConversionPolicyNumber() {
		return preConversionPolicyNumber;
	}

	public void setPreConversionPolicyNumber(String preConversionPolicyNumber) {
		setPreConversionPolicyNumber_aroundBody31$advice(this, preConversionPolicyNumber,
				PropertySupportAspect.aspectOf(), this, preConversionPolicyNumber, null, ajc$tjp_16);
	}

	public Money getPreConversionPolicyPremium() {
		return preConversionPolicyPremium;
	}

	public void setPreConversionPolicyPremium(Money preConversionPolicyPremium) {
		setPreConversionPolicyPremium_aroundBody33$advice(this, preConversionPolicyPremium,
				PropertySupportAspect.aspectOf(), this, preConversionPolicyPremium, null, ajc$tjp_17);
	}

	public String getConversionBookrollId() {
		return conversionBookrollId;
	}

	public void setConversionBookrollId(String conversionBookrollId) {
		setConversionBookrollId_aroundBody35$advice(this, conversionBookrollId, PropertySupportAspect.aspectOf(),
				this, conversionBookrollId, null, ajc$tjp_18);
	}

	public String getRiskCity() {
		return riskCity;
	}

	public void setRiskCity(String riskCity) {
		setRiskCity_aroundBody37$advice(this, riskCity, PropertySupportAspect.aspectOf(), this, riskCity, null,
				ajc$tjp_19);
	}

	public String getAgentTypeCd() {
		return agentTypeCd;
	}

	public void setAgentTypeCd(String agentTypeCd) {
		setAgentTypeCd_aroundBody39$advice(this, agentTypeCd, PropertySupportAspect.aspectOf(), this, agentTypeCd,
				null, ajc$tjp_20);
	}

	public String getTypeOfPolicyCd() {
		return typeOfPolicyCd;
	}

	public void setTypeOfPolicyCd(String typeOfPolicyCd) {
		setTypeOfPolicyCd_aroundBody41$advice(this, typeOfPolicyCd, PropertySupportAspect.aspectOf(), this,
				typeOfPolicyCd, null, ajc$tjp_21);
	}

	public void setQuickQuoteInd(Boolean quickQuoteInd) {
		setQuickQuoteInd_aroundBody43$advice(this, quickQuoteInd, PropertySupportAspect.aspectOf(), this,
				quickQuoteInd, null, ajc$tjp_22);
	}

	public Boolean getQuickQuoteInd() {
		return quickQuoteInd;
	}

	public void setDocumentsForBind(Map<String, ReceivedDocumentEntity> documentsForBind) {
		setDocumentsForBind_aroundBody45$advice(this, documentsForBind, PropertySupportAspect.aspectOf(), this,
				documentsForBind, null, ajc$tjp_23);
	}

	public Map<String, ReceivedDocumentEntity> getDocumentsForBind() {
		return getDocumentsForBind_aroundBody47$advice(this, PropertySupportAspect.aspectOf(), this, null,
				ajc$tjp_24);
	}

	public void setDocumentsForIssue(Map<String, ReceivedDocumentEntity> documentsForIssue) {
		setDocumentsForIssue_aroundBody49$advice(this, documentsForIssue, PropertySupportAspect.aspectOf(), this,
				documentsForIssue, null, ajc$tjp_25);
	}

}
