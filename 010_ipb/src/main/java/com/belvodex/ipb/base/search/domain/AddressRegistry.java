package com.belvodex.ipb.base.search.domain;

public interface AddressRegistry {
}
