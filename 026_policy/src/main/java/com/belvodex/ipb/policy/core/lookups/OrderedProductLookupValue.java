/*
 * Extends BaseProductLookupValue with a nullable Integer order number and reports changes to it to
 * registered listeners. setOrderNo passes the value to setOrderNoAdvice, which fires a property
 * change only when the PropertySupportAspect support has listeners and then assigns through
 * setOrderNoBody. The static part holding the setter signature is built at class load and supplies
 * the property name orderNo.
 */
package com.belvodex.ipb.policy.core.lookups;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.domain.BaseProductLookupValue;

import javax.persistence.Entity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Entity
@CanInvoke
@CanExtend
public class OrderedProductLookupValue extends BaseProductLookupValue {

	private static final long serialVersionUID = -2566700101593493533L;
	/**
	 * Nullable, so null is a legal value and is passed to listeners unchanged.
	 */
	private Integer orderNo;
	private static JoinPoint.StaticPart setOrderNoJoinPoint;

	public Integer getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(Integer orderNo) {
		// The value travels both as Integer and as Object; the Object copy is cast back to Integer
		// before assignment.
		setOrderNoAdvice(this, orderNo, PropertySupportAspect.aspectOf(), this, orderNo, null, setOrderNoJoinPoint);
	}

	private static final void setOrderNoBody(OrderedProductLookupValue instance, Integer orderNo) {
		instance.orderNo = orderNo;
	}

	// Fires a property change event when listeners are registered, then assigns the value
	private static final void setOrderNoAdvice(OrderedProductLookupValue instance, Integer orderNo, PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart joinPointStaticPart) {
		// With no support object or an empty listener array, only the assignment runs.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPointStaticPart.getSignature());
			// setOrderNo drops set to give OrderNo, then lowercases to orderNo.
			String capitalName = joinPointStaticPart.getSignature().getName().substring(3);
			String uncapitalName = capitalName.substring(0, 1).toLowerCase() + capitalName.substring(1);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, uncapitalName, oldValue,
					param);
		}
		// Assigns after the event, so listeners run while the old order number is still stored.
		setOrderNoBody((OrderedProductLookupValue) observed, (Integer) param);
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("OrderedProductLookupValue.java", OrderedProductLookupValue.class);
		setOrderNoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOrderNo", "com.belvodex.ipb.policy.core.lookups.OrderedProductLookupValue", "java.lang.Integer", "orderNo", "", "void"),
				44);
	}

	static {
		// Fills setOrderNoJoinPoint at class load, before any setter call can need it.
		initJoinPoints();
	}
}
