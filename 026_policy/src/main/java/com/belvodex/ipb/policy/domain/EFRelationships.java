/*
 * Persists one set of endorsement form relationship rules through its JPA and Hibernate mapping,
 * and lets listeners observe changes to it through PropertySupportAspect. Every setter hands its
 * argument to a private advice method. When a PropertyChangeSupport with at least one listener is
 * present, that method reads the old value, derives the property name from a static join point
 * signature and fires a change event before storing the value. The two list getters may return the
 * stored list wrapped in a NotifyingList attached to the change-tracking hierarchy. The static
 * join point parts are built once in the static initializer and must exist before any advised
 * accessor runs.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Term;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Version;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.IndexColumn;

/**
 * Entity representing a relationships rules.
 */
@Entity
@CanInvoke
@CanExtend
public class EFRelationships extends BaseEntity implements Observable {

    private static final long serialVersionUID = -8500288013998684690L;
    
    /**
     * Join column name shared by all four one-to-many mappings below, so each child table holds
     * this column pointing back at its owning row; changing it changes the mapping of every child
     * collection at once.
     */
    public static final String FK_NAME = "EFRelationships_ID";
    /**
     * Optional short code, capped at 20 characters in its column; unlike name it carries no
     * nullable = false constraint.
     */
    @Column(length = 20)
    private String code;
    /**
     * The descriptive name of the endorsement wording selection with fromDate effectiveDate for the forms or combination of forms.
     */
    @Column(nullable = false, length = 50)
    private String name;
    /**
     * The type of insurance represented by this endorsement.
     */
    @Column(length = 20)
    private String lobCd;
    /**
     * The endorsement product category associated with this endorsement to differentiate this endorsement by organization categories.
     */
    @Column(length = 20)
    private String productCd;
    /**
     * List of policy forms allowed for the Endorsement Forms Relationships.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade( { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn(name = FK_NAME)
    private Set<EFRelationshipPolicyFormSelection> policyForms;
    /**
     * The country selection for this Endorsement Forms Relationships.
     */
    @Column(length = 20)
    private String countryCd;
    /**
     * List of risk states allowed for the Endorsement Forms Relationships.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade( { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn(name = FK_NAME)
    private Set<EFRelationshipRiskStateSelection> riskStates;
    /**
     * The current state of lifecycle for this Endorsement Forms Relationships
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private EFRelationshipsStatus status;
    /**
     * Term from/to dates
     */
    @Embedded
    @Column(nullable = false)
    private Term term;
    /**
     * Version - technical information to support different optimistic locks
     */
    @Version
    private Long version;
    /**
     * List of endorsement forms selection.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade( { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    private List<EndorsementForm> endorsementForms;
    /**
     * List of endorsement/forms relationships.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade( { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    private List<EFRelationship> relationships;
    
    /**
     * Listener registry checked by every setter advice through the aspect's dispatch; while it is
     * null or has no listeners, setters store their value without reading the old value or firing
     * an event. It is transient, so it is neither serialized nor persisted.
     */
    public transient @NotNavigable PropertyChangeSupport support;
    
    /**
     * Raw set returned by hierarchyRoots(); in the list getters, an empty set on an entity that is
     * not an IChangeHolder means the stored list is returned unwrapped.
     */
    public transient @NotNavigable Set hierarchyRoots;

    // Static join point parts of the advised accessors; their signatures supply the property names.
    private static JoinPoint.StaticPart setCodeJoinPoint;
    private static JoinPoint.StaticPart setNameJoinPoint;
    private static JoinPoint.StaticPart setLobCdJoinPoint;
    private static JoinPoint.StaticPart setProductCdJoinPoint;
    private static JoinPoint.StaticPart setPolicyFormsJoinPoint;
    private static JoinPoint.StaticPart setCountryCdJoinPoint;
    private static JoinPoint.StaticPart setRiskStatesJoinPoint;
    private static JoinPoint.StaticPart setStatusJoinPoint;
    private static JoinPoint.StaticPart setTermJoinPoint;
    private static JoinPoint.StaticPart setVersionJoinPoint;
    /**
     * Getter join points exist only for the two list properties, because only their getters are
     * advised; the other getters read their fields directly.
     */
    private static JoinPoint.StaticPart getEndorsementFormsJoinPoint;
    private static JoinPoint.StaticPart setEndorsementFormsJoinPoint;
    private static JoinPoint.StaticPart getRelationshipsJoinPoint;
    private static JoinPoint.StaticPart setRelationshipsJoinPoint;

