/*
 * Pairs a root entity instance with a ResultStatus. Both are set through setters and stay null
 * until then, so callers should check the status before using the instance.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.IEntityInfo;

@CanInvoke
public class XmlDeserializationResult {

	private IEntityInfo rootComponentInstance;
	
	private ResultStatus resultStatus;

	public IEntityInfo getRootComponentInstance() {
		return rootComponentInstance;
	}

	public void setRootComponentInstance(IEntityInfo rootComponentInstance) {
		this.rootComponentInstance = rootComponentInstance;
	}

	public ResultStatus getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(ResultStatus resultStatus) {
		this.resultStatus = resultStatus;
	}

	
	
}
