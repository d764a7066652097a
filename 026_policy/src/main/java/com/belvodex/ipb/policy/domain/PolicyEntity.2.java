package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.LogAspect;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingMap;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.domain.RulesEffectiveDateProvider;
import com.belvodex.ipb.components.services.FieldsExtender;
import com.belvodex.ipb.components.services.UniversalConnectionExtender;
import com.belvodex.ipb.policy.domain.components.management.State;
import com.belvodex.ipb.policy.domain.components.management.StatesHolder;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import org.aspectj.runtime.internal.AroundClosure;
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

	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	/**
	 * Entries are keyed by each field's extendedFieldCd, so a map key must match the code of its
	 * value. Removing an entry deletes the orphaned row.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = "PolicySummaryEntity_ID")
	@MapKey(name = "extendedFieldCd")
	private Map<String, ExtendedField> additionalFields = new HashMap<String, ExtendedField>();

	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "PolicyPriorCarrier_ID")
	@ForeignKey(name = "FK_PolicyEntity_Carrier")
	private PolicyCarrierEntity policyPriorCarrier;

	/**
	 * Removing an element deletes its row, and list order is stored in seqIdx. The subselect loads
	 * the imports for all fetched policies in one query.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "PolicySummaryEntity_ID")
	@Fetch(FetchMode.SUBSELECT)
	@IndexColumn(name = "seqIdx")
	private List<ImportEntity> importEntities;

	/**
	 * This flag is nullable, so unset is a third state alongside true and false.
	 */
	private Boolean isPendingImportExist;

	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "importDetail_id")
	@Cascade({ org.hibernate.annotations.CascadeType.ALL })
	private ImportDetail importDetail;

	/**
	 * The column holds at most 20 characters.
	 */
	@Column(length = 20)
	private String policyFormCd;

	/**
	 * The column holds at most 255 characters.
	 */
	@Column(length = 255)
	private String commissionOverrideReason;

	private Boolean autoRenewalAuthorizedInd;

	/**
	 * The column holds at most 20 characters.
	 */
	@Column(length = 20)
	private String autoRenewalRejectionReasonCd;

	@Temporal(value = TemporalType.TIMESTAMP)
	private Date issueDate;
	
	/**
	 * List order is persisted in seqIdx, and getPackageInfo treats element 0 as the current
	 * package.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "PolicySummaryEntity_ID")
	@IndexColumn(name = "seqIdx")
	@Cascade({ org.hibernate.annotations.CascadeType.ALL })
	private List<PackageInfoEntity> packageInfos;

	@Temporal(value = TemporalType.TIMESTAMP)
	private Date packageEffectiveDate;

	@Temporal(value = TemporalType.TIMESTAMP)
	private Date packageRequestDate;

	private Boolean taxExemptCustomerInd;

	private Boolean taxExemptPolicyInd;

	private String origin;
	
	private Boolean utilizePredefinedPackages;

	private Date rateRequestDate;

	private Boolean rateRequestDateOverridenInd;
	
	/**
	 * This field is not persisted, so it is empty after loading until it is set again.
	 */
	@Transient
	private String productName;

	/**
	 * These are static join-point descriptors, one per advised accessor. The advice reads each
	 * method's name from its descriptor, so a descriptor must stay paired with its own accessor.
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
	private static JoinPoint.StaticPart ajc$tjp_45;
	private static JoinPoint.StaticPart ajc$tjp_46;
	private static JoinPoint.StaticPart ajc$tjp_47;
	private static JoinPoint.StaticPart ajc$tjp_48;
	private static JoinPoint.StaticPart ajc$tjp_49;
	private static JoinPoint.StaticPart ajc$tjp_50;
	private static JoinPoint.StaticPart ajc$tjp_51;
	private static JoinPoint.StaticPart ajc$tjp_52;

	public Map<String, ReceivedDocumentEntity> getDocumentsForIssue() {
		return getDocumentsForIssue_aroundBody51$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_26);
	}

	public String getPolicyFormCd() {
		return policyFormCd;
	}

	public void setPolicyFormCd(String policyFormCd) {
		String value = policyFormCd;
		// The local copy is passed both as the bound argument and as the new value. The field
		// itself is assigned inside the advice, after any change event.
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
	
	@Override
	public String getRootEntityTypeAsString() {
		// A null root type yields null, not an empty string.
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

	public ImportDetail getImportDetail() {
		// A missing detail is created on first read, so this getter never returns null. The
		// assignment goes straight to the field and raises no property change.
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
	
	public String getEffDate() {
		// getContractTerm() must not return null here; only the effective date inside it may be
		// null.
		return formatDateForBannerView(getContractTerm().getEffective());
	}
	
	public String getTransEffDate() {
		return formatDateForBannerView(getTransactionEffectiveDate());
	}
	
	/**
	 * A null date gives an empty string, so banner fields show blank rather than failing. The
	 * format is zero-padded month/day/four-digit year in the default time zone. A new formatter is
	 * built on each call because SimpleDateFormat is not thread-safe.
	 */
	private String formatDateForBannerView(Date date) {
		if (date == null) {
			return "";
		}
		String formatPattern = "MM/dd/yyyy";
		SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
		String formattedDate = dateFormat.format(date);
		return formattedDate;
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
	
	@Override
	public PackageInfoEntity getPackageInfo() {
		// Only the first package is exposed. A null or empty list gives null.
		if (this.packageInfos != null && this.packageInfos.size() > 0) {
			return this.packageInfos.get(0);
		}
		return null;
	}
	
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
	
	public void addPackageInfo(PackageInfoEntity packageInfoEntity) {
		// The list is created on demand and appended directly, so no change event fires. The
		// position in the list is persisted through seqIdx.
		if (packageInfos == null) {
			packageInfos = new ArrayList<PackageInfoEntity>();
		}
		packageInfos.add(packageInfoEntity);
	}
	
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

	@Override
	public List<State> getComponentStates() {
		return getComponentStates_aroundBody101$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_51);
	}

	public void setComponentStates(List<State> componentStates) {
		List list = componentStates;
		setComponentStates_aroundBody103$advice(this, list, PropertySupportAspect.aspectOf(), this, list, null,
				ajc$tjp_52);
	}

	private static final void setInstanceMetadata_aroundBody0(PolicyEntity ajc$this,
			ComponentInstanceMetadata instanceMetadata) {
		ajc$this.instanceMetadata = instanceMetadata;
	}

	// Fires a property change to registered listeners before assigning the new metadata.
	private static final void setInstanceMetadata_aroundBody1$advice(PolicyEntity ajc$this,
			ComponentInstanceMetadata instanceMetadata, PropertySupportAspect ajc$aspectInstance, Observable observed,
			Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Listeners are notified only when a support object exists and has at least one listener;
		// otherwise the value is assigned with no event and no old-value lookup.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			// The old value is read before anything is assigned, and the event fires before the
			// field changes, so a listener reading the field still sees the previous metadata.
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// The property name comes from the method name: drop the three-letter prefix and
			// lower-case the first letter, so "setInstanceMetadata" gives "instanceMetadata". This
			// only holds for accessors whose names start with a three-letter prefix.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setInstanceMetadata_aroundBody0((PolicyEntity) observed, (ComponentInstanceMetadata) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setInstanceMetadata_aroundBody0((PolicyEntity) observed, (ComponentInstanceMetadata) param);
	}

	private static final Map getAdditionalFields_aroundBody2(PolicyEntity ajc$this, JoinPoint point) {
		try {
			// The after-log call sits in the finally block, so the before and after log entries
			// always come in pairs.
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
		// An entity that holds its own change summary gets the plain map while tracking is off.
		// Only entities without a change summary fall through to the hierarchy-roots check below.
		if (observed instanceof IChangeHolder
				&& !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed)
				.isTracking()) {
			return current;
		}
		if (!(observed instanceof IChangeHolder)
				&& PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed)
				.isEmpty()) {
			return current;
		}
		// "getAdditionalFields" becomes "additionalFields" here. That name is both the
		// non-navigable check key and the property the wrapper reports changes under.
		String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
		String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
				.append(methodName.substring(1)).toString();
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,
				propertyName)) {
			return current;
		}
		// An existing tracking map is returned as is, but its roots, listeners and hierarchy links
		// are attached again on every read.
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
		// The wrapper is only returned and the field is not reassigned, so a field holding a plain
		// map gets a new wrapper on each tracked read. A null field still yields an empty tracking
		// map.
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
		return notifyingMap;
	}

}
