/*
 * A persistent base entity that stands in for another component, keeping the proxied entity's id,
 * its component name, party and interest holders, a parent and embedded instance metadata. Each of
 * the six setters routes through an AspectJ-style around-advice method. When a
 * PropertyChangeSupport with at least one listener is attached, the advice reports the change
 * under a property name taken from the setter's name, then assigns the field; otherwise it only
 * assigns. The static join-point descriptors that supply those setter names are built once, at
 * class initialisation, before any setter can run. Listener registration and event firing are
 * delegated to PropertySupportAspect.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Set;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Transient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Base entity that proxies another component and fires property change events from its setters.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn
@CanExtend
@CanInvoke
public abstract class ProxyEntity extends UniqueBaseEntity implements ComponentInfo, Observable {
    private static final long serialVersionUID = 1229907092068296732L;

    private String proxiedEntityOid;
    
    @Transient
    private String proxiedComponentName;

    /**
     * Protected, so subclasses can read it directly, but a direct assignment skips setPartyHolder
     * and its advice, and no change event is fired.
     */
    @Transient
    protected PartyHolder partyHolder;
    
    /**
     * Same rule as partyHolder: assign through setInterestHolder if listeners should hear about
     * it.
     */
    @Transient
    protected InterestHolder interestHolder;
    
    @Transient
    private ComponentInfo parent;

    /**
     * Embedded, so its columns sit in the single table shared by every subclass under the
     * SINGLE_TABLE strategy.
     */
    @Embedded
    private ComponentInstanceMetadata instanceMetadata;
    
    /**
     * Listener registry read by every setter advice; while it is null or holds no listeners,
     * setters only assign. Java-transient, so it is not serialised with the entity.
     */
    @NotNavigable
    public transient PropertyChangeSupport support;

    @NotNavigable
    public transient Set hierarchyRoots;

    /**
     * One static join-point descriptor per observed setter, in this order: proxiedEntityOid,
     * partyHolder, instanceMetadata, parent, proxiedComponentName, interestHolder. Each advice
     * reads only the method name from its descriptor.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        // Runs at class initialisation, so every descriptor is set before any instance exists and
        // before any setter can pass one to its advice.
        ajc$preClinit();
    }

    /**
     * Both fields are null until PropertySupportAspect initialises them here; the advice's null
     * check on support covers a case where it stays null.
     */
    public ProxyEntity() {
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }

    /**
     * Passes this both as the target and as the observed object; the advice works on the observed
     * one and the Object-typed value, not on the typed arguments.
     */
    public void setProxiedEntityOid(String proxiedEntityOid) {
		setProxiedEntityOid_aroundBody1$advice(this, proxiedEntityOid, PropertySupportAspect.aspectOf(), this,
				proxiedEntityOid, null, ajc$tjp_0);
	}

	public String getProxiedEntityOid() {
		return proxiedEntityOid;
	}

	/**
	 * Subclasses supply the typed proxied entity; this class stores only its id and component
	 * name.
	 */
	public abstract void setProxiedEntity(ComponentInfo proxiedEntity);
	public abstract ComponentInfo getProxiedEntity();

	/**
	 * Fires as property "partyHolder" when listeners exist, then assigns.
	 */
	public void setPartyHolder(PartyHolder partyHolder) {
		setPartyHolder_aroundBody3$advice(this, partyHolder, PropertySupportAspect.aspectOf(), this, partyHolder,
				null, ajc$tjp_1);
	}

	public PartyHolder getPartyHolder() {
		return partyHolder;
	}

	public ComponentInstanceMetadata getInstanceMetadata() {
		return instanceMetadata;
	}

	/**
	 * Fires as property "instanceMetadata" when listeners exist, then assigns.
	 */
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		setInstanceMetadata_aroundBody5$advice(this, instanceMetadata, PropertySupportAspect.aspectOf(), this,
				instanceMetadata, null, ajc$tjp_2);
	}

	/**
	 * Fires as property "parent" when listeners exist, then assigns.
	 */
	public void setParent(ComponentInfo parent) {
		setParent_aroundBody7$advice(this, parent, PropertySupportAspect.aspectOf(), this, parent, null, ajc$tjp_3);
	}

	public ComponentInfo getParent() {
		return parent;
	}

	public String getProxiedComponentName() {
		return proxiedComponentName;
	}

	/**
	 * Fires as property "proxiedComponentName" when listeners exist, then assigns.
	 */
	public void setProxiedComponentName(String proxiedComponentName) {
		setProxiedComponentName_aroundBody9$advice(this, proxiedComponentName, PropertySupportAspect.aspectOf(), this,
				proxiedComponentName, null, ajc$tjp_4);
	}

	public InterestHolder getInterestHolder() {
		return interestHolder;
	}

	/**
	 * Fires as property "interestHolder" when listeners exist, then assigns.
	 */
	public void setInterestHolder(InterestHolder interestHolder) {
		setInterestHolder_aroundBody11$advice(this, interestHolder, PropertySupportAspect.aspectOf(), this,
				interestHolder, null, ajc$tjp_5);
	}

    /**
     * Accessor pairs through which PropertySupportAspect reads and replaces the support and
     * hierarchyRoots fields on any Observable, this class included.
     */
    public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
        return support;
    }
    
    public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support( PropertyChangeSupport support ) {
        this.support = support;
    }
    
    public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
        return hierarchyRoots;
    }

    public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots( Set hierarchyRoots ) {
        this.hierarchyRoots = hierarchyRoots;
    }

    /**
     * Plain assignment; the advice below calls it on both of its paths, so it is the only place
     * this setter writes the field.
     */
    private static final void setProxiedEntityOid_aroundBody0(ProxyEntity ajc$this, String proxiedEntityOid) {
        ajc$this.proxiedEntityOid = proxiedEntityOid;
    }

    // When listeners are registered, fires the change for the property named after the setter, then assigns the value.
    private static final void setProxiedEntityOid_aroundBody1$advice(ProxyEntity ajc$this, String proxiedEntityOid,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Null is checked first so the second call cannot throw; getPropertyChangeListeners from
        // java.beans returns the general listeners and the property-specific ones alike, so a
        // listener of any property passes this test.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            // The old value is taken before the field changes, so it is the value being replaced.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // Strips the leading "set" from the method name: "setProxiedEntityOid" leaves
            // "ProxiedEntityOid".
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            // Lower-cases only the first character: "ProxiedEntityOid" becomes "proxiedEntityOid",
            // which matches the field name, so listeners filtering by property see the expected
            // key.
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // The event is fired before the assignment, so a listener that reads the getter while
            // handling it still sees the old value.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            // The value is cast back from Object; it arrived as the setter's String, so the cast
            // holds.
            setProxiedEntityOid_aroundBody0((ProxyEntity) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        // Path with no listeners: the field is assigned and nothing is fired.
        setProxiedEntityOid_aroundBody0((ProxyEntity) observed, (String) param);
    }

    /**
     * Plain assignment for partyHolder, called only from the advice below.
     */
    private static final void setPartyHolder_aroundBody2(ProxyEntity ajc$this, PartyHolder partyHolder) {
        ajc$this.partyHolder = partyHolder;
    }

    /**
     * Same steps as the proxiedEntityOid advice: fire if listeners exist, then assign. Here
     * "setPartyHolder" yields "partyHolder".
     */
    private static final void setPartyHolder_aroundBody3$advice(ProxyEntity ajc$this, PartyHolder partyHolder,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // "setPartyHolder" minus "set" is "PartyHolder", lower-cased at the start to
            // "partyHolder".
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // Fired before the field changes, as in every setter advice here.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setPartyHolder_aroundBody2((ProxyEntity) observed, (PartyHolder) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setPartyHolder_aroundBody2((ProxyEntity) observed, (PartyHolder) param);
    }

    /**
     * Plain assignment for instanceMetadata, called only from the advice below.
     */
    private static final void setInstanceMetadata_aroundBody4(ProxyEntity ajc$this,
            ComponentInstanceMetadata instanceMetadata) {
        ajc$this.instanceMetadata = instanceMetadata;
    }

    /**
     * Same fire-then-assign steps; "setInstanceMetadata" yields the property "instanceMetadata".
     */
    private static final void setInstanceMetadata_aroundBody5$advice(ProxyEntity ajc$this,
            ComponentInstanceMetadata instanceMetadata, PropertySupportAspect ajc$aspectInstance, Observable observed,
            Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // Trace: "setInstanceMetadata" to "InstanceMetadata" to "instanceMetadata".
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setInstanceMetadata_aroundBody4((ProxyEntity) observed, (ComponentInstanceMetadata) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setInstanceMetadata_aroundBody4((ProxyEntity) observed, (ComponentInstanceMetadata) param);
    }

    /**
     * Plain assignment for parent, called only from the advice below.
     */
    private static final void setParent_aroundBody6(ProxyEntity ajc$this, ComponentInfo parent) {
        ajc$this.parent = parent;
    }

    /**
     * Same fire-then-assign steps; "setParent" yields "parent".
     */
    private static final void setParent_aroundBody7$advice(ProxyEntity ajc$this, ComponentInfo parent,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // Trace: "setParent" to "Parent" to "parent".
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setParent_aroundBody6((ProxyEntity) observed, (ComponentInfo) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setParent_aroundBody6((ProxyEntity) observed, (ComponentInfo) param);
    }

    /**
     * Plain assignment for proxiedComponentName, called only from the advice below.
     */
    private static final void setProxiedComponentName_aroundBody8(ProxyEntity ajc$this, String proxiedComponentName) {
        ajc$this.proxiedComponentName = proxiedComponentName;
    }

    /**
     * Same fire-then-assign steps; "setProxiedComponentName" yields "proxiedComponentName".
     */
    private static final void setProxiedComponentName_aroundBody9$advice(ProxyEntity ajc$this,
            String proxiedComponentName, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // Trace: "setProxiedComponentName" to "ProxiedComponentName" to
            // "proxiedComponentName".
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setProxiedComponentName_aroundBody8((ProxyEntity) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setProxiedComponentName_aroundBody8((ProxyEntity) observed, (String) param);
    }

    /**
     * Plain assignment for interestHolder, called only from the advice below.
     */
    private static final void setInterestHolder_aroundBody10(ProxyEntity ajc$this, InterestHolder interestHolder) {
        ajc$this.interestHolder = interestHolder;
    }

    /**
     * Same fire-then-assign steps; "setInterestHolder" yields "interestHolder".
     */
    private static final void setInterestHolder_aroundBody11$advice(ProxyEntity ajc$this, InterestHolder interestHolder,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // Trace: "setInterestHolder" to "InterestHolder" to "interestHolder".
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setInterestHolder_aroundBody10((ProxyEntity) observed, (InterestHolder) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setInterestHolder_aroundBody10((ProxyEntity) observed, (InterestHolder) param);
    }
    
    /**
     * Observable method delegated to PropertySupportAspect; registering a listener here is what
     * switches the setters onto the firing path.
     */
    public void addPropertyChangeListener( PropertyChangeListener listener ) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this,
                listener);
    }

    /**
     * Delegated to the aspect; the setter advice reaches the same behaviour through the aspect's
     * dispatch method, with this entity as both target and source.
     */
    public void firePropertyChange( Object source, String property, Object oldValue, Object newValue ) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this,
                source, property, oldValue, newValue);
    }

    /**
     * Delegated to the aspect, which decides what the returned set holds.
     */
    public Set hierarchyRoots() {
        return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }

    /**
     * Delegated to the aspect; once the last listener is gone, the setters go back to plain
     * assignment.
     */
    public void removePropertyChangeListener( PropertyChangeListener listener ) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this,
                listener);
    }

    // Builds the static join point descriptors of the observed setters.
    private static void ajc$preClinit() {
        // Descriptors are tied to ProxyEntity, so the signatures name this class as the declaring
        // type.
        Factory factory = new Factory("ProxyEntity.java", ProxyEntity.class);
        // Descriptor for setProxiedEntityOid(String); its name is what the advice turns into
        // "proxiedEntityOid".
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setProxiedEntityOid", "com.belvodex.ipb.policy.domain.ProxyEntity",
                "java.lang.String", "proxiedEntityOid", "", "void"), 81);
        // Descriptor for setPartyHolder(PartyHolder), read by its advice to name the property
        // "partyHolder".
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPartyHolder", "com.belvodex.ipb.policy.domain.ProxyEntity",
                "com.belvodex.ipb.policy.domain.PartyHolder", "partyHolder", "", "void"), 89);
        // Descriptor for setInstanceMetadata(ComponentInstanceMetadata), naming
        // "instanceMetadata".
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setInstanceMetadata", "com.belvodex.ipb.policy.domain.ProxyEntity",
                "com.belvodex.ipb.components.domain.ComponentInstanceMetadata", "instanceMetadata", "", "void"), 101);
        // Descriptor for setParent(ComponentInfo), naming "parent".
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setParent", "com.belvodex.ipb.policy.domain.ProxyEntity",
                "com.belvodex.ipb.components.domain.ComponentInfo", "parent", "", "void"), 109);
        // Descriptor for setProxiedComponentName(String), naming "proxiedComponentName".
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setProxiedComponentName", "com.belvodex.ipb.policy.domain.ProxyEntity",
                "java.lang.String", "proxiedComponentName", "", "void"), 117);
        // Descriptor for setInterestHolder(InterestHolder), naming "interestHolder"; renaming any
        // setter changes the event's property name unless its descriptor is changed to match.
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setInterestHolder", "com.belvodex.ipb.policy.domain.ProxyEntity",
                "com.belvodex.ipb.policy.domain.InterestHolder", "interestHolder", "", "void"), 129);
    }
}
