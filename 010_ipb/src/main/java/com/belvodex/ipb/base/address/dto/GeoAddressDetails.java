package com.belvodex.ipb.base.address.dto;

public class GeoAddressDetails {
}
