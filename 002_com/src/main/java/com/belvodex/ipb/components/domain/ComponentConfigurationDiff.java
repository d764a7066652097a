/*
 * Records how two Mergeable component configurations differ, handing the old and new instances to
 * SimpleDiffCollectionElement. It also keeps per-key diffs for property and attribute
 * configurations.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.diff.DiffCollectionElement;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.base.diff.domain.SimpleDiffCollectionElement;

import java.util.HashMap;
import java.util.Map;

@Internal
public class ComponentConfigurationDiff extends SimpleDiffCollectionElement {

	private Map<String, DiffCollectionElement> propertyConfigurationDiff;
	private Map<String, AttributeConfigurationDiff> attributeConfigurationDiff;

	public ComponentConfigurationDiff() {
		super();
	}

	public ComponentConfigurationDiff(Mergeable oldInstance, Mergeable newInstance) {
		super(oldInstance, newInstance);
	}

	public void setPropertyConfigurationDiff(Map<String, DiffCollectionElement> propertyConfigurationDiff) {
		this.propertyConfigurationDiff = propertyConfigurationDiff;
	}

	/**
	 * Created lazily as a HashMap and stored, so entries added through the returned map are kept.
	 */
	public Map<String, DiffCollectionElement> getPropertyConfigurationDiff() {
		if (propertyConfigurationDiff == null) {
			propertyConfigurationDiff = new HashMap<String, DiffCollectionElement>();
		}
		return propertyConfigurationDiff;
	}

	public void setAttributeConfigurationDiff(Map<String, AttributeConfigurationDiff> attributeConfigurationDiff) {
		this.attributeConfigurationDiff = attributeConfigurationDiff;
	}

	/**
	 * Not created lazily, so this returns null until the setter is called.
	 */
	public Map<String, AttributeConfigurationDiff> getAttributeConfigurationDiff() {
		return attributeConfigurationDiff;
	}

}
