package com.belvodex.ipb.base.search.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.search.dto.AddressSearchCriteria;
import com.belvodex.ipb.base.search.dto.AddressSearchResult;

/**
 *  DTO for address search fields order is following:
 *  addressSearchInfo.postalCode - used in conjunction with country only only
 *  addressSearchInfo.streetName - mandatory in searching postal code
 *  addressSearchInfo.city   - field to supply a value
 *  addressSearchInfo.streetNumber
 *  addressSearchInfo.unitNumber
 *  addressSearchInfo.streetType
 *  addressSearchInfo.suburb
 *  addressSearchInfo.county
 *  addressSearchInfo.countryCd  - used in searching postal codes always. must be supplied
 *                                  in the case of searching any of above except streetName and postalCode
 * these fields must be filled accordingly according to sequence
 */
@CanInvoke
@CanExtend
public interface AddressResolverService {
    /**
     * Each getter resolves one field from criteria.addressSearchInfo. Fill the fields in the order
     * listed above, and set countryCd for every lookup except street name and postal code.
     */
    AddressSearchResult getCounty(AddressSearchCriteria criteria);
    AddressSearchResult getCity(AddressSearchCriteria criteria);
    AddressSearchResult getSuburb(AddressSearchCriteria criteria);
    AddressSearchResult getStreetName(AddressSearchCriteria criteria);
    AddressSearchResult getStreetType(AddressSearchCriteria criteria);
    AddressSearchResult getStreetNumber(AddressSearchCriteria criteria);
    AddressSearchResult getUnitNumber(AddressSearchCriteria criteria);
}
