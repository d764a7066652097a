/*
 * Declares a hook that receives an Apache XmlSchema together with an EntityConfiguration and
 * returns nothing.
 */
package com.belvodex.ipb.components.serialization.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import org.apache.ws.commons.schema.XmlSchema;

@Internal
public interface XmlSchemaGenerationPostProcessor {
	void postProcess(XmlSchema schema, EntityConfiguration entityConfiguration);
}
