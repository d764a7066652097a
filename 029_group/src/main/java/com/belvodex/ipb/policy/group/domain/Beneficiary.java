/*
 * Stores a policy beneficiary as a database row: a percentage share, a type, a linked person
 * record, embedded component metadata, a non-persisted role and two ordered child lists. The class
 * also reports changes to these values through PropertySupportAspect. Each public setter hands its
 * value, the aspect and a static join point descriptor to a private static advised method. That
 * method fires a property-change event only when listeners are registered, then writes the field
 * through a plain private static helper. The two list getters may instead return the list wrapped
 * in a NotifyingList when change tracking is active, and initJoinPoints fills the descriptors once
 * at class load.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.LogAspect;
import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.PersistentComponentInfo;
import com.belvodex.ipb.components.services.UniversalConnectionExtender;
import com.belvodex.ipb.policy.domain.GeneralPartyInfoEntity;
import com.belvodex.ipb.policy.domain.PartyHolder;
import com.belvodex.ipb.policy.domain.PersonInfoEntity;
import com.belvodex.ipb.policy.domain.ProxyComponentConnection;
import com.belvodex.ipb.policy.domain.ProxyEntity;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Transient;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

/**
 * Acts as the party holder by exposing personInfo as its party. It acts as an Observable through
 * the public transient support and hierarchyRoots fields, which the aspect initializes in the
 * constructor.
 */
