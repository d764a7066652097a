package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.product.ProductResolver;

/**
 * Use this interface to provide custom product resolution logic.
 * <p/>
 * Implementation must override getCurrentProductCd
 *
 */
@Internal
public interface ConcreteInterfaceProductResolver extends ProductResolver {

}
