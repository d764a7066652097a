/*
 * Pairs one customer with the campaigns assigned to it, as a serializable row that callers fill
 * through the constructor and read back through the getters.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.campaign.Campaign;

import java.io.Serializable;
import java.util.List;

/**
 * CustomerCampaignDTO is used as list holder for customer and list of campaign which were assigned on that customer
 * 
 */
@CanExtend
@CanInvoke
public class CustomerCampaignDTO implements Serializable {

    private static final long serialVersionUID = -5331943835845919258L;

    private Customer<?> customer;
    
    private List<Campaign> campaigns;
    
    /**
     * Campaigns go through setCampaigns rather than a direct field write, so a subclass that
     * overrides that setter runs its own version during construction.
     */
    public CustomerCampaignDTO(Customer<?> customer, List<Campaign> campaigns) {
        this.customer = customer;
        setCampaigns(campaigns);
    }

    public Customer<?> getCustomer() {
        return customer;
    }

    public void setCustomer(Customer<?> customer) {
        this.customer = customer;
    }
   
    public List<Campaign> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

}
