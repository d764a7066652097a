/*
 * Deserialization variant of the shared component context. It adds a default serialized-node
 * converter, which stays null until set.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.xml.SerializedNodeConverter;

@Internal
public class ComponentDeserializationContext extends AbstractComponentContext {

	private SerializedNodeConverter defaultSerializedNodeConverter;

	public SerializedNodeConverter getDefaultSerializedNodeConverter() {
		return defaultSerializedNodeConverter;
	}

	public void setDefaultSerializedNodeConverter(SerializedNodeConverter defaultSerializedNodeConverter) {
		this.defaultSerializedNodeConverter = defaultSerializedNodeConverter;
	}

}
