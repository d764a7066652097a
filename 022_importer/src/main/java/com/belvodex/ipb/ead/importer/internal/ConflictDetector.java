/*
 * Checks an import batch before anything is saved: it rejects the batch when two DTOs share a
 * unique key, and otherwise asks each key's module-specific KeyCheckService whether the key
 * already exists, returning the DTOs that do.
 */
package com.belvodex.ipb.ead.importer.internal;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.api.KeyCheckService;
import com.belvodex.ipb.ead.importer.error.ImportErrorCode;
import com.belvodex.ipb.ead.importer.error.ImportException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Internal
public class ConflictDetector {
    ServiceLocator locator;

    public ServiceLocator getLocator() {
        return locator;
    }

    public void setLocator(ServiceLocator locator) {
        this.locator = locator;
    }

    public Set<IConfigurationDTO> detect(List<IConfigurationDTO> dtoList) throws ImportException {
        // Existing DTOs are collected in a HashSet, so later membership tests depend on the DTO
        // class's equals and hashCode.
        Set<IConfigurationDTO> result = new HashSet<IConfigurationDTO>();
        List<IUniqueKey> duplica = detectDulicates(dtoList);
        // Any repeated key aborts the whole batch, which is reported with zero created and updated
        // and every DTO counted as failed.
        if (duplica.size() > 0) {
        throw new ImportException(ImportErrorCode.Duplication, 0, 0, dtoList.size(),duplica);
        }

        for (IConfigurationDTO dto : dtoList) {
            if(detectExisting(dto)){
                result.add(dto);
            }
        }
        return result;
    }

    private boolean detectExisting(IConfigurationDTO dto) {
        IUniqueKey key = dto.getUniqueKey();
        KeyCheckService service = getLocator().getKeyCheckService(key);
        return service.checkExisting(key);
    }

    /**
     * The first occurrence of a key enters localSet and each later occurrence is appended, so keys
     * [a, b, a, a] yield [a, a].
     */
    private List<IUniqueKey> detectDulicates(List<IConfigurationDTO> dtoList) {
        List<IUniqueKey> result = new ArrayList<IUniqueKey>();
        Set<IUniqueKey> localSet = new HashSet<IUniqueKey>();
        for (IConfigurationDTO dto : dtoList) {
            if (!localSet.add(dto.getUniqueKey())) {
                result.add(dto.getUniqueKey());
            }
        }
        return result;
    }
}
