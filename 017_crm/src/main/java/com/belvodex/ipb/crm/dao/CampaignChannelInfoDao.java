/*
 * Persistence access for campaign channel records keyed by Long ids, using only the generic DAO
 * operations.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.campaign.CampaignChannelInfo;

@CanExtend
@CanInvoke
public interface CampaignChannelInfoDao extends GenericDAO<CampaignChannelInfo, Long> {
}
