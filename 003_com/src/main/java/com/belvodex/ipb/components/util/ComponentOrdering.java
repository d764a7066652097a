/*
 * Provides one shared Guava ordering that sorts component descriptors by name and, among equal
 * names, by version.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentDescriptor;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

/**
 * Contains common ordering functions for components.
 * 
 */
@Internal
public final class ComponentOrdering {

    private static final Ordering<? super ComponentDescriptor> BY_NAME_AND_VERSION =
            new Ordering<ComponentDescriptor>() {

                @Override
                public int compare(ComponentDescriptor left, ComponentDescriptor right) {
                    // ComparisonChain stops at the first non-zero result, so versions are compared
                    // only when the names are equal; for example, name "a" version 2 sorts before
                    // name "b" version 1.
                    return ComparisonChain
                            .start()
                            .compare(left.getComponentName(), right.getComponentName())
                            .compare(left.getComponentVersion(), right.getComponentVersion())
                            .result();
                }
            };

    /**
     * 
     * @return Ordering which compare components by name and version
     */
    public static Ordering<? super ComponentDescriptor> byNameAndVersion() {
        return BY_NAME_AND_VERSION;
    }
}
