/*
 * Filters attribute configurations down to the displayable ones and sorts lists by each
 * attribute's order number. The overload that takes a component passes the values of the
 * component's attribute map to the collection version.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;

@Internal
public class AttributeConfigurationUtils {

    public static List<AttributeConfiguration> getDisplayable(Collection<AttributeConfiguration> attributes) {
        List<AttributeConfiguration> displayedAttributes = Lists.newArrayList();
        for (AttributeConfiguration attribute : attributes) {
            // A null displayable flag counts as false, so only attributes explicitly marked true
            // are kept, in the collection's iteration order.
            if (BooleanUtils.isTrue(attribute.getAttributeMetadata().getDisplayable())) {
                displayedAttributes.add(attribute);
            }
        }
        return displayedAttributes;
    }
    

    public static List<AttributeConfiguration> getDisplayable(ComponentConfiguration componentConfig) {
        return getDisplayable(componentConfig.getAttributeConfiguration().values());
    }
    
    public static List<AttributeConfiguration> sortByOrder(List<AttributeConfiguration> attributes) {
        // Sorts the given list in place and returns that same list, in ascending order number (3
        // before 7). Every entry needs a non-null order number.
        Collections.sort(attributes, new Comparator<AttributeConfiguration>() {
            @Override
            public int compare(AttributeConfiguration a, AttributeConfiguration b) {
                return a.getAttributeMetadata().getOrderNr().intValue() - b.getAttributeMetadata().getOrderNr().intValue();
            }
        });
        return attributes;
    }
}
