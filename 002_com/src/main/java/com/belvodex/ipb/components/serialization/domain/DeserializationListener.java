/*
 * Hooks around deserialization. The inherited before and after hooks take a
 * DeserializationContext, and finish receives the DeserializationResult.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.serialization.contexts.DeserializationContext;
import com.belvodex.ipb.components.serialization.dto.DeserializationResult;

@CanExtend
@CanInvoke
public interface DeserializationListener extends Listener<DeserializationContext> {
	void finish(DeserializationResult serializationResult);
}
