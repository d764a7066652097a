/*
 * Holds a multi-view component's runtime data: its instance metadata and a map of child
 * ComponentInfo objects keyed by name. Both getters create an empty value on first access, so they
 * never return null, even after a setter has stored null.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@CanExtend
@CanInvoke
public class MultiViewOnlyComponentInfo implements ComponentInfo, Serializable {

	private ComponentInstanceMetadata instanceMetadata;
	private Map<String, ComponentInfo> proxiedComponents;

	@Override
	public ComponentInstanceMetadata getInstanceMetadata() {
		if (instanceMetadata == null) {
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	@Override
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;
	}

	/**
	 * The object has no identity of its own: getId always returns null and setId discards its
	 * argument.
	 */
	@Override
	public Long getId() {
		return null;
	}

	@Override
	public void setId(Long id) {
	}

	/**
	 * @param proxiedComponents
	 *            the proxiedComponents to set
	 */
	public void setProxiedComponents(Map<String, ComponentInfo> proxiedComponents) {
		this.proxiedComponents = proxiedComponents;
	}

	/**
	 * @return the proxiedComponents
	 */
	public Map<String, ComponentInfo> getProxiedComponents() {
		// The map is created lazily so callers can add entries without a null check. The map
		// passed to the setter is stored as given, not copied.
		if (proxiedComponents == null) {
			proxiedComponents = new HashMap<>();
		}
		return proxiedComponents;
	}
}
