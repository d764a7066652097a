/*
 * Serialization variant of the shared component context. It adds a root component instance and a
 * default DTO creator; both stay null until set.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.xml.SerializationDtoCreator;

@Internal
public class ComponentSerializationContext extends AbstractComponentContext {

	private ComponentInfo rootComponentInfo;

	private SerializationDtoCreator defaultMetadataConverter;

	/**
	 * This holds a ComponentInfo, separate from the inherited documentRootNode, which is a
	 * metadata node. Both the getter and the setter are marked deprecated.
	 */
	@Deprecated
	public ComponentInfo getRootComponentInfo() {
		return rootComponentInfo;
	}

	@Deprecated
	public void setRootComponentInfo(ComponentInfo rootComponentInfo) {
		this.rootComponentInfo = rootComponentInfo;
	}

	/**
	 * This is a SerializationDtoCreator, separate from the inherited defaultConverter.
	 */
	public SerializationDtoCreator getDefaultMetadataConverter() {
		return defaultMetadataConverter;
	}

	public void setDefaultMetadataConverter(SerializationDtoCreator defaultMetadataConverter) {
		this.defaultMetadataConverter = defaultMetadataConverter;
	}

}
