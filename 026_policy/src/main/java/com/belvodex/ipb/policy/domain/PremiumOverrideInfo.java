/*
 * Carries premium override values as a JPA embeddable: four Money amounts, a four-place
 * percentage, a reason code with free text, and a risk item that is not persisted. Getters read
 * fields directly and never notify anyone. Every setter forwards to a private static Advice
 * method, together with a static JoinPoint.StaticPart built once in the static initializer. The
 * advice checks the PropertyChangeSupport held in support; when listeners exist it reads the old
 * value, fires a change event through PropertySupportAspect, and only then stores the value
 * through the matching Body method. The constructor must run the aspect's initialisers for support
 * and hierarchyRoots, and the listener methods at the end delegate to PropertySupportAspect with
 * this instance.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.Money;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Embedded;
import javax.persistence.Transient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Embeddable means the columns below are stored in the owning entity's row rather than a table of
 * their own; Observable is the contract that the listener methods at the end satisfy by delegating
 * to PropertySupportAspect.
 */
@Embeddable
@CanExtend
@CanInvoke
public class PremiumOverrideInfo implements
		Serializable, Observable {

	/**
	 * Fixed serial identity; if it changes, instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 689285161357313371L;
	
	/**
	 * Each Money is itself embedded, and the overrides give its amount and currencyCd their own
	 * column pair; without them all four Money fields would map to the same two column names and
	 * clash. Currency columns are capped at three characters.
	 */
	@Embedded
	@AttributeOverrides({@AttributeOverride(name="amount",column=@Column(name="ratedPremiumAmt"))
	,@AttributeOverride(name="currencyCd",column=@Column(name="ratedPremiumCur", length=3))})
	private Money ratedPremiumAmt;
	/**
	 * Same mapping pattern, here to the minimumPremiumAmt and minimumPremiumCur columns.
	 */
	@Embedded
	@AttributeOverrides({@AttributeOverride(name="amount",column=@Column(name="minimumPremiumAmt"))
	,@AttributeOverride(name="currencyCd",column=@Column(name="minimumPremiumCur", length=3))})
	private Money minimumPremiumAmt;
	/**
	 * Same mapping pattern, here to the targetPremiumAmt and targetPremiumCur columns.
	 */
	@Embedded
	@AttributeOverrides({@AttributeOverride(name="amount",column=@Column(name="targetPremiumAmt"))
	,@AttributeOverride(name="currencyCd",column=@Column(name="targetPremiumCur", length=3))})
	private Money targetPremiumAmt;
	/**
	 * Same mapping pattern, here to the deltaPremiumAmt and deltaPremiumCur columns.
	 */
	@Embedded
	@AttributeOverrides({@AttributeOverride(name="amount",column=@Column(name="deltaPremiumAmt"))
	,@AttributeOverride(name="currencyCd",column=@Column(name="deltaPremiumCur", length=3))})
	private Money deltaPremiumAmt;
	
	/**
	 * Has no column annotation, so default JPA mapping applies; its getter carries the Lookup key
	 * PremiumOverrideReasonCd.
	 */
	private String reasonCd;
	private String reasonOtherText;
	
	/**
	 * scale=4 keeps four fractional digits in the column, so a value such as 12.34567 cannot be
	 * stored exactly.
	 */
	@Column(scale=4)
	private BigDecimal percentageAmt;
	
	/**
	 * A no-argument constructor is required for JPA to build the embeddable when loading the
	 * owner.
	 */
	public PremiumOverrideInfo() {
		super();
		// Gives support and hierarchyRoots their initial values through PropertySupportAspect; the
		// setters read support, and while it is null they assign without firing any event.
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
	}

	public Money getRatedPremiumAmt() {
		return this.ratedPremiumAmt;
	}

	/**
	 * Passes this as both instance and observed, the value both typed and as Object, no around
	 * closure, and the static join point for this setter; the advice uses that join point's name
	 * to derive the property name.
	 */
	public void setRatedPremiumAmt(Money ratedPremiumAmt) {
		setRatedPremiumAmtAdvice(this, ratedPremiumAmt, PropertySupportAspect.aspectOf(), this, ratedPremiumAmt, null, setRatedPremiumAmtJoinPoint);
	}

	public Money getMinimumPremiumAmt() {
		return this.minimumPremiumAmt;
	}

	public void setMinimumPremiumAmt(Money minimumPremiumAmt) {
		setMinimumPremiumAmtAdvice(this, minimumPremiumAmt, PropertySupportAspect.aspectOf(), this, minimumPremiumAmt, null, setMinimumPremiumAmtJoinPoint);
	}

	public Money getTargetPremiumAmt() {
		return this.targetPremiumAmt;
	}

	public void setTargetPremiumAmt(Money targetPremiumAmt) {
		setTargetPremiumAmtAdvice(this, targetPremiumAmt, PropertySupportAspect.aspectOf(), this, targetPremiumAmt, null, setTargetPremiumAmtJoinPoint);
	}

	public Money getDeltaPremiumAmt() {
		return this.deltaPremiumAmt;
	}

	public void setDeltaPremiumAmt(Money deltaPremiumAmt) {
		setDeltaPremiumAmtAdvice(this, deltaPremiumAmt, PropertySupportAspect.aspectOf(), this, deltaPremiumAmt, null, setDeltaPremiumAmtJoinPoint);
	}

	public BigDecimal getPercentageAmt() {
		return this.percentageAmt;
	}

	/**
	 * Routed like the Money setters; the join point for this setter records a BigDecimal
	 * parameter, and the advice casts the value to BigDecimal.
	 */
	public void setPercentageAmt(BigDecimal percentageAmt) {
		setPercentageAmtAdvice(this, percentageAmt, PropertySupportAspect.aspectOf(), this, percentageAmt, null, setPercentageAmtJoinPoint);
	}
	
	/**
	 * Only this getter carries a Lookup annotation; like the other getters it returns the field
	 * without any event.
	 */
	@Lookup("PremiumOverrideReasonCd")
	public String getReasonCd() {
		return this.reasonCd;
	}

	public void setReasonCd(String reasonCd) {
		setReasonCdAdvice(this, reasonCd, PropertySupportAspect.aspectOf(), this, reasonCd, null, setReasonCdJoinPoint);
	}
	
	public String getReasonOtherText() {
		return this.reasonOtherText;
	}

	public void setReasonOtherText(String reasonOtherText) {
		setReasonOtherTextAdvice(this, reasonOtherText, PropertySupportAspect.aspectOf(), this, reasonOtherText, null, setReasonOtherTextJoinPoint);
	}

	@Deprecated
	@Transient
	private RiskItem riskItem;

	/**
	 * @return the riskItem
	 */
	@Deprecated
	public RiskItem getRiskItem() {
		return riskItem;
	}

	/**
	 * @param riskItem the riskItem to set
	 */
	@Deprecated
	public void setRiskItem(RiskItem riskItem) {
		// Routed through the same advice as the persisted fields, so listeners hear about riskItem
		// changes too.
		setRiskItemAdvice(this, riskItem, PropertySupportAspect.aspectOf(), this, riskItem, null, setRiskItemJoinPoint);
	}
	
	/**
	 * Exposes support under the aspect's naming scheme so PropertySupportAspect can read the field
	 * from outside the class.
	 */
	public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
		return support;
	}

	/**
	 * Counterpart setter for support; it is public, so any caller can replace the
	 * PropertyChangeSupport instance.
	 */
	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport support) {
		this.support = support;
	}

	/**
	 * Exposes hierarchyRoots under the aspect's naming scheme, as the support accessor above does.
	 */
	public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
		return hierarchyRoots;
	}

	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Set hierarchyRoots) {
		this.hierarchyRoots = hierarchyRoots;
	}

	 /**
	  * Public and transient: Java serialization skips it, and since deserializing this
	  * Serializable class does not run its constructor, a deserialized instance has support null
	  * and its setters assign without firing events until support is set again.
	  */
	 @NotNavigable
	 public transient PropertyChangeSupport support;
	 /**
	  * Also transient, so it is null after deserialization; the hierarchyRoots() method near the
	  * end reaches it through PropertySupportAspect.
	  */
	 @NotNavigable
	 public transient Set hierarchyRoots;
	/**
	 * One static join point per setter, filled by ajc$preClinit during class initialisation; the
	 * advice reads only its signature name.
	 */
	private static JoinPoint.StaticPart setRatedPremiumAmtJoinPoint;
	private static JoinPoint.StaticPart setMinimumPremiumAmtJoinPoint;
	private static JoinPoint.StaticPart setTargetPremiumAmtJoinPoint;
	private static JoinPoint.StaticPart setDeltaPremiumAmtJoinPoint;
	private static JoinPoint.StaticPart setPercentageAmtJoinPoint;
	private static JoinPoint.StaticPart setReasonCdJoinPoint;
	private static JoinPoint.StaticPart setReasonOtherTextJoinPoint;
	private static JoinPoint.StaticPart setRiskItemJoinPoint;

	/**
	 * Body methods do the actual field writes for the setters; the advice calls them on both
	 * branches, so the value is stored whether or not an event fires.
	 */
	private final void setRatedPremiumAmtBody(Money ratedPremiumAmt) {
		this.ratedPremiumAmt = ratedPremiumAmt;
	} 

	// Notifies registered listeners (if any) of the change, then assigns the new value.
	private static final void setRatedPremiumAmtAdvice(PremiumOverrideInfo instance, Money ratedPremiumAmt, PropertySupportAspect ajc$aspect, Observable observed, Object value, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint.StaticPart ajc$jp) {
		// Fast path: with no support object or an empty listener array, the old value is not read
		// and no event is fired; the value is assigned directly.
		if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null
				|| PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
			((PremiumOverrideInfo) observed).setRatedPremiumAmtBody((Money) value);
		} else {
			// Fetched through the join point's signature before the Body call, so it still holds
			// the value the field had before this set.
			final Object old = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$jp.getSignature());
			// Drops the first three characters of the setter name: setRatedPremiumAmt becomes
			// RatedPremiumAmt.
			String signature = ajc$jp.getSignature().getName().substring(3);
			// Lowercases the first letter, so RatedPremiumAmt becomes ratedPremiumAmt, the field
			// name, which listeners receive as the property name.
			String methodName = signature.substring( 0, 1 ).toLowerCase() + signature.substring( 1 );
			// Fires before the Body call, so a listener that calls getRatedPremiumAmt() during the
			// event still sees the old value, and if the fire call throws, the field keeps its old
			// value.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, methodName, old, value);
			((PremiumOverrideInfo) observed).setRatedPremiumAmtBody((Money) value);
		}
	}

	private final void setMinimumPremiumAmtBody(Money minimumPremiumAmt) {
		this.minimumPremiumAmt = minimumPremiumAmt;
	} 

	/**
	 * Same flow as setRatedPremiumAmtAdvice; setMinimumPremiumAmt yields the property name
	 * minimumPremiumAmt.
	 */
	private static final void setMinimumPremiumAmtAdvice(PremiumOverrideInfo instance, Money minimumPremiumAmt, PropertySupportAspect ajc$aspect, Observable observed, Object value, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint.StaticPart ajc$jp) {
		if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null
				|| PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
			((PremiumOverrideInfo) observed).setMinimumPremiumAmtBody((Money) value);
		} else {
			final Object old = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$jp.getSignature());
			String signature = ajc$jp.getSignature().getName().substring(3);
			String methodName = signature.substring( 0, 1 ).toLowerCase() + signature.substring( 1 );
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, methodName, old, value);
			((PremiumOverrideInfo) observed).setMinimumPremiumAmtBody((Money) value);
		}
	}

	private final void setTargetPremiumAmtBody(Money targetPremiumAmt) {
		this.targetPremiumAmt = targetPremiumAmt;
	} 

	/**
	 * Same flow; setTargetPremiumAmt yields the property name targetPremiumAmt.
	 */
	private static final void setTargetPremiumAmtAdvice(PremiumOverrideInfo instance, Money targetPremiumAmt, PropertySupportAspect ajc$aspect, Observable observed, Object value, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint.StaticPart ajc$jp) {
		if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null
				|| PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
			((PremiumOverrideInfo) observed).setTargetPremiumAmtBody((Money) value);
		} else {
			final Object old = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$jp.getSignature());
			String signature = ajc$jp.getSignature().getName().substring(3);
			String methodName = signature.substring( 0, 1 ).toLowerCase() + signature.substring( 1 );
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, methodName, old, value);
			((PremiumOverrideInfo) observed).setTargetPremiumAmtBody((Money) value);
		}
	}

	private final void setDeltaPremiumAmtBody(Money deltaPremiumAmt) {
		this.deltaPremiumAmt = deltaPremiumAmt;
	} 

	/**
	 * Same flow; setDeltaPremiumAmt yields the property name deltaPremiumAmt.
	 */
	private static final void setDeltaPremiumAmtAdvice(PremiumOverrideInfo instance, Money deltaPremiumAmt, PropertySupportAspect ajc$aspect, Observable observed, Object value, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint.StaticPart ajc$jp) {
		if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null
				|| PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
			((PremiumOverrideInfo) observed).setDeltaPremiumAmtBody((Money) value);
		} else {
			final Object old = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$jp.getSignature());
			String signature = ajc$jp.getSignature().getName().substring(3);
			String methodName = signature.substring( 0, 1 ).toLowerCase() + signature.substring( 1 );
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, methodName, old, value);
			((PremiumOverrideInfo) observed).setDeltaPremiumAmtBody((Money) value);
		}
	}

	private final void setPercentageAmtBody(BigDecimal percentageAmt) {
		this.percentageAmt = percentageAmt;
	} 

	/**
	 * Same flow with a BigDecimal cast; setPercentageAmt yields the property name percentageAmt.
	 */
	private static final void setPercentageAmtAdvice(PremiumOverrideInfo instance, BigDecimal percentageAmt, PropertySupportAspect ajc$aspect, Observable observed, Object value, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint.StaticPart ajc$jp) {
		if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null
				|| PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
			((PremiumOverrideInfo) observed).setPercentageAmtBody((BigDecimal) value);
		} else {
			final Object old = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$jp.getSignature());
			String signature = ajc$jp.getSignature().getName().substring(3);
			String methodName = signature.substring( 0, 1 ).toLowerCase() + signature.substring( 1 );
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, methodName, old, value);
			((PremiumOverrideInfo) observed).setPercentageAmtBody((BigDecimal) value);
		}
	}

	private final void setReasonCdBody(String reasonCd) {
		this.reasonCd = reasonCd;
	} 

	/**
	 * Same flow with a String cast; setReasonCd yields the property name reasonCd.
	 */
	private static final void setReasonCdAdvice(PremiumOverrideInfo instance, String reasonCd, PropertySupportAspect ajc$aspect, Observable observed, Object value, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint.StaticPart ajc$jp) {
		if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null
				|| PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
			((PremiumOverrideInfo) observed).setReasonCdBody((String) value);
		} else {
			final Object old = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$jp.getSignature());
			String signature = ajc$jp.getSignature().getName().substring(3);
			String methodName = signature.substring( 0, 1 ).toLowerCase() + signature.substring( 1 );
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, methodName, old, value);
			((PremiumOverrideInfo) observed).setReasonCdBody((String) value);
		}
	}

	private final void setReasonOtherTextBody(String reasonOtherText) {
		this.reasonOtherText = reasonOtherText;
	} 

	/**
	 * Same flow; setReasonOtherText yields the property name reasonOtherText.
	 */
	private static final void setReasonOtherTextAdvice(PremiumOverrideInfo instance, String reasonOtherText, PropertySupportAspect ajc$aspect, Observable observed, Object value, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint.StaticPart ajc$jp) {
		if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null
				|| PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
			((PremiumOverrideInfo) observed).setReasonOtherTextBody((String) value);
		} else {
			final Object old = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$jp.getSignature());
			String signature = ajc$jp.getSignature().getName().substring(3);
			String methodName = signature.substring( 0, 1 ).toLowerCase() + signature.substring( 1 );
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, methodName, old, value);
			((PremiumOverrideInfo) observed).setReasonOtherTextBody((String) value);
		}
	}

	private final void setRiskItemBody(RiskItem riskItem) {
		this.riskItem = riskItem;
	} 

	/**
	 * Same flow; setRiskItem yields the property name riskItem, and events fire even though this
	 * field is not persisted.
	 */
	private static final void setRiskItemAdvice(PremiumOverrideInfo instance, RiskItem riskItem, PropertySupportAspect ajc$aspect, Observable observed, Object value, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint.StaticPart ajc$jp) {
		if(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null
				|| PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
			((PremiumOverrideInfo) observed).setRiskItemBody((RiskItem) value);
		} else {
			final Object old = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, ajc$jp.getSignature());
			String signature = ajc$jp.getSignature().getName().substring(3);
			String methodName = signature.substring( 0, 1 ).toLowerCase() + signature.substring( 1 );
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, methodName, old, value);
			((PremiumOverrideInfo) observed).setRiskItemBody((RiskItem) value);
		}
	}

	/**
	 * Builds the eight static join points from a Factory tied to this class and its source file
	 * name; each signature records the setter name, declaring class, parameter type and name, and
	 * void return.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("PremiumOverrideInfo.java", PremiumOverrideInfo.class);
		// The method name given here, setRatedPremiumAmt, is what the advice cuts down to the
		// property name, so it must match the setter exactly or listeners receive a wrong property
		// name.
		setRatedPremiumAmtJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRatedPremiumAmt", "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "com.belvodex.ipb.base.datatypes.Money", "ratedPremiumAmt", "", "void"), 105);
		setMinimumPremiumAmtJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMinimumPremiumAmt", "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "com.belvodex.ipb.base.datatypes.Money", "minimumPremiumAmt", "", "void"), 113);
		setTargetPremiumAmtJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTargetPremiumAmt", "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "com.belvodex.ipb.base.datatypes.Money", "targetPremiumAmt", "", "void"), 121);
		setDeltaPremiumAmtJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDeltaPremiumAmt", "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "com.belvodex.ipb.base.datatypes.Money", "deltaPremiumAmt", "", "void"), 129);
		setPercentageAmtJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPercentageAmt", "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "java.math.BigDecimal", "percentageAmt", "", "void"), 137);
		setReasonCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReasonCd", "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "java.lang.String", "reasonCd", "", "void"), 146);
		setReasonOtherTextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReasonOtherText", "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "java.lang.String", "reasonOtherText", "", "void"), 154);
		// Last of the eight; a new advised setter needs its own join point field and a matching
		// line here, or its advice receives a null join point and fails when reading the
		// signature.
		setRiskItemJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRiskItem", "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "com.belvodex.ipb.policy.domain.RiskItem", "riskItem", "", "void"), 170);
	}

	/**
	 * Registration goes through PropertySupportAspect with this instance; the setters switch to
	 * the notifying path only once the support object reports at least one listener.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this, listener);
	}

	/**
	 * Lets outside code fire an event with its own source, property name and values, passing this
	 * as the observed object.
	 */
	public void firePropertyChange(Object source, String propertyName, Object oldValue, Object newValue) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this, source, propertyName, oldValue, newValue);
	}

	/**
	 * The method shares its name with the hierarchyRoots field but reads it through
	 * PropertySupportAspect rather than directly.
	 */
	public Set hierarchyRoots() {
		return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
	}

	/**
	 * Removal also goes through PropertySupportAspect; once the support object reports no
	 * listeners, the setters go back to assigning without reading old values.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this, listener);
	}

	static {
		// Placed last in the class body, after the join point fields are declared, so all eight
		// are set during class initialisation, before any instance exists or any setter can run.
		ajc$preClinit();
	}
}
