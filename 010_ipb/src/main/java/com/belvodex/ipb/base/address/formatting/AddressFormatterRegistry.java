/*
 * Looks up the address formatter that fits a format type and locale.
 */
package com.belvodex.ipb.base.address.formatting;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface AddressFormatterRegistry {

    AddressFormatter resolveAddressFormatter(String formatType, String locale);

}
