package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.crm.domain.validation.CustomerExtendedValidation;
import com.belvodex.ipb.crm.domain.validation.NotSamePartyWithRelationship;
import com.belvodex.ipb.crm.domain.validation.UniqueRelationships;
import com.belvodex.ipb.crm.domain.validation.group.CustomerGroup;
import com.belvodex.ipb.crm.domain.validation.group.LeadGroup;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.Valid;

import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.runtime.internal.AroundClosure;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * Customers of every subtype share one table, and the customerType column tells them apart, so
 * each subtype's discriminator value must fit in 50 characters. The customerNumber must be unique
 * across all subtypes. The class-level validators run only for CustomerGroup and LeadGroup, not
 * for the default validation group.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = {"customerNumber"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "customerType", length = 50)
@NotSamePartyWithRelationship(groups = { CustomerGroup.class, LeadGroup.class })
@UniqueRelationships(groups = { CustomerGroup.class, LeadGroup.class })
@CustomerExtendedValidation(groups = { CustomerGroup.class, LeadGroup.class })
@Filters({
    // A customer passes bobFilter when an assignment's toLocationId, or a policy summary's
    // producerCd, is in producerCds or has a direct BOB_HIERARCHY parent in producerCds. Only one
    // parent level is checked, so a grandparent code in the list does not match. The bare id and
    // customerNumber refer to the filtered customer row.
    @Filter(name = "bobFilter", condition = "(exists(select a.toLocationId from AssignmentInfo a "
        + " inner join BOB_HIERARCHY b on b.CODE = a.toLocationId"
        + " where a.CUSTOMER_ID = id and (a.toLocationId in (:producerCds)"
        + " or b.PARENT_CODE in (:producerCds)))"
        + " or exists(select p.producerCd from PolicySummary p"
        + " inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd"
        + " where p.customerNumber = customerNumber"
        + " and (p.producerCd in (:producerCds)"
        + " or bob.PARENT_CODE in (:producerCds) )))"),
    @Filter(name = "brandFilter")
})
@CanInvoke
@CanExtend
public abstract class Customer<T extends Details> extends BaseEntity implements Identifiable, Displayable, BrandAware, AccessTrackInfoAware, EntityRefAware, Mergeable, Observable {

    // Both language codes are limited to 255 characters.
    @Column(length = 255)
    private String preferredSpokenLanguageCd;

    @Column(length = 255)
    private String preferredWrittenLanguageCd;

    // Boolean is used rather than boolean, so paperless, anonymous and archived can each be null
    // as a third, unset state.
    private Boolean paperless;

    // With cascade ALL and orphanRemoval, replacing or clearing the extension deletes the previous
    // extension row. @Valid makes validation descend into the extension.
    @OneToOne(cascade = { CascadeType.ALL }, orphanRemoval = true)
    @JoinColumn(name = "customerExtId")
    @Valid
    private CrmEntityExtension extension;

    private Boolean anonymous;

    private Boolean archived;

