package com.belvodex.ipb.brand.context;

public interface BrandContext {
}
