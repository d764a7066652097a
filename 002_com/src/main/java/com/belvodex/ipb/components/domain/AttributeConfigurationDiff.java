/*
 * Diff element for one attribute configuration, holding the old and new instances through its
 * superclass plus a map of nested binding diffs keyed by name.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.diff.DiffCollectionElement;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.base.diff.domain.SimpleDiffCollectionElement;

import java.util.HashMap;
import java.util.Map;

@Internal
public class AttributeConfigurationDiff extends SimpleDiffCollectionElement {

	private Map<String, DiffCollectionElement> bindingsDiff;

	public AttributeConfigurationDiff() {
		super();

	}

	public AttributeConfigurationDiff(Mergeable oldInstance, Mergeable newInstance) {
		super(oldInstance, newInstance);
	}

	public void setBindingsDiff(Map<String, DiffCollectionElement> bindingsDiff) {
		this.bindingsDiff = bindingsDiff;
	}

	/**
	 * Creates an empty map on first access, so callers can add entries directly without a null
	 * check.
	 */
	public Map<String, DiffCollectionElement> getBindingsDiff() {
		if (bindingsDiff == null) {
			bindingsDiff = new HashMap<String, DiffCollectionElement>();
		}
		return bindingsDiff;
	}

}
