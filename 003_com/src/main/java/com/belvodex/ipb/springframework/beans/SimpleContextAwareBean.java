package com.belvodex.ipb.springframework.beans;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Bean replacements for a context given by a string key, from a map of replaced bean names to target bean names.
 */
public abstract class SimpleContextAwareBean extends AbstractContextAwareBean {

    protected String key;

    protected Map<String, String> beanOverrideMapping = new HashMap<String, String>();

    @Override
    public Serializable getKey() {
        return key;
    }

    @Override
    public String getTargetBeanName(String beanName, String[] aliases) {
        String target = beanOverrideMapping.get(beanName);
        for (int i = 0; target == null && i < aliases.length; i++) {
            target = beanOverrideMapping.get(aliases[i]);
        }
        return target;
    }

    @Override
    public Collection<String> getReplacableBeanNames() {
        return beanOverrideMapping.keySet();
    }
}
