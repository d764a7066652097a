/*
 * Entity info reporting its entity type as the fixed string "Quote"; all other behaviour comes
 * from DefaultEntityInfo.
 */
package com.belvodex.ipb.policy.work.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.resolver.DefaultEntityInfo;

@Internal
public class QuoteEntityInfo extends DefaultEntityInfo {
    public static final String ENTITY_TYPE = "Quote";

    @Override
    public String getEntityType() {
        return ENTITY_TYPE;
    }
}
