package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.Referenceable;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentReference;
import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.collect.Collections2;

import java.util.Collection;
import java.util.Map;

/**
 * Contains common {@link Function}s which can be used on {@link ComponentConfiguration}
 * subintances.
 * 
 */
@Internal
public final class ComponentConfigurations {

    /**
     * A single-element enum gives one shared, serializable instance of the function.
     */
    private enum GetReferenceNameFunction implements Function<Referenceable, String> {

        INSTANCE;

        @Override
        public String apply(Referenceable referenceable) {
            return referenceable.getReferenceName();
        }
    }

    /**
     * @return Function get Name from Referenceable instance
     */
    public static Function<? super Referenceable, String> referenceNameFunction() {
        return GetReferenceNameFunction.INSTANCE;
    }

    /**
     * Add given attributes into component
     * 
     * @param attributes attribute configurations
     */
    public static void addAttributes(
            ComponentConfiguration cmp,
            AttributeConfiguration... attributes) {
        // Keyed by attribute name, so a later attribute with the same name replaces an earlier
        // one. No arguments leaves the component unchanged.
        for (AttributeConfiguration attribute : attributes) {
            ((Map<String, AttributeConfiguration>) cmp.getAttributeConfiguration()).put(attribute.getName(), attribute);
        }
    }

    /**
     * Function for transformObjects refs into component confs
     * 
     * @param refs references
     * @param componentConfigs compoenent configurations
     */
    public static Collection<? extends ComponentConfiguration> of(
            Collection<? extends ComponentReference> refs,
            Map<String, ? extends ComponentConfiguration> componentConfigs) {

        // Collections2.transform returns a lazy live view, so the map lookup is repeated on each
        // iteration. Functions.forMap throws IllegalArgumentException for a reference name missing
        // from the map, and it does so at iteration time, not here.
        return Collections2.transform(
                refs,
                Functions.compose(Functions.forMap(componentConfigs), ComponentReferences.nameFunction()));
    }
}
