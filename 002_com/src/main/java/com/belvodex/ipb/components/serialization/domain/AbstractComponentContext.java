/*
 * Shared mutable state for walking components during serialization or deserialization. It tracks
 * the component currently handled (info, configuration and metadata node), the document root
 * metadata node, the entity configuration, a default partial converter, and a map of components
 * already processed. There is no constructor logic, so every field stays null until its setter is
 * called. Subclasses add a converter specific to their direction.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.serialization.services.SerializationMetadataPartialConverter;

import java.util.Map;

@Internal
public abstract class AbstractComponentContext {

	private ComponentInfo currentComponentInfo;

	private ComponentConfiguration currentComponentConfiguration;

	/**
	 * The cursor that moves as components are handled, unlike documentRootNode, which points at
	 * the top of the metadata tree.
	 */
	private ComponentNodeSerializationMetadata currentComponentNode;

	private EntityConfiguration entityConfiguration;

	private ComponentNodeSerializationMetadata documentRootNode;

	private SerializationMetadataPartialConverter defaultConverter;

	/**
	 * Not created lazily, so getProcessedComponents returns null unless setProcessedComponents was
	 * called first.
	 */
	private Map<String, ComponentInfo> processedComponents;

	public ComponentConfiguration getCurrentComponentConfiguration() {
		return currentComponentConfiguration;
	}

	public void setCurrentComponentConfiguration(ComponentConfiguration currentComponentConfiguration) {
		this.currentComponentConfiguration = currentComponentConfiguration;
	}

	public ComponentInfo getCurrentComponentInfo() {
		return currentComponentInfo;
	}

	public void setCurrentComponentInfo(ComponentInfo currentComponentInfo) {
		this.currentComponentInfo = currentComponentInfo;
	}

	public ComponentNodeSerializationMetadata getCurrentComponentNode() {
		return currentComponentNode;
	}

	public void setCurrentComponentNode(ComponentNodeSerializationMetadata currentComponentNode) {
		this.currentComponentNode = currentComponentNode;
	}

	public ComponentNodeSerializationMetadata getDocumentRootNode() {
		return documentRootNode;
	}

	public void setDocumentRootNode(ComponentNodeSerializationMetadata documentRootNode) {
		this.documentRootNode = documentRootNode;
	}

	public EntityConfiguration getEntityConfiguration() {
		return entityConfiguration;
	}

	public void setEntityConfiguration(EntityConfiguration entityConfiguration) {
		this.entityConfiguration = entityConfiguration;
	}

	public SerializationMetadataPartialConverter getDefaultConverter() {
		return defaultConverter;
	}

	public void setDefaultConverter(SerializationMetadataPartialConverter defaultConverter) {
		this.defaultConverter = defaultConverter;
	}

	/**
	 * Returns the stored map itself, so entries added by a caller are seen by every later user of
	 * this context.
	 */
	public Map<String, ComponentInfo> getProcessedComponents() {
		return processedComponents;
	}

	public void setProcessedComponents(Map<String, ComponentInfo> processedComponents) {
		this.processedComponents = processedComponents;
	}

}
