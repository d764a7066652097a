/*
 * Entity stored in the single-table proxy hierarchy under discriminator "GeneralPartyInfo". It
 * exposes a party read from the inherited partyHolder, an ordered, persisted list of contact
 * proxies and a preferred-contact proxy. Each public setter and the contacts getter calls a
 * private static advice method that consults PropertySupportAspect. When listeners exist, a setter
 * fires a property change before storing its value. The getter may wrap the list in a
 * NotifyingList for change tracking. Property names come from the join-point descriptors built in
 * the static initialiser, so those must exist before any advised method runs.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.MergeTransientType;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

/**
 * Proxy for a general party info entity. The proxied party is taken from the party holder.
 */
@MergeTransientType
@Entity
@DiscriminatorValue(value = "GeneralPartyInfo")
@CanInvoke
@CanExtend
public class GeneralPartyInfoProxyEntity extends ProxyEntity {

    private static final long serialVersionUID = 1229907092068296732L;
    /**
     * Join column for the proxiedContacts mapping below; with a one-to-many join column it sits in
     * the contact proxy rows and points back to this proxy.
     */
    public static final String FK_NAME = "generalPartyInfoProxyEntity_ID";

    /**
     * Loaded eagerly and kept in list order through seqIdx. All operations cascade to the
     * contacts, and a contact removed from the list is deleted as an orphan.
     */
    @OneToMany(cascade = {CascadeType.ALL}, fetch = FetchType.EAGER)
    @Cascade({org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @ForeignKey(name = "FK_PartyInfoProxy_contacts")
    private List<ContactProxyEntity> proxiedContacts = new ArrayList<ContactProxyEntity>();

    /**
     * The preferred contact is itself a party proxy, linked through preferredContact_ID, and every
     * operation cascades to it.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "preferredContact_ID")
    @ForeignKey(name = "FK_PartyInfoProxy_prefContact")
    private GeneralPartyInfoProxyEntity proxiedPreferredContact;

    /**
     * Descriptors for setProxiedEntity, setProxiedContacts, getProxiedContacts and
     * setProxiedPreferredContact, in that order; ajc$preClinit fills each one once.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Must run at class initialisation, because every advice method reads a descriptor's
        // signature to get the property name and the old value.
        ajc$preClinit();
    }

    /**
     * Does not store the given entity; only a property change is fired.
     *
     * @param object E-object
     */
    @Override
    public void setProxiedEntity(ComponentInfo object) {
        ComponentInfo info = object;
        // The advice may fire a "proxiedEntity" change with the given object as the new value. The
        // body it then runs is empty, so getProxiedEntity still returns the holder's party.
        setProxiedEntity_aroundBody1$advice(this, info, PropertySupportAspect.aspectOf(), this, info, null, ajc$tjp_0);
    }

    @Override
    public GeneralPartyInfoEntity getProxiedEntity() {
        // Null when no party holder is set; otherwise whatever the holder returns, which may
        // itself be null.
        return partyHolder == null ? null : partyHolder.getParty();
    }

    /**
     * @return the proxied party as a person, or null if it is not one.
     */
    public PersonInfoEntity getPerson() {
        return castParty(PersonInfoEntity.class, getProxiedEntity());
    }

    /**
     * Same as getPerson but for CorporationInfoEntity; it yields null for a person or any other
     * party type.
     */
    public CorporationInfoEntity getCorporation() {
        return castParty(CorporationInfoEntity.class, getProxiedEntity());
    }

    /**
     * Returns the party cast to the given type, or null if the party is null or of another type.
     */
    protected final <T> T castParty(Class<T> clazz, GeneralPartyInfoEntity person) {
        if (person == null) return null;
        // Yields null instead of throwing on a type mismatch. Example: a PersonInfoEntity checked
        // against CorporationInfoEntity.class gives null, not a ClassCastException.
        return clazz.isInstance(person) ? clazz.cast(person) : null;
    }

    public void setProxiedContacts(List<ContactProxyEntity> proxiedContacts) {
        List list = proxiedContacts;
        // The advice stores its param argument, which is this same list reference, so the caller's
        // list object itself becomes the field value.
        setProxiedContacts_aroundBody3$advice(this, list, PropertySupportAspect.aspectOf(), this, list, null, ajc$tjp_1);
    }

    public List<ContactProxyEntity> getProxiedContacts() {
        // The result can be a NotifyingList wrapping the stored list rather than the stored list,
        // depending on tracking state and hierarchy membership.
        return getProxiedContacts_aroundBody5$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_2);
    }

    public void setProxiedPreferredContact(GeneralPartyInfoProxyEntity preferredContact) {
        GeneralPartyInfoProxyEntity entity = preferredContact;
        // When listeners exist, a "proxiedPreferredContact" change fires before the new value is
        // stored.
        setProxiedPreferredContact_aroundBody7$advice(this, entity, PropertySupportAspect.aspectOf(), this, entity,
                null, ajc$tjp_3);
    }

    public GeneralPartyInfoProxyEntity getProxiedPreferredContact() {
        // A plain read with no advice, so the preferred contact is returned as stored.
        return proxiedPreferredContact;
    }

    /**
     * Empty setter body run by the setProxiedEntity advice; this is why setting the proxied entity
     * stores nothing.
     */
    private static final void setProxiedEntity_aroundBody0(GeneralPartyInfoProxyEntity ajc$this, ComponentInfo object) {}

    // Fires a property change when listeners are attached, then runs the setter body.
    private static final void setProxiedEntity_aroundBody1$advice(GeneralPartyInfoProxyEntity ajc$this,
            ComponentInfo object, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The old-value lookup and event happen only if a support object exists and has at least
        // one listener; otherwise only the body runs.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            // The old value is taken before the body runs, so listeners are notified while the
            // field still holds its previous value.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // Drops the three-letter prefix and lower-cases the first letter: "setProxiedEntity"
            // gives "ProxiedEntity", then "proxiedEntity". This assumes the method name is longer
            // than three characters.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setProxiedEntity_aroundBody0((GeneralPartyInfoProxyEntity) observed, (ComponentInfo) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        // Path with no listeners: the body runs and no event is fired.
        setProxiedEntity_aroundBody0((GeneralPartyInfoProxyEntity) observed, (ComponentInfo) param);
    }

    private static final void setProxiedContacts_aroundBody2(GeneralPartyInfoProxyEntity ajc$this, List proxiedContacts) {
        // Stores the given reference as is, including null.
        ajc$this.proxiedContacts = proxiedContacts;
    }

    // Fires a property change when listeners are attached, then runs the setter body.
    private static final void setProxiedContacts_aroundBody3$advice(GeneralPartyInfoProxyEntity ajc$this,
            List proxiedContacts, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Same listener guard as the other setters; without listeners no old value is fetched.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // "setProxiedContacts" becomes "proxiedContacts", which matches the field name.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // The event fires before the assignment below, so a listener that calls
            // getProxiedContacts during the event still sees the previous list.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setProxiedContacts_aroundBody2((GeneralPartyInfoProxyEntity) observed, (List) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setProxiedContacts_aroundBody2((GeneralPartyInfoProxyEntity) observed, (List) param);
    }

    private static final List getProxiedContacts_aroundBody4(GeneralPartyInfoProxyEntity ajc$this) {
        return ajc$this.proxiedContacts;
    }

    // Wraps the contacts list into a NotifyingList attached to the change tracking hierarchy while tracking is active.
    private static final List getProxiedContacts_aroundBody5$advice(GeneralPartyInfoProxyEntity ajc$this,
            PropertySupportAspect ajc$aspectInstance, Observable observed, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        AroundClosure closure = ajc$aroundClosure;
        // The stored list is read first, and each early return below hands it back unchanged.
        List current = getProxiedContacts_aroundBody4((GeneralPartyInfoProxyEntity) observed);
        // For a change holder, wrapping happens only while its change summary reports that
        // tracking is active.
        if (observed instanceof IChangeHolder
                && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed)
                .isTracking()) {
            return current;
        }
        // For an object that is not a change holder, wrapping happens only when it has at least
        // one hierarchy root.
        if (!(observed instanceof IChangeHolder)
                && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed)
                .isEmpty()) {
            return current;
        }
        // "getProxiedContacts" becomes "ProxiedContacts", then "proxiedContacts".
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                .append(methodName.substring(1)).toString();
        // A property the aspect reports as non-navigable is returned without wrapping.
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,
                propertyName)) {
            return current;
        }
        // If the list is already a NotifyingList, roots, listeners and hierarchies are registered
        // again on that same wrapper, so repeated gets do not nest wrappers.
        if (current != null && current instanceof NotifyingList) {
            NotifyingList nList = (NotifyingList) current;
            PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,
                    nList);
            PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,
                    nList);
            PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,
                    nList, propertyName);
            return current;
        }
        NotifyingList notifyingList;
        // A null stored list gets an empty wrapper from the two-argument constructor. The wrapper
        // is returned but not assigned back to the field in this method.
        if (current != null) {
            notifyingList = new NotifyingList(current, propertyName, observed);
        } else {
            notifyingList = new NotifyingList(propertyName, observed);
        }
        // Same three registration steps, in the same order, as for an existing wrapper.
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,
                notifyingList);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,
                notifyingList);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,
                notifyingList, propertyName);
        return notifyingList;
    }

    private static final void setProxiedPreferredContact_aroundBody6(GeneralPartyInfoProxyEntity ajc$this,
            GeneralPartyInfoProxyEntity preferredContact) {
        // Stores the given reference as is, including null.
        ajc$this.proxiedPreferredContact = preferredContact;
    }

    // Fires a property change when listeners are attached, then runs the setter body.
    private static final void setProxiedPreferredContact_aroundBody7$advice(GeneralPartyInfoProxyEntity ajc$this,
            GeneralPartyInfoProxyEntity preferredContact, PropertySupportAspect ajc$aspectInstance, Observable observed,
            Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Same listener guard as the other setters.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // "setProxiedPreferredContact" becomes "proxiedPreferredContact".
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setProxiedPreferredContact_aroundBody6((GeneralPartyInfoProxyEntity) observed,
                    (GeneralPartyInfoProxyEntity) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setProxiedPreferredContact_aroundBody6((GeneralPartyInfoProxyEntity) observed,
                (GeneralPartyInfoProxyEntity) param);
    }

    /**
     * Each descriptor records the method name, declaring type, parameter types and names, and
     * return type. The advice takes the name from it and passes the whole signature to
     * getOldValue.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("GeneralPartyInfoProxyEntity.java", GeneralPartyInfoProxyEntity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setProxiedEntity",
                "com.belvodex.ipb.policy.domain.GeneralPartyInfoProxyEntity",
                "com.belvodex.ipb.components.domain.ComponentInfo", "object", "", "void"), 59);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setProxiedContacts",
                "com.belvodex.ipb.policy.domain.GeneralPartyInfoProxyEntity", "java.util.List", "proxiedContacts", "",
                "void"), 92);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getProxiedContacts",
                "com.belvodex.ipb.policy.domain.GeneralPartyInfoProxyEntity", "", "", "", "java.util.List"), 96);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setProxiedPreferredContact",
                "com.belvodex.ipb.policy.domain.GeneralPartyInfoProxyEntity",
                "com.belvodex.ipb.policy.domain.GeneralPartyInfoProxyEntity", "preferredContact", "", "void"), 100);
    }
}
