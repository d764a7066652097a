/*
 * Supplies name-keyed attribute metadata and label configuration, refreshes the metadata on
 * request, and reports which parts of the attributes callers may change.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanExtend
@CanInvoke
public interface AttributesProvider {

	public void setAttributesMetadata(Map<String, AttributeMetadata> attributesMetadata);

	public Map<String, AttributeMetadata> getAttributesMetadata();

	public Map<String, LabelConfiguration> getLabelConfiguration();
	
	public void updateAttributesMetadata();
	
	public boolean isAttributesNumberMutable();
	
	public boolean isAttributesConstraintsMutable();

	public boolean isAttributesLookupInfoMutable();
	
}
