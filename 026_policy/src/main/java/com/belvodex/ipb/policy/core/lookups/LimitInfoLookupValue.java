/*
 * Holds a persisted lookup value with six text properties (coverage, attribute name, limit
 * applies-to, limit type, product and limit info holder codes) on top of CodeValueLookup, and
 * announces each property change to registered listeners. Each public setter hands its value to a
 * matching static Advice method, which checks the PropertySupportAspect support object for
 * listeners. It fires a change event if any are present and then calls the Body method that
 * assigns the field. The static JoinPoint.StaticPart fields carry each setter's signature and are
 * filled once at class load by initJoinPoints. The Advice methods read the property name from
 * those signatures.
 */
package com.belvodex.ipb.policy.core.lookups;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import javax.persistence.Entity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Getters return the fields directly and do no listener work; only the setters route through the
 * notification path.
 */
@Entity
@CanInvoke
@CanExtend
public class LimitInfoLookupValue extends CodeValueLookup {

	/**
	 * Fixed serial version so serialized instances stay readable while the class shape is
	 * unchanged; altering it makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 3231014462176486098L;
	/**
	 * Each of these fields is assigned in this class only by its matching Body method, so any
	 * notification has already run when a value lands here.
	 */
	private String coverageCd;
	private String attributeName;
	private String limitAppliesTo;
	private String limitType;
	private String productCd;
	private String limitInfoHolderCd;
	/**
	 * One static part per setter; its signature name, such as setCoverageCd, is the source of the
	 * property name sent to listeners, so each must match its setter.
	 */
	private static JoinPoint.StaticPart setCoverageCdJoinPoint;
	private static JoinPoint.StaticPart setAttributeNameJoinPoint;
	private static JoinPoint.StaticPart setLimitAppliesToJoinPoint;
	private static JoinPoint.StaticPart setLimitTypeJoinPoint;
	private static JoinPoint.StaticPart setProductCdJoinPoint;
	private static JoinPoint.StaticPart setLimitInfoHolderCdJoinPoint;

	public String getCoverageCd() {
		return coverageCd;
	}

	public void setCoverageCd(String coverageCd) {
		// Passes this twice, once as the instance and once as the Observable that owns the
		// listener support, and the value twice, once typed and once as the Object handed to
		// listeners; the closure is null because the Advice calls the Body method itself.
		setCoverageCdAdvice(this, coverageCd, PropertySupportAspect.aspectOf(), this, coverageCd, null, setCoverageCdJoinPoint);
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		// Same delegation as setCoverageCd; listeners receive the property name attributeName.
		setAttributeNameAdvice(this, attributeName, PropertySupportAspect.aspectOf(), this, attributeName, null, setAttributeNameJoinPoint);
	}

	@Lookup("LimitAppliesTo")
	public String getLimitAppliesTo() {
		return limitAppliesTo;
	}

	public void setLimitAppliesTo(String limitAppliesTo) {
		// Listeners for this property receive the name limitAppliesTo, taken from the setter
		// signature.
		setLimitAppliesToAdvice(this, limitAppliesTo, PropertySupportAspect.aspectOf(), this, limitAppliesTo, null, setLimitAppliesToJoinPoint);
	}

	@Lookup("LimitType")
	public String getLimitType() {
		return limitType;
	}

	public void setLimitType(String limitType) {
		// Listeners for this property receive the name limitType.
		setLimitTypeAdvice(this, limitType, PropertySupportAspect.aspectOf(), this, limitType, null, setLimitTypeJoinPoint);
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		// Listeners for this property receive the name productCd.
		setProductCdAdvice(this, productCd, PropertySupportAspect.aspectOf(), this, productCd, null, setProductCdJoinPoint);
	}

	public String getLimitInfoHolderCd() {
		return limitInfoHolderCd;
	}

	public void setLimitInfoHolderCd(String limitInfoHolderCd) {
		// Listeners for this property receive the name limitInfoHolderCd.
		setLimitInfoHolderCdAdvice(this, limitInfoHolderCd, PropertySupportAspect.aspectOf(), this, limitInfoHolderCd, null, setLimitInfoHolderCdJoinPoint);
	}

	/**
	 * Bare assignment with no event; calling a Body method directly bypasses every listener.
	 */
	private static final void setCoverageCdBody(LimitInfoLookupValue instance, String coverageCd) {
		instance.coverageCd = coverageCd;
	}

