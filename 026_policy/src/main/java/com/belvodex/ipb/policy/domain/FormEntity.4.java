package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.services.FieldsExtender;

import java.math.BigDecimal;
import javax.persistence.Column;
import javax.persistence.Entity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This is a persistent form record whose setters run through property-change wrappers. Each
 * *_aroundBodyN$advice method fires an event when listeners exist and then calls the matching
 * *_aroundBodyN method, which only writes the field.
 */
@Entity
@CanExtend
@CanInvoke
public class FormEntity extends Form implements	ComponentInfo, FieldsExtender {
	
	private BigDecimal medPayLimit;//Medical Limit of Liab
	private Integer numOfVeh;//Number of Vehicles
	private BigDecimal buildAddAndAltLimit;
	
	private BigDecimal incInLimitOfLiab;//Increased Limit of Liability amount
	private BigDecimal totalLimitOfLiab;//Total Limit of Liability of insurance
	
	private Integer numOfPerson;
	private String location;
	/**
	 * The column holds at most 19 digits, 2 of them after the decimal point, which leaves 17
	 * before it; the largest value that fits is 99999999999999999.99.
	 */
	@Column(precision = 19, scale = 2)
	private BigDecimal limitAmt;
	
	private String farmBusExcept;
	private BigDecimal totalAcreageFlatCharge;

