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
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.springframework.util.Assert;

/**
 * Persistent policy entity. One policy number can appear in several rows, but each combination of
 * policyNumber, effective, revisionNo and pendingRevisionNo must be unique, so a new revision
 * needs a different revision or pending revision number. The static *_aroundBody methods take the
 * target instance as their first argument and perform the plain field assignment.
 */
@Entity
@Table(uniqueConstraints = {@UniqueConstraint(columnNames = {"policyNumber", "effective", "revisionNo", "pendingRevisionNo" })})
@HierarchyRoot
@Filters({
		// When enabled, keeps only rows whose producerCd is either listed in :producerCds or has a
		// BOB_HIERARCHY parent code listed there. Only that one parent level is matched, not
		// deeper ancestors.
		@Filter(name = "bobFilter", condition = "producerCd in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))"),
		@Filter(name = "brandFilter")
	})
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class PolicySummary extends UniqueBaseEntity implements Identifiable, VersionableObject, ProductCodeAware, MultiCurrencyEntity, RootPremiumHolder,
			AccessTrackInfoAware, BrandAware, PremiumOverrideHolder, EntityRefAware, Observable, IChangeHolder {

	// Required, and the column holds at most 20 characters. Longer numbers fail at the database,
	// not in the setter.
	@Column(nullable = false, length = 20)
	private String policyNumber;

	// The bobFilter condition matches on this column, so a null code never passes that filter.
	@Column(length = 20)
	private String producerCd;

	// Boolean wrapper, so null (never set) is a separate state from false.
	private Boolean underwriterReferral;

	// Stored as the constant's name, so renaming a PolicyTransactionType constant makes rows
	// already stored under the old name unreadable.
	@Enumerated(EnumType.STRING)
	@Column(nullable = false)
	private PolicyTransactionType txType;

	// Stored by name in a 20-character column, so a LapseStatus constant with a longer name cannot
	// be persisted.
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private LapseStatus lapseStatus;

	// Embedded, so the DetailedPremium fields map to columns of this entity's own table.
	@Embedded
	@Deprecated
	protected DetailedPremium premiumInfo;

	private Boolean specialHandling;

	private String underwritingStatusCd;

	// TIMESTAMP keeps the time of day as well as the date.
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastCancellationDate;

	private Boolean automaticallyGeneratedInd;

	private static final void setUnderwriterReferral_aroundBody4(PolicySummary ajc$this, Boolean underwriterReferral)
	{
		ajc$this.underwriterReferral = underwriterReferral;
	}

	// Fires a property change event before assigning when listeners are registered.
	private static final void setUnderwriterReferral_aroundBody5$advice(PolicySummary ajc$this, Boolean underwriterReferral,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// The old value and the property name are only computed when a support object exists and
		// has at least one listener. Otherwise the setter body runs directly with no event.
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			// Read before the assignment below, so the event carries the value the field held
			// before this call.
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			// Drops the three-character prefix of the method name. For example, "setLapseStatus"
			// becomes "LapseStatus".
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// Lower-cases only the first letter, so "LapseStatus" becomes "lapseStatus", matching
			// the field name. A setter not named set<Field> would produce a wrong property name.
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			// The assignment goes to the observed object and uses param, cast to the field type. A
			// param of another type throws ClassCastException.
			setUnderwriterReferral_aroundBody4((PolicySummary) observed, (Boolean) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setUnderwriterReferral_aroundBody4((PolicySummary) observed, (Boolean) param);
	}

	private static final void setLastCancellationDate_aroundBody6(PolicySummary ajc$this, Date lastCancellationDate)
	{
		ajc$this.lastCancellationDate = lastCancellationDate;
	}

	// Fires a property change event before assigning when listeners are registered.
	private static final void setLastCancellationDate_aroundBody7$advice(PolicySummary ajc$this, Date lastCancellationDate,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setLastCancellationDate_aroundBody6((PolicySummary) observed, (Date) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setLastCancellationDate_aroundBody6((PolicySummary) observed, (Date) param);
	}

	private static final void setLapseStatus_aroundBody8(PolicySummary ajc$this, LapseStatus lapseStatus)
	{
		ajc$this.lapseStatus = lapseStatus;
	}

	// Fires a property change event before assigning when listeners are registered.
	private static final void setLapseStatus_aroundBody9$advice(PolicySummary ajc$this, LapseStatus lapseStatus,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setLapseStatus_aroundBody8((PolicySummary) observed, (LapseStatus) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setLapseStatus_aroundBody8((PolicySummary) observed, (LapseStatus) param);
	}

	private static final void setAutomaticallyGeneratedInd_aroundBody10(PolicySummary ajc$this, Boolean automaticallyGeneratedInd)
	{
		ajc$this.automaticallyGeneratedInd = automaticallyGeneratedInd;
	}

	// Fires a property change event before assigning when listeners are registered.
	private static final void setAutomaticallyGeneratedInd_aroundBody11$advice(PolicySummary ajc$this, Boolean automaticallyGeneratedInd,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setAutomaticallyGeneratedInd_aroundBody10((PolicySummary) observed, (Boolean) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setAutomaticallyGeneratedInd_aroundBody10((PolicySummary) observed, (Boolean) param);
	}

	private static final void setUnderwritingStatusCd_aroundBody12(PolicySummary ajc$this, String underwritingStatusCd)
	{
		ajc$this.underwritingStatusCd = underwritingStatusCd;
	}

	// Fires a property change event before assigning when listeners are registered.
	private static final void setUnderwritingStatusCd_aroundBody13$advice(PolicySummary ajc$this, String underwritingStatusCd,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setUnderwritingStatusCd_aroundBody12((PolicySummary) observed, (String) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setUnderwritingStatusCd_aroundBody12((PolicySummary) observed, (String) param);
	}

	private static final void setSpecialHandling_aroundBody14(PolicySummary ajc$this, Boolean specialHandling)
	{
		ajc$this.specialHandling = specialHandling;
	}

	// Fires a property change event before assigning when listeners are registered.
	private static final void setSpecialHandling_aroundBody15$advice(PolicySummary ajc$this, Boolean specialHandling,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setSpecialHandling_aroundBody14((PolicySummary) observed, (Boolean) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setSpecialHandling_aroundBody14((PolicySummary) observed, (Boolean) param);
	}

	private static final void setPremiumInfo_aroundBody16(PolicySummary ajc$this, DetailedPremium premiumInfo)
	{
		ajc$this.premiumInfo = premiumInfo;
	}

	// Fires a property change event before assigning when listeners are registered.
	private static final void setPremiumInfo_aroundBody17$advice(PolicySummary ajc$this, DetailedPremium premiumInfo,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setPremiumInfo_aroundBody16((PolicySummary) observed, (DetailedPremium) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setPremiumInfo_aroundBody16((PolicySummary) observed, (DetailedPremium) param);
	}

	// Assigns txType after refusing indicator transaction types.
	private static final void setTxType_aroundBody18(PolicySummary ajc$this, PolicyTransactionType mode)
	{
		// Null skips the check and is stored as is. The non-null column constraint only rejects it
		// when the entity is written.
		if (mode != null)
		{
			// Assert.isTrue throws IllegalArgumentException, leaving txType unchanged. An
			// indicator type would replace the real transaction type this field has to keep.
			Assert.isTrue(!mode.isIndicatorTransactionType(), "txType can not be set to indicator transaction type as it will overwrite original txType.");
		}
		ajc$this.txType = mode;
	}

	// Fires a property change event before assigning when listeners are registered.
	private static final void setTxType_aroundBody19$advice(PolicySummary ajc$this, PolicyTransactionType mode,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			// The event has already been fired at this point. A rejected indicator type therefore
			// still reaches listeners before the assertion throws.
			setTxType_aroundBody18((PolicySummary) observed, (PolicyTransactionType) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setTxType_aroundBody18((PolicySummary) observed, (PolicyTransactionType) param);
	}

	private static final void setPolicyNumber_aroundBody20(PolicySummary ajc$this, String policyNumber)
	{
		ajc$this.policyNumber = policyNumber;
	}

	// Fires a property change event before assigning when listeners are registered.
	private static final void setPolicyNumber_aroundBody21$advice(PolicySummary ajc$this, String policyNumber,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0))
		{
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setPolicyNumber_aroundBody20((PolicySummary) observed, (String) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setPolicyNumber_aroundBody20((PolicySummary) observed, (String) param);
	}

	// The value assigned here is the code that bobFilter compares against BOB_HIERARCHY.
	private static final void setProducerCd_aroundBody22(PolicySummary ajc$this, String broker)
	{
		ajc$this.producerCd = broker;
	}
}
