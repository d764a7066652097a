package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ProductNameResolveService {
    String getProductName(String productCode);
}
