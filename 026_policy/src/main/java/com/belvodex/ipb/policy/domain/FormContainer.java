package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

/**
 * Contract only; null or empty handling of getForms is left to implementations.
 */
@CanExtend
@CanInvoke
public interface FormContainer {

	/**
	 * Returns generated forms collection
	 * 
	 * @return generated forms
	 */
	List<Form> getForms();
	
}
