/*
 * Stores a policy as a JPA entity built on PolicySummary, adding scalar attributes, cascaded
 * one-to-one child records, code-keyed maps and seqIdx-ordered lists of dependent entities. Most
 * setters and the collection getters pass their work to private static advice methods that receive
 * the PropertySupportAspect instance and a JoinPoint.StaticPart created once in ajc$preClinit.
 * Setters report the change to property-change support and then assign the field, while collection
 * getters may hand back the collection wrapped for change tracking. getAdditionalFields,
 * getUniversalPort and getLastComponentInfoSeqNo also run LogAspect before and after the read. The
 * static initializer must fill the ajc$tjp_N fields before any accessor runs, because every
 * advised accessor passes one of them.
 */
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
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.changetracking.NotifyingMap;
import com.belvodex.ipb.policy.domain.components.management.State;
import java.text.SimpleDateFormat;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Implements the interfaces through which component, scheme, form, package, product and state
 * handling reach a policy. The overrides here either read a field, create a value on first use, or
 * delegate to inherited state such as the policy detail, the transaction type or the root entity
 * type. Inherited fields such as billingInfo are read directly.
 */
@Entity
@CanExtend
@CanInvoke
public class PolicyEntity extends PolicySummary implements IPolicyInfo, ComponentInfo, FieldsExtender,
		UniversalConnectionExtender, RulesEffectiveDateProvider, FormContainer, SchemeAware, PolicyProductAware,
		PackageHolder, StatesHolder {

	/**
	 * Join column name shared by the additionalFields, universalPort, importEntities and
	 * packageInfos mappings, so changing it renames the foreign key column in all four child
	 * tables at once.
	 */
	private static final String FK_NAME = "PolicySummaryEntity_ID";
	private static final long serialVersionUID = 1L;

	private String insuredTypeCd;

	/**
	 * Counter advanced by getLastComponentInfoSeqNo; null means no sequence number has been handed
	 * out yet, and the next call then starts from 0.
	 */
	private Integer lastPolicySummarySeqNo;

	private String imported;

	/**
	 * Held as a Double and returned unchanged by the getProductVersion override, so callers that
	 * compare versions see the stored floating-point value.
	 */
	private Double productVersion;

	private String preConversionPolicyNumber;

	/**
	 * The overrides store the embedded Money's amount and currencyCd in the
	 * preConversionPolicyPremiumAmt and preConversionPolicyPremiumCur columns of the policy row.
	 * The field starts as an empty Money, so the getter returns non-null until a caller stores
	 * null through the setter.
	 */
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

	/**
	 * Mapped like commissions: cascaded through both annotation sets, with a named foreign key
	 * constraint and the default join column name.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn
	@ForeignKey(name = "FK_POLICY_PRINTINGINFO")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private PolicyPrintingInfo printingInfo;

	/**
	 * Embedded, so its columns sit in the policy's own row; it stays null until
	 * getInstanceMetadata creates it or setInstanceMetadata assigns it.
	 */
	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	/**
	 * Keyed by each ExtendedField's extendedFieldCd property, so when the map is loaded an entry's
	 * key is its own code, not whatever key it was put under. Loaded eagerly, and entries dropped
	 * from the map are deleted by the DELETE_ORPHAN cascade.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = FK_NAME)
	@MapKey(name = "extendedFieldCd")
	private Map<String, ExtendedField> additionalFields = new HashMap<>();

	/**
	 * Cascaded one-to-one with the foreign key constraint named MarketingEntity_ID, which is the
	 * constraint name, not the join column name.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn
	@ForeignKey(name = "MarketingEntity_ID")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private MarketingEntity marketing;

	/**
	 * Unlike the other one-to-one children it names its join column explicitly,
	 * DocumentsDelivery_ID, as well as its constraint.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "DocumentsDelivery_ID")
	@ForeignKey(name = "FK_PolicyEntity_DocDelivery")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private DocumentsDeliveryEntity documentsDelivery;

	/**
	 * documentsForBind and documentsForIssue hold the same ReceivedDocumentEntity type but use
	 * separate join columns, PolicySummary_ID_Bind and PolicySummary_ID_Issue. A document row
	 * therefore belongs to the bind map or the issue map according to which column holds the
	 * policy id. Both are keyed by documentCd.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = "PolicySummary_ID_Bind")
	@ForeignKey(name = "FK_Policy_DocsForBind")
	@MapKey(name = "documentCd")
	private Map<String, ReceivedDocumentEntity> documentsForBind;

	/**
	 * Second document map; its orphan deletion and eager loading match documentsForBind, so
	 * removing a key here deletes that document row.
	 */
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
	 * Order is kept in the seqIdx column, so list position survives reload. FetchMode.SELECT loads
	 * it with its own query even though the fetch is eager.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	@Fetch(value = FetchMode.SELECT)
	private List<PersistentComponentInfo> universalPort = new ArrayList<>();

	/**
	 * Ordered by seqIdx and joined through PolicySummary_ID under the constraint
	 * FK_Policy_OrderClue; orphan rows are deleted when removed from the list.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = "PolicySummary_ID")
	@ForeignKey(name = "FK_Policy_OrderClue")
	@IndexColumn(name = "seqIdx")
	private List<OrderClueEntity> orderReports;

	/**
	 * Orphan removal comes from the JPA orphanRemoval attribute here rather than Hibernate's
	 * DELETE_ORPHAN. SUBSELECT fetching loads the import lists of all policies from one query in a
	 * single extra query.
	 */
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
	@JoinColumn(name = FK_NAME)
	@Fetch(value = FetchMode.SUBSELECT)
	@IndexColumn(name = "seqIdx")
	private List<ImportEntity> importEntities;

	/**
	 * Boolean wrappers, so each flag has three states; null is distinct from false and is what a
	 * new entity holds.
	 */
	private Boolean isPendingImportExist;
	private Boolean isUsingBlsBehaviour;

	/**
	 * Cascaded one-to-one joined through importDetail_id; getImportDetail creates an empty one on
	 * first read.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "importDetail_id")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private ImportDetail importDetail;

	@Column(length = 30)
	private String riskCity;

	private Boolean quickQuoteInd;

	@Column(length = 20)
	private String policyFormCd;

	@Column(length = 255)
	private String commissionOverrideReason;

	private Boolean autoRenewalAuthorizedInd;

	@Column(length = 20)
	private String autoRenewalRejectionReasonCd;

	/**
	 * Not persisted; getSchemeContainer creates it on first read, so a reloaded policy starts with
	 * an empty container.
	 */
	@Transient
	private SchemeContainer schemeContainer;

	/**
	 * Stored with date and time, as are packageEffectiveDate and packageRequestDate below.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date issueDate;

	/**
	 * The first element is treated as the current package by getPackageInfo and
	 * setPackageInfoBody; any later elements are reached only through getPackageInfos.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private List<PackageInfoEntity> packageInfos;
	@Temporal(TemporalType.TIMESTAMP)
	private Date packageEffectiveDate;
	@Temporal(TemporalType.TIMESTAMP)
	private Date packageRequestDate;
	private Boolean taxExemptCustomerInd;
	private Boolean taxExemptPolicyInd;
	/**
	 * Plain scalar columns with no length or temporal annotation, mapped by the provider's
	 * defaults.
	 */
	private String origin;
	private Boolean utilizePredefinedPackages;
	private String typeOfPolicyCd;
	private Date rateRequestDate;
	private Boolean rateRequestDateOverridenInd;

	/**
	 * Transient, so a value set through setProductName is lost when the entity is reloaded.
	 */
	@Transient
	private String productName;

	// Join point descriptors for the woven accessors, set up by ajc$preClinit()
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * The index of each static part matches the accessor that passes it, as assigned in
	 * ajc$preClinit: ajc$tjp_1 with getAdditionalFields, ajc$tjp_3 with getLastComponentInfoSeqNo,
	 * ajc$tjp_52 with setComponentStates.
	 */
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
		// Runs once when the class initializes, so every ajc$tjp_N field is set before any
		// instance accessor can pass it to advice.
		ajc$preClinit();
	}

	/**
	 * Starts the document maps and the order, import and package lists empty, so the getters of a
	 * new entity do not return null; additionalFields and universalPort get their empty
	 * collections from their field initializers.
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
	 * Creates the metadata on first read by writing the field directly, so the setter advice is
	 * skipped and no property change is reported for that creation.
	 */
	public ComponentInstanceMetadata getInstanceMetadata() {
		if (instanceMetadata == null) {
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	/**
	 * Passes the value to the advice both as the typed argument and as the param object; the
	 * advice assigns from param.
	 */
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		setInstanceMetadata_aroundBody1$advice(this, instanceMetadata, PropertySupportAspect.aspectOf(), this,
				instanceMetadata, null, ajc$tjp_0);
	}

	/**
	 * Builds a runtime join point from ajc$tjp_1 so LogAspect can log the read, and passes the
	 * static part separately for deriving the property name.
	 */
	public Map<String, ExtendedField> getAdditionalFields() {
		return getAdditionalFields_aroundBody3$advice(this, Factory.makeJP(ajc$tjp_1, this, this),
				PropertySupportAspect.aspectOf(), this, null, ajc$tjp_1);
	}

	public void setAdditionalFields(Map<String, ExtendedField> additionalFields) {
		setAdditionalFields_aroundBody5$advice(this, additionalFields, PropertySupportAspect.aspectOf(), this,
				additionalFields, null, ajc$tjp_2);
	}

	/**
	 * Hands out the next sequence number for a component and stores it, so each call changes
	 * persistent state. Starting from null, the first call sets 0, increments to 1 and returns 1;
	 * the next returns 2.
	 */
	public Integer getLastComponentInfoSeqNo() {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
		// The LogAspect after advice sits in finally, so it runs even if the before advice or the
		// increment throws.
		try {
			LogAspect.aspectOf().ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(point);
			if (lastPolicySummarySeqNo == null) {
				lastPolicySummarySeqNo = 0;
			}
			lastPolicySummarySeqNo++;
			return lastPolicySummarySeqNo;
		} finally {
			LogAspect.aspectOf().ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(point);
		}
	}

	/**
	 * Runs its read through the same runtime join point pattern as getAdditionalFields, then
	 * passes the list to the collection-tracking helper.
	 */
	public List<PersistentComponentInfo> getUniversalPort() {
		return getUniversalPort_aroundBody7$advice(this, Factory.makeJP(ajc$tjp_4, this, this),
				PropertySupportAspect.aspectOf(), this, null, ajc$tjp_4);
	}

	public void setUniversalPort(List<PersistentComponentInfo> universalPort) {
		setUniversalPort_aroundBody9$advice(this, universalPort, PropertySupportAspect.aspectOf(), this,
				universalPort, null, ajc$tjp_5);
	}

	/**
	 * Reads the inherited billingInfo field directly; no aspect advice runs for this getter.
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

	/**
	 * Returns the status's getName() value; a policy with no status code makes this call throw
	 * NullPointerException.
	 */
	@Override
	public String getPolicyStatusAsString() {
		return getPolicyStatusCd().getName();
	}

	/**
	 * The advice parses the string with PolicyStatus.valueOf, which matches enum constant names,
	 * and stores the result through setPolicyStatusCd; no field holds the string itself.
	 */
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
	 * The rules effective date is the transaction effective date, not the contract term's
	 * effective date used by getEffDate.
	 */
	public Date getRulesEffectiveDate() {
		return getTransactionEffectiveDate();
	}

	@Transient
	public String getPolicyStatusCdText() {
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

	/**
	 * Has no field of its own: the advice reads the forms from the policy detail, so a policy
	 * without a detail fails here.
	 */
	@Override
	@Transient
	public List<Form> getForms() {
		return getForms_aroundBody27$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_14);
	}

	/**
	 * Always the name of the policy constant of RootEntityType, whatever the entity's stored root
	 * entity type is.
	 */
	public String getTypeAsString() {
		return RootEntityType.policy.name();
	}

	/**
	 * Creates the container on first read, so callers receive a non-null container that is shared
	 * across later calls on the same instance.
	 */
	@Override
	public SchemeContainer getSchemeContainer() {
		if (schemeContainer == null) {
			schemeContainer = new SchemeContainer();
		}
		return schemeContainer;
	}

	/**
	 * Uses the enum's name(), unlike getPolicyStatusAsString, which uses getName(); a null timed
	 * status throws NullPointerException.
	 */
	@Override
	public String getTimedPolicyStatusAsString() {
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

	/**
	 * The bind map setter replaces the whole map through the property-support advice, so listeners
	 * see the old and new maps, not individual entries.
	 */
	public void setDocumentsForBind(Map<String, ReceivedDocumentEntity> documentsForBind) {
		setDocumentsForBind_aroundBody45$advice(this, documentsForBind, PropertySupportAspect.aspectOf(), this,
				documentsForBind, null, ajc$tjp_23);
	}

	/**
	 * Returns documentsForBind through the map-tracking helper, together with the observed entity
	 * and the static part for getDocumentsForBind.
	 */
	public Map<String, ReceivedDocumentEntity> getDocumentsForBind() {
		return getDocumentsForBind_aroundBody47$advice(this, PropertySupportAspect.aspectOf(), this, null,
				ajc$tjp_24);
	}

	public void setDocumentsForIssue(Map<String, ReceivedDocumentEntity> documentsForIssue) {
		setDocumentsForIssue_aroundBody49$advice(this, documentsForIssue, PropertySupportAspect.aspectOf(), this,
				documentsForIssue, null, ajc$tjp_25);
	}


	/**
	 * Same path as getDocumentsForBind, reading documentsForIssue with the static part for
	 * getDocumentsForIssue.
	 */
	public Map<String, ReceivedDocumentEntity> getDocumentsForIssue() {
		return getDocumentsForIssue_aroundBody51$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_26);
	}


	public String getPolicyFormCd() {
		return policyFormCd;
	}


	public void setPolicyFormCd(String policyFormCd) {
		String value = policyFormCd;
		setPolicyFormCd_aroundBody53$advice(this, value, PropertySupportAspect.aspectOf(), this, value, null, ajc$tjp_27);
	}


	public Boolean getAutoRenewalAuthorizedInd() {
		return autoRenewalAuthorizedInd;
	}


	public void setAutoRenewalAuthorizedInd(Boolean autoRenewalAuthorizedInd) {
		Boolean value = autoRenewalAuthorizedInd;
		setAutoRenewalAuthorizedInd_aroundBody55$advice(this, value, PropertySupportAspect.aspectOf(), this, value, null,
				ajc$tjp_28);
	}


	public String getAutoRenewalRejectionReasonCd() {
		return autoRenewalRejectionReasonCd;
	}


	public void setAutoRenewalRejectionReasonCd(String autoRenewalRejectionReasonCd) {
		String value = autoRenewalRejectionReasonCd;
		setAutoRenewalRejectionReasonCd_aroundBody57$advice(this, value, PropertySupportAspect.aspectOf(), this, value,
				null, ajc$tjp_29);
	}


	/**
	 * Assigns only the reference; whether the carrier row cascades follows the JPA-only cascade on
	 * the field.
	 */
	public void setPolicyPriorCarrier(PolicyCarrierEntity policyPriorCarrier) {
		PolicyCarrierEntity entity = policyPriorCarrier;
		setPolicyPriorCarrier_aroundBody59$advice(this, entity, PropertySupportAspect.aspectOf(), this, entity, null,
				ajc$tjp_30);
	}

	
	public PolicyCarrierEntity getPolicyPriorCarrier() {
		return policyPriorCarrier;
	}


	public Date getRateRequestDate() {
		return rateRequestDate;
	}


	public void setRateRequestDate(Date rateRequestDate) {
		Date date = rateRequestDate;
		setRateRequestDate_aroundBody61$advice(this, date, PropertySupportAspect.aspectOf(), this, date, null,
				ajc$tjp_31);
	}

	
	/**
	 * Returns null when no root entity type is set, whereas getTxTypeAsString returns an empty
	 * string in the same case.
	 */
	@Override
	public String getRootEntityTypeAsString() {
		if (getRootEntityType() != null) {
			return getRootEntityType().name();
		}

		return null;
	}


	public Boolean getRateRequestDateOverridenInd() {
		return rateRequestDateOverridenInd;
	}


	public void setRateRequestDateOverridenInd(Boolean rateRequestDateOverridenInd) {
		Boolean value = rateRequestDateOverridenInd;
		setRateRequestDateOverridenInd_aroundBody63$advice(this, value, PropertySupportAspect.aspectOf(), this, value,
				null, ajc$tjp_32);
	}

	
	/**
	 * Passes the orderReports list to the list-tracking helper with the static part for
	 * getOrderReports.
	 */
	public List<OrderClueEntity> getOrderReports() {
		return getOrderReports_aroundBody65$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_33);
	}


	public void setOrderReports(List<OrderClueEntity> orderReports) {
		List list = orderReports;
		setOrderReports_aroundBody67$advice(this, list, PropertySupportAspect.aspectOf(), this, list, null, ajc$tjp_34);
	}


	public List<ImportEntity> getImportEntities() {
		return getImportEntities_aroundBody69$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_35);
	}


	public void setImportEntities(List<ImportEntity> importEntities) {
		List list = importEntities;
		setImportEntities_aroundBody71$advice(this, list, PropertySupportAspect.aspectOf(), this, list, null,
				ajc$tjp_36);
	}


	/**
	 * Creates an empty ImportDetail on first read by direct field write, so the setter advice is
	 * not run for it.
	 */
	public ImportDetail getImportDetail() {
		if (this.importDetail == null) {
			this.importDetail = new ImportDetail();
		}
		return importDetail;
	}


	public void setImportDetail(ImportDetail importDetail) {
		ImportDetail detail = importDetail;
		setImportDetail_aroundBody73$advice(this, detail, PropertySupportAspect.aspectOf(), this, detail, null,
				ajc$tjp_37);
	}


	public Boolean getIsPendingImportExist() {
		return isPendingImportExist;
	}


	public void setIsPendingImportExist(Boolean isPendingImportExist) {
		Boolean value = isPendingImportExist;
		setIsPendingImportExist_aroundBody75$advice(this, value, PropertySupportAspect.aspectOf(), this, value, null,
				ajc$tjp_38);
	}


	public String getCommissionOverrideReason() {
		return commissionOverrideReason;
	}


	public void setCommissionOverrideReason(String commissionOverrideReason) {
		String value = commissionOverrideReason;
		setCommissionOverrideReason_aroundBody77$advice(this, value, PropertySupportAspect.aspectOf(), this, value, null,
				ajc$tjp_39);
	}


	public String getProductName() {
		return productName;
	}


	public void setProductName(String productName) {
		String value = productName;
		setProductName_aroundBody79$advice(this, value, PropertySupportAspect.aspectOf(), this, value, null, ajc$tjp_40);
	}

	
	/**
	 * Formats the contract term's effective date; a policy without a contract term throws
	 * NullPointerException here, and a null date gives an empty string.
	 */
	public String getEffDate() {
		return formatDateForBannerView(getContractTerm().getEffective());
	}

	
	/**
	 * Formats the inherited transaction effective date the same way, giving an empty string when
	 * it is null.
	 */
	public String getTransEffDate() {
		return formatDateForBannerView(getTransactionEffectiveDate());
	}

	
	/**
	 * Returns an empty string for null. Otherwise formats as two-digit month, two-digit day and
	 * four-digit year separated by slashes, in the JVM default time zone. A new SimpleDateFormat
	 * is made per call because instances of that class keep mutable state.
	 */
	private String formatDateForBannerView(Date date) {
		if (date == null) {
			return "";
		}
		String formatPattern = "MM/dd/yyyy";
		SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
		return dateFormat.format(date);
	}


	public Date getIssueDate() {
		return issueDate;
	}


	public void setIssueDate(Date issueDate) {
		Date date = issueDate;
		setIssueDate_aroundBody81$advice(this, date, PropertySupportAspect.aspectOf(), this, date, null, ajc$tjp_41);
	}


	public String getOrigin() {
		return origin;
	}


	public void setOrigin(String origin) {
		String value = origin;
		setOrigin_aroundBody83$advice(this, value, PropertySupportAspect.aspectOf(), this, value, null, ajc$tjp_42);
	}

	
	/**
	 * Returns the first package or null when the list is null or empty; later entries are not
	 * consulted.
	 */
	@Override
	public PackageInfoEntity getPackageInfo() {
		if (this.packageInfos != null && this.packageInfos.size() > 0) {
			return this.packageInfos.get(0);
		}
		return null;
	}

	
	/**
	 * Goes through the property-support advice, whose assignment step calls setPackageInfoBody to
	 * place the package at index 0.
	 */
	@Deprecated
	public void setPackageInfo(PackageInfoEntity packageInfo) {
		PackageInfoEntity entity = packageInfo;
		setPackageInfo_aroundBody85$advice(this, entity, PropertySupportAspect.aspectOf(), this, entity, null,
				ajc$tjp_43);
	}


	public Date getPackageEffectiveDate() {
		return packageEffectiveDate;
	}


	public void setPackageEffectiveDate(Date packageEffectiveDate) {
		Date date = packageEffectiveDate;
		setPackageEffectiveDate_aroundBody87$advice(this, date, PropertySupportAspect.aspectOf(), this, date, null,
				ajc$tjp_44);
	}


	public Date getPackageRequestDate() {
		return packageRequestDate;
	}


	public void setPackageRequestDate(Date packageRequestDate) {
		Date date = packageRequestDate;
		setPackageRequestDate_aroundBody89$advice(this, date, PropertySupportAspect.aspectOf(), this, date, null,
				ajc$tjp_45);
	}


	public Boolean getTaxExemptCustomerInd() {
		return taxExemptCustomerInd;
	}


	public void setTaxExemptCustomerInd(Boolean taxExemptCustomerInd) {
		Boolean value = taxExemptCustomerInd;
		setTaxExemptCustomerInd_aroundBody91$advice(this, value, PropertySupportAspect.aspectOf(), this, value, null,
				ajc$tjp_46);
	}


	public Boolean getTaxExemptPolicyInd() {
		return taxExemptPolicyInd;
	}


	public void setTaxExemptPolicyInd(Boolean taxExemptPolicyInd) {
		Boolean value = taxExemptPolicyInd;
		setTaxExemptPolicyInd_aroundBody93$advice(this, value, PropertySupportAspect.aspectOf(), this, value, null,
				ajc$tjp_47);
	}

	
	/**
	 * Appends by writing the field directly, so none of the property-support advice for
	 * packageInfos runs; the new entry becomes the current package only if the list was empty.
	 */
	public void addPackageInfo(PackageInfoEntity packageInfoEntity) {
		if (packageInfos == null) {
			packageInfos = new ArrayList<PackageInfoEntity>();
		}
		packageInfos.add(packageInfoEntity);
	}

	
	/**
	 * Passes packageInfos to the list-tracking helper with the static part for getPackageInfos.
	 */
	public List<PackageInfoEntity> getPackageInfos() {
		return getPackageInfos_aroundBody95$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_48);
	}

	
	public void setPackageInfos(List<PackageInfoEntity> packageInfos) {
		List list = packageInfos;
		setPackageInfos_aroundBody97$advice(this, list, PropertySupportAspect.aspectOf(), this, list, null, ajc$tjp_49);
	}

	
	public Boolean getUtilizePredefinedPackages() {
		return utilizePredefinedPackages;
	}


	public void setUtilizePredefinedPackages(Boolean utilizePredefinedPackages) {
		Boolean value = utilizePredefinedPackages;
		setUtilizePredefinedPackages_aroundBody99$advice(this, value, PropertySupportAspect.aspectOf(), this, value,
				null, ajc$tjp_50);
	}


	/**
	 * Reads the states from the policy detail rather than from a field of this class, then passes
	 * them to the list-tracking helper.
	 */
	@Override
	public List<State> getComponentStates() {
		return getComponentStates_aroundBody101$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_51);
	}


	/**
	 * Stores the list on the policy detail, so the change lands there rather than on this entity.
	 */
	public void setComponentStates(List<State> componentStates) {
		List list = componentStates;
		setComponentStates_aroundBody103$advice(this, list, PropertySupportAspect.aspectOf(), this, list, null,
				ajc$tjp_52);
	}


	/**
	 * Bare assignment that the setInstanceMetadata advice calls once it has handled change
	 * notification.
	 */
	private static final void setInstanceMetadata_aroundBody0(PolicyEntity ajc$this,
			ComponentInstanceMetadata instanceMetadata) {
		ajc$this.instanceMetadata = instanceMetadata;
	}


	// Fires a property change to registered listeners before assigning the new metadata.
	private static final void setInstanceMetadata_aroundBody1$advice(PolicyEntity ajc$this,
			ComponentInstanceMetadata instanceMetadata, PropertySupportAspect ajc$aspectInstance, Observable observed,
			Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Notification is skipped, and the value assigned straight away, when the observed object
		// has no support object or no registered listeners.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			// Read before the assignment, so the reported old value is the metadata that was in
			// place when the setter was called.
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// Strips the three-letter prefix and lowercases the next letter: setInstanceMetadata
			// becomes InstanceMetadata, then instanceMetadata.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// The event carries the derived name, the old value and the new param value, and is
			// fired before the field changes.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			// Assigns through observed, the object the advice was bound to, rather than ajc$this.
			setInstanceMetadata_aroundBody0((PolicyEntity) observed, (ComponentInstanceMetadata) param);
			// Returning here keeps the fallthrough assignment below from running a second time.
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		// Reached when there are no listeners; the assignment happens with no event.
		setInstanceMetadata_aroundBody0((PolicyEntity) observed, (ComponentInstanceMetadata) param);
	}


	/**
	 * Raw read of additionalFields wrapped by LogAspect before and after advice; the after advice
	 * runs in finally even when the read throws.
	 */
	private static final Map getAdditionalFields_aroundBody2(PolicyEntity ajc$this, JoinPoint point) {
		try {
			LogAspect.aspectOf().ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(point);
			return ajc$this.additionalFields;
		} finally {
			LogAspect.aspectOf().ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(point);
		}
	}


	// Wraps the returned map in a change-tracking map attached to the entity's hierarchy, when tracking is active.
	private static final Map getAdditionalFields_aroundBody3$advice(PolicyEntity ajc$this, JoinPoint thisJoinPoint,
			PropertySupportAspect ajc$aspectInstance, Observable observed, AroundClosure ajc$aroundClosure,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AroundClosure closure = ajc$aroundClosure;
		Map current = getAdditionalFields_aroundBody2((PolicyEntity) observed, thisJoinPoint);
		// A change holder that is not tracking gets the raw map back, without a wrapper.
		if (observed instanceof IChangeHolder
				&& !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed)
				.isTracking()) {
			return current;
		}
		// An observed object that is not a change holder gets the raw map when it belongs to no
		// hierarchy roots.
		if (!(observed instanceof IChangeHolder)
				&& PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed)
				.isEmpty()) {
			return current;
		}
		// Derives the property name from the getter: getAdditionalFields becomes additionalFields.
		String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
		String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
				.append(methodName.substring(1)).toString();
		// Properties marked non-navigable are returned raw, so changes inside them are not
		// tracked.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,
				propertyName)) {
			return current;
		}
		// A map that is already a NotifyingMap is re-bound to the current roots, listeners and
		// hierarchies and returned as is, instead of being wrapped again.
		if (current != null && current instanceof NotifyingMap) {
			NotifyingMap nMap = (NotifyingMap) current;
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,
					nMap);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,
					nMap);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,
					nMap, propertyName);
			return current;
		}
		// A null field gets an empty NotifyingMap; otherwise the wrapper is built around the
		// current map.
		NotifyingMap notifyingMap;
		if (current != null) {
			notifyingMap = new NotifyingMap(current, propertyName, observed);
		} else {
			notifyingMap = new NotifyingMap(propertyName, observed);
		}
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,
				notifyingMap);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,
				notifyingMap);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,
				notifyingMap, propertyName);
		// The wrapper is returned but not assigned back to additionalFields, so a later call on a
		// plain map builds a new wrapper.
		return notifyingMap;
	}

	// The advice bodies of the woven accessors above whose own bodies were not kept: the same steps as the kept ones.

	private static final void setAdditionalFields_aroundBody5$advice(PolicyEntity target, Map value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Hands the field assignment to PropertySupportAdvice.set as a lambda, together with the
		// observed entity, the new value and the static part that names the setter.
		PropertySupportAdvice.set(observed, param, part, () -> target.additionalFields = value);
	}

	private static final List getUniversalPort_aroundBody7$advice(PolicyEntity target, JoinPoint point, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// The read of universalPort goes through PropertySupportAdvice.logged with the runtime
		// join point, and its result is passed to PropertySupportAdvice.list.
		return PropertySupportAdvice.list(observed, PropertySupportAdvice.logged(point, () -> target.universalPort), part);
	}

	private static final void setUniversalPort_aroundBody9$advice(PolicyEntity target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.universalPort = value);
	}

	private static final void setPrintingInfo_aroundBody11$advice(PolicyEntity target, PolicyPrintingInfo value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.printingInfo = value);
	}

	private static final void setCommissions_aroundBody13$advice(PolicyEntity target, Commissions value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.commissions = value);
	}

	private static final void setInsuredTypeCd_aroundBody15$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.insuredTypeCd = value);
	}

	private static final void setImported_aroundBody17$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.imported = value);
	}

	private static final void setPolicyStatusAsString_aroundBody19$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The deferred step parses the string with PolicyStatus.valueOf, so an unknown name throws
		// IllegalArgumentException and a null value throws NullPointerException.
		PropertySupportAdvice.set(observed, param, part, () -> target.setPolicyStatusCd(PolicyStatus.valueOf(value)));
	}

	private static final void setProductVersion_aroundBody21$advice(PolicyEntity target, Double value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.productVersion = value);
	}

	private static final void setIsUsingBlsBehaviour_aroundBody23$advice(PolicyEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.isUsingBlsBehaviour = value);
	}

	private static final void setMarketing_aroundBody25$advice(PolicyEntity target, MarketingEntity value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.marketing = value);
	}

	private static final List getForms_aroundBody27$advice(PolicyEntity target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// The list passed on is the policy detail's forms list, so tracking applies to that object
		// and getPolicyDetail must be non-null.
		return PropertySupportAdvice.list(observed, target.getPolicyDetail().getForms(), part);
	}

	private static final void setDocumentsDelivery_aroundBody29$advice(PolicyEntity target, DocumentsDeliveryEntity value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.documentsDelivery = value);
	}

	private static final void setPreConversionPolicyNumber_aroundBody31$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.preConversionPolicyNumber = value);
	}

	private static final void setPreConversionPolicyPremium_aroundBody33$advice(PolicyEntity target, Money value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.preConversionPolicyPremium = value);
	}

	private static final void setConversionBookrollId_aroundBody35$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.conversionBookrollId = value);
	}

	private static final void setRiskCity_aroundBody37$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.riskCity = value);
	}

	private static final void setAgentTypeCd_aroundBody39$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.agentTypeCd = value);
	}

	private static final void setTypeOfPolicyCd_aroundBody41$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.typeOfPolicyCd = value);
	}

	private static final void setQuickQuoteInd_aroundBody43$advice(PolicyEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.quickQuoteInd = value);
	}

	private static final void setDocumentsForBind_aroundBody45$advice(PolicyEntity target, Map value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.documentsForBind = value);
	}

	private static final Map getDocumentsForBind_aroundBody47$advice(PolicyEntity target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// Reads documentsForBind directly and passes it to the map helper; unlike
		// getAdditionalFields no LogAspect advice runs here.
		return PropertySupportAdvice.map(observed, target.documentsForBind, part);
	}

	private static final void setDocumentsForIssue_aroundBody49$advice(PolicyEntity target, Map value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.documentsForIssue = value);
	}

	private static final Map getDocumentsForIssue_aroundBody51$advice(PolicyEntity target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		return PropertySupportAdvice.map(observed, target.documentsForIssue, part);
	}

	private static final void setPolicyFormCd_aroundBody53$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.policyFormCd = value);
	}

	private static final void setAutoRenewalAuthorizedInd_aroundBody55$advice(PolicyEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.autoRenewalAuthorizedInd = value);
	}

	private static final void setAutoRenewalRejectionReasonCd_aroundBody57$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.autoRenewalRejectionReasonCd = value);
	}

	private static final void setPolicyPriorCarrier_aroundBody59$advice(PolicyEntity target, PolicyCarrierEntity value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.policyPriorCarrier = value);
	}

	private static final void setRateRequestDate_aroundBody61$advice(PolicyEntity target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.rateRequestDate = value);
	}

	private static final void setRateRequestDateOverridenInd_aroundBody63$advice(PolicyEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.rateRequestDateOverridenInd = value);
	}

	private static final List getOrderReports_aroundBody65$advice(PolicyEntity target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		return PropertySupportAdvice.list(observed, target.orderReports, part);
	}

	private static final void setOrderReports_aroundBody67$advice(PolicyEntity target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.orderReports = value);
	}

	private static final List getImportEntities_aroundBody69$advice(PolicyEntity target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		return PropertySupportAdvice.list(observed, target.importEntities, part);
	}

	private static final void setImportEntities_aroundBody71$advice(PolicyEntity target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.importEntities = value);
	}

	private static final void setImportDetail_aroundBody73$advice(PolicyEntity target, ImportDetail value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.importDetail = value);
	}

	private static final void setIsPendingImportExist_aroundBody75$advice(PolicyEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.isPendingImportExist = value);
	}

	private static final void setCommissionOverrideReason_aroundBody77$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.commissionOverrideReason = value);
	}

	private static final void setProductName_aroundBody79$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.productName = value);
	}

	private static final void setIssueDate_aroundBody81$advice(PolicyEntity target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.issueDate = value);
	}

	private static final void setOrigin_aroundBody83$advice(PolicyEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.origin = value);
	}

	private static final void setPackageInfo_aroundBody85$advice(PolicyEntity target, PackageInfoEntity value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The deferred step calls setPackageInfoBody rather than assigning a field, because the
		// package lives inside packageInfos.
		PropertySupportAdvice.set(observed, param, part, () -> target.setPackageInfoBody(value));
	}

	private static final void setPackageEffectiveDate_aroundBody87$advice(PolicyEntity target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.packageEffectiveDate = value);
	}

	private static final void setPackageRequestDate_aroundBody89$advice(PolicyEntity target, Date value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.packageRequestDate = value);
	}

	private static final void setTaxExemptCustomerInd_aroundBody91$advice(PolicyEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.taxExemptCustomerInd = value);
	}

	private static final void setTaxExemptPolicyInd_aroundBody93$advice(PolicyEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.taxExemptPolicyInd = value);
	}

	private static final List getPackageInfos_aroundBody95$advice(PolicyEntity target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// Reads packageInfos directly; the list may hold more than the one package that
		// getPackageInfo exposes.
		return PropertySupportAdvice.list(observed, target.packageInfos, part);
	}

	private static final void setPackageInfos_aroundBody97$advice(PolicyEntity target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.packageInfos = value);
	}

	private static final void setUtilizePredefinedPackages_aroundBody99$advice(PolicyEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		PropertySupportAdvice.set(observed, param, part, () -> target.utilizePredefinedPackages = value);
	}

	private static final List getComponentStates_aroundBody101$advice(PolicyEntity target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// Both component state accessors act on the policy detail, so this entity carries no state
		// list of its own.
		return PropertySupportAdvice.list(observed, target.getPolicyDetail().getComponentStates(), part);
	}

	private static final void setComponentStates_aroundBody103$advice(PolicyEntity target, List value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The deferred step replaces the list on the policy detail.
		PropertySupportAdvice.set(observed, param, part, () -> target.getPolicyDetail().setComponentStates(value));
	}

	// Replaces the current package, the first of packageInfos.
	private void setPackageInfoBody(PackageInfoEntity packageInfo) {
		// A null list is replaced with a new ArrayList so the package can be stored.
		if (packageInfos == null) {
			packageInfos = new ArrayList<PackageInfoEntity>();
		}
		// An empty list gets the package appended; otherwise index 0 is overwritten. With [A, B],
		// setting C gives [C, B].
		if (packageInfos.isEmpty()) {
			packageInfos.add(packageInfo);
		} else {
			packageInfos.set(0, packageInfo);
		}
	}

	/**
	 * Builds every static part from strings: the join point kind, and a method signature made of
	 * modifiers, method name, declaring type, parameter types, parameter names, exceptions and
	 * return type.
	 */
	private static void ajc$preClinit() {
		// The factory is tied to this class, so the static parts it makes report PolicyEntity as
		// their declaring type.
		Factory factory = new Factory("PolicyEntity.java", PolicyEntity.class);
		// The method name in each signature string is what the advice turns into a property name,
		// so renaming an accessor without its string here leaves events and tracking under the old
		// name.
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInstanceMetadata", "com.belvodex.ipb.policy.domain.PolicyEntity", "com.belvodex.ipb.components.domain.ComponentInstanceMetadata", "instanceMetadata", "", "void"), 345);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAdditionalFields", "com.belvodex.ipb.policy.domain.PolicyEntity", "", "", "", "java.util.Map"), 352);
		// Assignments follow string order of the indices, 0, 1, 10, 11 and so on, not numeric
		// order; what matters is that each field gets the signature of the accessor that passes
		// it.
		ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPolicyStatusAsString", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "policyStatusAsString", "", "void"), 453);
		ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setProductVersion", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.Double", "productVersion", "", "void"), 463);
		ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsUsingBlsBehaviour", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.Boolean", "isUsingBlsBehaviour", "", "void"), 485);
		ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMarketing", "com.belvodex.ipb.policy.domain.PolicyEntity", "com.belvodex.ipb.policy.domain.MarketingEntity", "marketing", "", "void"), 494);
		ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getForms", "com.belvodex.ipb.policy.domain.PolicyEntity", "", "", "", "java.util.List"), 499);
		ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDocumentsDelivery", "com.belvodex.ipb.policy.domain.PolicyEntity", "com.belvodex.ipb.policy.domain.DocumentsDeliveryEntity", "documentsDelivery", "", "void"), 532);
		ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPreConversionPolicyNumber", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "preConversionPolicyNumber", "", "void"), 541);
		ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPreConversionPolicyPremium", "com.belvodex.ipb.policy.domain.PolicyEntity", "com.belvodex.ipb.base.datatypes.Money", "preConversionPolicyPremium", "", "void"), 550);
		ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setConversionBookrollId", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "conversionBookrollId", "", "void"), 559);
		ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRiskCity", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "riskCity", "", "void"), 568);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAdditionalFields", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.Map", "additionalFields", "", "void"), 359);
		ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAgentTypeCd", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "agentTypeCd", "", "void"), 577);
		ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTypeOfPolicyCd", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "typeOfPolicyCd", "", "void"), 586);
		ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setQuickQuoteInd", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.Boolean", "quickQuoteInd", "", "void"), 591);
		ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDocumentsForBind", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.Map", "documentsForBind", "", "void"), 600);
		ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocumentsForBind", "com.belvodex.ipb.policy.domain.PolicyEntity", "", "", "", "java.util.Map"), 605);
		ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDocumentsForIssue", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.Map", "documentsForIssue", "", "void"), 610);
		ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocumentsForIssue", "com.belvodex.ipb.policy.domain.PolicyEntity", "", "", "", "java.util.Map"), 616);
		ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPolicyFormCd", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "policyFormCd", "", "void"), 626);
		ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAutoRenewalAuthorizedInd", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.Boolean", "autoRenewalAuthorizedInd", "", "void"), 639);
		ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAutoRenewalRejectionReasonCd", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "autoRenewalRejectionReasonCd", "", "void"), 651);
		// Gives LogAspect the signature of getLastComponentInfoSeqNo, which passes this part only
		// to the runtime join point and not to property-support advice.
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastComponentInfoSeqNo", "com.belvodex.ipb.policy.domain.PolicyEntity", "", "", "", "java.lang.Integer"), 364);
		ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPolicyPriorCarrier", "com.belvodex.ipb.policy.domain.PolicyEntity", "com.belvodex.ipb.policy.domain.PolicyCarrierEntity", "policyPriorCarrier", "", "void"), 658);
		ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRateRequestDate", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.Date", "rateRequestDate", "", "void"), 675);
		ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRateRequestDateOverridenInd", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.Boolean", "rateRequestDateOverridenInd", "", "void"), 698);
		ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOrderReports", "com.belvodex.ipb.policy.domain.PolicyEntity", "", "", "", "java.util.List"), 705);
		ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOrderReports", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.List", "orderReports", "", "void"), 710);
		ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getImportEntities", "com.belvodex.ipb.policy.domain.PolicyEntity", "", "", "", "java.util.List"), 716);
		ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setImportEntities", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.List", "importEntities", "", "void"), 721);
		ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setImportDetail", "com.belvodex.ipb.policy.domain.PolicyEntity", "com.belvodex.ipb.policy.domain.ImportDetail", "importDetail", "", "void"), 738);
		ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsPendingImportExist", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.Boolean", "isPendingImportExist", "", "void"), 750);
		ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCommissionOverrideReason", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "commissionOverrideReason", "", "void"), 762);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUniversalPort", "com.belvodex.ipb.policy.domain.PolicyEntity", "", "", "", "java.util.List"), 385);
		ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setProductName", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "productName", "", "void"), 774);
		ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIssueDate", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.Date", "issueDate", "", "void"), 813);
		ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOrigin", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "origin", "", "void"), 824);
		// Names setPackageInfo, so the reported property is packageInfo even though the value is
		// stored inside packageInfos.
		ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPackageInfo", "com.belvodex.ipb.policy.domain.PolicyEntity", "com.belvodex.ipb.policy.domain.PackageInfoEntity", "packageInfo", "", "void"), 840);
		ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPackageEffectiveDate", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.Date", "packageEffectiveDate", "", "void"), 853);
		ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPackageRequestDate", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.Date", "packageRequestDate", "", "void"), 865);
		ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTaxExemptCustomerInd", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.Boolean", "taxExemptCustomerInd", "", "void"), 877);
		ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTaxExemptPolicyInd", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.Boolean", "taxExemptPolicyInd", "", "void"), 889);
		ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPackageInfos", "com.belvodex.ipb.policy.domain.PolicyEntity", "", "", "", "java.util.List"), 906);
		ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPackageInfos", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.List", "packageInfos", "", "void"), 911);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUniversalPort", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.List", "universalPort", "", "void"), 390);
		ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUtilizePredefinedPackages", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.Boolean", "utilizePredefinedPackages", "", "void"), 922);
		// Names getComponentStates, though the list it tracks belongs to the policy detail.
		ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getComponentStates", "com.belvodex.ipb.policy.domain.PolicyEntity", "", "", "", "java.util.List"), 929);
		ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setComponentStates", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.util.List", "componentStates", "", "void"), 935);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrintingInfo", "com.belvodex.ipb.policy.domain.PolicyEntity", "com.belvodex.ipb.policy.domain.PolicyPrintingInfo", "printingInfo", "", "void"), 403);
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCommissions", "com.belvodex.ipb.policy.domain.PolicyEntity", "com.belvodex.ipb.policy.domain.Commissions", "commissions", "", "void"), 412);
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInsuredTypeCd", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "insuredTypeCd", "", "void"), 432);
		ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setImported", "com.belvodex.ipb.policy.domain.PolicyEntity", "java.lang.String", "imported", "", "void"), 441);
	}
}
