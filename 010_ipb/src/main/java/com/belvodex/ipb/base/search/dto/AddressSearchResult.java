package com.belvodex.ipb.base.search.dto;

public class AddressSearchResult {
}
