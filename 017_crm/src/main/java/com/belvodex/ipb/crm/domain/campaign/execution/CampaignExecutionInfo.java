/*
 * Persists when a campaign was run and through which channel code, as a small entity whose own
 * fields hold no reference to the campaign or the customer.
 */
package com.belvodex.ipb.crm.domain.campaign.execution;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One run of a campaign for a customer through one channel, kept in its campaign execution.
 */
@Entity
@CanInvoke
@CanExtend
public class CampaignExecutionInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The channel is kept as a code string of up to 20 characters rather than as a relation.
     */
    @Column(length = 20)
    private String campaignChannelCd;

    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date executedAt;

    public String getCampaignChannelCd() {
        return campaignChannelCd;
    }

    public void setCampaignChannelCd(String campaignChannelCd) {
        this.campaignChannelCd = campaignChannelCd;
    }

    public Date getExecutedAt() {
        return executedAt;
    }

    public void setExecutedAt(Date executedAt) {
        this.executedAt = executedAt;
    }
}