    static {
        // Runs once at class load, before any instance exists, so every StaticPart field is
        // non-null by the time an advice method calls getSignature() on it; without it, the first
        // setter call with listeners present, or the first tracked list read, would throw
        // NullPointerException.
        initJoinPoints();
    }
    
    /**
     * Builds an entity with no scalar values set and four empty, mutable child collections, so the
     * collection getters return non-null until a setter stores null.
     */
    public EFRelationships() {
        // Lets the aspect assign the initial values of support and hierarchyRoots through this
        // class's interField setters before any collection is created.
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
        // Collections are assigned straight to the fields, not through the setters, so no change
        // events fire during construction.
        policyForms = new HashSet<EFRelationshipPolicyFormSelection>();
        riskStates = new HashSet<EFRelationshipRiskStateSelection>();
        endorsementForms = new ArrayList<EndorsementForm>();
        relationships = new ArrayList<EFRelationship>();
    }

    public String getCode() {
        return code;
    }

    

    public String getName() {
        return name;
    }

    

    public String getLobCd() {
        return lobCd;
    }

    

    public String getProductCd() {
        return productCd;
    }

    

    /**
     * Returns the live Set itself; unlike the two list getters it is never wrapped, so adding or
     * removing entries fires no change event from this class.
     */
    public Set<EFRelationshipPolicyFormSelection> getPolicyForms() {
        return policyForms;
    }

    

    public String getCountryCd() {
        return countryCd;
    }

    

    /**
     * Like getPolicyForms, hands out the stored Set directly, which is null only after
     * setRiskStates(null).
     */
    public Set<EFRelationshipRiskStateSelection> getRiskStates() {
        return riskStates;
    }

    

    public EFRelationshipsStatus getStatus() {
        return status;
    }

    

    
    /**
     * Lazily creates an empty Term when none is stored, so callers never see null; the assignment
     * goes straight to the field, bypassing setTerm, so no change event is fired for it.
     */
    public Term getTerm() {
        if (term == null) {
            term = new Term();
        }
        return term;
    }

    
    public Long getVersion() {
        return version;
    }

    /**
     * Passes a null closure and the getter's static join point to the advice, which returns either
     * the stored list itself or a NotifyingList built around it; callers must not rely on
     * receiving the same instance as the field.
     */
    public List<EndorsementForm> getEndorsementForms() {
        return getEndorsementFormsAdvice(PropertySupportAspect.aspectOf(), this, null, getEndorsementFormsJoinPoint);
    }

    

    /**
     * Works like getEndorsementForms, with the property name relationships derived from
     * getRelationshipsJoinPoint.
     */
    public List<EFRelationship> getRelationships() {
        return getRelationshipsAdvice(PropertySupportAspect.aspectOf(), this, null, getRelationshipsJoinPoint);
    }
    

    /**
     * The argument is passed twice, once as the value to store and once as the event's new value.
     */
    public void setCode(String code) {
        setCodeAdvice(code, PropertySupportAspect.aspectOf(), this, code, null, setCodeJoinPoint);
    }

    /**
     * Routes through setNameAdvice, which reports the change under the property name name.
     */
    public void setName(String name) {
        setNameAdvice(name, PropertySupportAspect.aspectOf(), this, name, null, setNameJoinPoint);
    }

    public void setLobCd(String lobCd) {
        setLobCdAdvice(lobCd, PropertySupportAspect.aspectOf(), this, lobCd, null, setLobCdJoinPoint);
    }

    public void setProductCd(String productCd) {
        setProductCdAdvice(productCd, PropertySupportAspect.aspectOf(), this, productCd, null, setProductCdJoinPoint);
    }

    /**
     * The caller's Set reference is stored as given, so later changes the caller makes to it show
     * through getPolicyForms.
     */
    public void setPolicyForms(Set<EFRelationshipPolicyFormSelection> policyForms) {
        setPolicyFormsAdvice(policyForms, PropertySupportAspect.aspectOf(), this, policyForms, null, setPolicyFormsJoinPoint);
    }

    public void setCountryCd(String countryCd) {
        setCountryCdAdvice(countryCd, PropertySupportAspect.aspectOf(), this, countryCd, null, setCountryCdJoinPoint);
    }