    // Fires a property change event when listeners are registered, then delegates to the plain setter.
    private static final void setCustomerGroups_aroundBody51$advice(Customer ajc$this, List customerGroups,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
        // Event work happens only when a support object exists and has at least one listener.
        // Either way, the field is assigned through the same plain setter.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            // The old value must be read before the assignment below, or listeners would see the
            // new value twice.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // The property name is taken from the method name by dropping the three-letter prefix
            // and lowercasing the next letter, so "setCustomerGroups" gives "customerGroups". The
            // method name must be longer than three characters, or substring(0, 1) throws.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // The event fires before the field changes. If firePropertyChange throws, the
            // assignment below never runs.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            // The value written is param, cast to List, on observed, not the customerGroups
            // argument on ajc$this.
            setCustomerGroups_aroundBody50((Customer) observed, (List) param);
            return;
        }
        // With no listeners, the value is stored without reading the old value or firing an event.
        AroundClosure closure = ajc$aroundClosure;
        setCustomerGroups_aroundBody50((Customer) observed, (List) param);
    }

    // Plain read of the field, used by the advice below.
    private static final List getAdditionalNames_aroundBody52(Customer ajc$this) {
        return ajc$this.additionalNames;
    }

    // Wraps the returned list in a NotifyingList so that changes to its elements are tracked.
    private static final List getAdditionalNames_aroundBody53$advice(Customer ajc$this,
            PropertySupportAspect ajc$aspectInstance, Observable observed, AroundClosure ajc$aroundClosure,
            JoinPoint$StaticPart thisJoinPointStaticPart) {
        AroundClosure closure = ajc$aroundClosure;
        // The raw field value is fetched first, so every early return hands back the unwrapped
        // list.
        List current = getAdditionalNames_aroundBody52((Customer) observed);
        // For a change holder, wrapping happens only while its change summary is tracking.
        if (observed instanceof IChangeHolder
                && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed)
                .isTracking()) {
            return current;
        }
        // For an object that is not a change holder, wrapping happens only when it belongs to at
        // least one hierarchy root.
        if (!(observed instanceof IChangeHolder)
                && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed)
                .isEmpty()) {
            return current;
        }
        // Same derivation as the setters: "getAdditionalNames" gives "additionalNames".
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                .append(methodName.substring(1)).toString();
        // Properties marked non-navigable are returned as they are and are never tracked.
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,
                propertyName)) {
            return current;
        }
        // An existing NotifyingList is kept as the same instance, but roots, listeners and
        // hierarchy links are attached again on each read.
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
        NotifyingList nf;
        // A null field yields a new NotifyingList built without backing data, so the getter never
        // returns null once tracking applies.
        if (current != null) {
            nf = new NotifyingList(current, propertyName, observed);
        } else {
            nf = new NotifyingList(propertyName, observed);
        }
        // New wrappers get the same three attachment steps, in the same order, as an existing
        // NotifyingList above.
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,
                nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,
                nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,
                nf, propertyName);
        // The wrapper is returned but not assigned to the field here, so a later read of a plain
        // list wraps it again.
        return nf;
    }

    // Plain assignment, called only from the advice below.
    private static final void setAdditionalNames_aroundBody54(Customer ajc$this, List additionalNames) {
        ajc$this.additionalNames = additionalNames;
    }

    // Same event logic as setCustomerGroups: the old value is read and the event fired before
    // additionalNames is assigned, and only when listeners exist.
    private static final void setAdditionalNames_aroundBody55$advice(Customer ajc$this, List additionalNames,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setAdditionalNames_aroundBody54((Customer) observed, (List) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setAdditionalNames_aroundBody54((Customer) observed, (List) param);
    }

    // Assigning a different extension here is what lets orphanRemoval delete the previous one on
    // flush.
    private static final void setExtension_aroundBody56(Customer ajc$this, CrmEntityExtension extension) {
        ajc$this.extension = extension;
    }

    // Fires the extension change before assignment, only when listeners are registered.
    private static final void setExtension_aroundBody57$advice(Customer ajc$this, CrmEntityExtension extension,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setExtension_aroundBody56((Customer) observed, (CrmEntityExtension) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setExtension_aroundBody56((Customer) observed, (CrmEntityExtension) param);
    }

    private static final void setAnonymous_aroundBody58(Customer ajc$this, Boolean anonymous) {
        ajc$this.anonymous = anonymous;
    }

    // Null is passed through unchanged, and listeners receive it as the new value.
    private static final void setAnonymous_aroundBody59$advice(Customer ajc$this, Boolean anonymous,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setAnonymous_aroundBody58((Customer) observed, (Boolean) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setAnonymous_aroundBody58((Customer) observed, (Boolean) param);
    }

    private static final void setArchived_aroundBody60(Customer ajc$this, Boolean archived) {
        ajc$this.archived = archived;
    }

    // The old value for archived is captured before the field is overwritten.
    private static final void setArchived_aroundBody61$advice(Customer ajc$this, Boolean archived,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setArchived_aroundBody60((Customer) observed, (Boolean) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setArchived_aroundBody60((Customer) observed, (Boolean) param);
    }

    private static final void setPreferredSpokenLanguageCd_aroundBody62(Customer ajc$this,
            String preferredSpokenLanguageCd) {
        ajc$this.preferredSpokenLanguageCd = preferredSpokenLanguageCd;
    }

    // No length check happens here, so a code longer than 255 characters is caught only when it
    // reaches the column.
    private static final void setPreferredSpokenLanguageCd_aroundBody63$advice(Customer ajc$this,
            String preferredSpokenLanguageCd, PropertySupportAspect ajc$aspectInstance, Observable observed,
            Object param, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setPreferredSpokenLanguageCd_aroundBody62((Customer) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setPreferredSpokenLanguageCd_aroundBody62((Customer) observed, (String) param);
    }

    private static final void setPreferredWrittenLanguageCd_aroundBody64(Customer ajc$this,
            String preferredWrittenLanguageCd) {
        ajc$this.preferredWrittenLanguageCd = preferredWrittenLanguageCd;
    }

    // The event is named preferredWrittenLanguageCd, derived from the method name, not from the
    // field.
    private static final void setPreferredWrittenLanguageCd_aroundBody65$advice(Customer ajc$this,
            String preferredWrittenLanguageCd, PropertySupportAspect ajc$aspectInstance, Observable observed,
            Object param, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setPreferredWrittenLanguageCd_aroundBody64((Customer) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setPreferredWrittenLanguageCd_aroundBody64((Customer) observed, (String) param);
    }

    private static final void setPaperless_aroundBody66(Customer ajc$this, Boolean paperless) {
        ajc$this.paperless = paperless;
    }

    // Paperless follows the same listener check, with the event fired before the field is
    // assigned.
    private static final void setPaperless_aroundBody67$advice(Customer ajc$this, Boolean paperless,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setPaperless_aroundBody66((Customer) observed, (Boolean) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setPaperless_aroundBody66((Customer) observed, (Boolean) param);
    }
}