	// Notifies property change listeners, if any, before applying the new value.
	private static final void setAllOthBusLiabLimit_aroundBody89$advice(FormEntity entity,
			BigDecimal allOthBusLiabLimit, PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The null check comes before asking for listeners, so an observed object without a
		// support instance does not throw. With no support or an empty listener array, the method
		// skips straight to the plain write.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			// This is read before the assignment further down, while the field still holds the
			// value being replaced.
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// This drops the first three characters of the setter name, so it only works for names
			// longer than three characters. For a bare three-character name, substring(0, 1) on
			// the empty rest throws StringIndexOutOfBoundsException.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// Only the first character is lowercased: "setAllOthBusLiabLimit" becomes
			// "AllOthBusLiabLimit" and then "allOthBusLiabLimit", which matches the setter's
			// property.
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// The event goes out before the field is written, so a listener that reads the getter
			// during the callback still sees the old value. If firing throws, the assignment below
			// never runs and the field keeps its previous value.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			// This writes to observed with param cast to the field type, not to the entity and
			// typed argument passed in. A param of another type fails here with
			// ClassCastException, while null passes the cast and is stored.
			setAllOthBusLiabLimit_aroundBody88((FormEntity) observed, (BigDecimal) param);
			// Returning here keeps the write at the end from running a second time.
			return;
		}
		AroundClosure closure = aroundClosure;
		// Without listeners no old value is read and no event fires, but the field is still
		// assigned, so the setter's effect never depends on whether anyone listens.
		setAllOthBusLiabLimit_aroundBody88((FormEntity) observed, (BigDecimal) param);
	}

	/**
	 * This is a plain field write with no check, and null is stored as given. Both branches of the
	 * advice below end here.
	 */
	private static final void setMedPayLimit_aroundBody90(FormEntity entity, BigDecimal medPayLimit) {
		entity.medPayLimit = medPayLimit;
	}

	// Notifies property change listeners, if any, before applying the new value.
	private static final void setMedPayLimit_aroundBody91$advice(FormEntity entity, BigDecimal medPayLimit,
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
			// The ordering is the same as above: the event has already gone out when medPayLimit
			// changes.
			setMedPayLimit_aroundBody90((FormEntity) observed, (BigDecimal) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		setMedPayLimit_aroundBody90((FormEntity) observed, (BigDecimal) param);
	}

	private static final void setNumOfVeh_aroundBody92(FormEntity entity, Integer numOfVeh) {
		entity.numOfVeh = numOfVeh;
	}

	// Notifies property change listeners, if any, before applying the new value.
	private static final void setNumOfVeh_aroundBody93$advice(FormEntity entity, Integer numOfVeh,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// "setNumOfVeh" becomes "NumOfVeh" and then "numOfVeh", the field name.
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			// param must be an Integer here; a Long or any other Number fails the cast.
			setNumOfVeh_aroundBody92((FormEntity) observed, (Integer) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		setNumOfVeh_aroundBody92((FormEntity) observed, (Integer) param);
	}

	private static final void setBuildAddAndAltLimit_aroundBody94(FormEntity entity, BigDecimal buildAddAndAltLimit) {
		entity.buildAddAndAltLimit = buildAddAndAltLimit;
	}

	// Notifies property change listeners, if any, before applying the new value.
	private static final void setBuildAddAndAltLimit_aroundBody95$advice(FormEntity entity,
			BigDecimal buildAddAndAltLimit, PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// "setBuildAddAndAltLimit" gives "buildAddAndAltLimit", the exact field name.
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			setBuildAddAndAltLimit_aroundBody94((FormEntity) observed, (BigDecimal) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		setBuildAddAndAltLimit_aroundBody94((FormEntity) observed, (BigDecimal) param);
	}
	
	private static final void setIncInLimitOfLiab_aroundBody96(FormEntity entity, BigDecimal incInLimitOfLiab) {
		entity.incInLimitOfLiab = incInLimitOfLiab;
	}

	// Notifies property change listeners, if any, before applying the new value.
	private static final void setIncInLimitOfLiab_aroundBody97$advice(FormEntity entity, BigDecimal incInLimitOfLiab,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// toLowerCase() follows the default locale. Under a Turkish locale the leading "I" of
			// "IncInLimitOfLiab" becomes a dotless i, so the derived name would no longer equal
			// "incInLimitOfLiab".
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			setIncInLimitOfLiab_aroundBody96((FormEntity) observed, (BigDecimal) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		setIncInLimitOfLiab_aroundBody96((FormEntity) observed, (BigDecimal) param);
	}

	private static final void setTotalLimitOfLiab_aroundBody98(FormEntity entity, BigDecimal totalLimitOfLiab) {
		entity.totalLimitOfLiab = totalLimitOfLiab;
	}

	// Notifies property change listeners, if any, before applying the new value.
	private static final void setTotalLimitOfLiab_aroundBody99$advice(FormEntity entity, BigDecimal totalLimitOfLiab,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// "setTotalLimitOfLiab" gives "totalLimitOfLiab".
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			setTotalLimitOfLiab_aroundBody98((FormEntity) observed, (BigDecimal) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		setTotalLimitOfLiab_aroundBody98((FormEntity) observed, (BigDecimal) param);
	}

    private static final void setNumOfPerson_aroundBody100(FormEntity entity, Integer numOfPerson) {
        entity.numOfPerson = numOfPerson;
    }

    // Notifies property change listeners, if any, before applying the new value.
    private static final void setNumOfPerson_aroundBody101$advice(FormEntity entity, Integer numOfPerson,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            // "setNumOfPerson" gives "numOfPerson".
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setNumOfPerson_aroundBody100((FormEntity) observed, (Integer) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setNumOfPerson_aroundBody100((FormEntity) observed, (Integer) param);
    }

    private static final void setLocation_aroundBody102(FormEntity entity, String location) {
        entity.location = location;
    }

    // Notifies property change listeners, if any, before applying the new value.
    private static final void setLocation_aroundBody103$advice(FormEntity entity, String location,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            // "setLocation" gives "location"; a one-word name works as long as at least one
            // character follows the three dropped ones.
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            // param must be a String here; null passes the cast and clears the location.
            setLocation_aroundBody102((FormEntity) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setLocation_aroundBody102((FormEntity) observed, (String) param);
    }

    private static final void setLimitAmt_aroundBody104(FormEntity entity, BigDecimal limitAmt) {
        entity.limitAmt = limitAmt;
    }

    // Notifies property change listeners, if any, before applying the new value.
    private static final void setLimitAmt_aroundBody105$advice(FormEntity entity, BigDecimal limitAmt,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            // "setLimitAmt" gives "limitAmt".
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            // The value is stored exactly as passed; the two-decimal scale from the column mapping
            // is not applied at this point.
            setLimitAmt_aroundBody104((FormEntity) observed, (BigDecimal) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setLimitAmt_aroundBody104((FormEntity) observed, (BigDecimal) param);
    }

    private static final void setFarmBusExcept_aroundBody106(FormEntity entity, String farmBusExcept) {
        entity.farmBusExcept = farmBusExcept;
    }

    // Notifies property change listeners, if any, before applying the new value.
    private static final void setFarmBusExcept_aroundBody107$advice(FormEntity entity, String farmBusExcept,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            // "setFarmBusExcept" gives "farmBusExcept".
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setFarmBusExcept_aroundBody106((FormEntity) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setFarmBusExcept_aroundBody106((FormEntity) observed, (String) param);
    }

    /**
     * This is a plain write like the other _aroundBody methods; nothing in this method checks for
     * or notifies listeners.
     */
    private static final void setTotalAcreageFlatCharge_aroundBody108(FormEntity entity,
            BigDecimal totalAcreageFlatCharge) {
        entity.totalAcreageFlatCharge = totalAcreageFlatCharge;
    }
}
