/*
 * Contract for looking up a state, city or counties from a postal code qualified by a country
 * code.
 */
package com.belvodex.ipb.web.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface AddressReferenceBaseService {

	String getStateByPostalCode(String postalCode, String countryCode);
	
	String getCityByPostalCode(String postalCode, String countryCode);
	
	List<String> getCountiesByPostalCode(String postalCode, String countryCode);
}
