package com.belvodex.ipb.base.search.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.search.dto.AddressSearchCriteria;
import com.belvodex.ipb.base.search.dto.AddressSearchInfo;

/**
 * DTO for lookups by postal code is:
 * addressSearchInfo.postalCode = e.g. L4W 1R4
 * addressSearchInfo.countryCd = CAN
 * <p/>
 * These must be specified or unexpected results might happen
 */
@CanInvoke
@CanExtend
public interface PostalAddressResolverService {
    /**
     * Set both postalCode and countryCd in criteria.addressSearchInfo. The result is a single
     * AddressSearchInfo, not a list of candidates.
     */
    AddressSearchInfo getAddressInfo(AddressSearchCriteria criteria);
}
