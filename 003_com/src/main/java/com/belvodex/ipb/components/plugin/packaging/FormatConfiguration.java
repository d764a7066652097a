/*
 * Exposes the packaging format as two maps keyed by name, one of cardinality definitions and one
 * of relationship definitions.
 */
package com.belvodex.ipb.components.plugin.packaging;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanExtend
@CanInvoke
public interface FormatConfiguration {
	
	public Map<String, CardinalityDefinition> getCardinalities();
	
	public Map<String, RelationshipDefinition> getRelationships();

}
