package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.HierarchyRoot;
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.product.ProductCodeAware;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.components.domain.MultiCurrencyEntity;
import com.belvodex.ipb.policy.core.premiums.domain.RootPremiumHolder;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * The unique constraint allows at most one row per combination of policyNumber, effective,
 * revisionNo and pendingRevisionNo. A new revision of the same policy must differ in at least one
 * of these columns, or the insert fails.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = {"policyNumber", "effective", "revisionNo", "pendingRevisionNo"}))
@HierarchyRoot
@Filters(value = {
        @Filter(name = "bobFilter", condition = "producerCd in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))"),
        @Filter(name = "brandFilter")
})
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class PolicySummary extends UniqueBaseEntity implements Identifiable, VersionableObject, ProductCodeAware,
        MultiCurrencyEntity, RootPremiumHolder, AccessTrackInfoAware, BrandAware,
        PremiumOverrideHolder, EntityRefAware, Observable, IChangeHolder {

    // The column is sized to 20 characters. The same limit applies to LOB, tier and riskStateCd.
    @Column(length = 20)
    private String underwriterCd;

    // contractTerm is mapped to the default column names of Term.
    @Embedded
    @Column(nullable = false)
    private Term contractTerm;

    // The column overrides move the second Term onto fullTermEffective and fullTermExpiration.
    // Without them it would map to the same columns as contractTerm. contractTerm keeps the
    // default names, so its effective column is the one used in the unique constraint.
    @Embedded
    @AttributeOverrides(value = {
            @AttributeOverride(name = "effective", column = @Column(name = "fullTermEffective")),
            @AttributeOverride(name = "expiration", column = @Column(name = "fullTermExpiration"))
    })
    private Term ubiContractTerm;

    @Column(length = 20)
    private String LOB;

    @Column(length = 20)
    private String tier;
    @Column(length = 20)
    private String riskStateCd;
    // As a primitive this field defaults to false and can never hold null.
    private boolean currentRevisionInd;

    @Embedded
    private AccessTrackInfo accessInfo;

    // Property-change advice: when listeners are registered, fire a change event for the
    // property named after the setter before applying the new value.
    private static final void setProducerCd_aroundBody23$advice(PolicySummary target, String broker,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The support object is null until someone registers for changes. A null support and an
        // empty listener array both skip the old-value lookup and the event, and go straight to
        // the assignment below.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            // The old value is read before the event fires and before the write, so the event
            // carries the value that is still stored at this point.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // Dropping the first three characters removes the "set" prefix. For example,
            // "setContractTerm" becomes "ContractTerm", and the next step turns it into
            // "contractTerm". A signature named just "set" would leave an empty string, and
            // substring(0, 1) would then throw.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // The event fires before the field changes, so listeners see the entity still holding
            // its old value. If firePropertyChange throws, the assignment below never runs and the
            // field keeps its old value.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            // The write goes to observed, using param cast to String. A value of another type
            // fails here with ClassCastException after the event has already been sent, so
            // listeners were told about a change that never happened.
            setProducerCd_aroundBody22((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        // With no listeners, the only effect is the plain assignment. The event path and this path
        // must both write the field exactly once.
        setProducerCd_aroundBody22((PolicySummary) observed, (String) param);
    }

    // This is the bare field write and never raises an event. Only the $advice counterpart decides
    // whether a change event comes first.
    private static final void setContractTerm_aroundBody24(PolicySummary target, Term contractTerm) {
        target.contractTerm = contractTerm;
    }

    // Same flow as the other setter advices: check for listeners, capture the old value, fire the
    // event, then write param as a Term to observed.
    private static final void setContractTerm_aroundBody25$advice(PolicySummary target, Term contractTerm,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // "setContractTerm" yields the property name "contractTerm", which matches the field
            // name.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setContractTerm_aroundBody24((PolicySummary) observed, (Term) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setContractTerm_aroundBody24((PolicySummary) observed, (Term) param);
    }

    // This is the bare write for the full-term Term that is stored in the fullTerm* columns.
    private static final void setUbiContractTerm_aroundBody26(PolicySummary target, Term ubiContractTerm) {
        target.ubiContractTerm = ubiContractTerm;
    }

    // The event name here is "ubiContractTerm". Listeners keyed on the column names
    // fullTermEffective or fullTermExpiration do not receive it.
    private static final void setUbiContractTerm_aroundBody27$advice(PolicySummary target, Term ubiContractTerm,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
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
            AroundClosure closure = aroundClosure;
            setUbiContractTerm_aroundBody26((PolicySummary) observed, (Term) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setUbiContractTerm_aroundBody26((PolicySummary) observed, (Term) param);
    }

    // The field keeps its upper-case name LOB, so a persisted column named after it also uses that
    // spelling.
    private static final void setLOB_aroundBody28(PolicySummary target, String lob) {
        target.LOB = lob;
    }

    private static final void setLOB_aroundBody29$advice(PolicySummary target, String lob,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // For setLOB the derived name is "lOB". "setLOB" is cut to "LOB" and only its first
            // letter is lowercased, so listeners that expect "LOB" or "lob" never see this event.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setLOB_aroundBody28((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setLOB_aroundBody28((PolicySummary) observed, (String) param);
    }

    // The argument name differs from the field, but the value lands in riskStateCd. The event for
    // this setter is named "riskStateCd".
    private static final void setRiskStateCd_aroundBody30(PolicySummary target, String riskState) {
        target.riskStateCd = riskState;
    }

    private static final void setRiskStateCd_aroundBody31$advice(PolicySummary target, String riskState,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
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
            AroundClosure closure = aroundClosure;
            setRiskStateCd_aroundBody30((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setRiskStateCd_aroundBody30((PolicySummary) observed, (String) param);
    }

    private static final void setTier_aroundBody32(PolicySummary target, String tier) {
        target.tier = tier;
    }

    private static final void setTier_aroundBody33$advice(PolicySummary target, String tier,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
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
            AroundClosure closure = aroundClosure;
            setTier_aroundBody32((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setTier_aroundBody32((PolicySummary) observed, (String) param);
    }

    // The value lands in underwriterCd, and the event for this setter is named "underwriterCd".
    private static final void setUnderwriterCd_aroundBody34(PolicySummary target, String underwriter) {
        target.underwriterCd = underwriter;
    }

    private static final void setUnderwriterCd_aroundBody35$advice(PolicySummary target, String underwriter,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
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
            AroundClosure closure = aroundClosure;
            setUnderwriterCd_aroundBody34((PolicySummary) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setUnderwriterCd_aroundBody34((PolicySummary) observed, (String) param);
    }

    // The accessInfo reference is stored as passed, so later changes made through that reference
    // do not go through this setter and raise no event.
    private static final void setAccessInfo_aroundBody36(PolicySummary target, AccessTrackInfo accessInfo) {
        target.accessInfo = accessInfo;
    }

    private static final void setAccessInfo_aroundBody37$advice(PolicySummary target, AccessTrackInfo accessInfo,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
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
            AroundClosure closure = aroundClosure;
            setAccessInfo_aroundBody36((PolicySummary) observed, (AccessTrackInfo) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setAccessInfo_aroundBody36((PolicySummary) observed, (AccessTrackInfo) param);
    }

    private static final void setBillingInfo_aroundBody38(PolicySummary target, PolicyBillingInfo billingInfo) {
        target.billingInfo = billingInfo;
    }

    // The cast is to PolicyBillingInfo. Any other type fails after the event has already fired,
    // just as in the other setters.
    private static final void setBillingInfo_aroundBody39$advice(PolicySummary target, PolicyBillingInfo billingInfo,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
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
            AroundClosure closure = aroundClosure;
            setBillingInfo_aroundBody38((PolicySummary) observed, (PolicyBillingInfo) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setBillingInfo_aroundBody38((PolicySummary) observed, (PolicyBillingInfo) param);
    }

    // This is a plain assignment and raises no property-change event.
    private static final void setCurrentRevisionInd_aroundBody40(PolicySummary target, boolean currentRevisionInd) {
        target.currentRevisionInd = currentRevisionInd;
    }

}
