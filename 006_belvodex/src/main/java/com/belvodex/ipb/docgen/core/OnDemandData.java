/*
 * Declares a single on-demand retrieval hook that receives the calling field, the field list and
 * name map, extra inputs, binary data and parameters, and returns a boolean.
 */
package com.belvodex.ipb.docgen.core;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;

import java.util.List;
import java.util.Map;

/**
 * DocGen data retrieve interface (on demand) 
 * 
 *
 */
@CanInvoke
@CanExtend
public interface OnDemandData {

	public boolean retrieveFields(FieldMetadata callingField, List<FieldMetadata> fields, Map<String, FieldMetadata> fieldsMap, Map<String, Object> additionalInputFields, Map<String, Object> binaryData, Map<String, String> 
	parametersMap);

}
