/*
 * Plugin contract that extends EntityPluggable with three listener factories, one each for
 * serialization, deserialization and schema generation. Whether each call creates a new listener
 * is up to the implementing class.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.serialization.domain.DeserializationListener;
import com.belvodex.ipb.components.serialization.domain.SchemaGenerationListener;
import com.belvodex.ipb.components.serialization.domain.SerializationListener;

@CanExtend
@CanInvoke
public interface SerializationListenerPlugin extends EntityPluggable {

	SerializationListener createSerializationListener();

	DeserializationListener createDeserializationListener();

	SchemaGenerationListener createSchemaGenerationListener();
	
}
