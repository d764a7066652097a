package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.XmlSerializationSupport;
import com.belvodex.ipb.components.serialization.domain.ComponentDeserializationContext;
import com.belvodex.ipb.components.serialization.domain.ComponentNodeSerializationMetadata;
import com.belvodex.ipb.components.serialization.domain.ComponentSerializationContext;
import com.belvodex.ipb.components.serialization.domain.ConversionResult;
import com.belvodex.ipb.components.serialization.domain.MetadataDeserializationResult;
import com.belvodex.ipb.components.serialization.domain.NodeAttributeSerializationMetadata;
import com.belvodex.ipb.components.serialization.domain.NodeSerializationMetadata;
import com.belvodex.ipb.components.serialization.domain.State;
import com.belvodex.ipb.components.util.AbstractComponentXmlUtils;
import com.belvodex.ipb.components.util.ComponentInfoUtils;
import com.belvodex.ipb.components.xml.ComponentXmlSchemaPart;
import com.belvodex.ipb.components.xml.XmlSchemaBuilder;
import com.belvodex.ipb.components.xml.XmlSchemaBuilderUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The default XML handling of the smart components (their defaultXmlSerializationProvider): a
 * component's part of the product schema, with an optional element per serializable attribute; its
 * instance's serializable attribute values as the attributes of its node and back; and the changes
 * of a deserialized instance applied to the instances of the data gather by its state.
 */
@Internal
public class XmlSerializationSupportImpl implements XmlSerializationSupport {

	private XmlSchemaBuilderUtils xmlSchemaBuilderUtils;

	@Override
	public void generateXmlSchema(ComponentConfiguration componentConfig, XmlSchemaBuilder schemaBuilder) {
		ComponentXmlSchemaPart component = schemaBuilder.addComponent(componentConfig);
		for (AttributeConfiguration attribute : componentConfig.getAttributeConfiguration().values()) {
			AttributeMetadata metadata = attribute.getAttributeMetadata();
			if (xmlSchemaBuilderUtils.isSerializableAttribute(metadata)) {
				component.addComponentAttribute(metadata.getName(), metadata.getDataType(),
						StringUtils.defaultIfBlank(metadata.getSerializationXPath(), metadata.getName()), 0L, 1L, null);
			}
		}
	}

	/**
	 * The current component node takes the values of the current instance; the node is the
	 * result, the instance is kept in it by reference and instance name.
	 */
	@Override
	public void serializeComponent(ConversionResult<NodeSerializationMetadata> serializationResult, ComponentSerializationContext context) {
		ComponentInfo instance = context.getCurrentComponentInfo();
		ComponentNodeSerializationMetadata node = context.getCurrentComponentNode();
		for (AttributeConfiguration attribute : context.getCurrentComponentConfiguration().getAttributeConfiguration().values()) {
			AttributeMetadata metadata = attribute.getAttributeMetadata();
			if (xmlSchemaBuilderUtils.isSerializableAttribute(metadata) && metadata.getPathToEntityField() != null) {
				node.getNodeAttributes().put(metadata.getName(), new NodeAttributeSerializationMetadata(
						ComponentInfoUtils.retrieveComponentAttributeValue(instance, metadata.getPathToEntityField())));
			}
		}
		serializationResult.getComponentInstances().put(context.getCurrentComponentConfiguration().getReferenceName(),
				instance.getInstanceMetadata().getInstanceName(), instance);
		serializationResult.setResult(node);
	}

	/**
	 * The current instance takes the values of the current component node and is the result.
	 */
	@Override
	public void deserializeComponent(MetadataDeserializationResult metadataDeserializationResults, ComponentDeserializationContext context) {
		ComponentInfo instance = context.getCurrentComponentInfo();
		assignValues(instance, context.getCurrentComponentConfiguration(), context.getCurrentComponentNode());
		metadataDeserializationResults.getComponentInstances().put(context.getCurrentComponentConfiguration().getReferenceName(),
				instance.getInstanceMetadata().getInstanceName(), instance);
		metadataDeserializationResults.setResult(instance);
	}

	/**
	 * A created instance joins the instances of its reference, a deleted one leaves them, an
	 * updated one's instance in the scope takes the values of its node (with the configuration of
	 * the result's product); each is listed in the result as new, removed or updated.
	 */
	@Override
	public void applySerializationChanges(Map<String, LinkedHashMap<String, ComponentInfo>> serializedScope, ComponentInfo deserializedComponent,
			MetadataDeserializationResult metadataDeserializationResults, ComponentNodeSerializationMetadata serializationMetadata, State state) {
		String referenceName = deserializedComponent.getInstanceMetadata().getComponentInstanceName();
		String instanceName = deserializedComponent.getInstanceMetadata().getInstanceName();
		if (State.Created.equals(state)) {
			if (!serializedScope.containsKey(referenceName)) {
				serializedScope.put(referenceName, new LinkedHashMap<String, ComponentInfo>());
			}
			serializedScope.get(referenceName).put(instanceName, deserializedComponent);
			metadataDeserializationResults.getNewInstances().add(deserializedComponent);
		} else if (State.Deleted.equals(state)) {
			if (serializedScope.containsKey(referenceName)) {
				serializedScope.get(referenceName).remove(instanceName);
			}
			metadataDeserializationResults.getRemovedInstances().add(deserializedComponent);
		} else if (State.Updated.equals(state)) {
			ComponentInfo instance = AbstractComponentXmlUtils.resolveComponentInstance(serializedScope, referenceName, instanceName);
			assignValues(instance, metadataDeserializationResults.getProductConfiguration().getComponentConfigurationByReferenceName(referenceName),
					serializationMetadata);
			metadataDeserializationResults.getUpdatedInstances().add(instance);
		}
	}

	/**
	 * Each node attribute of a serializable attribute of the configuration is set on the
	 * instance, through the attribute's entity path.
	 */
	private void assignValues(ComponentInfo instance, ComponentConfiguration configuration, NodeSerializationMetadata node) {
		for (Map.Entry<String, NodeAttributeSerializationMetadata> value : node.getNodeAttributes().entrySet()) {
			AttributeConfiguration attribute = configuration.getAttributeConfiguration().get(value.getKey());
			if (attribute != null && xmlSchemaBuilderUtils.isSerializableAttribute(attribute.getAttributeMetadata())
					&& attribute.getAttributeMetadata().getPathToEntityField() != null) {
				ComponentInfoUtils.assignComponentAttributeValue(instance, attribute.getAttributeMetadata().getPathToEntityField(),
						value.getValue().getValue());
			}
		}
	}

	public void setXmlSchemaBuilderUtils(XmlSchemaBuilderUtils xmlSchemaBuilderUtils) {
		this.xmlSchemaBuilderUtils = xmlSchemaBuilderUtils;
	}
}
