package com.belvodex.ipb.crm.dto.extension;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

/**
 * For all DTOs which require extensibility.
 */
@CanInvoke
public interface CemExtendableDTO {

	/**
	 * Extension values keyed by field name, held as untyped Objects.
	 */
	public abstract Map<String,Object> getExtensionFields();
}
