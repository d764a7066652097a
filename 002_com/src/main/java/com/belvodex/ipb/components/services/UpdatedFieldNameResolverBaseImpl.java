package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Resolves globally updated field name.
 * This implementation only logs a warning and returns {@code null}.
 *
 */
@Internal
public class UpdatedFieldNameResolverBaseImpl implements UpdatedFieldNameResolver {

	/** Class instance log */
	private static final Log LOG = LogFactory.getLog(UpdatedFieldNameResolverBaseImpl.class);

	@Override
	public String resolveUpdatedFieldName() {
		// Only warns and never resolves, so every call logs at WARN level.
		LOG.warn("Incorrect updatedFieldNameResolver imlpementation is used, updated field name support will not work. Please use com.belvodex.ipb.components.ui.runtime.services.PfUpdatedFieldNameResolver");
		// Callers must cope with null, since this implementation never returns a name.
		return null;
	}
}
