/*
 * Makes unmarshalled business rules that share a UUID resolve to one shared instance, while
 * marshalling passes rules through unchanged.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.BusinessRule;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@Internal
public class BusinessRuleExtensionAdapter extends XmlAdapter<BusinessRule, BusinessRule> {

    private Map<String, BusinessRule> map = new HashMap<>();

    @Override
    public BusinessRule unmarshal(BusinessRule v) throws Exception {
        // Rules without a UUID are never cached. Otherwise the first rule seen for a UUID is
        // stored, and later rules with that UUID are replaced by it.
        if (v.getUUID() == null) {
            return v;
        }
        if (map.containsKey(v.getUUID())) {
            return map.get(v.getUUID());
        } else {
            map.put(v.getUUID(), v);
            return v;
        }
    }

    @Override
    public BusinessRule marshal(BusinessRule v) throws Exception {
        return v;
    }
}
