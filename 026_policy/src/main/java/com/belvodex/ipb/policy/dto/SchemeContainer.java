/*
 * Pairs an optional scheme and its product parameters, each with a not-available flag. The flags
 * default to false and are set independently; no code here links a flag to whether its object is
 * null, so callers must keep them consistent.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanExtend
@CanInvoke
public class SchemeContainer implements Serializable {
	
	/**
	 * Fixed serialization id; changing it breaks deserialization of streams written with the
	 * current one.
	 */
	private static final long serialVersionUID = 1L;
	private PolicySchemeInfo scheme;
	/**
	 * Not derived from scheme; it is false until setSchemeNotAvailable(true) is called, even when
	 * scheme is null.
	 */
	private boolean schemeNotAvailable = false;
	private PolicySchemeProductParameters productParameters;
	/**
	 * Like schemeNotAvailable, this flag changes only through its setter.
	 */
	private boolean productParametersNotAvailable = false;
	
	public boolean isSchemeNotAvailable() {
		return schemeNotAvailable;
	}
	public void setSchemeNotAvailable(boolean schemeNotAvailable) {
		this.schemeNotAvailable = schemeNotAvailable;
	}
	public PolicySchemeProductParameters getProductParameters() {
		return productParameters;
	}
	public void setProductParameters(PolicySchemeProductParameters productParameters) {
		this.productParameters = productParameters;
	}
	public boolean isProductParametersNotAvailable() {
		return productParametersNotAvailable;
	}
	public void setProductParametersNotAvailable(boolean productParametersNotAvailable) {
		this.productParametersNotAvailable = productParametersNotAvailable;
	}
	public PolicySchemeInfo getScheme() {
		return scheme;
	}
	
	public void setScheme(PolicySchemeInfo scheme) {
		this.scheme = scheme;
	}
}
