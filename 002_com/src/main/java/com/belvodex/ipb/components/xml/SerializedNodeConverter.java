/*
 * Deserialization-side contract: it takes a MetadataDeserializationResult and a
 * ComponentDeserializationContext, then converts the node's serialization metadata and assigns it,
 * with no return value.
 */
package com.belvodex.ipb.components.xml;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.serialization.domain.ComponentDeserializationContext;
import com.belvodex.ipb.components.serialization.domain.MetadataDeserializationResult;

@Internal
public interface SerializedNodeConverter {

	void convertAndAssignSerializationMetadata(MetadataDeserializationResult serializedNode, ComponentDeserializationContext componentDeserializationContext);

}
