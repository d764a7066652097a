package com.belvodex.ipb.policy.integration.spi.crm;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.integration.spi.dto.crm.GroupInfoDto;

import java.util.Collection;

/**
 * Service provides customer group entity
 */

@SPI
@CanExtend
public interface PolicyCustomerGroupService {

    /**
     * Find and provide all available customer groups
     */
    Collection<GroupInfoDto> findAllAvailableGroups();

    /**
     * Find group info by Id
     * @return found group info
     */
    GroupInfoDto findByGroupInfoId(String commonName);
}
