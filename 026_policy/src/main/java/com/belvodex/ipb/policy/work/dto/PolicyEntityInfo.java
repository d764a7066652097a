/*
 * Entity info reporting its entity type as the fixed string "Policy"; all other behaviour comes
 * from DefaultEntityInfo.
 */
package com.belvodex.ipb.policy.work.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.resolver.DefaultEntityInfo;

@Internal
public class PolicyEntityInfo extends DefaultEntityInfo {
    public static final String ENTITY_TYPE = "Policy";

    @Override
    public String getEntityType() {
        return ENTITY_TYPE;
    }
}
