/*
 * Persists a campaign with its embedded lead criteria and two owned child lists. Saving or
 * deleting the campaign carries through to its channel and product entries. Loading it fetches
 * both lists right away, each by a separate query.
 */
package com.belvodex.ipb.crm.domain.campaign;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.campaign.targetcharacteristics.EntityCriteria;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * A marketing campaign: its status, the criteria that select its target leads and customers,
 * the channels it runs through and the products it promotes.
 */
@Entity
@CanInvoke
@CanExtend
public class Campaign extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 255)
    private String campaignName;

    /**
     * New campaigns start as DRAFT, and loading a row replaces this with the stored status name.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private CampaignStatus status = CampaignStatus.DRAFT;

    /**
     * Embedded, so the criteria columns live in the campaign's own table. The initializer gives
     * new campaigns an empty criteria object instead of null.
     */
    @Embedded
    private EntityCriteria targetLeadCriteria = new EntityCriteria();

    /**
     * The CAMPAIGN_ID foreign key sits in the child table. With orphanRemoval, taking an entry out
     * of this list deletes its row on flush. Hibernate expects the loaded list instance to be
     * changed in place rather than swapped through the setter.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CAMPAIGN_ID")
    private List<CampaignChannelInfo> channelInfos = new ArrayList<CampaignChannelInfo>();

    /**
     * SELECT fetching loads each eager list with its own query, since Hibernate cannot join-fetch
     * two List bags in one query.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CAMPAIGN_ID")
    private List<CampaignProductInfo> productInfos = new ArrayList<CampaignProductInfo>();

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public CampaignStatus getStatus() {
        return status;
    }

    public void setStatus(CampaignStatus status) {
        this.status = status;
    }

    public EntityCriteria getTargetLeadCriteria() {
        return targetLeadCriteria;
    }

    public void setTargetLeadCriteria(EntityCriteria targetLeadCriteria) {
        this.targetLeadCriteria = targetLeadCriteria;
    }

    public List<CampaignChannelInfo> getChannelInfos() {
        return channelInfos;
    }

    public void setChannelInfos(List<CampaignChannelInfo> channelInfos) {
        this.channelInfos = channelInfos;
    }

    public List<CampaignProductInfo> getProductInfos() {
        return productInfos;
    }

    public void setProductInfos(List<CampaignProductInfo> productInfos) {
        this.productInfos = productInfos;
    }
}
