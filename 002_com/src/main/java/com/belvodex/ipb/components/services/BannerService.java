package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.BannerConfigurationEntry;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.dto.BannerBlockDTO;

import java.util.List;

/**
 * Service building banner blocks of an entity.
 */
@CanInvoke
public interface BannerService {

    /**
     * Processes banner configuration for the given entity.
     * 
     * @param bannerConfiguration
     * @param rootInfo
     * @param config
     * @return list of banner blocks dtos according configuration parameter
     */
    public List<BannerBlockDTO> processBannerBlocks(List<BannerConfigurationEntry> bannerConfiguration, 
    												IEntityInfo rootInfo, EntityConfiguration config);

}
