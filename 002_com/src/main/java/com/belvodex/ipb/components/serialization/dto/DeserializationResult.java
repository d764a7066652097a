/*
 * Pairs a root ComponentInfo with a ResultStatus; both can be replaced through setters, and the
 * status getter never returns null.
 */
package com.belvodex.ipb.components.serialization.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.ComponentInfo;

@CanExtend
@CanInvoke
public class DeserializationResult {

	/**
	 * One shared instance, handed to every caller whose status is null; no copy is made per call.
	 */
	private static final ResultStatus EMPTY_RESULT = new ResultStatus();

	private ComponentInfo rootComponentInstance;
	private ResultStatus importResultStatus;

	public DeserializationResult(ComponentInfo rootComponentInstance, ResultStatus resultStatus) {
		this.rootComponentInstance = rootComponentInstance;
		this.importResultStatus = resultStatus;
	}

	public ComponentInfo getRootComponentInstance() {
		return rootComponentInstance;
	}

	public void setRootComponentInstance(ComponentInfo rootComponentInstance) {
		this.rootComponentInstance = rootComponentInstance;
	}

	public ResultStatus getImportResultStatus() {
		// A null status, whether from the constructor or the setter, yields EMPTY_RESULT, but the
		// root component has no such default and may be null.
		return importResultStatus == null ? EMPTY_RESULT : importResultStatus;
	}

	public void setImportResultStatus(ResultStatus importResultStatus) {
		this.importResultStatus = importResultStatus;
	}
}
