package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.HierarchyRoot;
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.product.ProductCodeAware;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.components.domain.MultiCurrencyEntity;
import com.belvodex.ipb.policy.core.premiums.domain.RootPremiumHolder;
import java.util.Date;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = { "policyNumber", "effective", "revisionNo", "pendingRevisionNo" }))
@HierarchyRoot
@Filters({ @Filter(name = "bobFilter", condition = "producerCd in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))"),
           @Filter(name = "brandFilter") })
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class PolicySummary extends UniqueBaseEntity
                                   implements Identifiable, VersionableObject, ProductCodeAware, MultiCurrencyEntity, RootPremiumHolder,
                                   AccessTrackInfoAware, BrandAware, PremiumOverrideHolder, EntityRefAware, Observable, IChangeHolder {

    // JPA optimistic-lock counter. An update whose version no longer matches the stored row is
    // rejected, so code should not set this by hand on a managed instance.
    @Version
    private int version;

    // TIMESTAMP keeps the time of day as well as the date.
    @Temporal(TemporalType.TIMESTAMP)
    private Date transactionDate;

    // Stored with time of day, like transactionDate.
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastActionEffectiveDate;

    private String lastActionReasonCd;

    // Integer rather than int, so a policy can have no renewal cycle recorded (null) rather than a
    // zero.
    private Integer renewalCycle;

    // Values longer than 20 characters exceed the column length.
    @Column(length = 20)
    private String txSubType;

    // The enum is stored by constant name, not by ordinal. Renaming a constant orphans rows
    // already holding the old name, and a name longer than 20 characters will not fit the column.
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private PolicyStatus timedPolicyStatusCd;

    // A wrapper Boolean lets null mean "not set", distinct from false. Callers that unbox it must
    // handle null.
    private Boolean manualDebtInd;

    // Nullable for the same reason as manualDebtInd.
    private Boolean autoDebtInd;

    // Fires a property change event when listeners are registered, then delegates to the setter body.
    private static final void setQuoteExpirationDate_aroundBody109$advice(PolicySummary ajc$this,
            Date quoteExpirationDate, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // When no support object is attached, or it has no registered listeners, the old-value
        // lookup and the event are skipped and only the field is written.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            // The old value must be read before the setter body runs. Read afterwards, it would
            // already equal the new value and the change event would carry the same value twice.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // The property name comes from the setter name: the first three characters are dropped
            // and the next one is lower-cased. For example "setTransactionDate" becomes
            // "TransactionDate" and then "transactionDate". This only holds for setters named with
            // a "set" prefix and at least one more character; a bare "set" would make the
            // substring(0, 1) call throw.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            // The event fires before the field is written, so listeners that read the property
            // back still see the old value. Moving the body call above this line changes what
            // listeners observe.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            // The write uses observed and param, not the method's own named arguments, so the
            // value stored is the one the join point carried.
            setQuoteExpirationDate_aroundBody108((PolicySummary) observed, (Date) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setQuoteExpirationDate_aroundBody108((PolicySummary) observed, (Date) param);
    }

    // The plain field write with no notification. Calling it directly bypasses the property change
    // event.
    private static final void setLastActionEffectiveDate_aroundBody110(PolicySummary ajc$this, Date lastActionEffectiveDate) {
        ajc$this.lastActionEffectiveDate = lastActionEffectiveDate;
    }

    // Same pattern as the quote expiration date setter: old value read, event fired, then the
    // field written.
    private static final void setLastActionEffectiveDate_aroundBody111$advice(PolicySummary ajc$this,
            Date lastActionEffectiveDate, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setLastActionEffectiveDate_aroundBody110((PolicySummary) observed, (Date) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setLastActionEffectiveDate_aroundBody110((PolicySummary) observed, (Date) param);
    }

    private static final void setLastActionReasonCd_aroundBody112(PolicySummary ajc$this, String lastActionReasonCd) {
        ajc$this.lastActionReasonCd = lastActionReasonCd;
    }

    // Notifying setter for lastActionReasonCd. The event's property name is derived as
    // "lastActionReasonCd".
    private static final void setLastActionReasonCd_aroundBody113$advice(PolicySummary ajc$this,
            String lastActionReasonCd, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setLastActionReasonCd_aroundBody112((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setLastActionReasonCd_aroundBody112((PolicySummary) observed, (String) param);
    }

    private static final void setTransactionDate_aroundBody114(PolicySummary ajc$this, Date transactionDate) {
        ajc$this.transactionDate = transactionDate;
    }

    // Notifying setter for transactionDate. Listeners see the event before the new date is stored.
    private static final void setTransactionDate_aroundBody115$advice(PolicySummary ajc$this, Date transactionDate,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setTransactionDate_aroundBody114((PolicySummary) observed, (Date) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setTransactionDate_aroundBody114((PolicySummary) observed, (Date) param);
    }

    private static final void setRenewalCycle_aroundBody116(PolicySummary ajc$this, Integer renewalCycle) {
        ajc$this.renewalCycle = renewalCycle;
    }

    // Notifying setter for renewalCycle. A null param is cast and stored as null.
    private static final void setRenewalCycle_aroundBody117$advice(PolicySummary ajc$this, Integer renewalCycle,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setRenewalCycle_aroundBody116((PolicySummary) observed, (Integer) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setRenewalCycle_aroundBody116((PolicySummary) observed, (Integer) param);
    }

    private static final void setTxSubType_aroundBody118(PolicySummary ajc$this, String txSubType) {
        ajc$this.txSubType = txSubType;
    }

    // Notifying setter for txSubType. The column length is not checked here, so an over-long value
    // is only caught when written to the database.
    private static final void setTxSubType_aroundBody119$advice(PolicySummary ajc$this, String txSubType,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setTxSubType_aroundBody118((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setTxSubType_aroundBody118((PolicySummary) observed, (String) param);
    }

    private static final void setVersion_aroundBody120(PolicySummary ajc$this, int version) {
        ajc$this.version = version;
    }

    // This is the change-notifying path for the optimistic-lock version. Listeners on this entity
    // are told about version changes just like any business property.
    private static final void setVersion_aroundBody121$advice(PolicySummary ajc$this, int version,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            // The version field is a primitive int, so the boxed param is converted with
            // Conversions.intValue before the plain write.
            setVersion_aroundBody120((PolicySummary) observed, Conversions.intValue(param));
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setVersion_aroundBody120((PolicySummary) observed, Conversions.intValue(param));
    }

    private static final void setAutoDebtInd_aroundBody122(PolicySummary ajc$this, Boolean autoDebtInd) {
        ajc$this.autoDebtInd = autoDebtInd;
    }

    // Notifying setter for autoDebtInd. A null param is passed through unchanged.
    private static final void setAutoDebtInd_aroundBody123$advice(PolicySummary ajc$this, Boolean autoDebtInd,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setAutoDebtInd_aroundBody122((PolicySummary) observed, (Boolean) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setAutoDebtInd_aroundBody122((PolicySummary) observed, (Boolean) param);
    }

    private static final void setManualDebtInd_aroundBody124(PolicySummary ajc$this, Boolean manualDebtInd) {
        ajc$this.manualDebtInd = manualDebtInd;
    }

    // Notifying setter for manualDebtInd. It follows the same order: old value, event, then write.
    private static final void setManualDebtInd_aroundBody125$advice(PolicySummary ajc$this, Boolean manualDebtInd,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                        .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setManualDebtInd_aroundBody124((PolicySummary) observed, (Boolean) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setManualDebtInd_aroundBody124((PolicySummary) observed, (Boolean) param);
    }

    // Plain write of the status field. It fires no change event on its own.
    private static final void setTimedPolicyStatusCd_aroundBody126(PolicySummary ajc$this, PolicyStatus timedPolicyStatusCd) {
        ajc$this.timedPolicyStatusCd = timedPolicyStatusCd;
    }
}
