/*
 * Contract for address lookups that each return a list of strings; the six single-string lookups
 * are deprecated, and the six current ones take an Address.
 */
package com.belvodex.ipb.web.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;

import java.util.List;

@CanInvoke
public interface AddressReferenceService {

	/**
	 * Deprecated methods stay declared, so existing callers still compile but get deprecation
	 * warnings.
	 */
	@Deprecated
	List<String> getStateByZip(String zip);
	
	@Deprecated
	List<String> getSuburbByZip(String zip);

	@Deprecated
	List<String> getStreetNamesBySuburb(final String suburb);

	@Deprecated
	List<String> getStreetType(final String contains);

	@Deprecated
	List<String> getStreetNumber(final String contains);

	@Deprecated
	List<String> getUnitNumber(final String contains);

	List<String> getStates(final Address add);

	List<String> getSuburbs(final Address add);

	List<String> getStreetNames(final Address add);

	List<String> getStreetTypes(final Address add);

	List<String> getStreetNumbers(final Address add);

	List<String> getUnitNumbers(final Address add);


}
