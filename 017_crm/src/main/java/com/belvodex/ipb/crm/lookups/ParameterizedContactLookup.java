/*
 * JPA entity extending CodeValueLookup with one entityType string that reports its changes.
 * setEntityType calls adviseEntityType, which fires a property change when listeners exist and
 * then stores the value through applyEntityType. The static initializer builds entityTypeJoinPoint
 * first, because the event's name comes from it.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import javax.persistence.Entity;

import org.aspectj.runtime.reflect.Factory;

@Entity
@CanInvoke
@CanExtend
public class ParameterizedContactLookup extends CodeValueLookup {

	private static final long serialVersionUID = 1L;

	private String entityType;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		// The new value is passed twice, as the value to store and as newValue; adviseEntityType
		// reports and stores newValue.
		adviseEntityType(this, entityType, PropertySupportAspect.aspectOf(), this, entityType, null, entityTypeJoinPoint);
	}

	/**
	 * Set once at class initialization; adviseEntityType reads its signature for the property name
	 * and old value.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart entityTypeJoinPoint;

	static {
		initJoinPoints();
	}

	/**
	 * Sole assignment to entityType in this class, reached only after any event has fired.
	 */
	private static final void applyEntityType(ParameterizedContactLookup parameterizedContactLookup, String entityType) {
		parameterizedContactLookup.entityType = entityType;
	}
	
	// Fires a property change to the registered listeners, if any, then stores the new value.
	private static final void adviseEntityType(ParameterizedContactLookup parameterizedContactLookup, String entityType, com.belvodex.ipb.aspects.PropertySupportAspect aspect$, com.belvodex.ipb.aspects.Observable observable$, java.lang.Object newValue, org.aspectj.runtime.internal.AroundClosure cloure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		// The && keeps getPropertyChangeListeners from running on a missing support object; an
		// empty listener array means no event.
		if ((com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$) != null) && (com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$).getPropertyChangeListeners().length != 0)) {
			
			java.lang.Object oldValue = com.belvodex.ipb.aspects.PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observable$, staticPart.getSignature());
			// setEntityType minus its first three characters is EntityType, and the next line
			// turns it into entityType.
			java.lang.String propName = staticPart.getSignature().getName().substring(3);
			propName = propName.substring(0, 1).toLowerCase() + propName.substring(1);
			com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observable$, observable$, propName, oldValue, newValue);
			cloure = null;
			// Because the value is stored after the event, the field still holds the old value
			// during the event, and a failure in firePropertyChange leaves it unchanged.
			applyEntityType((com.belvodex.ipb.crm.lookups.ParameterizedContactLookup) observable$, (java.lang.String) newValue);
		} else {
			cloure = null;
			applyEntityType((com.belvodex.ipb.crm.lookups.ParameterizedContactLookup) observable$, (java.lang.String) newValue);
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ParameterizedContactLookup.java", ParameterizedContactLookup.class);
		// The method and parameter names here must stay in step with setEntityType, since the
		// property name is cut from them.
		entityTypeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEntityType", "com.belvodex.ipb.crm.lookups.ParameterizedContactLookup", "java.lang.String", "entityType", "", "void"), 38);
	}
}
