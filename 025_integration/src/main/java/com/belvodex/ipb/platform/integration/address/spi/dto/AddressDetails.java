package com.belvodex.ipb.platform.integration.address.spi.dto;

public class AddressDetails {
}
