/*
 * Hooks around schema generation. The inherited before and after hooks take a
 * SchemaGenerationContext, and finish receives a SerializationResult.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.serialization.contexts.SchemaGenerationContext;
import com.belvodex.ipb.components.serialization.dto.SerializationResult;

@CanExtend
@CanInvoke
public interface SchemaGenerationListener extends Listener<SchemaGenerationContext> {
	void finish(SerializationResult serializationResult);
}
