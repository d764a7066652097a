package com.belvodex.ipb.base.lookups.impl;

import com.belvodex.ipb.base.lookups.LookupBinder;
import com.belvodex.ipb.base.lookups.LookupContext;

import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * The default lookup binder: a map data context gives the lookup definition instance the values of its keys (the
 * keys that name a writable property of the instance).
 */
public class CodeValueLookupBinder implements LookupBinder {

    @Override
    public void bindValuesTo(Object lookupDefinitionInstance, LookupContext context, Object dataContext) {
        if (!(dataContext instanceof Map)) {
            return;
        }
        BeanWrapper bean = new BeanWrapperImpl(lookupDefinitionInstance);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) dataContext).entrySet()) {
            String property = String.valueOf(entry.getKey());
            if (bean.isWritableProperty(property)) {
                bean.setPropertyValue(property, entry.getValue());
            }
        }
    }
}