    public void setRiskStates(Set<EFRelationshipRiskStateSelection> riskStates) {
        setRiskStatesAdvice(riskStates, PropertySupportAspect.aspectOf(), this, riskStates, null, setRiskStatesJoinPoint);
    }

    public void setStatus(EFRelationshipsStatus status) {
        setStatusAdvice(status, PropertySupportAspect.aspectOf(), this, status, null, setStatusJoinPoint);
    }

    
    /**
     * Passing null is accepted; a later getTerm call then replaces it with an empty Term without
     * any event.
     */
    public void setTerm(Term term) {
        setTermAdvice(term, PropertySupportAspect.aspectOf(), this, term, null, setTermJoinPoint);
    }

    
    public void setVersion(Long version) {
        setVersionAdvice(version, PropertySupportAspect.aspectOf(), this, version, null, setVersionJoinPoint);
    }

    /**
     * A NotifyingList passed here is later returned unchanged by the getter, after being
     * re-registered with the aspect.
     */
    public void setEndorsementForms(List<EndorsementForm> endorsementForms) {
        setEndorsementFormsAdvice(endorsementForms, PropertySupportAspect.aspectOf(), this, endorsementForms, null, setEndorsementFormsJoinPoint);
    }

    public void setRelationships(List<EFRelationship> relationships) {
        setRelationshipsAdvice(relationships, PropertySupportAspect.aspectOf(), this, relationships, null, setRelationshipsJoinPoint);
    }

