/*
 * Turns a nullable Boolean address validation result into a label that depends on the locale. Each
 * getter looks up one key in the addressValidateLabels bundle through ResourceBundleUtils and
 * falls back to an English default. convertValidationStatus picks one of the three getters.
 */
package com.belvodex.ipb.jsf.holders;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

/**
 * Bean with locale-dependent address validation status.
 */
@CanInvoke
@CanExtend
public class AddressValidationStatusHolder {

	private static final String BUNDLE_PATH = "META-INF/bundles/com/belvodex/ipb/jsf/components/addressValidateLabels";
	
	private static final String VALID = "valid";
	private static final String INVALID = "invalid";
	private static final String NOT_VALIDATED = "notValidated";
	
	private static final String VALID_DEFAULT_VAL = "Valid";
	private static final String INVALID_DEFAULT_VAL = "Invalid";
	private static final String NOT_VALIDATED_DEFAULT_VAL = "Not validated";
	
	
	public String getValid(){
		return ResourceBundleUtils.getString(BUNDLE_PATH, VALID, VALID_DEFAULT_VAL);
	}
	
	public String getInvalid(){
		return ResourceBundleUtils.getString(BUNDLE_PATH, INVALID, INVALID_DEFAULT_VAL);
	}
	
	public String getNotValidated(){
		return ResourceBundleUtils.getString(BUNDLE_PATH, NOT_VALIDATED, NOT_VALIDATED_DEFAULT_VAL);
	}
	
	/**
	 * Null is checked before the value is unboxed, so a missing result gives the not-validated
	 * label instead of throwing; TRUE gives valid and FALSE gives invalid.
	 */
	public String convertValidationStatus(Boolean standartized){
		if(standartized == null){
			return getNotValidated();
		}
		if(standartized){
			return getValid();
		} else {
			return getInvalid();
		}
	}
}
