package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.product.EntitySignature;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

/**
 * Generates rule name.
 */
@CanExtend
public interface RuleNameGenerator {

    /**
     * Generates rule name.
     * @param descriptor product descriptor that is used for rule generation
     * @return generated rule name
     */
    String generateRuleName(ProductDescriptor descriptor);

    /**
     * Generates rule name.
     * @param signature entity signature that is used for rule generation
     * @return generated rule name
     */
    String generateRuleName(EntitySignature signature);
}
