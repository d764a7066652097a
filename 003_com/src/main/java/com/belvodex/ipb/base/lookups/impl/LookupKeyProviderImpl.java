package com.belvodex.ipb.base.lookups.impl;

import com.belvodex.ipb.base.lookups.LookupKeyProvider;
import com.belvodex.ipb.base.lookups.LookupValue;

import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.Comparator;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * The key is the lookup name followed by the non-null criteria of the context: the properties its lookup value
 * classes declare, in name order. Two contexts with the same criteria give the same key.
 */
public class LookupKeyProviderImpl implements LookupKeyProvider {

    @Override
    public String getLookupKey(String lookupName, Object lookupContext) {
        StringBuilder key = new StringBuilder(lookupName);
        if (lookupContext == null) {
            return key.toString();
        }
        BeanWrapper bean = new BeanWrapperImpl(lookupContext);
        PropertyDescriptor[] properties = bean.getPropertyDescriptors();
        Arrays.sort(properties, new Comparator<PropertyDescriptor>() {
            public int compare(PropertyDescriptor a, PropertyDescriptor b) {
                return a.getName().compareTo(b.getName());
            }
        });
        for (PropertyDescriptor property : properties) {
            if (property.getReadMethod() == null
                    || !LookupValue.class.isAssignableFrom(property.getReadMethod().getDeclaringClass())) {
                continue;
            }
            Object value = bean.getPropertyValue(property.getName());
            if (value != null) {
                key.append('#').append(property.getName()).append('=').append(value);
            }
        }
        return key.toString();
    }
}
