package com.belvodex.ipb.crm.services.campaign;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.campaign.Campaign;

/**
 * <p>Copy service for {@link Campaign}</p>
 * <p/>
 * <p/>
 * As a result of copy operation a new root entity is created {@code parentCampaign} will be {@code null}, entity can be
 * in a draft status.
 */
@CanInvoke
@CanExtend
public interface CampaignCopyService {

    /**
     * Copies the root-entity as a new entity.
     * <p/>
     * The origin {@link Campaign#getCampaignId()} id will be {@code null} it is because remember that root entity is a new entity comparing to
     * original root-entity.
     *
     * @param campaign the copied root entity
     * @return a completely new instance of the {@link Campaign} instance
     */
    Campaign copy(final Campaign campaign);

    /**
     * Copies the root-entity as a new child entity.
     * <p/>
     * The origin {@link Campaign#getCampaignId()} id will be set to {@link Campaign#getParentCampaign()} and draft status will be {@code true}
     *
     * @param campaign the copied root entity
     * @return a completely new instance of the {@link Campaign} instance
     */
    Campaign copyAsChild(final Campaign campaign);
}
