/*
 * Declares extraction of a Long local id from a configuration DTO.
 */
package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IConfigurationDTO;

@Internal
public interface LocalIdPicker<T extends IConfigurationDTO> {
    Long getLocalId(T configuration);
}
