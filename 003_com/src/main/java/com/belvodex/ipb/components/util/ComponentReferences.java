/*
 * Offers a shared function that extracts a component reference's name, and a predicate built on it
 * that matches references by that name.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentReference;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

@Internal
public final class ComponentReferences {

    public static Function<ComponentReference, String> nameFunction() {
        return GetComponentReferenceNameFunction.INSTANCE;
    }

    private static enum GetComponentReferenceNameFunction implements
            Function<ComponentReference, String> {

        INSTANCE;

        /**
         * {@inheritDoc}
         */
        @Override
        public String apply(ComponentReference ref) {
            return ref.getComponentReferenceName();
        }
    }

    public static Predicate<ComponentReference> nameEqualTo(String name) {
        // Applies the name function, then tests equality with the given name; with a null name it
        // matches references whose name is null.
        return Predicates.compose(Predicates.equalTo(name), nameFunction());
    }
}
