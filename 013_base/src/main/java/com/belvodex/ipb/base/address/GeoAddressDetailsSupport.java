/*
 * Declares paired getters and setters for an address's geographic details, with no default
 * methods, so each implementing class holds and stores every value itself.
 */
package com.belvodex.ipb.base.address;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

@CanInvoke
@CanExtend
public interface GeoAddressDetailsSupport {

	String getAddressType();

	void setAddressType(String addressType);

	String getNationalAddressId();

	void setNationalAddressId(String nationalAddressId);

	/**
	 * Coordinates use BigDecimal, which keeps exact decimal digits rather than binary
	 * floating-point approximations.
	 */
	BigDecimal getLatitude();

	void setLatitude(BigDecimal latitude);

	BigDecimal getLongitude();

	void setLongitude(BigDecimal longitude);

	String getAccuracy();

	void setAccuracy(String accuracy);

}
