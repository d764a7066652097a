/*
 * Deprecated JPA entity that adds no fields to MarketingInfoCodeLookupValue;
 * LegalEntityCodeLookupValueProvider accepts only this type and its subclasses.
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
public class LegalEntityCodeLookupValue extends MarketingInfoCodeLookupValue {

	private static final long serialVersionUID = -7804526137337631511L;
}
