/*
 * Contract for pluggable address formatters that are chosen by format type and locale; an
 * implementation renders resolved and geo details into the lines of an Address and can parse those
 * lines back into address details.
 */
package com.belvodex.ipb.base.address.formatting;

import com.belvodex.ipb.base.address.GeoAddressDetailsSupport;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressDetails;
import com.belvodex.ipb.platform.integration.address.spi.dto.ResolvedAddressDetails;

@CanInvoke
@CanExtend
public interface AddressFormatter {

    boolean supports(String formatType, String locale);

    void formatAddressLines(Address address, GeoAddressDetailsSupport geoDetails, ResolvedAddressDetails resolvedAddressDetails);

    AddressDetails parseAddressLines(Address inputAddress, GeoAddressDetailsSupport context);
}
