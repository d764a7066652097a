/*
 * Deprecated persistent subtype of MarketingInfoCodeLookupValue that adds nothing of its own.
 * ReferralCodeLookupValueProvider serves values only for this type and its subclasses.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.UsageRole;

import javax.persistence.Entity;

@Entity
@Deprecated
@UsageRole(UsageRole.UsageRoleType.lookupDefinition)
@CanInvoke
@CanExtend
public class ReferralCodeLookupValue extends MarketingInfoCodeLookupValue {

	private static final long serialVersionUID = 1381324516174375812L;
	
}
