package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.common.dto.AbstractConfigurationDTO;
import com.belvodex.ipb.ead.common.services.LocalIdPicker;

/**
 * The ID picker that gets the local ID (ID of the target object) from AbstractConfigurationDTO instances<br>
 */
@SuppressWarnings("unchecked")
@Internal
public class LocalIdPickerFromAbstractDTO implements LocalIdPicker<AbstractConfigurationDTO<?>> {
	
	/**
	 * Returns the stored value as is: null if none was set. A null dto throws
	 * NullPointerException.
	 */
	@Override
	public Long getLocalId(AbstractConfigurationDTO<?> dto) {
		return dto.getLocalId();
	}

}
