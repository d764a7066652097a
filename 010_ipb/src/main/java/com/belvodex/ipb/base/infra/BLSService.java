package com.belvodex.ipb.base.infra;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;

/**
 * This service runs a rule set with provides inputs.
 * 
 */
@CanInvoke
public interface BLSService {

	/**
	 * outClass names the expected result type as a string.
	 */
	ResultStatus evaluate(String ruleSetName, Object in, String outClass);


}
