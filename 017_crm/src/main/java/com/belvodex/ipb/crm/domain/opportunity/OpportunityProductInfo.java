package com.belvodex.ipb.crm.domain.opportunity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.campaign.ProductInfo;

import javax.persistence.Entity;

/**
 * A product (product and line of business codes) an opportunity is about.
 */
@Entity
@CanInvoke
@CanExtend
public class OpportunityProductInfo extends ProductInfo {

    private static final long serialVersionUID = 1L;
}