	// Fires a property change event when listeners are registered, then assigns the value
	private static final void setCoverageCdAdvice(LimitInfoLookupValue instance, String coverageCd, PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart joinPointStaticPart) {
		// The event work runs only when a support object exists and has at least one listener;
		// with null support or an empty listener array the value is simply assigned. The support
		// is fetched twice, once for the null check and once for the listener count.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			// The old value is read through the aspect accessor for this setter's signature before
			// the field changes, so it reflects the value being replaced.
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPointStaticPart.getSignature());
			// Drops the three-letter set prefix and lowercases the first letter, for example
			// setCoverageCd gives CoverageCd and then coverageCd; a setter name of three
			// characters or fewer would make substring(0, 1) throw.
			String capitalName = joinPointStaticPart.getSignature().getName().substring(3);
			String uncapitalName = capitalName.substring(0, 1).toLowerCase() + capitalName.substring(1);
			// The observed object is passed both as the event source argument and as the target
			// whose support fires, followed by the derived name, old value and new value.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, uncapitalName, oldValue,
					param);
		}
		// Assignment happens after listeners are told, so during notification the field still
		// holds the previous value; the cast of observed is sound because the setter always passes
		// this.
		setCoverageCdBody((LimitInfoLookupValue) observed, (String) param);
	}

	private static final void setAttributeNameBody(LimitInfoLookupValue instance, String attributeName) {
		instance.attributeName = attributeName;
	}

	// Fires a property change event when listeners are registered, then assigns the value
	private static final void setAttributeNameAdvice(LimitInfoLookupValue instance, String attributeName, PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart joinPointStaticPart) {
		// Same guard as setCoverageCdAdvice; with no listeners the call reduces to the Body
		// assignment.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPointStaticPart.getSignature());
			// setAttributeName yields AttributeName and then attributeName.
			String capitalName = joinPointStaticPart.getSignature().getName().substring(3);
			String uncapitalName = capitalName.substring(0, 1).toLowerCase() + capitalName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, uncapitalName, oldValue,
					param);
		}
		// Runs whether or not an event fired.
		setAttributeNameBody((LimitInfoLookupValue) observed, (String) param);
	}

	private static final void setLimitAppliesToBody(LimitInfoLookupValue instance, String limitAppliesTo) {
		instance.limitAppliesTo = limitAppliesTo;
	}

	// Fires a property change event when listeners are registered, then assigns the value
	private static final void setLimitAppliesToAdvice(LimitInfoLookupValue instance, String limitAppliesTo, PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart joinPointStaticPart) {
		// Same listener guard; an empty listener array skips the signature lookup entirely.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPointStaticPart.getSignature());
			// setLimitAppliesTo yields LimitAppliesTo and then limitAppliesTo.
			String capitalName = joinPointStaticPart.getSignature().getName().substring(3);
			String uncapitalName = capitalName.substring(0, 1).toLowerCase() + capitalName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, uncapitalName, oldValue,
					param);
		}
		setLimitAppliesToBody((LimitInfoLookupValue) observed, (String) param);
	}

	private static final void setLimitTypeBody(LimitInfoLookupValue instance, String limitType) {
		instance.limitType = limitType;
	}

	// Fires a property change event when listeners are registered, then assigns the value
	private static final void setLimitTypeAdvice(LimitInfoLookupValue instance, String limitType, PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart joinPointStaticPart) {
		// Same listener guard as the other Advice methods.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPointStaticPart.getSignature());
			// setLimitType yields LimitType and then limitType.
			String capitalName = joinPointStaticPart.getSignature().getName().substring(3);
			String uncapitalName = capitalName.substring(0, 1).toLowerCase() + capitalName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, uncapitalName, oldValue,
					param);
		}
		setLimitTypeBody((LimitInfoLookupValue) observed, (String) param);
	}

	private static final void setProductCdBody(LimitInfoLookupValue instance, String productCd) {
		instance.productCd = productCd;
	}

	// Fires a property change event when listeners are registered, then assigns the value
	private static final void setProductCdAdvice(LimitInfoLookupValue instance, String productCd, PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart joinPointStaticPart) {
		// Same listener guard; the static part is only dereferenced inside this branch.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPointStaticPart.getSignature());
			// setProductCd yields ProductCd and then productCd.
			String capitalName = joinPointStaticPart.getSignature().getName().substring(3);
			String uncapitalName = capitalName.substring(0, 1).toLowerCase() + capitalName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, uncapitalName, oldValue,
					param);
		}
		setProductCdBody((LimitInfoLookupValue) observed, (String) param);
	}

	private static final void setLimitInfoHolderCdBody(LimitInfoLookupValue instance, String limitInfoHolderCd) {
		instance.limitInfoHolderCd = limitInfoHolderCd;
	}

	// Fires a property change event when listeners are registered, then assigns the value
	private static final void setLimitInfoHolderCdAdvice(LimitInfoLookupValue instance, String limitInfoHolderCd, PropertySupportAspect aspectInstance, Observable observed,
			Object param, AroundClosure aroundClosure, JoinPoint.StaticPart joinPointStaticPart) {
		// Same listener guard as the other Advice methods.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPointStaticPart.getSignature());
			// setLimitInfoHolderCd yields LimitInfoHolderCd and then limitInfoHolderCd.
			String capitalName = joinPointStaticPart.getSignature().getName().substring(3);
			String uncapitalName = capitalName.substring(0, 1).toLowerCase() + capitalName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, uncapitalName, oldValue,
					param);
		}
		setLimitInfoHolderCdBody((LimitInfoLookupValue) observed, (String) param);
	}

	/**
	 * Builds one method-execution static part per setter through the AspectJ Factory, each naming
	 * the setter, declaring class, String parameter type and name, and a void return; a setter
	 * whose static part is left null would throw inside its Advice once listeners exist.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("LimitInfoLookupValue.java", LimitInfoLookupValue.class);
		setCoverageCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCoverageCd", "com.belvodex.ipb.policy.core.lookups.LimitInfoLookupValue", "java.lang.String", "coverageCd", "", "void"),
				73);
		setAttributeNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttributeName", "com.belvodex.ipb.policy.core.lookups.LimitInfoLookupValue", "java.lang.String", "attributeName", "",
				"void"), 91);
		setLimitAppliesToJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLimitAppliesTo", "com.belvodex.ipb.policy.core.lookups.LimitInfoLookupValue", "java.lang.String", "limitAppliesTo", "",
				"void"), 110);
		setLimitTypeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLimitType", "com.belvodex.ipb.policy.core.lookups.LimitInfoLookupValue", "java.lang.String", "limitType", "", "void"),
				129);
		setProductCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setProductCd", "com.belvodex.ipb.policy.core.lookups.LimitInfoLookupValue", "java.lang.String", "productCd", "", "void"),
				147);
		setLimitInfoHolderCdJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setLimitInfoHolderCd", "com.belvodex.ipb.policy.core.lookups.LimitInfoLookupValue", "java.lang.String", "limitInfoHolderCd", "", "void"), 165);
	}

	static {
		// Running at class initialization fills every static part before any instance's setter can
		// execute.
		initJoinPoints();
	}
}
