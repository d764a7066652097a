/*
 * A deprecated JPA entity subtype of MarketingInfoCodeLookupValue with no fields of its own;
 * CampaignCodeLookupValueProvider accepts only this type and its subclasses.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.UsageRole;

import javax.persistence.Entity;

/**
 * Lookup value for campaign codes.
 */
@Entity
@Deprecated
@UsageRole(UsageRole.UsageRoleType.lookupDefinition)
@CanInvoke
@CanExtend
public class CampaignCodeLookupValue extends MarketingInfoCodeLookupValue {

    private static final long serialVersionUID = 4461220466880298484L;
    
}
