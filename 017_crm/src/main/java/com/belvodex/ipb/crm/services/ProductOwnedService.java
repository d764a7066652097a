/*
 * Declares how a ProductOwned is updated or saved, with both results marked @Nonnull, and how the
 * next ProductOwned id is obtained.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.ProductOwned;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public interface ProductOwnedService {

    @Nonnull
    ProductOwned update(ProductOwned productOwned);

    @Nonnull
    ProductOwned save(ProductOwned productOwned);

    /**
     * Unlike update and save, the result has no nullness annotation.
     */
    Long getNextProductOwnedId();

}
