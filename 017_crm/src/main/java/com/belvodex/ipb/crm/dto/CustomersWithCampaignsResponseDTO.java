/*
 * Carries a list of CustomerCampaignDTO rows together with a total count, both set by the
 * constructor and replaceable through setters.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

/**
 * DTO used to transfer the total count and the result data for
 * customers with campaigns.
 */
@CanExtend
@CanInvoke
public class CustomersWithCampaignsResponseDTO {

    private List<CustomerCampaignDTO> customerCampaignDTOs;

    /**
     * Stored separately from the list and never derived from its size, so it can differ from the
     * rows present, for example 120 total with 20 rows in the list.
     */
    private int totalCount;

    public CustomersWithCampaignsResponseDTO(
            List<CustomerCampaignDTO> customerCampaignDTOs, int totalCount) {
        this.customerCampaignDTOs = customerCampaignDTOs;
        this.totalCount = totalCount;
    }

    public List<CustomerCampaignDTO> getCustomerCampaignDTOs() {
        return customerCampaignDTOs;
    }

    public void setCustomerCampaignDTOs(
            List<CustomerCampaignDTO> customerCampaignDTOs) {
        this.customerCampaignDTOs = customerCampaignDTOs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
