/*
 * Contract that takes a ConversionResult of NodeSerializationMetadata and a
 * ComponentSerializationContext; an implementation converts the node and assigns the outcome,
 * returning nothing to the caller.
 */
package com.belvodex.ipb.components.xml;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.serialization.domain.ComponentSerializationContext;
import com.belvodex.ipb.components.serialization.domain.ConversionResult;
import com.belvodex.ipb.components.serialization.domain.NodeSerializationMetadata;

@Internal
public interface SerializationDtoCreator {
	void convertAndAssignComponent(ConversionResult<NodeSerializationMetadata> serializedNode, ComponentSerializationContext componentSerializationContext);
}
