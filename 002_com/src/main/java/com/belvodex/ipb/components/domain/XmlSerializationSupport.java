package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.serialization.domain.ComponentDeserializationContext;
import com.belvodex.ipb.components.serialization.domain.ComponentNodeSerializationMetadata;
import com.belvodex.ipb.components.serialization.domain.ComponentSerializationContext;
import com.belvodex.ipb.components.serialization.domain.ConversionResult;
import com.belvodex.ipb.components.serialization.domain.MetadataDeserializationResult;
import com.belvodex.ipb.components.serialization.domain.NodeSerializationMetadata;
import com.belvodex.ipb.components.serialization.domain.State;
import com.belvodex.ipb.components.xml.XmlSchemaBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lets a component take part in XML schema generation, serialization and deserialization with its
 * own handling.
 */
@CanExtend
@CanInvoke
public interface XmlSerializationSupport
{
	
	/**
	 * Generates specific component schema types.
	 */
	public void generateXmlSchema(ComponentConfiguration componentConfig, XmlSchemaBuilder schemaBuilder);

	/**
	 * If some additional information needs to be written to the XML elements (e.g. element ID), custom implementation
	 * of this method can be written.
	 */
	public void serializeComponent(ConversionResult<NodeSerializationMetadata> serializationResult,
			ComponentSerializationContext context);

	/**
	 * if some components, that require some specific processing, use some XML-based technology, it can be initiated
	 * here.
	 */
	public void deserializeComponent(MetadataDeserializationResult metadataDeserializationResults,
			ComponentDeserializationContext context);
	

	/**
	 * The inner maps of serializedScope are LinkedHashMap instances, so implementations may rely
	 * on the order in which their components were inserted.
	 */
	public void applySerializationChanges(Map<String, LinkedHashMap<String, ComponentInfo>> serializedScope,
			ComponentInfo deserializedComponent,
			MetadataDeserializationResult metadataDeserializationResults,
			ComponentNodeSerializationMetadata serializationMetadata,
			State state);

}
