/*
 * Helpers over business rule references: a shared Guava function that maps a reference to its
 * component reference name, and a check that every referenced component is present in a context
 * map.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.google.common.base.Function;

import java.util.Collection;
import java.util.Map;

/**
 * This is for internal purposes only
 */
@Internal
public class BusinessRuleReferences {
    /**
     * Holder class, so the function is created once, when toReferenceName first touches it.
     */
    private static class ReferenceFunction {
        public static final Function<BusinessRuleReference, String> INSTANCE = new Function<BusinessRuleReference, String>() {
            @Override
            public String apply(BusinessRuleReference input) {
                return input.getComponentReferenceName();
            }
        };
    }

    public static Function<BusinessRuleReference, String> toReferenceName() {
        return ReferenceFunction.INSTANCE;
    }

    public static boolean referencedComponentsExist(Collection<BusinessRuleReference> references, Map<String, Object> context) {
        for (BusinessRuleReference reference : references) {
            // A key mapped to null counts as absent, and an empty reference collection gives true.
            if (context.get(reference.getComponentReferenceName()) == null) {
                return false;
            }
        }
        return true;
    }
}
