package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Resolves globally updated field
 *
 *
 */
@Internal
public interface UpdatedFieldNameResolver {

	/**
	 * Can take globally-related field name
	 */
	String resolveUpdatedFieldName();
}
