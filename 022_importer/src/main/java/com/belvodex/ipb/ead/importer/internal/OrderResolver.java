/*
 * Orders DTOs with a depth-first walk so that every in-batch dependency is listed before the DTO
 * that needs it. A dependency outside the batch is accepted only if its module's KeyCheckService
 * reports it as already stored. The checked set marks keys that are being visited, are finished,
 * or were found in the store, and it is what lets the walk spot cycles.
 */
package com.belvodex.ipb.ead.importer.internal;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.api.KeyCheckService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Resolve dependencies, reorder list. DTOs with unresolved dependencies are left out of the result.
 */
@Internal
public class OrderResolver {
    ServiceLocator locator;

    public ServiceLocator getLocator() {
        return locator;
    }

    public void setLocator(ServiceLocator locator) {
        this.locator = locator;
    }

    public List<IConfigurationDTO> topologicalSort(List<IConfigurationDTO> dtoList) {
        Map<IUniqueKey, IConfigurationDTO> keyDTOMap = buildkeyDTOMap(dtoList);
        List<IUniqueKey> orderedKeyResult = new ArrayList<IUniqueKey>(dtoList.size());
        HashSet<IUniqueKey> checked = new HashSet<IUniqueKey>();
        for (IConfigurationDTO dto : dtoList) {
            if (!checked.contains(dto.getUniqueKey())) {
                checkDependency(dto, orderedKeyResult, checked, keyDTOMap);
            }
        }
        return resolveDTOFromKey(orderedKeyResult, keyDTOMap);
    }

    /**
     * Returns true after appending the DTO's key to orderedKeyResult. On any failure the DTO's own
     * key is removed from checked, so the outer loop may visit it again, and it stays out of the
     * result.
     */
    private boolean checkDependency(IConfigurationDTO dto, List<IUniqueKey> orderedKeyResult, HashSet<IUniqueKey> checked, Map<IUniqueKey, IConfigurationDTO> keyDTOMap) {
        checked.add(dto.getUniqueKey());
        for (IUniqueKey key : dto.getDependencyList()) {
            if (!checked.contains(key)) {
                IConfigurationDTO dependantDTO = resolveDTOFromKey(key, keyDTOMap);
                if (null != dependantDTO) {
                    if (!checkDependency(dependantDTO, orderedKeyResult, checked, keyDTOMap)) {
                        checked.remove(dto.getUniqueKey());
                        return false;
                    }
                } else {
                    // Keys confirmed in the store are added to checked, so later DTOs that share
                    // this dependency skip the lookup.
                    if (checkInDB(key)) {
                      checked.add(key);
                      continue;
                    } else {
                        checked.remove(dto.getUniqueKey());
                        return false;
                    }
                }
            } else if (keyDTOMap.containsKey(key) && !orderedKeyResult.contains(key)) {
                checked.remove(dto.getUniqueKey());
                return false;
            }
        }
        orderedKeyResult.add(dto.getUniqueKey());
        checked.add(dto.getUniqueKey());
        return true;
    }

    private boolean checkInDB(IUniqueKey key) {
        KeyCheckService keyCheckService = getLocator().getKeyCheckService(key);
        if (null != keyCheckService && keyCheckService.checkExisting(key)) {
            return true;
        }
        return false;
    }

    private Map<IUniqueKey, IConfigurationDTO> buildkeyDTOMap(List<IConfigurationDTO> dtoList) {
        HashMap<IUniqueKey, IConfigurationDTO> map = new HashMap<IUniqueKey, IConfigurationDTO>();
        for (IConfigurationDTO dto : dtoList) {
            map.put(dto.getUniqueKey(), dto);
        }
        return map;
    }

    private List<IConfigurationDTO> resolveDTOFromKey(List<IUniqueKey> orderedKeyResult, Map<IUniqueKey, IConfigurationDTO> keyDTOMap) {
        List<IConfigurationDTO> orderedResult = new ArrayList<IConfigurationDTO>(keyDTOMap.size());
        for (IUniqueKey key : orderedKeyResult) {
            orderedResult.add(keyDTOMap.get(key));
        }
        return orderedResult;
    }

    private IConfigurationDTO resolveDTOFromKey(IUniqueKey key, Map<IUniqueKey, IConfigurationDTO> keyDTOMap) {
        return keyDTOMap.get(key);
    }
}
