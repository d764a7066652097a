/*
 * A JPA lookup entity that extends CodeValueLookup with a campaign channel code, which
 * CampaignSubChannelLookupValueTemplate uses to filter sub-channels by channel.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import javax.persistence.Entity;

/**
 * Lookup value for campaign sub-channels, bound to a campaign channel.
 */
@Entity
@CanInvoke
@CanExtend
public class CampaignSubChannelLookupValue extends CodeValueLookup {
    private static final long serialVersionUID = -6317479014107495224L;

    private String campaignChannelCd;

    /**
     * Ties this code to the CampaignChannel lookup list; a null value makes the entry match every
     * channel in the template's filter.
     */
    @Lookup(value = "CampaignChannel")
    public String getCampaignChannelCd() {
        return campaignChannelCd;
    }

    public void setCampaignChannelCd(String campaignChannelCd) {
        this.campaignChannelCd = campaignChannelCd;
    }

}