	/**
	 * Exposes the support field to PropertySupportAspect under the accessor name the Observable
	 * interface declares.
	 */
	@Override
	//returns support
	public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
		return support;
	}
    //initializes support
	@Override
	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport support) {
		this.support = support;
	}

	/**
	 * Exposes hierarchyRoots to the aspect in the same way that support is exposed above.
	 */
	@Override
	//returns hierarchyRoots
	public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
		return hierarchyRoots;
	}
    //initializes hierarchyRoots
	@Override
	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Set hierarchyRoots) {
		this.hierarchyRoots = hierarchyRoots;
	}

	/**
	 * Delegates registration to the aspect's shared implementation, passing this entity as the
	 * Observable.
	 */
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this, listener);
	}

	/**
	 * Delegates to the aspect; the setter advice methods fire through the aspect's dispatch with
	 * this entity as both the observed object and the source.
	 */
	@Override
	public void firePropertyChange(Object source, String propertyName,
			Object oldValue, Object newValue) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this, source, propertyName, oldValue, newValue);
	}

	/**
	 * Delegates to the aspect; the list getters reach the same method through its dispatch to
	 * decide whether the stored list needs wrapping.
	 */
	@Override
	public Set hierarchyRoots() {
		return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
	}

	/**
	 * Delegates removal to the aspect, mirroring addPropertyChangeListener.
	 */
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this, listener);		
	}

	
	/**
	 * Sole writer of code on the setter path; both branches of the advice end here, so the field
	 * is updated whether or not an event fires.
	 */
	final private void doSetCode(final String code0) 
	{ this.code = code0; 
	}
	
	/**
	 * Stores code0 and, when a PropertyChangeSupport is present with at least one listener, first
	 * fires a change event. With no support object or zero listeners, it skips the old-value read
	 * and the name derivation entirely, so an unobserved entity pays only for the listener checks.
	 */
	final private void setCodeAdvice(final String code0, final PropertySupportAspect aspectInstance, 
			final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// Cuts the three-letter accessor prefix and lowercases the first remaining character:
			// "setCode" becomes "Code", then "code". The signature name must therefore be longer
			// than three characters, or substring(0, 1) throws.
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			// The event fires before doSetCode runs, so listeners called during it still see the
			// old code in the field; oldVal was read through the same signature just before.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetCode(code0);
			}
	else
		doSetCode(code0);

	}

	final private void doSetName(final String name0) 
	{ this.name = name0; 
	}
	
	/**
	 * Same listener-gated flow as setCodeAdvice; name0 is what gets stored, while value is what
	 * the event reports as the new value.
	 */
	final private void setNameAdvice(final String name0, final PropertySupportAspect aspectInstance, 
			final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// Traced: "setName" loses "set" to give "Name", then becomes "name".
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			// If the store came before this call, listeners would observe the new name already in
			// place while the event is delivered.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetName(name0);
			}
	else
		doSetName(name0);

	}

	final private void doSetLobCd(final String lobCd0) 
	{ this.lobCd = lobCd0; 
	}
	
	/**
	 * Listener-gated like the other setters, for the lobCd field.
	 */
	final private void setLobCdAdvice(final String lobCd0, final PropertySupportAspect aspectInstance, 
			final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// "setLobCd" gives "LobCd", then "lobCd"; only the first character is lowercased, so
			// the inner capital stays and the event name matches the field name.
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetLobCd(lobCd0);
			}
	else
		doSetLobCd(lobCd0);

	}

	final private void doSetProductCd(final String productCd0) 
	{ this.productCd = productCd0; 
	}
	
	final private void setProductCdAdvice(final String productCd0, final PropertySupportAspect aspectInstance, 
			final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// "setProductCd" gives "ProductCd", then "productCd".
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetProductCd(productCd0);
			}
	else
		doSetProductCd(productCd0);

	}

	/**
	 * Takes a raw Set and stores the reference itself; a null argument leaves the field null, and
	 * getPolicyForms then returns null.
	 */
	final private void doSetPolicyForms(final Set policyForms0) 
	{ this.policyForms = policyForms0; 
	}
	
	final private void setPolicyFormsAdvice(final Set policyForms0, final PropertySupportAspect aspectInstance, 
			final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// "setPolicyForms" gives "PolicyForms", then "policyForms".
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			// The old and new values in the event are whole Set objects, not the individual
			// entries that differ.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetPolicyForms(policyForms0);
			}
	else
		doSetPolicyForms(policyForms0);

	}

	final private void doSetCountryCd(final String countryCd0) 
	{ this.countryCd = countryCd0; 
	}
	
	final private void setCountryCdAdvice(final String countryCd0, final PropertySupportAspect aspectInstance, 
			final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// "setCountryCd" gives "CountryCd", then "countryCd".
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetCountryCd(countryCd0);
			}
	else
		doSetCountryCd(countryCd0);

	}

	/**
	 * Stores the raw Set reference exactly as passed, null included, as with policy forms.
	 */
	final private void doSetRiskStates(final Set riskStates0) 
	{ this.riskStates = riskStates0; 
	}
	
	final private void setRiskStatesAdvice(final Set riskStates0, final PropertySupportAspect aspectInstance, 
			final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// "setRiskStates" gives "RiskStates", then "riskStates".
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetRiskStates(riskStates0);
			}
	else
		doSetRiskStates(riskStates0);

	}

	/**
	 * The status column holds the enum constant name (EnumType.STRING, 20 characters), so renaming
	 * a constant changes what is written to the database.
	 */
	final private void doSetStatus(final EFRelationshipsStatus status0) 
	{ this.status = status0; 
	}
	
	final private void setStatusAdvice(final EFRelationshipsStatus status0, final PropertySupportAspect aspectInstance, 
			final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// "setStatus" gives "Status", then "status".
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetStatus(status0);
			}
	else
		doSetStatus(status0);

	}

	/**
	 * Stores term0 even when it is null; getTerm later fills a null term with a new empty Term,
	 * silently.
	 */
	final private void doSetTerm(final Term term0) 
	{ this.term = term0; 
	}
	
	final private void setTermAdvice(final Term term0, final PropertySupportAspect aspectInstance, 
			final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// "setTerm" gives "Term", then "term".
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetTerm(term0);
			}
	else
		doSetTerm(term0);

	}

	final private void doSetVersion(final Long version0) 
	{ this.version = version0; 
	}
	
	/**
	 * Same flow as the other setters; changing version by hand still fires an event under the name
	 * version.
	 */
	final private void setVersionAdvice(final Long version0, final PropertySupportAspect aspectInstance, 
			final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// "setVersion" gives "Version", then "version".
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetVersion(version0);
			}
	else
		doSetVersion(version0);

	}

	
	/**
	 * Returns the field as stored, which may be null after setEndorsementForms(null) or may
	 * already be a NotifyingList.
	 */
	final private List doGetEndorsementForms() 
	{ return this.endorsementForms; 
	}

	/**
	 * Decides whether to hand back the raw list or a tracked NotifyingList. The raw list is
	 * returned when an IChangeHolder is not tracking, when a non-IChangeHolder has no hierarchy
	 * roots, or when the property is non-navigable. Otherwise the list is registered with the
	 * aspect as roots, given listeners and attached to hierarchies, wrapping it first unless it
	 * already is a NotifyingList.
	 */
	final private List getEndorsementFormsAdvice(final PropertySupportAspect aspectInstance, 
			final Observable observed, final AroundClosure around, 
			final JoinPoint.StaticPart staticPart)
	{
       // The raw list is read first so every early exit below returns exactly the stored value.
       List result = doGetEndorsementForms();
	   
	   	// For an IChangeHolder whose change summary reports it is not tracking, the list is
	   	// returned unwrapped.
	   	if ((observed instanceof IChangeHolder) && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) 
            return result;
        // An entity that is not an IChangeHolder and has no hierarchy roots also gets the raw
        // list; a tracking IChangeHolder passes this check whatever its roots hold.
        if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) 
            return result;
        // "getEndorsementForms" gives "EndorsementForms", then "endorsementForms"; this name
        // drives both the non-navigable lookup and the hierarchy attachment.
        String prop = staticPart.getSignature().getName().substring(3);
        prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
        // Properties the aspect reports as non-navigable are returned unwrapped.
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, prop))
            return result;
        // A stored list that already is a NotifyingList is not wrapped again; it is only
        // re-registered and returned as the same instance.
        if (result != null && result instanceof NotifyingList) {
            NotifyingList roots = (NotifyingList) result;
            // Set roots, attach listeners, then attach to hierarchies under the property name; the
            // new-wrapper branch below repeats this same order.
            PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, roots);
            PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, roots);
            PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, roots, prop);
            return result;  
        }
        // The wrapper is not stored back into the field, so a later call wraps the stored list
        // again unless the field itself holds a NotifyingList.
        NotifyingList notSaver;
        if (result != null) {
               // Builds the wrapper from the stored list, the property name and this owner.
               notSaver=new NotifyingList(result,prop,observed);
        }
        else {
            // With no stored list, the wrapper is built from the property name and owner alone,
            // yet the field stays null, so callers on the non-tracking paths still receive null.
            notSaver=new NotifyingList(prop,observed);
        }
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, notSaver);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, notSaver);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, notSaver, prop);
        // The caller receives the wrapper, not the field value.
        return  notSaver;

	}

	
	/**
	 * Stores the caller's list reference as given; a NotifyingList passed here is recognised by
	 * the getter advice and not wrapped again.
	 */
	final private void doSetEndorsementForms(final List endorsementForms0) 
	{ this.endorsementForms = endorsementForms0; 
	}
	
	final private void setEndorsementFormsAdvice(final List endorsementForms0, final PropertySupportAspect aspectInstance, final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// "setEndorsementForms" gives "endorsementForms", the same name the getter derives
			// from "getEndorsementForms", so setter events and list tracking share one property
			// name.
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetEndorsementForms(endorsementForms0);
			}
	else
		doSetEndorsementForms(endorsementForms0);

	}

	
	final private List doGetRelationships() 
	{ return this.relationships; 
	}

	/**
	 * Mirrors getEndorsementFormsAdvice for the relationships list: the same three early exits,
	 * then re-registration of an existing NotifyingList or creation of a new one.
	 */
	final private List getRelationshipsAdvice(final PropertySupportAspect aspectInstance, 
			final Observable observed, final AroundClosure around, 
			final JoinPoint.StaticPart staticPart)
	{
       List result = doGetRelationships();
	   
	   	// Non-tracking IChangeHolder: the stored relationships list, possibly null, is returned
	   	// untouched.
	   	if ((observed instanceof IChangeHolder) && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) 
            return result;
        // Without IChangeHolder and with an empty root set there is nothing to attach to, so the
        // raw list is returned.
        if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) 
            return result;
        // "getRelationships" gives "Relationships", then "relationships".
        String prop = staticPart.getSignature().getName().substring(3);
        prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, prop))
            return result;
        // Existing NotifyingList: re-registered with roots, listeners and hierarchies, then
        // returned as is.
        if (result != null && result instanceof NotifyingList) {
            NotifyingList roots = (NotifyingList) result;
            PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, roots);
            PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, roots);
            PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, roots, prop);
            return result;  
        }
        NotifyingList notSaver;
        if (result != null) {
               // Wraps the stored relationships list; the field still holds the original list
               // afterwards.
               notSaver=new NotifyingList(result,prop,observed);
        }
        else {
            // Null field: an empty wrapper is returned while the field itself stays null.
            notSaver=new NotifyingList(prop,observed);
        }
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, notSaver);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, notSaver);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, notSaver, prop);
        return  notSaver;

	}

	
	/**
	 * Stores the caller's list reference directly, null included.
	 */
	final private void doSetRelationships(final List relationships0) 
	{ this.relationships = relationships0; 
	}
	
	final private void setRelationshipsAdvice(final List relationships0, final PropertySupportAspect aspectInstance, final Observable observed, final Object value, 
			final AroundClosure around, final JoinPoint.StaticPart staticPart)
	{ if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)!=null
			&&PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length!=0)
			{ Object oldVal = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, staticPart.getSignature());
			// "setRelationships" gives "relationships", matching the name the getter derives.
			String prop = staticPart.getSignature().getName().substring(3);
			prop = prop.substring(0, 1).toLowerCase() + prop.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, prop, oldVal, value);
			doSetRelationships(relationships0);
			}
	else
		doSetRelationships(relationships0);

	}

	/**
	 * Creates one StaticPart per advised accessor through an AspectJ Factory bound to this class.
	 * The advice methods in this class decode only each signature's method name, so every name
	 * here must be a three-letter prefix followed by the capitalized property name.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("EFRelationships.java", EFRelationships.class);
		// Renaming the code property requires changing "setCode" here too, or its events will
		// carry the old property name.
		setCodeJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setCode", "com.belvodex.ipb.policy.domain.EFRelationships",
				"java.lang.String", "code", "", "void"), 97);
		setNameJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setName", "com.belvodex.ipb.policy.domain.EFRelationships",
				"java.lang.String", "name", "", "void"), 105);
		// Getter signatures must keep the "get" prefix, since the getter advice cuts exactly three
		// characters before building the property name.
		getEndorsementFormsJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getEndorsementForms", "com.belvodex.ipb.policy.domain.EFRelationships", "",
				"", "", "java.util.List"), 176);
		setEndorsementFormsJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setEndorsementForms", "com.belvodex.ipb.policy.domain.EFRelationships",
				"java.util.List", "endorsementForms", "", "void"), 180);
		getRelationshipsJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getRelationships", "com.belvodex.ipb.policy.domain.EFRelationships", "", "",
				"", "java.util.List"), 184);
		setRelationshipsJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setRelationships", "com.belvodex.ipb.policy.domain.EFRelationships",
				"java.util.List", "relationships", "", "void"), 188);
		// Assignments need not follow field order; each StaticPart only has to be set before its
		// accessor first runs, which the static initializer guarantees.
		setLobCdJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setLobCd", "com.belvodex.ipb.policy.domain.EFRelationships",
				"java.lang.String", "lobCd", "", "void"), 113);
		setProductCdJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setProductCd", "com.belvodex.ipb.policy.domain.EFRelationships",
				"java.lang.String", "productCd", "", "void"), 121);
		// Parameter types are recorded as erased names such as java.util.Set; the advice methods
		// in this class decode only the method name.
		setPolicyFormsJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setPolicyForms", "com.belvodex.ipb.policy.domain.EFRelationships",
				"java.util.Set", "policyForms", "", "void"), 129);
		setCountryCdJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setCountryCd", "com.belvodex.ipb.policy.domain.EFRelationships",
				"java.lang.String", "countryCd", "", "void"), 137);
		setRiskStatesJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setRiskStates", "com.belvodex.ipb.policy.domain.EFRelationships",
				"java.util.Set", "riskStates", "", "void"), 145);
		// Enum and Term parameter types are written as fully qualified class names.
		setStatusJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setStatus", "com.belvodex.ipb.policy.domain.EFRelationships",
				"com.belvodex.ipb.policy.domain.EFRelationshipsStatus", "status", "", "void"), 153);
		setTermJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setTerm", "com.belvodex.ipb.policy.domain.EFRelationships",
				"com.belvodex.ipb.base.datatypes.Term", "term", "", "void"), 164);
		// Last join point; after this every StaticPart field of the class holds a value.
		setVersionJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setVersion", "com.belvodex.ipb.policy.domain.EFRelationships",
				"java.lang.Long", "version", "", "void"), 172);
	}

}
