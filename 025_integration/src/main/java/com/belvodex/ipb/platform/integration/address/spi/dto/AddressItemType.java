/*
 * Names the keys of the request's component map; each constant's name() is the key string.
 */
package com.belvodex.ipb.platform.integration.address.spi.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum AddressItemType {
    country, postalCode, adminUnitLevel1, adminUnitLevel2, adminUnitLevel3, locality, streetName, streetNumber, freeAddressEntry, viewBox;
}
