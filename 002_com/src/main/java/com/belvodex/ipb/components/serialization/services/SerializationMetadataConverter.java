/*
 * Declares conversion in both directions between components and NodeSerializationMetadata: two
 * overloads turn a ComponentInfo into metadata wrapped in a ConversionResult, and one turns
 * metadata back into a MetadataDeserializationResult.
 */
package com.belvodex.ipb.components.serialization.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.serialization.domain.ConversionResult;
import com.belvodex.ipb.components.serialization.domain.MetadataDeserializationResult;
import com.belvodex.ipb.components.serialization.domain.NodeSerializationMetadata;

@Internal
public interface SerializationMetadataConverter {

	/**
	 * Takes the configuration as an EntityConfigurationInfo, while the next overload takes an
	 * EntityConfiguration.
	 */
	ConversionResult<NodeSerializationMetadata> convertToMetadata(ComponentInfo component, EntityConfigurationInfo configurationInfo);

	ConversionResult<NodeSerializationMetadata> convertToMetadata(ComponentInfo component, EntityConfiguration configuration);

	/**
	 * Reverse direction, with no configuration argument.
	 */
	MetadataDeserializationResult convertFromMetadata(NodeSerializationMetadata metadata);
}
