/*
 * Describes account entities for the resolver framework: the entity type name is "Account", and
 * efolder support is reported as both disabled and read-only.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.resolver.DefaultEntityInfo;

/**
 * Class represents IPB's concrete {@link EntityInfo} type(s).
 */
@Internal
public class AccountEntityInfo extends DefaultEntityInfo {
	public static final String ENTITY_TYPE = "Account";
	/**
	 * This one object serves all callers, since the class adds no fields of its own.
	 */
	public static final AccountEntityInfo INSTANCE = new AccountEntityInfo();

	@Override
	public String getEntityType() {
		return ENTITY_TYPE;
	}

	@Override
	public boolean isEfolderDisabled() {
		return true;
	}

	@Override
	public boolean isEfolderReadOnly() {
		return true;
	}
}
