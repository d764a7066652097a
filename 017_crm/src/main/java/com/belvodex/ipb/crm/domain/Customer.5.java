package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.aspects.changetracking.NotifyingMap;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecution;
import com.belvodex.ipb.crm.domain.validation.CustomerExtendedValidation;
import com.belvodex.ipb.crm.domain.validation.NotSamePartyWithRelationship;
import com.belvodex.ipb.crm.domain.validation.UniqueRelationships;
import com.belvodex.ipb.crm.domain.validation.group.CustomerGroup;
import com.belvodex.ipb.crm.domain.validation.group.LeadGroup;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * All customer subtypes share one table and are told apart by customerType, which holds at most 50
 * characters. customerNumber must be unique across every subtype.
 */
@Entity
@Table(uniqueConstraints = {
@UniqueConstraint(columnNames={"customerNumber"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "customerType", length = 50)
@NotSamePartyWithRelationship(groups = {CustomerGroup.class, LeadGroup.class})
@UniqueRelationships(groups = {CustomerGroup.class, LeadGroup.class})
@CustomerExtendedValidation(groups = {CustomerGroup.class, LeadGroup.class})
@Filters({
	// A customer passes this filter when one of its assignments, or a policy summary with its
	// customerNumber, points to a code that is in :producerCds or whose direct parent in
	// BOB_HIERARCHY is. Only one level of parent is checked. The unqualified id and customerNumber
	// refer to the customer row.
	@Filter(name="bobFilter", condition = "(exists(select a.toLocationId from AssignmentInfo a " +
			" inner join BOB_HIERARCHY b on b.CODE = a.toLocationId " +
			"where a.CUSTOMER_ID = id and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds))" +
			") or exists(select p.producerCd from PolicySummary p " +
			"inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd " +
			"where p.customerNumber = customerNumber and (p.producerCd in (:producerCds) or bob.PARENT_CODE in (:producerCds) )))"),
	@Filter(name="brandFilter")
})
@CanInvoke
@CanExtend
public abstract class Customer<T extends Details> extends BaseEntity implements Identifiable, Displayable, BrandAware, AccessTrackInfoAware, EntityRefAware, Mergeable, Observable {

    private Long importId;

	// Executions join on customerNumber rather than the primary key. This relies on the unique
	// constraint on customerNumber. Entries are keyed by campaignId, so two executions with the
	// same campaignId cannot both be held in the map. Removing an entry deletes its row, and the
	// map loads together with the customer.
	@OneToMany(cascade={CascadeType.ALL},orphanRemoval = true , fetch = FetchType.EAGER )
	@JoinColumn(name="customerNumber", referencedColumnName="customerNumber")
	@MapKey(name="campaignId")
    private Map<Long,CampaignExecution> campaignExecutions;
    private String brandCd;

	// Wraps the map in a change-tracking NotifyingMap when the owner is being tracked.
	@SuppressWarnings("unused")
	private static final Map getCampaignExecutions_aroundBody37$advice(Customer owner,PropertySupportAspect aspectInstance,Observable bean,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	java.util.Map current = getCampaignExecutions_aroundBody36((Customer) bean);
	Observable entity = bean;
	// There are two routes to tracking. A change holder is tracked only when its change summary is
	// tracking, whether or not it has hierarchy roots. Any other observable is tracked only when
	// it has at least one hierarchy root.
	if (entity instanceof IChangeHolder) {
		IChangeHolder changeHolder = (IChangeHolder) entity;
		if (!PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(changeHolder).isTracking()) {
			return current;
		}
	} else if (PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(bean).isEmpty()) {
		return current;
	}
	// The property name comes from the intercepted method's name, not from the field:
	// "getCampaignExecutions" loses "get", giving "CampaignExecutions", and a lowercased first
	// letter gives "campaignExecutions". Renaming the getter changes the name used for hierarchies
	// and the non-navigable check.
	String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	String fieldName = realMethodName.substring("get".length());
	String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	// Properties marked non-navigable are returned as stored, with no wrapper or listeners, even
	// while the owner is tracked.
	if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(bean,propertyName)) {
		return current;
	}
	// A map that is already a NotifyingMap is not wrapped again. Its roots, listeners and
	// hierarchies are reattached, and the same instance is returned from the end of the method.
	if (current != null && current instanceof NotifyingMap) {
		NotifyingMap nf = (NotifyingMap) current;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
	} else {

		NotifyingMap nf;
		// A null field still yields an empty tracking map. Callers get a non-null map while
		// tracking but may get null when tracking is off.
		if(current != null){
			nf = new NotifyingMap(current,propertyName,bean);
		}else{
			nf = new NotifyingMap(propertyName,bean);
		}
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
		// The new wrapper is returned to the caller; this method does not assign it to the field.
		return nf;
	}
	return current;
	}
	// Assigns the field with no change event; only the advice below should call it.
	private static final void setCampaignExecutions_aroundBody38(Customer owner,java.util.Map campaignExecutions){
		owner.campaignExecutions = campaignExecutions;
	}
	// Fires a property change to registered listeners before assigning the new value.
	@SuppressWarnings("unused")
	private static final void setCampaignExecutions_aroundBody39$advice(Customer owner,java.util.Map campaignExecutions,PropertySupportAspect aspectInstance,Observable observed,Object param,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	// With no support object or no listeners, the value is stored directly and the old value is
	// never read, so setting costs nothing extra when nobody listens.
	if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null || PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
		setCampaignExecutions_aroundBody38((Customer) observed,(java.util.Map) param);
	} else {
	   // The old value must be read before the assignment below. After it, the field already holds
	   // the new value and the event would carry the same value twice.
	   Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,thisJoinPointStaticPart.getSignature());
	   String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	   // "setCampaignExecutions" becomes "campaignExecutions". The event name follows the setter's
	   // name, so a renamed setter fires under a different property name.
	   String fieldName = realMethodName.substring("set".length());
	   String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	   // The event fires while the field still holds the old value, so listeners see the
	   // pre-change state. If firing throws, the assignment below never runs and the field keeps
	   // its old value.
	   PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed,propertyName,oldValue,param);
	   setCampaignExecutions_aroundBody38((Customer) observed,(java.util.Map) param);
	}
	}
	private static final void setImportId_aroundBody40(Customer owner,Long importId){
		owner.importId = importId;
	}
	// Fires a property change to registered listeners before assigning the new value.
	@SuppressWarnings("unused")
	private static final void setImportId_aroundBody41$advice(Customer owner,Long importId,PropertySupportAspect aspectInstance,Observable observed,Object param,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null || PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
		setImportId_aroundBody40((Customer) observed,(Long) param);
	} else {
	   // The old value is taken before assignment, and "setImportId" yields the property name
	   // "importId".
	   Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,thisJoinPointStaticPart.getSignature());
	   String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	   String fieldName = realMethodName.substring("set".length());
	   String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	   PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed,propertyName,oldValue,param);
	   setImportId_aroundBody40((Customer) observed,(Long) param);
	}
	}
	private static final List getProductsOwned_aroundBody42(Customer owner){
		return owner.productsOwned;
	}
	// Wraps the list in a change-tracking NotifyingList when the owner is being tracked.
	@SuppressWarnings("unused")
	private static final List getProductsOwned_aroundBody43$advice(Customer owner,PropertySupportAspect aspectInstance,Observable bean,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	// Same tracking rules as the campaignExecutions getter, using a NotifyingList. Here the
	// property name resolves to "productsOwned".
	java.util.List current = getProductsOwned_aroundBody42((Customer) bean);
	Observable entity = bean;
	if (entity instanceof IChangeHolder) {
		IChangeHolder changeHolder = (IChangeHolder) entity;
		if (!PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(changeHolder).isTracking()) {
			return current;
		}
	} else if (PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(bean).isEmpty()) {
		return current;
	}
	String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	String fieldName = realMethodName.substring("get".length());
	String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(bean,propertyName)) {
		return current;
	}
	if (current != null && current instanceof NotifyingList) {
		NotifyingList nf = (NotifyingList) current;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
	} else {

		NotifyingList nf;
		if(current != null){
			// A non-null list is wrapped and a null one becomes an empty tracking list, so while
			// tracked this getter never returns null.
			nf = new NotifyingList(current,propertyName,bean);
		}else{
			nf = new NotifyingList(propertyName,bean);
		}
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
		return nf;
	}
	return current;
	}
	private static final void setProductsOwned_aroundBody44(Customer owner,java.util.List productsOwned){
		owner.productsOwned = productsOwned;
	}
	// Fires a property change to registered listeners before assigning the new value.
	@SuppressWarnings("unused")
	private static final void setProductsOwned_aroundBody45$advice(Customer owner,java.util.List productsOwned,PropertySupportAspect aspectInstance,Observable observed,Object param,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null || PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
		setProductsOwned_aroundBody44((Customer) observed,(java.util.List) param);
	} else {
	   // The old value is taken before assignment, and "setProductsOwned" yields the property name
	   // "productsOwned".
	   Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,thisJoinPointStaticPart.getSignature());
	   String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	   String fieldName = realMethodName.substring("set".length());
	   String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	   PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed,propertyName,oldValue,param);
	   setProductsOwned_aroundBody44((Customer) observed,(java.util.List) param);
	}
	}
	private static final void setBrandCd_aroundBody46(Customer owner,String brandCd){
		owner.brandCd = brandCd;
	}
	// Fires a property change to registered listeners before assigning the new value.
	@SuppressWarnings("unused")
	private static final void setBrandCd_aroundBody47$advice(Customer owner,String brandCd,PropertySupportAspect aspectInstance,Observable observed,Object param,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null || PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
		setBrandCd_aroundBody46((Customer) observed,(String) param);
	} else {
	   // The old value is taken before assignment, and "setBrandCd" yields the property name
	   // "brandCd".
	   Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,thisJoinPointStaticPart.getSignature());
	   String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	   String fieldName = realMethodName.substring("set".length());
	   String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	   PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed,propertyName,oldValue,param);
	   setBrandCd_aroundBody46((Customer) observed,(String) param);
	}
	}
	private static final List getCustomerGroups_aroundBody48(Customer owner){
		return owner.customerGroups;
	}
	// Wraps the list in a change-tracking NotifyingList when the owner is being tracked.
	@SuppressWarnings("unused")
	private static final List getCustomerGroups_aroundBody49$advice(Customer owner,PropertySupportAspect aspectInstance,Observable bean,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	// Same tracking rules as the campaignExecutions getter, using a NotifyingList. Here the
	// property name resolves to "customerGroups".
	java.util.List current = getCustomerGroups_aroundBody48((Customer) bean);
	Observable entity = bean;
	if (entity instanceof IChangeHolder) {
		IChangeHolder changeHolder = (IChangeHolder) entity;
		if (!PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(changeHolder).isTracking()) {
			return current;
		}
	} else if (PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(bean).isEmpty()) {
		return current;
	}
	String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	String fieldName = realMethodName.substring("get".length());
	String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(bean,propertyName)) {
		return current;
	}
	if (current != null && current instanceof NotifyingList) {
		NotifyingList nf = (NotifyingList) current;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
	} else {

		NotifyingList nf;
		if(current != null){
			// A non-null list is wrapped and a null one becomes an empty tracking list.
			nf = new NotifyingList(current,propertyName,bean);
		}else{
			nf = new NotifyingList(propertyName,bean);
		}
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
		return nf;
	}
	return current;
	}
	// Assigns the field directly with no change event.
	private static final void setCustomerGroups_aroundBody50(Customer owner,java.util.List customerGroups){
		owner.customerGroups = customerGroups;
	}
    }
