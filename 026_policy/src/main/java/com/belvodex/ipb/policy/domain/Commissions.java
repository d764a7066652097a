/*
 * Stores a policy component's commission settings as a JPA/Hibernate entity: default and actual
 * commission percentages, a type code, a split indicator, extended fields keyed by code, and an
 * ordered list of commission splits. Each setter passes its value to a static advice method. That
 * method fires a property-change event when a PropertyChangeSupport with listeners is present,
 * then stores the value through a matching body method. The map and list getters can return
 * NotifyingMap or NotifyingList wrappers hooked into PropertySupportAspect's listener and
 * hierarchy tracking. The static join-point descriptors built at class initialization supply the
 * method names from which property names are derived.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.LogAspect;
import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.aspects.changetracking.NotifyingMap;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.services.FieldsExtender;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;

import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

/**
 * Mapped as a JPA entity, so Hibernate needs the public no-argument constructor below; the scalar
 * fields map to columns of this entity's table.
 */
@Entity
@CanInvoke
@CanExtend
public class Commissions extends UniqueBaseEntity implements ComponentInfo, FieldsExtender, Observable {

	/**
	 * Fixed so that serialized instances stay readable when the class is recompiled.
	 */
	private static final long serialVersionUID = -3312673149997195701L;

	/**
	 * Used as the join column name by both one-to-many associations, so changing it renames the
	 * foreign-key column in both the extended-field table and the split table.
	 */
	public static final String FK_NAME = "Commissons_ID";

	/**
	 * Plain getters return these four fields directly, while setters reach them only through the
	 * matching advice and body pair.
	 */
	private java.math.BigDecimal defaultCommissionPct;
	private String commissionTypeCd;
	private java.math.BigDecimal commissionPct;
	private Boolean commissionSplitInd;

	/**
	 * Embedded in this entity's table; it can be null after loading, which is why
	 * getInstanceMetadata creates one on demand.
	 */
	@Embedded
	private ComponentInstanceMetadata instanceMetadata;
	
