/*
 * Converts between the application's address and an address resolver's details, in both
 * directions. formatAddressLines writes resolver results into the address and, when geographic
 * details are given, sets their accuracy from the resolver's confidence. parseAddressLines builds
 * resolver input from an address, taking street number and name from the first line whenever that
 * line is not blank.
 */
package com.belvodex.ipb.base.address.formatting;

import com.belvodex.ipb.base.address.GeoAddressDetailsSupport;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressDetails;
import com.belvodex.ipb.platform.integration.address.spi.dto.ResolvedAddressDetails;

import org.apache.commons.lang3.StringUtils;

/**
 * Maps an address to the parts an address resolver works with and back: the street number and name come from the
 * address's first line ("12 Main St": number 12, name "Main St"), or else from its own fields.
 */
public class DefaultAddressFormatter implements AddressFormatter {

    @Override
    public boolean supports(String formatType, String locale) {
        // Returns true for every format type and locale, null included.
        return true;
    }

    @Override
    public void formatAddressLines(Address address, GeoAddressDetailsSupport geoDetails, ResolvedAddressDetails resolvedAddressDetails) {
        AddressDetails details = resolvedAddressDetails.getAddressDetails();
        // defaultString turns a missing part into "" and trimToNull drops the joining space.
        // Number "12" and name "Main St" give "12 Main St", a name alone gives just the name, and
        // neither gives null.
        address.setAddressLine1(StringUtils.trimToNull(StringUtils.defaultString(details.getStreetNumber()) + " "
                + StringUtils.defaultString(details.getStreetName())));
        address.setStreetNumber(details.getStreetNumber());
        address.setStreetName(details.getStreetName());
        address.setCity(details.getLocality());
        address.setCounty(details.getAdminUnitLevel2());
        address.setStateProvCd(details.getAdminUnitLevel1());
        address.setPostalCode(details.getPostalCode());
        address.setCountryCd(details.getCountryCd());
        // Geographic details are optional; when none are passed, the resolver's confidence is not
        // kept.
        if (geoDetails != null) {
            geoDetails.setAccuracy(resolvedAddressDetails.getAddressResolverConfidence());
        }
    }

    @Override
    public AddressDetails parseAddressLines(Address inputAddress, GeoAddressDetailsSupport context) {
        AddressDetails details = new AddressDetails();
        String streetNumber = inputAddress.getStreetNumber();
        String streetName = inputAddress.getStreetName();
        // A null or blank first line leaves the address's own street number and name in use.
        String line = StringUtils.trimToEmpty(inputAddress.getAddressLine1());
        if (!line.isEmpty()) {
            String first = StringUtils.substringBefore(line, " ");
            // The first word is a number only if it is all digits and more text follows. "12 Main
            // St" gives 12 and "Main St", "Main St" gives no number, and a lone "12" becomes the
            // street name. Once a line is present, the separate fields are ignored.
            boolean numbered = StringUtils.isNumeric(first) && line.contains(" ");
            streetNumber = numbered ? first : null;
            // The trim removes extra spaces after the number, so "12  Main St" still gives "Main
            // St".
            streetName = numbered ? StringUtils.substringAfter(line, " ").trim() : line;
        }
        details.setStreetNumber(streetNumber);
        details.setStreetName(streetName);
        details.setLocality(inputAddress.getCity());
        details.setAdminUnitLevel2(inputAddress.getCounty());
        details.setAdminUnitLevel1(inputAddress.getStateProvCd());
        details.setPostalCode(inputAddress.getPostalCode());
        details.setCountryCd(inputAddress.getCountryCd());
        return details;
    }
}
