/*
 * Persists a street address as a subtype of ComponentizedAddressEntity, adding a detailed-address
 * flag, a building name and a dwelling type. Each setter first passes its new value and a prebuilt
 * join point to firePropertyChangeIfObserved, which notifies registered property change listeners,
 * and only then assigns the field. The join points are built once in the static initializer and
 * shared by every instance. The property name reported to listeners is read back from each join
 * point's method signature.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@CanExtend
@CanInvoke
@Entity
public class StreetAddressEntity extends ComponentizedAddressEntity {

	private static final long serialVersionUID = -1908250733338363119L;
    /**
     * Boxed, so it stays null until set, and getIsDetailedAddress returns that null as is.
     */
    private Boolean isDetailedAddress;
    private String buildingName;
    private String dwellingType;

	/**
	 * Each join point describes one setter's name, declaring type, parameter type and parameter
	 * name. The setter name must start with "set", because the event's property name is cut from
	 * it.
	 */
	private static final JoinPoint.StaticPart SET_BUILDING_NAME_JOIN_POINT;
	private static final JoinPoint.StaticPart SET_DWELLING_TYPE_JOIN_POINT;
	private static final JoinPoint.StaticPart SET_IS_DETAILED_ADDRESS_JOIN_POINT;

	static {
		Factory factory = new Factory("StreetAddressEntity.java", StreetAddressEntity.class);
		SET_BUILDING_NAME_JOIN_POINT = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setBuildingName", "com.belvodex.ipb.policy.domain.StreetAddressEntity",
						"java.lang.String", "buildingName", "", "void"), 70);
		SET_DWELLING_TYPE_JOIN_POINT = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setDwellingType", "com.belvodex.ipb.policy.domain.StreetAddressEntity",
						"java.lang.String", "dwellingType", "", "void"), 78);
		SET_IS_DETAILED_ADDRESS_JOIN_POINT = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setIsDetailedAddress", "com.belvodex.ipb.policy.domain.StreetAddressEntity",
						"java.lang.Boolean", "isDetailedAddress", "", "void"), 86);
	}
	
    public String getDwellingType() {
		return dwellingType;
	}

	public String getBuildingName() {
		return buildingName;
	}

    public void setBuildingName(String buildingName) {
		firePropertyChangeIfObserved(SET_BUILDING_NAME_JOIN_POINT, buildingName);
		this.buildingName = buildingName;
	}

    public void setDwellingType(String dwellingType) {
		firePropertyChangeIfObserved(SET_DWELLING_TYPE_JOIN_POINT, dwellingType);
		this.dwellingType = dwellingType;
	}
    
    public void setIsDetailedAddress(Boolean isDetailedAddress) {
		firePropertyChangeIfObserved(SET_IS_DETAILED_ADDRESS_JOIN_POINT, isDetailedAddress);
		this.isDetailedAddress = isDetailedAddress;
	}

	public Boolean getIsDetailedAddress() {
		return isDetailedAddress;
	}

	/**
	 * Notifies the listeners registered through PropertySupportAspect, before the field is assigned.
	 * The property name is derived from the setter name.
	 */
	private void firePropertyChangeIfObserved(JoinPoint.StaticPart setterJoinPoint, Object newValue) {
		Observable observed = this;
		// Returns before any old-value lookup when no support object exists or it has no
		// listeners, so an unobserved entity pays only for this check.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null
				|| PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length == 0) {
			return;
		}
		// This runs before the calling setter assigns the field, so the previous value is still in
		// place when it is looked up.
		Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(
				observed, setterJoinPoint.getSignature());
		// Example: setIsDetailedAddress loses its first three characters to become
		// IsDetailedAddress, and the next line lowercases the first letter to give
		// isDetailedAddress.
		String methodName = setterJoinPoint.getSignature().getName().substring(3);
		String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
		PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
				observed, observed, propertyName, oldValue, newValue);
	}
	
}
