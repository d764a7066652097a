/*
 * Entity-type descriptor that reports the type name "Customer"; the shared INSTANCE is built once,
 * when the class loads.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.resolver.DefaultEntityInfo;

@Internal
public class CustomerEntityInfo extends DefaultEntityInfo {

    public static final String ENTITY_TYPE = "Customer";
    public static final CustomerEntityInfo INSTANCE = new CustomerEntityInfo();

    @Override
    public String getEntityType() {
        return ENTITY_TYPE;
    }

}
