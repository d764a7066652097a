package com.belvodex.ipb.crm.domain;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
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
import java.util.Date;
import java.util.Set;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * Abstract root of every customer type. All subclasses share one table, told apart by the
 * customerType discriminator, so a subclass discriminator value must fit in 50 characters.
 * customerNumber must be unique across all those subclasses together, not per subclass. With
 * bobFilter enabled, a customer row is kept if either of two checks holds. The first is an
 * AssignmentInfo row for this customer whose toLocationId, or that code's BOB_HIERARCHY parent, is
 * in :producerCds. The second is a PolicySummary row with the same customerNumber whose
 * producerCd, or its parent, is in :producerCds. Only one parent level is checked, so a code two
 * levels up the hierarchy does not match. The unqualified id and customerNumber in the subqueries
 * tie each one to the customer row being filtered.
 */
@CanInvoke
@CanExtend
@Entity
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = "customerNumber") })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "customerType", length = 50)
@NotSamePartyWithRelationship(groups = { CustomerGroup.class, LeadGroup.class })
@UniqueRelationships(groups = { CustomerGroup.class, LeadGroup.class })
@CustomerExtendedValidation(groups = { CustomerGroup.class, LeadGroup.class })
@Filters({@Filter(name = "bobFilter", condition = "(exists(select a.toLocationId from AssignmentInfo a " +
                                                 " inner join BOB_HIERARCHY b on b.CODE = a.toLocationId" +
                                                 " where a.CUSTOMER_ID = id and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds)))" +
                                                 " or exists(select p.producerCd from PolicySummary p" +
                                                 " inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd" +
                                                 " where p.customerNumber = customerNumber and (p.producerCd in (:producerCds) or bob.PARENT_CODE in (:producerCds) ))" +
                                            ")"),
@Filter(name = "brandFilter") })
public abstract class Customer<T extends Details> extends BaseEntity implements Identifiable, Displayable, BrandAware,
        AccessTrackInfoAware, EntityRefAware, Mergeable, Observable {

    /**
     * {@link Version} is needed for Optimistic Lock (Hibernate)
     */
    @Version
    private int version;

    // Required and at most 20 characters. The class-level unique constraint also applies to this
    // column.
    @Column(nullable = false, length = 20)
    private String customerNumber;

    // A primitive int, so a customer that never had this count set reads 0, never null. The same
    // holds for quoteCount and claimCount.
    @Deprecated
    private int policyCount;

    @Deprecated
    private int quoteCount;

    @Deprecated
    private int claimCount;

    private Date customerSince;

    @Embedded
    private AccessTrackInfo accessTrackInfo;

    // The column holds at most 36 characters, so longer values do not fit.
    @Column(length = 36)
    private String sourceReference;

    // Each *$advice method fires a property change (property name taken from the setter name)
    // when listeners are registered, then performs the actual assignment.
    private static final void setSource_aroundBody1$advice(Customer ajc$this, String source,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
        // Listeners are checked on the observed object, not on ajc$this. If there is no support
        // object or it has no listeners, no old value is read and no event fires; the value is
        // only assigned.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            // The old value is read before the assignment below. If the order were swapped,
            // listeners would get the new value as both old and new.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // The property name comes from the intercepted setter name. For example, "setSource"
            // becomes "Source" and then "source". This relies on the method name starting with a
            // three-letter "set" prefix followed by at least one character.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // The event fires before the field changes, so a listener that reads the bean during
            // the event still sees the old value.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            // The value written is param, applied to observed. The typed source argument is not
            // what gets written.
            setSource_aroundBody0((Customer) observed, (String) param);
            return;
        }
        // Both branches end in the same assignment; the event is the only difference between them.
        AroundClosure closure = ajc$aroundClosure;
        setSource_aroundBody0((Customer) observed, (String) param);
    }

    // Plain assignment with no property-change event. Calling this directly skips listeners.
    private static final void setSourceReference_aroundBody2(Customer ajc$this, String sourceReference) {
        ajc$this.sourceReference = sourceReference;
    }

    // Same pattern as setSource: when listeners exist, the "sourceReference" event is fired with
    // the old value, and then param is written to observed.
    private static final void setSourceReference_aroundBody3$advice(Customer ajc$this, String sourceReference,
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
            setSourceReference_aroundBody2((Customer) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setSourceReference_aroundBody2((Customer) observed, (String) param);
    }

    // Plain assignment with no property-change event. The column is non-null, so a null left here
    // fails only when the entity is flushed.
    private static final void setCustomerNumber_aroundBody4(Customer ajc$this, String customerNumber) {
        ajc$this.customerNumber = customerNumber;
    }

    // Fires "customerNumber" to listeners before the assignment when any are registered. No
    // uniqueness or length check happens at this point.
    private static final void setCustomerNumber_aroundBody5$advice(Customer ajc$this, String customerNumber,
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
            setCustomerNumber_aroundBody4((Customer) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setCustomerNumber_aroundBody4((Customer) observed, (String) param);
    }

    // Writes the optimistic-lock counter directly. A value set here is what Hibernate later
    // compares against the row, so a stale or altered number makes the update fail as a concurrent
    // change.
    private static final void setVersion_aroundBody6(Customer ajc$this, int version) {
        ajc$this.version = version;
    }

    // param arrives boxed, so Conversions.intValue turns it back into an int before the
    // assignment. The "version" event carries the boxed old and new values.
    private static final void setVersion_aroundBody7$advice(Customer ajc$this, int version,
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
            setVersion_aroundBody6((Customer) observed, Conversions.intValue(param));
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setVersion_aroundBody6((Customer) observed, Conversions.intValue(param));
    }

    // Stores the reference itself. Later changes made through the same AccessTrackInfo instance
    // fire no event, because only this setter path fires one.
    private static final void setAccessTrackInfo_aroundBody8(Customer ajc$this, AccessTrackInfo accessTrackInfo) {
        ajc$this.accessTrackInfo = accessTrackInfo;
    }

    // Fires "accessTrackInfo" to listeners before replacing the embedded object, when any are
    // registered.
    private static final void setAccessTrackInfo_aroundBody9$advice(Customer ajc$this, AccessTrackInfo accessTrackInfo,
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
            setAccessTrackInfo_aroundBody8((Customer) observed, (AccessTrackInfo) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setAccessTrackInfo_aroundBody8((Customer) observed, (AccessTrackInfo) param);
    }

    // Stores the Date reference itself. Mutating that Date afterwards changes this customer's
    // value without any event.
    private static final void setCustomerSince_aroundBody10(Customer ajc$this, Date customerSince) {
        ajc$this.customerSince = customerSince;
    }

    // Fires "customerSince" to listeners before the assignment, when any are registered.
    private static final void setCustomerSince_aroundBody11$advice(Customer ajc$this, Date customerSince,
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
            setCustomerSince_aroundBody10((Customer) observed, (Date) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setCustomerSince_aroundBody10((Customer) observed, (Date) param);
    }

    private static final void setPolicyCount_aroundBody12(Customer ajc$this, int policyCount) {
        ajc$this.policyCount = policyCount;
    }

    // Same pattern as setVersion: param is unboxed before the assignment, and the "policyCount"
    // event fires only when listeners exist.
    private static final void setPolicyCount_aroundBody13$advice(Customer ajc$this, int policyCount,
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
            setPolicyCount_aroundBody12((Customer) observed, Conversions.intValue(param));
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setPolicyCount_aroundBody12((Customer) observed, Conversions.intValue(param));
    }

    private static final void setQuoteCount_aroundBody14(Customer ajc$this, int quoteCount) {
        ajc$this.quoteCount = quoteCount;
    }

    // Fires "quoteCount" to listeners when any exist, then writes the unboxed param.
    private static final void setQuoteCount_aroundBody15$advice(Customer ajc$this, int quoteCount,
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
            setQuoteCount_aroundBody14((Customer) observed, Conversions.intValue(param));
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setQuoteCount_aroundBody14((Customer) observed, Conversions.intValue(param));
    }

    private static final void setClaimCount_aroundBody16(Customer ajc$this, int claimCount) {
        ajc$this.claimCount = claimCount;
    }

    // Fires "claimCount" to listeners when any exist, then writes the unboxed param.
    private static final void setClaimCount_aroundBody17$advice(Customer ajc$this, int claimCount,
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
            setClaimCount_aroundBody16((Customer) observed, Conversions.intValue(param));
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setClaimCount_aroundBody16((Customer) observed, Conversions.intValue(param));
    }

    // Stores the given Set reference with no event. Later additions to or removals from that same
    // Set are seen through this customer.
    private static final void setAssignments_aroundBody18(Customer ajc$this, Set assignments) {
        ajc$this.assignments = assignments;
    }

}
