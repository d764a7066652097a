package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.CreateTimeAware;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumHolder;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

/**
 * Persistent risk item. Its setters and collection getters route through PropertySupportAspect, so
 * changes can reach registered listeners and change-tracking hierarchies. getPolicyPriorCarrier,
 * getPremiumCapping and getCreateTime read their fields directly and take no part in this.
 */
@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class RiskItem extends UniqueBaseEntity implements CreateTimeAware, Numbered, Displayable, PremiumHolder, FormContainer, PremiumCappingHolder, Observable {

	/**
	 * JPA and Hibernate both cascade ALL, so persist, merge and delete of the risk item carry
	 * through to this policy.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn
	@Cascade({org.hibernate.annotations.CascadeType.ALL})
	private OtherOrPriorPolicy otherOrPriorPolicy;

	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "PolicyPriorCarrier_ID")
	@ForeignKey(name = "FK_RiskItem_Carrier")
	private PolicyCarrierEntity policyPriorCarrier;

	@Temporal(TemporalType.TIMESTAMP)
	private Date createdOn;

	@Temporal(TemporalType.TIMESTAMP)
	private Date rateRequestDate;

	/**
	 * seqIdx stores each element's list position, so reordering rewrites the indexes.
	 * DELETE_ORPHAN deletes a row once it leaves the list. The list loads eagerly, 20 owners per
	 * batch.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "RiskItem_ID")
	@IndexColumn(name = "seqIdx")
	@Cascade({org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	@BatchSize(size = 20)
	private List<LossInfo> lossInfos;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "RiskItem_ID")
	@IndexColumn(name = "seqIdx")
	@Cascade(value = {org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	@BatchSize(size = 20)
	private List<Mortgagee> mortgagee;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "RiskItem_ID")
	@IndexColumn(name = "seqIdx")
	@Cascade(value = {org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	@BatchSize(size = 20)
	private List<ServiceReportEntity> reports;

	/**
	 * Same mapping as the lists above, except that no batch size is set.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade({org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	@JoinColumn(name = "RiskItem_ID")
	@IndexColumn(name = "seqIdx")
	private List<PremiumVariation> premiumVariations;

	/**
	 * orphanRemoval=true gives the same orphan deletion as DELETE_ORPHAN on the other lists.
	 */
	@IndexColumn(name = "seqIdx")
	@JoinColumn(name = "RiskItem_ID")
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval=true)
	private List<EndorsementFormVariation> endorsementFormVariations;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "RiskItem_ID")
	@IndexColumn(name = "seqIdx")
	@Cascade({org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	@BatchSize(size = 20)
	private List<DiscountEntity> discounts;

	/**
	 * Stored on its own field. It is not recomputed from discounts here.
	 */
	private BigDecimal discountsAmount;

	/**
	 * With orphanRemoval, replacing or clearing the capping deletes the previous row.
	 */
	@OneToOne(cascade = CascadeType.ALL, orphanRemoval=true)
	@JoinColumn(name = "premiumCapping_Id")
	@ForeignKey(name = "FK_riskItem_premiumCapping")
	private PremiumCapping premiumCapping;

	/**
	 * Ordered by seqIdx. Elements removed from the list are deleted.
	 */
	@IndexColumn(name = "seqIdx")
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval=true, fetch = FetchType.EAGER)
	@JoinColumn(name = "RiskItem_ID")
	@ForeignKey(name = "FK_cappingVar_riskItem")
	private List<CappingVariation> cappingVariations;

	/**
	 * Neither persisted nor serialized, so it exists only in memory for the life of this instance.
	 */
	@Transient
	private transient List<UniversalUnpersistentEntity> transientPort;

	/**
	 * Transient, so it is null after deserialization. The setter advice tests for null before it
	 * fires any event.
	 */
	@NotNavigable
	public transient PropertyChangeSupport support;

	/**
	 * When this set is empty and the item is not an IChangeHolder, the list getters return the
	 * stored list unwrapped.
	 */
	@NotNavigable
	public transient Set hierarchyRoots;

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

	public PolicyCarrierEntity getPolicyPriorCarrier() {
		return policyPriorCarrier;
	}

	public void setPolicyPriorCarrier(PolicyCarrierEntity policyPriorCarrier) {
		// The write goes through PropertySupportAspect advice rather than straight to the field.
		setPolicyPriorCarrier_aroundBody53$advice(this, policyPriorCarrier, PropertySupportAspect.aspectOf(), this,
				policyPriorCarrier, null, ajc$tjp_26);
	}

	public Date getRateRequestDate() {
		return rateRequestDate;
	}

	public void setRateRequestDate(Date rateRequestDate) {
		setRateRequestDate_aroundBody55$advice(this, rateRequestDate, PropertySupportAspect.aspectOf(), this,
				rateRequestDate, null, ajc$tjp_27);
	}

	public List<LossInfo> getLossInfos() {
		// May return a NotifyingList wrapper instead of the stored list, so identity checks
		// against a list passed to setLossInfos can fail.
		return getLossInfos_aroundBody57$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_28);
	}

	public void setLossInfos(List<LossInfo> lossInfos) {
		setLossInfos_aroundBody59$advice(this, lossInfos, PropertySupportAspect.aspectOf(), this, lossInfos, null,
				ajc$tjp_29);
	}

	public OtherOrPriorPolicy getOtherOrPriorPolicy() {
		// Created lazily, so this getter never returns null. The new instance is assigned
		// directly, and no change event fires for it.
		if (otherOrPriorPolicy == null) {
			otherOrPriorPolicy = new OtherOrPriorPolicy();
		}
		return otherOrPriorPolicy;
	}

	public void setOtherOrPriorPolicy(OtherOrPriorPolicy otherOrPriorPolicy) {
		setOtherOrPriorPolicy_aroundBody61$advice(this, otherOrPriorPolicy, PropertySupportAspect.aspectOf(), this,
				otherOrPriorPolicy, null, ajc$tjp_30);
	}

	public List<Mortgagee> getMortgagee() {
		// Same wrapping behaviour as getLossInfos.
		return getMortgagee_aroundBody63$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_31);
	}

	public void setMortgagee(List<Mortgagee> mortgagee) {
		setMortgagee_aroundBody65$advice(this, mortgagee, PropertySupportAspect.aspectOf(), this, mortgagee, null,
				ajc$tjp_32);
	}

	public List<ServiceReportEntity> getReports() {
		return getReports_aroundBody67$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_33);
	}

	public void setReports(List<ServiceReportEntity> reports) {
		setReports_aroundBody69$advice(this, reports, PropertySupportAspect.aspectOf(), this, reports, null,
				ajc$tjp_34);
	}

	public List<PremiumVariation> getPremiumVariations() {
		return getPremiumVariations_aroundBody71$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_35);
	}

	public void setPremiumVariations(List<PremiumVariation> premiumVariations) {
		setPremiumVariations_aroundBody73$advice(this, premiumVariations, PropertySupportAspect.aspectOf(), this,
				premiumVariations, null, ajc$tjp_36);
	}
	
	public List<EndorsementFormVariation> getEndorsementFormVariations() {
		return getEndorsementFormVariations_aroundBody75$advice(this, PropertySupportAspect.aspectOf(), this, null,
				ajc$tjp_37);
	}

	public void setEndorsementFormVariations(List<EndorsementFormVariation> endorsementFormVariations) {
		setEndorsementFormVariations_aroundBody77$advice(this, endorsementFormVariations,
				PropertySupportAspect.aspectOf(), this, endorsementFormVariations, null, ajc$tjp_38);
	}

	@Override
	public PremiumCapping getPremiumCapping() {
		return premiumCapping;
	}

	public void setPremiumCapping(PremiumCapping premiumCapping) {
		setPremiumCapping_aroundBody79$advice(this, premiumCapping, PropertySupportAspect.aspectOf(), this,
				premiumCapping, null, ajc$tjp_39);
	}
	
	public List<CappingVariation> getCappingVariations() {
		// Same wrapping behaviour as getLossInfos.
		return getCappingVariations_aroundBody81$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_40);
	}

	public void setCappingVariations(List<CappingVariation> cappingVariations) {
		setCappingVariations_aroundBody83$advice(this, cappingVariations, PropertySupportAspect.aspectOf(), this,
				cappingVariations, null, ajc$tjp_41);
	}

	public List<UniversalUnpersistentEntity> getTransientPort() {
		// The list is not persisted, but reads can still be wrapped for change tracking.
		return getTransientPort_aroundBody85$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_42);
	}

	public void setTransientPort(List<UniversalUnpersistentEntity> transientPort) {
		setTransientPort_aroundBody87$advice(this, transientPort, PropertySupportAspect.aspectOf(), this,
				transientPort, null, ajc$tjp_43);
	}

	public void setCreateTime(Date createTime) {
		setCreateTime_aroundBody89$advice(this, createTime, PropertySupportAspect.aspectOf(), this, createTime, null,
				ajc$tjp_44);
	}

	/**
	 * Backed by createdOn. Writes go through setCreateTime and its advice, but reads do not.
	 */
	public Date getCreateTime() {
		return this.createdOn;
	}

	public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
		// Plain field access that fires no change event.
		return support;
	}

	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport support) {
		this.support = support;
	}

	public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
		return hierarchyRoots;
	}

	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Set hierarchyRoots) {
		this.hierarchyRoots = hierarchyRoots;
	}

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
		List current = getDiscounts_aroundBody0((RiskItem) b);
		// The checks run in a fixed order, and each early exit returns the stored list unwrapped.
		// A tracking holder must be tracking, and a plain Observable must have at least one
		// hierarchy root.
		if (b instanceof IChangeHolder
				&& !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) b)
				.isTracking()) {
			return current;
		}
		if (!(b instanceof IChangeHolder)
				&& PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(b)
				.isEmpty()) {
			return current;
		}
		// property name derived from the getter name without "get"
		String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
		// For example, "getDiscounts" becomes "Discounts" and then "discounts". The name must be
		// longer than its three-letter prefix, or substring(0, 1) throws.
		String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
				.append(methodName.substring(1)).toString();
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(b,
				propertyName)) {
			return current;
		}
		// An existing wrapper is kept, but its roots, listeners and hierarchy links are applied
		// again on every call, so it follows the owner's current hierarchy.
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
		// A null field still yields a NotifyingList, built without a backing list, so tracking
		// callers never receive null.
		if (current != null) {
			nf = new NotifyingList(current, propertyName, b);
		} else {
			nf = new NotifyingList(propertyName, b);
		}
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(b,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(b,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(b,
				nf, propertyName);
		return nf;
	}

	private static final void setDiscounts_aroundBody2(RiskItem riskItem, List discounts) {
		riskItem.discounts = discounts;
	}

	/**
	 * Sets the discounts, firing a property change first when listeners are registered.
	 */
	private static final void setDiscounts_aroundBody3$advice(RiskItem riskItem, List discounts,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Both tests are needed, because support is transient and may be null. With no listener,
		// the value is written and no event is fired.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			// The old value has to be read before the field is written, or the event would report
			// the new value twice.
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// The event fires before the field changes, so a listener that calls the getter still
			// sees the old value.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			// The field is written only after every listener has returned. An exception in a
			// listener leaves the old value in place.
			setDiscounts_aroundBody2((RiskItem) observed, (List) param);
			return;
		}
		setDiscounts_aroundBody2((RiskItem) observed, (List) param);
	}

	private static final void setDiscountsAmount_aroundBody4(RiskItem riskItem, BigDecimal discountsAmount) {
		riskItem.discountsAmount = discountsAmount;
	}

	/**
	 * Sets the discounts amount, firing a property change first when listeners are registered.
	 */
	private static final void setDiscountsAmount_aroundBody5$advice(RiskItem riskItem, BigDecimal discountsAmount,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// For example, "setDiscountsAmount" gives the property name "discountsAmount".
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			// As with discounts, the value is written only after the event has been delivered.
			setDiscountsAmount_aroundBody4((RiskItem) observed, (BigDecimal) param);
			return;
		}
		setDiscountsAmount_aroundBody4((RiskItem) observed, (BigDecimal) param);
	}

	private static final List getCoverages_aroundBody6(RiskItem riskItem) {
		return riskItem.coverages;
	}

	/**
	 * Returns the coverages list, wrapped in a NotifyingList attached to the
	 * change tracking hierarchy while tracking is active.
	 */
	private static final List getCoverages_aroundBody7$advice(RiskItem riskItem,
			PropertySupportAspect aspectInstance, Observable b, AroundClosure aroundClosure,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Same flow as the discounts getter, applied to the coverages list.
		List current = getCoverages_aroundBody6((RiskItem) b);
		if (b instanceof IChangeHolder
				&& !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) b)
				.isTracking()) {
			return current;
		}
		if (!(b instanceof IChangeHolder)
				&& PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(b)
				.isEmpty()) {
			return current;
		}
		// For example, "getCoverages" gives the property name "coverages".
		String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
		String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
				.append(methodName.substring(1)).toString();
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(b,
				propertyName)) {
			return current;
		}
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
			nf = new NotifyingList(propertyName, b);
		}
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(b,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(b,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(b,
				nf, propertyName);
		return nf;
	}

	private static final void setCoverages_aroundBody8(RiskItem riskItem, List coverages) {
		riskItem.coverages = coverages;
	}
}
