/*
 * Plugin tied to a ProductType. A null product type makes it rootless for
 * getRootlessProductPlugins.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.commons.ProductType;

@CanExtend
@CanInvoke
public interface ProductPluggable extends Pluggable {
    ProductType getProductType();
}
