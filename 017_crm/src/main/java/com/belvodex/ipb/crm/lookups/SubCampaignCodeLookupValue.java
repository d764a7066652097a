/*
 * Deprecated lookup-definition entity for sub-campaign codes. It adds nothing to
 * MarketingInfoCodeLookupValue beyond its own entity type and serial version.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.UsageRole;

import javax.persistence.Entity;

@Deprecated
@Entity
@UsageRole(UsageRole.UsageRoleType.lookupDefinition)
@CanInvoke
@CanExtend
public class SubCampaignCodeLookupValue extends MarketingInfoCodeLookupValue {

	private static final long serialVersionUID = 6629662006019469219L;

}
