/*
 * Declares address lookups: prefix filtering into a list, a single entry by zipcode, and
 * AddressesInfo results by zipcodes, state, city or for everything.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dto.AddressEntry;
import com.belvodex.ipb.crm.dto.AddressesInfo;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

@CanInvoke @CanExtend
public interface AddressService
{
   /**
    * Marked Nonnull, so callers may iterate the result without a null check.
    */
   @Nonnull
   List<AddressEntry> filterByPrefix(String prefix);

   AddressEntry findByZipcode(String zipcode);

   AddressesInfo findByZipcodes(Collection<String> states);

   AddressesInfo findByState(Collection<String> states);

   AddressesInfo findByCity(Collection<String> states);

   AddressesInfo getAllAddressInfo();
}
