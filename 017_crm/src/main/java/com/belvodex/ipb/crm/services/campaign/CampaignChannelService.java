package com.belvodex.ipb.crm.services.campaign;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

/**
 * Service that return possible campaign categories
 */
@CanInvoke
@CanExtend
public interface CampaignChannelService {

    /**
     * Returns campaign channels
     * @return campaign channels
     */
    Map<String, Object> getCampaignChannels();

    /**
     *
     * Returns possible sub channels for given campaign category
     * @param campaignCategory campaign category
     * @return campaign sub channels
     */
    Map<String, Object> getCampaignSubChannels(String campaignCategory);

    /**
     * Returns available campaign materials
     * @return campaign materials
     */
    Map<String, Object> getCampaignMaterials();
}
