package com.belvodex.docgen.api.storage;

import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Model bean for Docgen.
 */
@CanInvoke
public interface DocgenDataSource {
	/** Get event associated with this package run */
	DocgenEventEntity getEvent();
	/** Introspection: build flat list of classes required to generate XML */
	Class<?>[] introspect();
}
