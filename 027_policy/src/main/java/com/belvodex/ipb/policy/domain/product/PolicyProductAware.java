/*
 * Read-only access to a product code, product version and LOB, implemented by PolicyProductInfo.
 */
package com.belvodex.ipb.policy.domain.product;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface PolicyProductAware {

    Double getProductVersion();

    String getProductCd();

    String getLOB();
}
