/*
 * Engine contract for asynchronous document generation: runAsync accepts an incoming async event,
 * while the two execute methods work from a stored event entity, one returning payload bytes for a
 * storage owner.
 */
package com.belvodex.docgen.core.impl;

import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.event.AsyncDocgenEvent;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;

@Internal
public interface DocgenEngine {

	void runAsync(AsyncDocgenEvent docgenEvent);

	void executeAsyncExtraction(DocgenEventEntity event) throws DocGenException;

	byte[] executeAsyncPayloadExtraction(DocgenEventEntity event, DocgenStorage owner) throws DocGenException;
	
}
