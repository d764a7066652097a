/*
 * Carries address components keyed by AddressItemType names; the nested Builder writes into the
 * request's own map in place and hands back that same instance.
 */
package com.belvodex.ipb.platform.integration.address.spi.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashMap;
import java.util.Map;

@CanInvoke
@CanExtend
public class AddressResolverRequest {

    /**
     * The getter returns this map itself, which is how the Builder's writes reach the request.
     */
    private Map<String, AddressItem> addressComponents = new HashMap<>();
    
    public Map<String, AddressItem> getAddressComponents() {
        return addressComponents;
    }
    
    @CanInvoke
    public static class Builder {

        private AddressResolverRequest request;
        private Map<String, AddressItem> addressItems;

        public Builder() {
            request = new AddressResolverRequest();
            addressItems = request.getAddressComponents();
        }

        /**
         * Puts an entry under each of the eight structured keys whatever their values, replacing
         * entries from an earlier call; addressDetails must not be null.
         */
        public Builder withAddressDetails( AddressDetails addressDetails ) {
            addressItems.put(AddressItemType.country.name(), new AddressItem(addressDetails.getCountryCd()));
            addressItems.put(AddressItemType.adminUnitLevel1.name(), new AddressItem(addressDetails.getAdminUnitLevel1()));
            addressItems.put(AddressItemType.adminUnitLevel2.name(), new AddressItem(addressDetails.getAdminUnitLevel2()));
            addressItems.put(AddressItemType.adminUnitLevel3.name(), new AddressItem(addressDetails.getAdminUnitLevel3()));
            addressItems.put(AddressItemType.postalCode.name(), new AddressItem(addressDetails.getPostalCode()));
            addressItems.put(AddressItemType.locality.name(), new AddressItem(addressDetails.getLocality()));
            addressItems.put(AddressItemType.streetName.name(), new AddressItem(addressDetails.getStreetName()));
            addressItems.put(AddressItemType.streetNumber.name(), new AddressItem(addressDetails.getStreetNumber()));
            // The viewBox key is written only when a view box exists, so a missing one leaves any
            // earlier viewBox entry in place.
            ViewBox viewBox = addressDetails.getViewBox();
            if (viewBox != null) {
                addressItems.put(AddressItemType.viewBox.name(), new AddressItem(viewBox.getCoordinates()));
            }
            return this;
        }

        /**
         * Uses its own key, so it combines with withAddressDetails in either order without either
         * overwriting the other.
         */
        public Builder withFreeAddressEntry( String freeFormEntry ) {
            addressItems.put(AddressItemType.freeAddressEntry.name(), new AddressItem(freeFormEntry));
            return this;
        }

        /**
         * Returns the same instance on every call, so builder calls made after build still change
         * the returned request.
         */
        public AddressResolverRequest build() {
            return request;
        }

    }
}