    /**
     * Loaded eagerly, and every entity operation cascades to the fields; each map key is taken
     * from the ExtendedField's extendedFieldCd property, so a key must equal that code or it will
     * not survive a reload.
     */
    @OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER)
    @JoinColumn(name = Commissions.FK_NAME)
    @MapKey(name = "extendedFieldCd")
    private Map<String, ExtendedField> additionalFields;
	
    /**
     * List position is persisted in the seqIdx column, so the order of the list is the stored
     * order; a split removed from the list is deleted as an orphan, not just unlinked.
     */
    @OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER)
    @Cascade( { org.hibernate.annotations.CascadeType.DELETE_ORPHAN } )
    @JoinColumn(name = Commissions.FK_NAME)
    @ForeignKey(name = "FK_Commissions_splits")
    @IndexColumn(name = "seqIdx")
	private List<CommissionSplit> splits;
	/**
	 * Property Change delegate to notify registered listeners about any changes
	 * to monitored data.
	 */
	@NotNavigable
    public transient PropertyChangeSupport support;

	
	/**
	 * Set containing information about model's object hierarchy root entities. This data
	 * is used for notifications passing through the composition hierarchy.
	 */
	@NotNavigable
	public transient Set hierarchyRoots;

	/**
	 * Calls PropertySupportAspect to set up support and hierarchyRoots first, because the setters
	 * and getters read both; it then starts with empty collections, so a new instance never
	 * returns null from the collection getters unless a setter later stores null.
	 */
	public Commissions() {
		// state introduced by PropertySupportAspect is initialized by the aspect
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
		additionalFields = new HashMap<String, ExtendedField>();
		// An initial capacity of 2 only sizes the backing array; the list still grows past two
		// splits.
		splits = new ArrayList<CommissionSplit>(2);
	}

	/**
	 * Never returns null: a missing value is replaced by a new ComponentInstanceMetadata. That
	 * value is assigned straight to the field, so no change event fires for it.
	 */
	public ComponentInstanceMetadata getInstanceMetadata() {
		if (instanceMetadata == null) {
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		// Passes ajc$tjp_0 so the advice can derive the property name "instanceMetadata" from the
		// setter's signature.
		setInstanceMetadataAdvice(this, instanceMetadata, PropertySupportAspect.aspectOf(), this, instanceMetadata, null, ajc$tjp_0);
	}

	public Map<String, ExtendedField> getAdditionalFields() {
        // Unlike getSplits, this builds a full JoinPoint with this as target, because
        // getAdditionalFieldsBody hands it to LogAspect's before and after calls.
        return getAdditionalFieldsAdvice(this, Factory.makeJP(ajc$tjp_1, this, this), PropertySupportAspect.aspectOf(), this, null, ajc$tjp_1);
    }

    public void setAdditionalFields(Map<String, ExtendedField> additionalFields) {
        setAdditionalFieldsAdvice(this, additionalFields, PropertySupportAspect.aspectOf(), this, additionalFields, null, ajc$tjp_2);
    }

	/** 
	 * Default commission rate percentage for policy comp. 
	 */
	public void setDefaultCommissionPct(java.math.BigDecimal defaultCommissionPct) {
		// With listeners registered, a "defaultCommissionPct" event fires before the new value is
		// stored.
		setDefaultCommissionPctAdvice(this, defaultCommissionPct, PropertySupportAspect.aspectOf(), this, defaultCommissionPct, null, ajc$tjp_3);
	}
	
	/** 
	 * Default commission rate percentage for policy comp.
	 */
	public java.math.BigDecimal getDefaultCommissionPct() {
		// Returns the raw field with no wrapping or logging; only the two collection getters are
		// routed through advice.
		return defaultCommissionPct;
	}

	/** 
	 * Type of commission (Percent, Flat amount, Percent and Flat). 
	 */
	public void setCommissionTypeCd(String commissionTypeCd) {
		// Any string is stored as given; nothing here restricts the code to a set of allowed
		// values.
		setCommissionTypeCdAdvice(this, commissionTypeCd, PropertySupportAspect.aspectOf(), this, commissionTypeCd, null, ajc$tjp_4);
	}
	
	/** 
	 * Type of commission (Percent, Flat amount, Percent and Flat).
	 */
	public String getCommissionTypeCd() {
		return commissionTypeCd;
	}

	/** 
	 * Commission rate percentage. 
	 */
	public void setCommissionPct(java.math.BigDecimal commissionPct) {
		// Stored through setCommissionPctAdvice, which fires a "commissionPct" change when
		// listeners exist.
		setCommissionPctAdvice(this, commissionPct, PropertySupportAspect.aspectOf(), this, commissionPct, null, ajc$tjp_5);
	}
	
	/** 
	 * Commission rate percentage.
	 */
	public java.math.BigDecimal getCommissionPct() {
		return commissionPct;
	}
	
	/** 
	 * Indicator of commission split availability. 
	 */
	public Boolean getCommissionSplitInd() {
		// A Boolean, so it can hold null as well as true or false, and callers must not unbox it
		// without a null check.
		return commissionSplitInd;
	}

	/** 
	 * Indicator of commission split availability. 
	 */
	public void setCommissionSplitInd(Boolean commissionSplitInd) {
		// The event name "commissionSplitInd" comes from ajc$tjp_6, not from the field itself.
		setCommissionSplitIndAdvice(this, commissionSplitInd, PropertySupportAspect.aspectOf(), this, commissionSplitInd, null, ajc$tjp_6);
	}
	
	/**
	 * @return the splits
	 */
	public List<CommissionSplit> getSplits() {
		// The result may be a NotifyingList around the stored list rather than the stored list
		// itself, so callers should not rely on its identity.
		return getSplitsAdvice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_7);
	}

	/**
	 * @param splits the splits to set
	 */
	public void setSplits(List<CommissionSplit> splits) {
		// Replacing the whole list fires a single "splits" event with the old list as the old
		// value; changes made through a returned NotifyingList do not pass through this setter.
		setSplitsAdvice(this, splits, PropertySupportAspect.aspectOf(), this, splits, null, ajc$tjp_8);
	}

	
    /**
     * This pair and the pair below are the accessors PropertySupportAspect's dispatch methods use
     * to read and write the support and hierarchyRoots fields declared on this class.
     */
    public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
        return this.support;
    }
    
    public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport o) {
        this.support = o;
    }
    


    public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
        return this.hierarchyRoots;
    }
    
    public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Set o) {
        this.hierarchyRoots = o;
    }
    

	/**
	 * Shared setter pattern. With no PropertyChangeSupport, the value is stored at once. With one
	 * but no listeners, it is stored without fetching the old value. Otherwise the old value is
	 * read through the aspect, the property name is derived, the event fires, and only then is the
	 * field written. A listener that reads the property during the event therefore still sees the
	 * old value.
	 */
	private static final void setInstanceMetadataAdvice(Commissions ajc$this, ComponentInstanceMetadata instanceMetadata, PropertySupportAspect ajc$aspectInstance, Observable observed, Object newValue, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		// A null support means no notification machinery exists for this instance, so the value is
		// stored silently.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null) {
			Commissions.setInstanceMetadataBody(ajc$this, instanceMetadata);
		}
		else {
			PropertyChangeSupport support = PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed);
			// Checking the listener count first avoids the old-value lookup and name derivation
			// when nobody would receive the event.
			if (support.getPropertyChangeListeners().length != 0) {
				Object oldValue =PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
				// Drops the three-letter accessor prefix: "setInstanceMetadata" becomes
				// "InstanceMetadata", and lowering the first letter gives "instanceMetadata". A
				// signature name shorter than four characters would throw here.
				String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
				String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
				// The instance is passed as both the observed object and the event source;
				// newValue is the same object that is stored next.
				PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, newValue);
				Commissions.setInstanceMetadataBody(ajc$this, instanceMetadata);
			}
			else {
				Commissions.setInstanceMetadataBody(ajc$this, instanceMetadata);
			}
		}
	}

    
	/**
	 * The single place where this setter writes the field.
	 */
	private static final void setInstanceMetadataBody(Commissions ajc$this, ComponentInstanceMetadata instanceMetadata) {
    	ajc$this.instanceMetadata = instanceMetadata;
    }
    
	/**
	 * Returns the stored map, possibly wrapped. If the entity is an IChangeHolder that is not
	 * tracking, the raw map is returned. Wrapping happens only for a tracking IChangeHolder, or
	 * for an entity that has hierarchy roots. A property marked non-navigable is returned raw. An
	 * existing NotifyingMap is reattached to roots, listeners and hierarchies. Any other map, or
	 * null, is wrapped in a new NotifyingMap that is returned but is not written to the field by
	 * this method.
	 */
	private static final java.util.Map getAdditionalFieldsAdvice(Commissions ajc$this, org.aspectj.lang.JoinPoint thisJoinPoint, 
	    PropertySupportAspect ajc$aspectInstance, Observable observed, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The body runs first, inside LogAspect's before and after calls, so every read is logged
		// even when the result is returned unwrapped.
		Map retVal = Commissions.getAdditionalFieldsBody( ( com.belvodex.ipb.policy.domain.Commissions) observed, thisJoinPoint);
		// Only entities with change tracking switched off take this exit; entities that are not
		// IChangeHolder go on to the hierarchy check.
		if ((observed instanceof IChangeHolder) && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary( ( com.belvodex.ipb.aspects.IChangeHolder) observed).isTracking()) {
			return retVal;
		}
		// An Observable that is not an IChangeHolder and has an empty hierarchyRoots set falls
		// through and gets the raw map.
		if ((observed instanceof IChangeHolder) || !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots( observed).isEmpty()) {
			// "getAdditionalFields" minus "get" is "AdditionalFields", and lowering the first
			// letter yields "additionalFields", the name used for the non-navigable check and the
			// hierarchy attachment.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
				return retVal;
			}
			else if (retVal != null && retVal instanceof NotifyingMap) {
				NotifyingMap nMap = (NotifyingMap) retVal;
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nMap);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nMap);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nMap, propertyName);
			}
			else {
				NotifyingMap nf;
				// A null field still yields an empty NotifyingMap here, so tracked callers get a
				// map instead of null.
				if (retVal != null) {
					nf = new NotifyingMap(retVal, propertyName, observed);
				}
				else {
					nf = new NotifyingMap(propertyName, observed);
				}
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
				retVal = nf;
			}
		}
		return retVal;
	}

    
    /**
     * The field read sits between LogAspect's before and after calls; the finally block makes the
     * after call run even if the before call throws.
     */
    private static final java.util.Map getAdditionalFieldsBody(Commissions ajc$this, org.aspectj.lang.JoinPoint thisJoinPoint) {
    	// logging advice wraps the field access
    	try {
    		LogAspect.aspectOf().ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(thisJoinPoint);
    		return ajc$this.additionalFields;
    	} finally {
    		LogAspect.aspectOf().ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(thisJoinPoint);
    	}
    }
    
	/**
	 * Same notification pattern as setInstanceMetadataAdvice, with the property name
	 * "additionalFields". A null map may be stored; the getter then returns null, or an empty
	 * NotifyingMap when wrapping applies.
	 */
	private static final void setAdditionalFieldsAdvice(Commissions ajc$this, Map additionalFields, PropertySupportAspect ajc$aspectInstance, Observable observed, Object newValue, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null) {
			Commissions.setAdditionalFieldsBody(ajc$this, additionalFields);
		}
		else {
			PropertyChangeSupport support = PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed);
			if (support.getPropertyChangeListeners().length != 0) {
				Object oldValue =PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
				String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
				String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
				PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, newValue);
				Commissions.setAdditionalFieldsBody(ajc$this, additionalFields);
			}
			else {
				Commissions.setAdditionalFieldsBody(ajc$this, additionalFields);
			}
		}
	}

    
	/**
	 * Stores the caller's map itself, so later changes the caller makes to that map show up in
	 * this entity.
	 */
	private static final void setAdditionalFieldsBody(Commissions ajc$this, Map additionalFields) {
    	ajc$this.additionalFields = additionalFields;
    }
    
	/**
	 * Same pattern; with listeners, "setDefaultCommissionPct" yields the event name
	 * "defaultCommissionPct".
	 */
	private static final void setDefaultCommissionPctAdvice(Commissions ajc$this, java.math.BigDecimal defaultCommissionPct, PropertySupportAspect ajc$aspectInstance, Observable observed, Object newValue, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null) {
			Commissions.setDefaultCommissionPctBody(ajc$this, defaultCommissionPct);
		}
		else {
			PropertyChangeSupport support = PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed);
			if (support.getPropertyChangeListeners().length != 0) {
				Object oldValue =PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
				String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
				String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
				PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, newValue);
				Commissions.setDefaultCommissionPctBody(ajc$this, defaultCommissionPct);
			}
			else {
				Commissions.setDefaultCommissionPctBody(ajc$this, defaultCommissionPct);
			}
		}
	}

    
	/**
	 * No scale or range check is done, so any BigDecimal, including null or a negative value, is
	 * stored.
	 */
	private static final void setDefaultCommissionPctBody(Commissions ajc$this, java.math.BigDecimal defaultCommissionPct) {
    	ajc$this.defaultCommissionPct = defaultCommissionPct;
    }
    
	/**
	 * Same pattern; the event name "commissionTypeCd" is derived from ajc$tjp_4's method name.
	 */
	private static final void setCommissionTypeCdAdvice(Commissions ajc$this, String commissionTypeCd, PropertySupportAspect ajc$aspectInstance, Observable observed, Object newValue, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null) {
			Commissions.setCommissionTypeCdBody(ajc$this, commissionTypeCd);
		}
		else {
			PropertyChangeSupport support = PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed);
			if (support.getPropertyChangeListeners().length != 0) {
				Object oldValue =PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
				String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
				String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
				PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, newValue);
				Commissions.setCommissionTypeCdBody(ajc$this, commissionTypeCd);
			}
			else {
				Commissions.setCommissionTypeCdBody(ajc$this, commissionTypeCd);
			}
		}
	}

    
	/**
	 * Stores the string as given, null included.
	 */
	private static final void setCommissionTypeCdBody(Commissions ajc$this, String commissionTypeCd) {
    	ajc$this.commissionTypeCd = commissionTypeCd;
    }
    
	/**
	 * Same pattern; "setCommissionPct" becomes "commissionPct".
	 */
	private static final void setCommissionPctAdvice(Commissions ajc$this, java.math.BigDecimal commissionPct, PropertySupportAspect ajc$aspectInstance, Observable observed, Object newValue, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null) {
			Commissions.setCommissionPctBody(ajc$this, commissionPct);
		}
		else {
			PropertyChangeSupport support = PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed);
			if (support.getPropertyChangeListeners().length != 0) {
				Object oldValue =PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
				String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
				String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
				PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, newValue);
				Commissions.setCommissionPctBody(ajc$this, commissionPct);
			}
			else {
				Commissions.setCommissionPctBody(ajc$this, commissionPct);
			}
		}
	}

    
	/**
	 * Stores the value with no validation of percentage range.
	 */
	private static final void setCommissionPctBody(Commissions ajc$this, java.math.BigDecimal commissionPct) {
    	ajc$this.commissionPct = commissionPct;
    }
    
	/**
	 * Same pattern; the event name is "commissionSplitInd", and null is a legal new value.
	 */
	private static final void setCommissionSplitIndAdvice(Commissions ajc$this, Boolean commissionSplitInd, PropertySupportAspect ajc$aspectInstance, Observable observed, Object newValue, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null) {
			Commissions.setCommissionSplitIndBody(ajc$this, commissionSplitInd);
		}
		else {
			PropertyChangeSupport support = PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed);
			if (support.getPropertyChangeListeners().length != 0) {
				Object oldValue =PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
				String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
				String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
				PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, newValue);
				Commissions.setCommissionSplitIndBody(ajc$this, commissionSplitInd);
			}
			else {
				Commissions.setCommissionSplitIndBody(ajc$this, commissionSplitInd);
			}
		}
	}

    
	/**
	 * The single write point for the split indicator.
	 */
	private static final void setCommissionSplitIndBody(Commissions ajc$this, Boolean commissionSplitInd) {
    	ajc$this.commissionSplitInd = commissionSplitInd;
    }
    
	/**
	 * Same decision path as getAdditionalFieldsAdvice, applied to the list with the property name
	 * "splits". The body is read with no LogAspect calls, which is why only the static join-point
	 * part is needed.
	 */
	private static final java.util.List getSplitsAdvice(Commissions ajc$this, PropertySupportAspect ajc$aspectInstance, Observable observed, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		List retVal = Commissions.getSplitsBody( ( com.belvodex.ipb.policy.domain.Commissions) observed);
		// With tracking off on an IChangeHolder, the raw persisted list is returned, and changes
		// to it are not reported.
		if ((observed instanceof IChangeHolder) && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary( ( com.belvodex.ipb.aspects.IChangeHolder) observed).isTracking()) {
			return retVal;
		}
		// With neither a change holder nor hierarchy roots, there is nothing to propagate to, so
		// the raw list is returned.
		if ((observed instanceof IChangeHolder) || !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots( observed).isEmpty()) {
			// "getSplits" minus "get" is "Splits", which becomes "splits" after its first letter
			// is lowered.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
				return retVal;
			}
			else if (retVal != null && retVal instanceof NotifyingList) {
				NotifyingList nList = (NotifyingList) retVal;
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
			}
			else {
				NotifyingList nf;
				// A null field produces an empty NotifyingList bound to "splits" and this entity;
				// the field itself stays null.
				if (retVal != null) {
					nf = new NotifyingList(retVal, propertyName, observed);
				}
				else {
					nf = new NotifyingList(propertyName, observed);
				}
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
				PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
				retVal = nf;
			}
		}
		return retVal;
	}

    
    /**
     * Direct read; no logging wraps the split list, unlike the extended-field map.
     */
    private static final java.util.List getSplitsBody(Commissions ajc$this) {
    	return ajc$this.splits;
    }
    
	/**
	 * Same notification pattern as the other setters, with the property name "splits"; the whole
	 * replacement list is reported as the new value.
	 */
	private static final void setSplitsAdvice(Commissions ajc$this, List splits, PropertySupportAspect ajc$aspectInstance, Observable observed, Object newValue, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null) {
			Commissions.setSplitsBody(ajc$this, splits);
		}
		else {
			PropertyChangeSupport support = PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed);
			if (support.getPropertyChangeListeners().length != 0) {
				Object oldValue =PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
				String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
				String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
				PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, newValue);
				Commissions.setSplitsBody(ajc$this, splits);
			}
			else {
				Commissions.setSplitsBody(ajc$this, splits);
			}
		}
	}

    
    /**
     * Holds the caller's list itself; because of the orphan-delete mapping, splits left out of the
     * new list can be deleted on the next flush.
     */
    private static final void setSplitsBody(Commissions ajc$this, List splits) {
    	ajc$this.splits = splits;
    }

	static {
		// Fills the ajc$tjp_ fields during class initialization, before any instance exists. Those
		// fields are declared below without initializers, and that must stay so: an initializer
		// there would run after this block and overwrite the values it sets.
		ajc$preClinit();
	}
	/**
	 * Registers a listener through PropertySupportAspect; once one is present, every setter of
	 * this class starts firing events.
	 */
	public void addPropertyChangeListener(java.beans.PropertyChangeListener proterySupport) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener( this, proterySupport);
	}



	/**
	 * Passes its four arguments to the aspect's firePropertyChange unchanged and in the same
	 * order; the setter advice passes source, name, old value and new value in that order.
	 */
	public void firePropertyChange(Object oneArg, String anotherArg, Object theOther, Object theLast) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange( this, oneArg, anotherArg, theOther, theLast);
	}



	/**
	 * Returns the aspect's view of this entity's hierarchy roots; the collection getters check
	 * whether it is empty to decide whether to wrap.
	 */
	public java.util.Set hierarchyRoots() {
		return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots( this);
	}



	/**
	 * Removes a listener; once the last one is gone, the setters skip the old-value lookup and the
	 * event.
	 */
	public void removePropertyChangeListener(java.beans.PropertyChangeListener proterySupport) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener( this, proterySupport);
	}
	/**
	 * Each descriptor serves one accessor: 0 is setInstanceMetadata, 1 and 2 are the
	 * additionalFields getter and setter, 3 to 6 are the scalar setters in declaration order, 7 is
	 * getSplits and 8 is setSplits.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;
	/**
	 * Builds one method-execution descriptor per advised accessor. Each signature lists the
	 * modifier string "1" (public in java.lang.reflect.Modifier), method name, declaring type,
	 * parameter types and names, exceptions, and return type. The advice methods read only the
	 * method name from these, so renaming an accessor without updating its string here would
	 * produce a wrong event or property name.
	 */
	private static void ajc$preClinit() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("Commissions.java",
		Commissions.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInstanceMetadata",
		"com.belvodex.ipb.policy.domain.Commissions", "com.belvodex.ipb.components.domain.ComponentInstanceMetadata",
		"instanceMetadata", "", "void"), 81);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAdditionalFields",
		"com.belvodex.ipb.policy.domain.Commissions", "", "", "", "java.util.Map"), 86);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAdditionalFields",
		"com.belvodex.ipb.policy.domain.Commissions", "java.util.Map", "additionalFields", "", "void"), 90);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDefaultCommissionPct",
		"com.belvodex.ipb.policy.domain.Commissions", "java.math.BigDecimal", "defaultCommissionPct", "", "void"), 94);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCommissionTypeCd",
		"com.belvodex.ipb.policy.domain.Commissions", "java.lang.String", "commissionTypeCd", "", "void"), 102);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCommissionPct",
		"com.belvodex.ipb.policy.domain.Commissions", "java.math.BigDecimal", "commissionPct", "", "void"), 110);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCommissionSplitInd",
		"com.belvodex.ipb.policy.domain.Commissions", "java.lang.Boolean", "commissionSplitInd", "", "void"), 129);
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSplits",
		"com.belvodex.ipb.policy.domain.Commissions", "", "", "", "java.util.List"), 139);
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSplits",
		"com.belvodex.ipb.policy.domain.Commissions", "java.util.List", "splits", "", "void"), 143);
	}

}
