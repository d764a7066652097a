package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * A process to which a business rule is applied.
 */
@CanInvoke
public class ProcessApplied extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String processName;

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}
}
