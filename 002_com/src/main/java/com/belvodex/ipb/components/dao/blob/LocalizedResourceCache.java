/*
 * Cache contract in front of container storage: lookup by container key, lookup of all containers
 * of a product version, insertion, eviction of one key and clearing everything.
 */
package com.belvodex.ipb.components.dao.blob;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.LocalizedResourceContainerKey;

import java.util.List;

@Internal
public interface LocalizedResourceCache {

    LocalizedResourceContainer get(LocalizedResourceContainerKey key);

    List<LocalizedResourceContainer> get(String productCd, double productVersion);

    void put(LocalizedResourceContainer localizedResourceContainer);

    /**
     * Takes the four key parts separately instead of a LocalizedResourceContainerKey.
     */
    void remove(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype);

    void flush();

}
