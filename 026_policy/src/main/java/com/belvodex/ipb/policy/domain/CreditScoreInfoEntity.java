/*
 * Stores credit score information as a JPA entity and adds component extension data to it:
 * embedded instance metadata, a map of extended fields keyed by their code, and an ordered list of
 * component entries. Both collections join back on one shared foreign key column. Each public
 * setter hands off to PropertySupportAspect advice, which fires a property change event to any
 * registered listeners before it stores the value. The two collection getters read their field
 * between LogAspect before and after calls. They may then return it wrapped in a NotifyingMap or
 * NotifyingList tied to this object's change tracking.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.LogAspect;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.aspects.changetracking.NotifyingMap;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.domain.PersistentComponentInfo;
import com.belvodex.ipb.components.services.FieldsExtender;
import com.belvodex.ipb.components.services.UniversalConnectionExtender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.IndexColumn;

/**
 * Rows carry the superclass's credit score fields plus the extension collections below. Both
 * collections are fetched eagerly, so loading one entity also loads its extended fields and
 * component entries, in batches of up to 20.
 */
@Entity
@CanExtend
@CanInvoke
public class CreditScoreInfoEntity extends CreditScoreInfo
    implements ComponentInfo, FieldsExtender,
    UniversalConnectionExtender {

  private static final long serialVersionUID = 5307749364086340870L;

  /**
   * Foreign key column name shared by additionalFields and universalPort. Both child tables point
   * back to this entity through a column of this name, so changing it changes the mapping of both
   * collections.
   */
  protected static final String FK_NAME_EX = "CreditScoreInfoEntity_ID";

	/**
	 * Stored as columns of this entity's own table rather than as a separate row. It may be null
	 * until getInstanceMetadata first creates it.
	 */
	@Embedded
  private ComponentInstanceMetadata instanceMetadata;

	/**
	 * Extended fields keyed by their extendedFieldCd value, saved and deleted with this entity
	 * through CascadeType.ALL. Two fields with the same code cannot both be in the map: a later
	 * put replaces the earlier entry.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
  @JoinColumn(name = FK_NAME_EX)
  @MapKey(name = "extendedFieldCd")
  @BatchSize(size = 20)
  private Map<String, ExtendedField> additionalFields;

	/**
	 * Ordered component entries. On save, each element's list position is written to seqIdx, and
	 * on load the order is rebuilt from it. Cascading is declared both through JPA and through the
	 * Hibernate annotation.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
  @Cascade(value = org.hibernate.annotations.CascadeType.ALL)
  @JoinColumn(name = FK_NAME_EX)
  @IndexColumn(name = "seqIdx")
  @BatchSize(size = 20)
  private List<PersistentComponentInfo> universalPort;

  /**
   * Sequence number of the last ComponentInfo within the universalPort collection.
   */
private Integer lastComponentInfoSeqNo;

  /**
   * Static join point descriptors, one per advised accessor, all filled in by ajc$preClinit. Index
   * 0 is the instanceMetadata setter, 1 and 2 are the additionalFields getter and setter, 3 and 4
   * are universalPort, and 5 and 6 are lastComponentInfoSeqNo. The advice reads each property name
   * from these signatures.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;

  static {
    // Runs at class initialization, so every descriptor is set before any instance accessor can
    // use it.
    ajc$preClinit();
  }

	/**
	 * @see ComponentInfo#getInstanceMetadata()
	 */
	public ComponentInstanceMetadata getInstanceMetadata() {
		// Creates empty metadata on first access so callers never get null. This path does not go
		// through the setter advice, so no property change event is fired for the created object.
		if (instanceMetadata == null) {
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	/**
	 * @see ComponentInfo#setInstanceMetadata(ComponentInstanceMetadata)
	 */
	public void setInstanceMetadata(final ComponentInstanceMetadata instanceMetadata) {
		// Passes this object both as the target and as the Observable, and passes the new value as
		// the event's new value. The closure argument is null; the advice calls the assigning body
		// directly.
		setInstanceMetadata_aroundBody1$advice(this, instanceMetadata, PropertySupportAspect.aspectOf(), this,
				instanceMetadata, null, ajc$tjp_0);
	}

  public Map<String, ExtendedField> getAdditionalFields() {
      // Builds a fresh runtime join point on each call for the LogAspect hooks. The
      // PropertySupportAspect advice may then return a NotifyingMap wrapper instead of the stored
      // map.
      return getAdditionalFields_aroundBody3$advice(this, Factory.makeJP(ajc$tjp_1, this, this),
              PropertySupportAspect.aspectOf(), this, null, ajc$tjp_1);
  }

  /**
   * Stores the map as given. A later getAdditionalFields call decides whether to wrap it.
   */
  public void setAdditionalFields(final Map<String, ExtendedField> additionalFields) {
      setAdditionalFields_aroundBody5$advice(this, additionalFields, PropertySupportAspect.aspectOf(), this,
              additionalFields, null, ajc$tjp_2);
  }

  public List<PersistentComponentInfo> getUniversalPort() {
    // Takes the same route as getAdditionalFields. The difference is that the stored list is never
    // null by the time the advice sees it, because the body first creates an empty ArrayList.
    return getUniversalPort_aroundBody7$advice(this, Factory.makeJP(ajc$tjp_3, this, this),
        PropertySupportAspect.aspectOf(), this, null, ajc$tjp_3);
  }

  public void setUniversalPort(final List<PersistentComponentInfo> universalPort) {
    setUniversalPort_aroundBody9$advice(this, universalPort, PropertySupportAspect.aspectOf(), this, universalPort,
        null, ajc$tjp_4);
  }

  public Integer getLastComponentInfoSeqNo() {
    // Unlike the collection getters, this getter only logs. The value is returned without any
    // PropertySupportAspect advice.
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      LogAspect.aspectOf().ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(point);
      return this.lastComponentInfoSeqNo;
    } finally {
      // Placed in finally so the after hook also runs when the before hook, or the return inside
      // the try, throws.
      LogAspect.aspectOf().ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(point);
    }
  }

  public void setLastComponentInfoSeqNo(final Integer lastComponentInfoSeqNo) {
    setLastComponentInfoSeqNo_aroundBody11$advice(this, lastComponentInfoSeqNo, PropertySupportAspect.aspectOf(),
        this, lastComponentInfoSeqNo, null, ajc$tjp_6);
  }

		/*
		 *  Aspect bindings
		 */

		 private static final void setInstanceMetadata_aroundBody0(CreditScoreInfoEntity ajc$this, ComponentInstanceMetadata instanceMetadata)  {
			// Plain assignment with no checks. A null is stored as is, and a later
			// getInstanceMetadata call replaces it with a new empty object.
			ajc$this.instanceMetadata = instanceMetadata;
		}

		// Fires a property change to registered listeners (if any) and assigns the new value
		 private static final  void setInstanceMetadata_aroundBody1$advice(CreditScoreInfoEntity ajc$this, ComponentInstanceMetadata instanceMetadata, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  {
			// Event work is skipped when there is no support object or it has no listeners, so on
			// a fresh entity a set costs only the assignment. Both branches end in the same
			// assignment.
			if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)) != null && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners()).length != 0) {
				Object oldValue = (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature()));
				 // Derives the property name from the setter's signature. Cutting the first three
				 // characters from setInstanceMetadata gives InstanceMetadata, and lowering the
				 // first letter gives instanceMetadata.
				 String pn = thisJoinPointStaticPart.getSignature().getName().substring(3);
				 String propertyName = (new StringBuilder(String.valueOf(pn.substring(0, 1).toLowerCase()))).append(pn.substring(1)).toString();
				 // The event is fired before the field changes, so a listener that reads the
				 // property back during the event still sees the old value.
				 PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
				 Object ajc$ret = ajc$aroundClosure;
				 setInstanceMetadata_aroundBody0((CreditScoreInfoEntity) observed, (ComponentInstanceMetadata) param);
				return;
			} else {
				Object ajc$ret = ajc$aroundClosure;
				 setInstanceMetadata_aroundBody0((CreditScoreInfoEntity) observed, (ComponentInstanceMetadata) param);
				return;
			}
		}

		/**
		 * Reads the raw field between the LogAspect before and after calls. Unlike universalPort,
		 * it does not create an empty map, so it can return null.
		 */
		private  static final Map getAdditionalFields_aroundBody2(CreditScoreInfoEntity ajc$this, JoinPoint point) {
			try {
				LogAspect.aspectOf().ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(point);
				return ajc$this.additionalFields;
			} finally {
				LogAspect.aspectOf().ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(point);
			}
		}

		 private static final Map  getAdditionalFields_aroundBody3$advice(CreditScoreInfoEntity ajc$this, JoinPoint thisJoinPoint, PropertySupportAspect ajc$aspectInstance, Observable observed, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  {
			Object ajc$ret = ajc$aroundClosure;
			// Gets the stored map through the logging body. The checks below decide whether it is
			// returned as is or tied to change tracking.
			Map aMap = getAdditionalFields_aroundBody2((CreditScoreInfoEntity) observed, thisJoinPoint);
			// Creates response NotifyingMap (if not done already)
			if (!(observed instanceof IChangeHolder) || (PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(((IChangeHolder)observed)).isTracking()))
			if ((observed instanceof IChangeHolder) || (!(PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()))) {
			// Reached only when both conditions above hold. First, the entity is not an
			// IChangeHolder, or its change summary is tracking. Second, the entity is an
			// IChangeHolder, or it has at least one hierarchy root. For example, an entity that is
			// not an IChangeHolder and has no roots goes straight to returning the raw map. The
			// name is derived as in the setters, so getAdditionalFields gives additionalFields.
			String pn = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = pn.substring(0, 1).toLowerCase() + pn.substring(1);
			// A property marked as non-navigable is returned unwrapped.
			if (!(PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName))) {
				NotifyingMap nf = null;
				// A map that is already a NotifyingMap is attached again to this object's roots,
				// listeners and hierarchies. The final return then hands back that same map.
				if (aMap != null && aMap instanceof NotifyingMap) {
					NotifyingMap nm = (NotifyingMap)aMap;
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nm);
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nm);
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nm, propertyName);
				} else {
					// Otherwise a new NotifyingMap is built around the stored map, or an empty one
					// when the field is null. In this branch the caller therefore gets a non-null
					// map even when the field holds null, and the field itself is not reassigned.
					if (aMap != null)
						nf = new NotifyingMap(aMap, propertyName, observed);
					else 
						nf = new NotifyingMap(propertyName, observed);
					// Roots, listeners and hierarchies are attached in the same order as for an
					// existing NotifyingMap.
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
					return nf;
				}
			}}
			// Reached when the tracking or root checks fail, when the property is non-navigable,
			// or when the map already was a NotifyingMap.
			return aMap;
		}

		 private static final void setAdditionalFields_aroundBody4(CreditScoreInfoEntity ajc$this, Map additionalFields)  {
			// Stores the reference as given, which may be null or a NotifyingMap. Any event has
			// already been fired by the advice that calls this.
			ajc$this.additionalFields = additionalFields;
		}

		private static final  void setAdditionalFields_aroundBody5$advice(CreditScoreInfoEntity ajc$this, Map additionalFields, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  {
			// Uses the same listener check, old value lookup, name derivation and fire-then-assign
			// order as the instanceMetadata setter, with additionalFields as the property name.
			if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)) != null && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners()).length != 0) {
				Object oldValue = (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature()));
				 String pn = thisJoinPointStaticPart.getSignature().getName().substring(3);
				 String propertyName = (new StringBuilder(String.valueOf(pn.substring(0, 1).toLowerCase()))).append(pn.substring(1)).toString();
				 PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
				 Object ajc$ret = ajc$aroundClosure;
				 setAdditionalFields_aroundBody4((CreditScoreInfoEntity) observed, (Map) param);
				return;
			} else {
				Object ajc$ret = ajc$aroundClosure;
				 setAdditionalFields_aroundBody4((CreditScoreInfoEntity) observed, (Map) param);
				return;
			}
		}

		/**
		 * Replaces a null field with a new empty ArrayList and stores it, so the list returned
		 * here is never null. This creation happens inside the logged section and fires no change
		 * event.
		 */
		private  static final  List getUniversalPort_aroundBody6(CreditScoreInfoEntity ajc$this, JoinPoint point) {
			try {
				LogAspect.aspectOf().ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(point);
				if (ajc$this.universalPort == null) {
			        ajc$this.universalPort = new ArrayList<PersistentComponentInfo>();
			    }
			    return ajc$this.universalPort;
			} finally {
				LogAspect.aspectOf().ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(point);
			}
		}

		 private static final List  getUniversalPort_aroundBody7$advice(CreditScoreInfoEntity ajc$this, JoinPoint thisJoinPoint, PropertySupportAspect ajc$aspectInstance, Observable observed, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  {
			Object ajc$ret = ajc$aroundClosure;
			// The list comes back non-null, so when wrapping applies it is wrapped together with
			// its current elements. The conditions are the same as in getAdditionalFields.
			List aList = getUniversalPort_aroundBody6((CreditScoreInfoEntity) observed, thisJoinPoint);
			// Creates response NotifyingList (if not done already)
			if (!(observed instanceof IChangeHolder) || (PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(((IChangeHolder)observed)).isTracking()))
			if ((observed instanceof IChangeHolder) || (!(PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()))) {
			String pn = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = pn.substring(0, 1).toLowerCase() + pn.substring(1);
			if (!(PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName))) {
				NotifyingList nf = null;
				// An existing NotifyingList is attached again and returned as is. Any other list
				// gets a new wrapper below, while the field keeps the plain list.
				if (aList != null && aList instanceof NotifyingList) {
					NotifyingList nl = (NotifyingList)aList;
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nl);
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nl);
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nl, propertyName);
				} else {
					if (aList != null)
						nf = new NotifyingList(aList, propertyName, observed);
					else 
						nf = new NotifyingList(propertyName, observed);
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
					PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
					// The wrapper is returned but not stored, so each qualifying call builds a new
					// NotifyingList around the same stored list.
					return nf;
				}
			}}
			// Returns the stored list when no wrapping applies or when it was already a
			// NotifyingList.
			return aList;
		}

		 private static final void setUniversalPort_aroundBody8(CreditScoreInfoEntity ajc$this, List universalPort)  {
			ajc$this.universalPort = universalPort;
		}

		private static final  void setUniversalPort_aroundBody9$advice(CreditScoreInfoEntity ajc$this, List universalPort, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  {
			// Fires the universalPort change before the list reference is replaced, under the same
			// listener check as the other setters.
			if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)) != null && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners()).length != 0) {
				Object oldValue = (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature()));
				 String pn = thisJoinPointStaticPart.getSignature().getName().substring(3);
				 String propertyName = (new StringBuilder(String.valueOf(pn.substring(0, 1).toLowerCase()))).append(pn.substring(1)).toString();
				 PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
				 Object ajc$ret = ajc$aroundClosure;
				 setUniversalPort_aroundBody8((CreditScoreInfoEntity) observed, (List) param);
				return;
			} else {
				Object ajc$ret = ajc$aroundClosure;
				 setUniversalPort_aroundBody8((CreditScoreInfoEntity) observed, (List) param);
				return;
			}
		}

		 private static final void setLastComponentInfoSeqNo_aroundBody10(CreditScoreInfoEntity ajc$this, Integer lastComponentInfoSeqNo)  {
			ajc$this.lastComponentInfoSeqNo = lastComponentInfoSeqNo;
		}

		private static final  void setLastComponentInfoSeqNo_aroundBody11$advice(CreditScoreInfoEntity ajc$this, Integer lastComponentInfoSeqNo, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  {
			// Follows the same notify-then-assign path. The old value comes from getOldValue for
			// this signature, and a null Integer is passed through unchanged as the new value.
			if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)) != null && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners()).length != 0) {
				Object oldValue = (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature()));
				 String pn = thisJoinPointStaticPart.getSignature().getName().substring(3);
				 String propertyName = (new StringBuilder(String.valueOf(pn.substring(0, 1).toLowerCase()))).append(pn.substring(1)).toString();
				 PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
				 Object ajc$ret = ajc$aroundClosure;
				 setLastComponentInfoSeqNo_aroundBody10((CreditScoreInfoEntity) observed, (Integer) param);
				return;
			} else {
				Object ajc$ret = ajc$aroundClosure;
				 setLastComponentInfoSeqNo_aroundBody10((CreditScoreInfoEntity) observed, (Integer) param);
				return;
			}
		}

	// Builds the static join point descriptors used by the woven accessors
	 private static void ajc$preClinit() {
		// Records this class as the declaring type of every descriptor the factory makes.
		Factory factory = new Factory("CreditScoreInfoEntity.java", CreditScoreInfoEntity.class);
		// Each descriptor names a method execution. The advice cuts the first three letters from
		// the method name given here, so the name must start with get or set and match the real
		// accessor.
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setInstanceMetadata", "com.belvodex.ipb.policy.domain.CreditScoreInfoEntity",
				"com.belvodex.ipb.components.domain.ComponentInstanceMetadata", "instanceMetadata", "", "void"), 70);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getAdditionalFields", "com.belvodex.ipb.policy.domain.CreditScoreInfoEntity",
				"", "", "", "java.util.Map"), 74);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setAdditionalFields", "com.belvodex.ipb.policy.domain.CreditScoreInfoEntity",
				"java.util.Map", "additionalFields", "", "void"), 78);
		ajc$tjp_3 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getUniversalPort", "com.belvodex.ipb.policy.domain.CreditScoreInfoEntity", "",
				"", "", "java.util.List"), 82);
		ajc$tjp_4 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setUniversalPort", "com.belvodex.ipb.policy.domain.CreditScoreInfoEntity",
				"java.util.List", "universalPort", "", "void"), 89);
		ajc$tjp_5 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getLastComponentInfoSeqNo",
				"com.belvodex.ipb.policy.domain.CreditScoreInfoEntity", "", "", "", "java.lang.Integer"), 93);
		// Covers the last of the seven advised accessors. Any new advised accessor needs its own
		// descriptor field and an entry here.
		ajc$tjp_6 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setLastComponentInfoSeqNo",
				"com.belvodex.ipb.policy.domain.CreditScoreInfoEntity", "java.lang.Integer", "lastComponentInfoSeqNo", "",
				"void"), 97);
	}
}
