/*
 * Entity type information for users, named "User", with the electronic folder enabled and writable
 * as the parent class sets.
 */
package com.belvodex.ipb.base.datatypes.resolver;

/**
 * The entity type information of users.
 */
public class UserEntityInfo extends DefaultEntityInfo {

    private static final long serialVersionUID = 1L;

    public static final String ENTITY_TYPE = "User";

    @Override
    public String getEntityType() {
        return ENTITY_TYPE;
    }
}
