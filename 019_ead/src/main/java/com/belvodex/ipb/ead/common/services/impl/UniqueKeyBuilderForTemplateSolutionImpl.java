package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.common.dto.AbstractConfigurationDTO;
import com.belvodex.ipb.ead.common.dto.UniqueKeyInfo;
import com.belvodex.ipb.ead.common.services.UniqueKeyBuilder;
import com.belvodex.ipb.ead.common.services.UniqueKeyConfigurationReader;
import com.belvodex.ipb.ead.common.util.EADCommonUtil;

import java.beans.IntrospectionException;
import java.util.HashMap;
import java.util.Map;

/**
 * Template solution relied on <br>
 * 1. Column name mapped as field name defined in DTO's dataInfo object <br>
 * 2. Unique columns provided by the configured UniqueKeyConfigurationReader <br>
 */
@SuppressWarnings("unchecked")
@CanInvoke
public class UniqueKeyBuilderForTemplateSolutionImpl implements UniqueKeyBuilder<AbstractConfigurationDTO<?>> {
	
	/**
	 * Must be set before buildUniqueKey, which uses it without a null check.
	 */
	private UniqueKeyConfigurationReader confReader;
	
    /**
     * Return the config reader used here
     */
	public UniqueKeyConfigurationReader getConfReader() {
		return confReader;
	}

    /**
     * Set the config reader for unique key
     * 
     * @param confReader (instance of @UniqueKeyConfigurationReader)  
     */
	public void setConfReader(UniqueKeyConfigurationReader confReader) {
		this.confReader = confReader;
	}

	/**
	 * Builds a key mapping each unique column configured for the module to the same-named field of
	 * the DTO's dataInfo, e.g. columns {code, version} give {code=<code value>, version=<version
	 * value>}.
	 */
	@Override
	public IUniqueKey buildUniqueKey(AbstractConfigurationDTO<?> dto, IModuleName moduleName) throws IntrospectionException {
		Map<String, Object> keyValueMap = new HashMap<String, Object>();
		IUniqueKey built = new UniqueKeyInfo();
		String[] columnNames = confReader.getUniqueColumns(moduleName).toArray(new String[0]);
		Object fieldValue = null;
		// A null column array throws NullPointerException here; an empty one gives a key with an
		// empty map, and a column listed twice keeps one entry.
		for(String columnName: columnNames) {
			fieldValue = EADCommonUtil.retrieveFieldValue(columnName, dto.getDataInfo());
			keyValueMap.put(columnName, fieldValue);
		}
		((UniqueKeyInfo)built).setKeyColumnValuesFields(keyValueMap);
		((UniqueKeyInfo)built).setModuleName(moduleName);
		return built;
	}
}
