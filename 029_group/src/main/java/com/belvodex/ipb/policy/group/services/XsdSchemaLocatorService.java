/*
 * Declares a service provider hook, marked @SPI and extendable, that returns a
 * javax.xml.validation Schema for a product.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;

import javax.xml.validation.Schema;

@SPI
@CanExtend
@CanInvoke
public interface XsdSchemaLocatorService {
    /**
     * Takes any PolicyProductAware, so the schema returned can vary by product.
     */
    Schema getSchema(PolicyProductAware product);
}
