/*
 * Hooks around serialization. The inherited before and after hooks take the contexts-package
 * SerializationContext, and finish receives the SerializationResult.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.serialization.contexts.SerializationContext;
import com.belvodex.ipb.components.serialization.dto.SerializationResult;

@CanExtend
@CanInvoke
public interface SerializationListener extends Listener<SerializationContext> {
	void finish(SerializationResult serializationResult);
}
