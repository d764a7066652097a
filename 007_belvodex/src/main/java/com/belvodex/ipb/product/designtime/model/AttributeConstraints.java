/*
 * Holds the validation settings for one attribute: disabled and mandatory flags, length bounds, a
 * regular expression, a wording case and a default value.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface AttributeConstraints {

	boolean getDisabledInd();
	
	void setDisabledInd(boolean disabledInd);
	
	boolean getMandatoryInd();
	
	void setMandatoryInd(boolean mandatoryInd);
	
	/**
	 * The length bounds are boxed Integers, so either can be null, while the two flags are
	 * primitives and cannot be.
	 */
	Integer getMinLength();
	
	void setMinLength(Integer minLength);
	
	Integer getMaxLength();
	
	void setMaxLength(Integer maxLength);
	
	String getRegExp();
	
	void setRegExp(String regExp);
	
	WordingCase getWordingCase();
	
	void setWordingCase(WordingCase wordingCase);
	
	String getDefaultValue();
	
	void setDefaultValue(String defaultValue);
	
}