@Entity
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class Beneficiary extends UniqueBaseEntity implements ComponentInfo, UniversalConnectionExtender, PartyHolder, ProxyComponentConnection,
		Observable {
	private static final long serialVersionUID = -179711625341650857L;
	
	public static final String FK_NAME = "beneficiary_id";
	/**
	 * Bean validation limits the share to 0.0 through 100.00 inclusive, and the column keeps two
	 * decimal places with up to 17 digits before the point. The setter checks neither, so an
	 * out-of-range value is caught only when validation runs.
	 */
	@DecimalMin("0.0")
	@DecimalMax("100.00")
	@Column(precision = 19, scale = 2)
	private BigDecimal percentage;

	/**
	 * Stored in a column of at most 20 characters; nothing in this class shortens or checks longer
	 * strings.
	 */
	@Column(length = 20)
	private String beneficiaryType;

	/**
	 * Persisting or merging a beneficiary cascades to its person info, but removing the
	 * beneficiary does not remove the person, so the person row outlives it and may be shared
	 * through personInfo_id.
	 */
	@NotNavigable
	@ManyToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "personInfo_id")
	@ForeignKey(name = "FK_Beneficiary_PersonInfo")
	private PersonInfoEntity personInfo;

	/**
	 * Embedded value, so its fields are stored as columns of the beneficiary's own row rather than
	 * in a table of their own.
	 */
	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	/**
	 * Not persisted: on an instance loaded from the database it is null until setRoleType is
	 * called again.
	 */
	@Transient
	private String roleType;
	
	/**
	 * Ordered child list, loaded eagerly with the beneficiary. seqIdx holds each element's
	 * position, and orphan removal deletes an element's row once it is taken out of the list.
	 */
	@NotNavigable
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval=true)
	@JoinColumn(name=Beneficiary.FK_NAME)
	@IndexColumn(name = "seqIdx")
	private List<PersistentComponentInfo> universalPort;
	
	/**
	 * Persisted counter for component info entries; no method here increments it, and it is null
	 * on a freshly constructed instance.
	 */
	private Integer lastComponentInfoSeqNo;

	/**
	 * Ordered, eagerly loaded child list joined on beneficiary_id. The Hibernate DELETE_ORPHAN
	 * cascade deletes the row of any proxy dropped from the list, on top of the JPA cascade of
	 * every operation.
	 */
	@NotNavigable
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = Beneficiary.FK_NAME)
	@IndexColumn(name = "seqIdx")
	@ForeignKey(name = "FK_Beneficiary_proxyComponents")
	private List<ProxyEntity> proxyComponents;

	/**
	 * Listener registry the aspect sets up in the constructor; transient, so it is neither
	 * serialized nor persisted. Setters fire events only while it is non-null and holds at least
	 * one listener.
	 */
	@NotNavigable
	public transient PropertyChangeSupport support;

	/**
	 * Roots of the change-tracking hierarchies this object belongs to, filled in by the aspect.
	 * For an object that is not an IChangeHolder, an empty set makes the list getters return the
	 * raw list without wrapping.
	 */
	@NotNavigable
	public transient Set hierarchyRoots;

	/**
	 * Static signature descriptors, one per advised accessor, assigned once by initJoinPoints. The
	 * advised methods take the property name from each descriptor's method name, so a descriptor
	 * still null would fail as soon as listeners or tracking are active.
	 */
	private static JoinPoint.StaticPart setPersonInfoJoinPoint;
	private static JoinPoint.StaticPart setPercentageJoinPoint;
	private static JoinPoint.StaticPart setBeneficiaryTypeJoinPoint;
	private static JoinPoint.StaticPart setInstanceMetadataJoinPoint;
	private static JoinPoint.StaticPart setRoleTypeJoinPoint;
	private static JoinPoint.StaticPart setPartyJoinPoint;
	private static JoinPoint.StaticPart getProxyComponentsJoinPoint;
	private static JoinPoint.StaticPart setProxyComponentsJoinPoint;
	private static JoinPoint.StaticPart getUniversalPortJoinPoint;
	private static JoinPoint.StaticPart setUniversalPortJoinPoint;
	private static JoinPoint.StaticPart getLastComponentInfoSeqNoJoinPoint;
	private static JoinPoint.StaticPart setLastComponentInfoSeqNoJoinPoint;
	
	/**
	 * Has the aspect initialize support and hierarchyRoots for this instance first. It then starts
	 * both child lists empty, so a new entity never hands a null list out of the untracked getter
	 * path.
	 */
	public Beneficiary() {
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
		universalPort = new ArrayList<PersistentComponentInfo>();
		
		// An initial capacity of one only sizes the backing array; the list still grows as
		// elements are added.
		proxyComponents = new ArrayList<ProxyEntity>(1);
	}
	
	public PersonInfoEntity getPersonInfo() {
		return personInfo;
	}

	/**
	 * Routes through the aspect instead of assigning directly, so registered listeners get a
	 * personInfo event before the field changes.
	 */
	public void setPersonInfo(PersonInfoEntity personInfo) {
		doSetPersonInfoAdvised(this, personInfo, PropertySupportAspect.aspectOf(), this, personInfo, null, setPersonInfoJoinPoint);
	}

	private static final void doSetPersonInfo(Beneficiary target, PersonInfoEntity personInfo) {
		target.personInfo = personInfo;
	}

	/**
	 * Pattern shared by every setter below. When support exists and has listeners, it asks the
	 * aspect for the old value using the setter's signature, turns the signature name into a
	 * property name, fires the change, and only then writes the field. A listener that reads the
	 * getter during the event therefore still sees the old value. Without listeners it only writes
	 * the field and never looks up the old value.
	 */
	private static final void doSetPersonInfoAdvised(Beneficiary target, PersonInfoEntity personInfo, PropertySupportAspect aspect,
			Observable observed, Object value, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// Example: the descriptor name setPersonInfo loses its three-letter set prefix to give
			// PersonInfo, and the next line lowers the first letter to give personInfo, which
			// matches the field name.
			String propertyName = staticPart.getSignature().getName().substring(3);
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, value);
			doSetPersonInfo((Beneficiary) observed, (PersonInfoEntity) value);
		} else {
			doSetPersonInfo((Beneficiary) observed, (PersonInfoEntity) value);
		}
	}

	public BigDecimal getPercentage() {
		return percentage;
	}

	/**
	 * No range or scale check happens here; a value such as 150 is stored and announced as given,
	 * and only bean validation rejects it later.
	 */
	public void setPercentage(BigDecimal percentage) {
		doSetPercentageAdvised(this, percentage, PropertySupportAspect.aspectOf(), this, percentage, null, setPercentageJoinPoint);
	}

	private static final void doSetPercentage(Beneficiary target, BigDecimal percentage) {
		target.percentage = percentage;
	}

	private static final void doSetPercentageAdvised(Beneficiary target, BigDecimal percentage, PropertySupportAspect aspect,
			Observable observed, Object value, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			String propertyName = staticPart.getSignature().getName().substring(3);
			// For this setter the derived name is percentage, so listeners filter on that string.
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, value);
			// The value is written after the event, so an exception thrown by a listener leaves
			// the old percentage in place.
			doSetPercentage((Beneficiary) observed, (BigDecimal) value);
		} else {
			doSetPercentage((Beneficiary) observed, (BigDecimal) value);
		}
	}

	public String getBeneficiaryType() {
		return beneficiaryType;
	}

	public void setBeneficiaryType(String beneficiaryType) {
		// Fires a beneficiaryType event when listeners exist; the 20-character column limit is not
		// enforced at this point.
		doSetBeneficiaryTypeAdvised(this, beneficiaryType, PropertySupportAspect.aspectOf(), this, beneficiaryType, null, setBeneficiaryTypeJoinPoint);
	}

	private static final void doSetBeneficiaryType(Beneficiary target, String beneficiaryType) {
		target.beneficiaryType = beneficiaryType;
	}

	private static final void doSetBeneficiaryTypeAdvised(Beneficiary target, String beneficiaryType, PropertySupportAspect aspect,
			Observable observed, Object value, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			String propertyName = staticPart.getSignature().getName().substring(3);
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, value);
			doSetBeneficiaryType((Beneficiary) observed, (String) value);
		} else {
			doSetBeneficiaryType((Beneficiary) observed, (String) value);
		}
	}

	public ComponentInstanceMetadata getInstanceMetadata() {
		return instanceMetadata;
	}

	/**
	 * Replaces the embedded object as a whole; changes made later inside the metadata object do
	 * not pass through this setter and raise no event here.
	 */
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		doSetInstanceMetadataAdvised(this, instanceMetadata, PropertySupportAspect.aspectOf(), this, instanceMetadata, null, setInstanceMetadataJoinPoint);
	}

	private static final void doSetInstanceMetadata(Beneficiary target, ComponentInstanceMetadata instanceMetadata) {
		target.instanceMetadata = instanceMetadata;
	}

	private static final void doSetInstanceMetadataAdvised(Beneficiary target, ComponentInstanceMetadata instanceMetadata,
			PropertySupportAspect aspect, Observable observed, Object value, AroundClosure closure,
			JoinPoint.StaticPart staticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			String propertyName = staticPart.getSignature().getName().substring(3);
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, value);
			doSetInstanceMetadata((Beneficiary) observed, (ComponentInstanceMetadata) value);
		} else {
			doSetInstanceMetadata((Beneficiary) observed, (ComponentInstanceMetadata) value);
		}
	}

	public String getRoleType() {
		return roleType;
	}

	public void setRoleType(String roleType) {
		// Fires a roleType event just like the persisted properties, although the value is never
		// written to the database.
		doSetRoleTypeAdvised(this, roleType, PropertySupportAspect.aspectOf(), this, roleType, null, setRoleTypeJoinPoint);
	}

	private static final void doSetRoleType(Beneficiary target, String roleType) {
		target.roleType = roleType;
	}

	private static final void doSetRoleTypeAdvised(Beneficiary target, String roleType, PropertySupportAspect aspect,
			Observable observed, Object value, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			String propertyName = staticPart.getSignature().getName().substring(3);
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, value);
			doSetRoleType((Beneficiary) observed, (String) value);
		} else {
			doSetRoleType((Beneficiary) observed, (String) value);
		}
	}

	/**
	 * Takes the merge id from the linked person when there is one, so beneficiaries linked to one
	 * person draw their id from the same source. Only a beneficiary without a person falls back to
	 * the id computed by UniqueBaseEntity.
	 */
	@Override
	public String uniqueMergeId() {
		if (getPersonInfo() != null) {
			return getPersonInfo().uniqueMergeId();
		}
		return super.uniqueMergeId();
	}

	/**
	 * There is no separate party field; the party is the person info itself, so getParty and
	 * getPersonInfo always return the same object.
	 */
	@Override
	public GeneralPartyInfoEntity getParty() {
		return getPersonInfo();
	}

	/**
	 * With listeners present this fires a party event, then setPersonInfo fires a second
	 * personInfo event for the same change. A party that is not a PersonInfoEntity fails with
	 * ClassCastException in doSetParty, after the party event has already gone out. Null passes
	 * the cast and clears personInfo.
	 */
	@Override
	public void setParty(GeneralPartyInfoEntity party) {
		doSetPartyAdvised(this, party, PropertySupportAspect.aspectOf(), this, party, null, setPartyJoinPoint);
	}

	private static final void doSetParty(Beneficiary target, GeneralPartyInfoEntity party) {
		// Goes through the public setter rather than the field, which is why the personInfo event
		// also fires.
		target.setPersonInfo((PersonInfoEntity) party);
	}

	private static final void doSetPartyAdvised(Beneficiary target, GeneralPartyInfoEntity party, PropertySupportAspect aspect,
			Observable observed, Object value, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			String propertyName = staticPart.getSignature().getName().substring(3);
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, value);
			doSetParty((Beneficiary) observed, (GeneralPartyInfoEntity) value);
		} else {
			doSetParty((Beneficiary) observed, (GeneralPartyInfoEntity) value);
		}
	}

	/**
	 * Returns either the stored list or a NotifyingList wrapper depending on tracking state, so
	 * callers must not assume the result is the same object as the field.
	 */
	public List<ProxyEntity> getProxyComponents() {
		return doGetProxyComponentsAdvised(this, PropertySupportAspect.aspectOf(), this, null, getProxyComponentsJoinPoint);
	}

	@Override
	public void setProxyComponents(List<ProxyEntity> proxyComponents) {
		doSetProxyComponentsAdvised(this, proxyComponents, PropertySupportAspect.aspectOf(), this, proxyComponents, null, setProxyComponentsJoinPoint);
	}

	private static final List doGetProxyComponents(Beneficiary target) {
		return target.proxyComponents;
	}

	/**
	 * Reads the field first, then decides what to hand back. It returns the raw list when this
	 * object is an IChangeHolder whose change summary is not tracking, or when it is not an
	 * IChangeHolder and belongs to no hierarchy root. Otherwise it derives the property name from
	 * the getter's signature and asks the aspect whether that property is non-navigable.
	 */
	private static final List doGetProxyComponentsAdvised(Beneficiary target, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		List list = doGetProxyComponents((Beneficiary) observed);
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()
				|| !(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {
			return list;
		} else {
			// Example: getProxyComponents minus its get prefix is ProxyComponents, and lowering
			// the first letter gives proxyComponents.
			String propertyName = staticPart.getSignature().getName().substring(3);
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,
							propertyName)) {
				// A property the aspect reports as non-navigable comes back unwrapped even while
				// tracking is on.
				return list;
			} else if (list != null && (list instanceof NotifyingList)) {
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, (NotifyingList) list);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, (NotifyingList) list);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, (NotifyingList) list, propertyName);
				return list;
			} else {
				// Any other list is wrapped in a new NotifyingList tied to this object and the
				// property name; null gets a wrapper built without a backing list. The wrapper is
				// returned but not stored in the field. A later call therefore wraps the stored
				// list again and returns a different wrapper object.
				NotifyingList notifyingList;
				if (list != null)
					notifyingList = new NotifyingList(list, propertyName, observed);
				else
					notifyingList = new NotifyingList(propertyName, observed);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, notifyingList);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, notifyingList);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, notifyingList, propertyName);
				return notifyingList;
			}
		}
	}

	/**
	 * Plain reference assignment: the caller's list object becomes the mapped collection.
	 */
	private static final void doSetProxyComponents(Beneficiary target, List proxyComponents) {
		target.proxyComponents = proxyComponents;
	}

	/**
	 * Same fire-then-write order as the scalar setters, with the whole new list passed to
	 * listeners as the new value.
	 */
	private static final void doSetProxyComponentsAdvised(Beneficiary target, List proxyComponents, PropertySupportAspect aspect,
			Observable observed, Object value, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			String propertyName = staticPart.getSignature().getName().substring(3);
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, value);
			doSetProxyComponents((Beneficiary) observed, (List) value);
		} else {
			doSetProxyComponents((Beneficiary) observed, (List) value);
		}
	}

	/**
	 * Unlike getProxyComponents, builds a runtime join point for each call so LogAspect can report
	 * the raw field read before the tracking logic decides on wrapping.
	 */
	public List<PersistentComponentInfo> getUniversalPort() {
		return doGetUniversalPortAdvised(this, Factory.makeJP(getUniversalPortJoinPoint, this, this), PropertySupportAspect.aspectOf(), this, null, getUniversalPortJoinPoint);
	}

	@Override
	public void setUniversalPort(List<PersistentComponentInfo> universalPort) {
		doSetUniversalPortAdvised(this, universalPort, PropertySupportAspect.aspectOf(), this, universalPort, null, setUniversalPortJoinPoint);
	}

	/**
	 * The after advice sits in finally, so it runs even when the before advice throws.
	 */
	private static final List doGetUniversalPort(Beneficiary target, JoinPoint point) {
		try {
			LogAspect.aspectOf().ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(point);
			return target.universalPort;
		} finally {
			LogAspect.aspectOf().ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(point);
		}
	}

	/**
	 * Same decision chain as doGetProxyComponentsAdvised; here the property name is universalPort,
	 * taken from getUniversalPort.
	 */
	private static final List doGetUniversalPortAdvised(Beneficiary target, JoinPoint point, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		// The logged read happens before the tracking checks, so logging occurs whether or not the
		// result ends up wrapped.
		List list = doGetUniversalPort((Beneficiary) observed, point);
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()
				|| !(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {
			return list;
		} else {
			String propertyName = staticPart.getSignature().getName().substring(3);
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,
							propertyName)) {
				return list;
			} else if (list != null && (list instanceof NotifyingList)) {
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, (NotifyingList) list);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, (NotifyingList) list);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, (NotifyingList) list, propertyName);
				return list;
			} else {
				// As with proxyComponents, the new wrapper is not written back to the field, so
				// each tracked call on an unwrapped list builds a fresh wrapper.
				NotifyingList notifyingList;
				if (list != null)
					notifyingList = new NotifyingList(list, propertyName, observed);
				else
					notifyingList = new NotifyingList(propertyName, observed);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, notifyingList);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, notifyingList);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, notifyingList, propertyName);
				return notifyingList;
			}
		}
	}

	/**
	 * Stores the given reference as is; null is accepted, after which the untracked getter path
	 * returns null.
	 */
	private static final void doSetUniversalPort(Beneficiary target, List universalPort) {
		target.universalPort = universalPort;
	}

	/**
	 * Fires a universalPort event carrying the whole replacement list before the field is swapped.
	 */
	private static final void doSetUniversalPortAdvised(Beneficiary target, List universalPort, PropertySupportAspect aspect,
			Observable observed, Object value, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			String propertyName = staticPart.getSignature().getName().substring(3);
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, value);
			doSetUniversalPort((Beneficiary) observed, (List) value);
		} else {
			doSetUniversalPort((Beneficiary) observed, (List) value);
		}
	}

	
	/**
	 * Only logging surrounds this read; it takes no tracking path and returns the field directly,
	 * which may be null.
	 */
	public Integer getLastComponentInfoSeqNo() {
		JoinPoint point = Factory.makeJP(getLastComponentInfoSeqNoJoinPoint, this, this);
		Integer ret = null;
		try {
			LogAspect.aspectOf().ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(point);
	 		ret = lastComponentInfoSeqNo;
			return ret;
		} finally {
			LogAspect.aspectOf().ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(point);
		}
	}
	

	public void setLastComponentInfoSeqNo(Integer lastComponentInfoSeqNo) {
		// Fires a lastComponentInfoSeqNo event when listeners exist; no ordering or uniqueness
		// check applies to the number.
		doSetLastComponentInfoSeqNoAdvised(this, lastComponentInfoSeqNo, PropertySupportAspect.aspectOf(), this, lastComponentInfoSeqNo, null, setLastComponentInfoSeqNoJoinPoint);
	}

	private static final void doSetLastComponentInfoSeqNo(Beneficiary target, Integer lastComponentInfoSeqNo) {
		target.lastComponentInfoSeqNo = lastComponentInfoSeqNo;
	}

	private static final void doSetLastComponentInfoSeqNoAdvised(Beneficiary target, Integer lastComponentInfoSeqNo, PropertySupportAspect aspect,
			Observable observed, Object value, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			String propertyName = staticPart.getSignature().getName().substring(3);
			propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, value);
			doSetLastComponentInfoSeqNo((Beneficiary) observed, (Integer) value);
		} else {
			doSetLastComponentInfoSeqNo((Beneficiary) observed, (Integer) value);
		}
	}

	static {
		// Runs once when the class loads, so every descriptor is set before any instance can call
		// a setter or getter.
		initJoinPoints();
	}

	/**
	 * Public accessor for the listener registry, so the aspect can read support on this instance.
	 */
	public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
		return support;
	}

	/**
	 * Lets the aspect install or replace the listener registry; after a replacement, setters
	 * consult the new registry.
	 */
	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport support) {
		this.support = support;
	}

	/**
	 * Read accessor for the hierarchy-root set, which drives the wrap-or-not decision in the list
	 * getters.
	 */
	public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
		return hierarchyRoots;
	}

	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Set hierarchyRoots) {
		this.hierarchyRoots = hierarchyRoots;
	}

	/**
	 * Delegates to PropertySupportAspect with this instance as the observable target.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this, listener);
	}

	/**
	 * source is passed separately from this, so an event may name a different object as its
	 * source.
	 */
	public void firePropertyChange(Object source, String propertyName, Object oldValue, Object newValue) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this, source, propertyName, oldValue, newValue);
	}

	/**
	 * Returns whatever set the aspect reports for this instance; the list getters use the same
	 * dispatch to test for emptiness.
	 */
	public Set hierarchyRoots() {
		return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
	}

	/**
	 * Delegates removal to the aspect; once no listeners remain, setters take the fast path and
	 * fire nothing.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this, listener);
	}

	// Builds the static join point descriptors passed to the woven aspect advice
	private static void initJoinPoints() {
		// Each descriptor records the method name, declaring type, parameter type and name, and
		// return type. The recorded accessor names become the property names in events, so
		// renaming an accessor means changing the matching string here as well.
		Factory makeJP = new Factory("Beneficiary.java", Beneficiary.class);
		setPersonInfoJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setPersonInfo", "com.belvodex.ipb.policy.group.domain.Beneficiary", "com.belvodex.ipb.policy.domain.PersonInfoEntity", "personInfo", "", "void"), 111);
		setPercentageJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setPercentage", "com.belvodex.ipb.policy.group.domain.Beneficiary", "java.math.BigDecimal", "percentage", "", "void"), 126);
		getLastComponentInfoSeqNoJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "getLastComponentInfoSeqNo", "com.belvodex.ipb.policy.group.domain.Beneficiary", "", "", "", "java.lang.Integer"), 201);
		setLastComponentInfoSeqNoJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setLastComponentInfoSeqNo", "com.belvodex.ipb.policy.group.domain.Beneficiary", "java.lang.Integer", "lastComponentInfoSeqNo", "", "void"), 205);

		setBeneficiaryTypeJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setBeneficiaryType", "com.belvodex.ipb.policy.group.domain.Beneficiary", "java.lang.String", "beneficiaryType", "", "void"), 134);
		setInstanceMetadataJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setInstanceMetadata", "com.belvodex.ipb.policy.group.domain.Beneficiary", "com.belvodex.ipb.components.domain.ComponentInstanceMetadata", "instanceMetadata", "", "void"), 150);
		setRoleTypeJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setRoleType", "com.belvodex.ipb.policy.group.domain.Beneficiary", "java.lang.String", "roleType", "", "void"), 168);
		setPartyJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setParty", "com.belvodex.ipb.policy.group.domain.Beneficiary", "com.belvodex.ipb.policy.domain.GeneralPartyInfoEntity", "party", "", "void"), 178);
		getProxyComponentsJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "getProxyComponents", "com.belvodex.ipb.policy.group.domain.Beneficiary", "", "", "", "java.util.List"), 183);
		setProxyComponentsJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setProxyComponents", "com.belvodex.ipb.policy.group.domain.Beneficiary", "java.util.List", "proxyComponents", "", "void"), 187);
		// Both list getters need their descriptors here, because their advised path reads the
		// signature name whenever tracking is active.
		getUniversalPortJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "getUniversalPort", "com.belvodex.ipb.policy.group.domain.Beneficiary", "", "", "", "java.util.List"), 192);
		setUniversalPortJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setUniversalPort", "com.belvodex.ipb.policy.group.domain.Beneficiary", "java.util.List", "universalPort", "", "void"), 196);
	}
}
