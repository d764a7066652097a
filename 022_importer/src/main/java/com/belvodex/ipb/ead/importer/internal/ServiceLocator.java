/*
 * Finds the module-specific services for an import: the ImportAction that persists a DTO and the
 * KeyCheckService that tells whether a key already exists.
 */
package com.belvodex.ipb.ead.importer.internal;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.api.ImportAction;
import com.belvodex.ipb.ead.api.KeyCheckService;

@Internal
public interface ServiceLocator {
    <T extends IConfigurationDTO> ImportAction<T> getSaveService(T dto);

    KeyCheckService getKeyCheckService(IUniqueKey key);

}
