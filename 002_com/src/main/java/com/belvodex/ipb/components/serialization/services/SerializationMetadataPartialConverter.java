/*
 * Declares per-component conversion steps that return nothing and take a root result object
 * together with a per-component context, one step for each direction.
 */
package com.belvodex.ipb.components.serialization.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.serialization.domain.ComponentDeserializationContext;
import com.belvodex.ipb.components.serialization.domain.ComponentSerializationContext;
import com.belvodex.ipb.components.serialization.domain.ConversionResult;
import com.belvodex.ipb.components.serialization.domain.MetadataDeserializationResult;
import com.belvodex.ipb.components.serialization.domain.NodeSerializationMetadata;

@Internal
public interface SerializationMetadataPartialConverter {

	/**
	 * Serialization direction: a ComponentSerializationContext alongside the root ConversionResult
	 * of NodeSerializationMetadata.
	 */
	void convertAndAssignComponent(ConversionResult<NodeSerializationMetadata> rootConversionResult, ComponentSerializationContext componentContext);

	/**
	 * Deserialization direction: a ComponentDeserializationContext alongside the root
	 * MetadataDeserializationResult.
	 */
	void convertAndAssignSerializationMetadata(MetadataDeserializationResult rootResult, ComponentDeserializationContext context);
}
