package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

/**
 * Interface for view-only components, that don't participate in data management but are of view-table kind.
 * 
 */
@CanExtend
@CanInvoke
public interface ViewOnlyComponent {
	
	/**
	 * Used to get metadata of attributes, copied from parent component.
	 */
    Map<String, AttributeMetadata> getParentComponentAttributes(ComponentConfiguration parentComponentConfig, EntityConfiguration productConfig);
}
