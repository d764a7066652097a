package com.belvodex.ipb.base.lookups.domain;

public abstract class BaseProductLookupValue {
}
