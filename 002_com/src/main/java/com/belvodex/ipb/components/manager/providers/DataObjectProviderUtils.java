/*
 * Base removal-message helper that reads the defaultRemovalMessage property of the manager's
 * component configuration; ComponentDataObjectProviderUtils overrides it to try localization
 * first.
 */
package com.belvodex.ipb.components.manager.providers;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.dto.DataObjectDto;

@Internal
public class DataObjectProviderUtils {

	private static final String DEFAULE_REMOVAL_MESSAGE_PROPERTY = "defaultRemovalMessage";
	
	public String resolveDefaultRemovalMessage(DataObjectManagerInfo managerInfo, DataObjectDto dto) {
		return managerInfo.getComponentConfiguration().getPropertyConfiguration().get(DEFAULE_REMOVAL_MESSAGE_PROPERTY).getValue();		
	}
}
