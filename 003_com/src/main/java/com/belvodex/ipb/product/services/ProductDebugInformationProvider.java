/*
 * Declares looking up debug information for one product code and version, keyed by
 * EntityConfigurationKey with a DebugInfoDTO per key.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.search.EntityConfigurationKey;
import com.belvodex.ipb.product.dto.DebugInfoDTO;

import java.util.Map;

@Internal
public interface ProductDebugInformationProvider {


    public Map<EntityConfigurationKey, DebugInfoDTO> provide(String productCode, int version);

}
