package com.belvodex.ipb.components.expression;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

import java.util.Collection;
import java.util.Set;

/**
 * Extractor of references from expression.
 * <p/>
 * If expression references another business rules, extractor will try to extract business rule references
 *
 */
@Internal
public interface BusinessRuleRefExtractor {

    /**
     * Extracts business rule references without validating if it has real referenced product component
     *
     * @param expression string to be scanned for definitions and references
     * @param componentConfigurations collection of {@link com.belvodex.ipb.product.designtime.model.ComponentConfiguration ComponentConfiguration}
     * @return extracted references or empty list
     */
	Set<BusinessRuleReference> extract(String expression, Collection<? extends ComponentConfiguration> componentConfigurations);

    /**
     * Extracts business rule references with real referenced product component validation
     *
     * @param expression string to be scanned for definitions and references
     * @param componentConfigurations collection of {@link com.belvodex.ipb.product.designtime.model.ComponentConfiguration ComponentConfiguration}
     * @return extracted references or empty list
     */
    Set<BusinessRuleReference> extractRealReferences(String expression, Collection<? extends ComponentConfiguration> componentConfigurations);

}
