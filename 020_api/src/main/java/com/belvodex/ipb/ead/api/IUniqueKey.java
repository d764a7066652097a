/*
 * Identifies an entity by its module plus a map from key column names to values.
 */
package com.belvodex.ipb.ead.api;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.Map;

@CanExtend
public interface IUniqueKey {
	
	Map<String, Object> getKeyColumnValuesFields();

	IModuleName getModuleName();
}
