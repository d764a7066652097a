/*
 * Collects addresses as flat string maps for use as a filter value. addAddress copies four fields
 * from an AddressEntity into a new map through an overridable hook. getAddressList hands the
 * accumulated maps to filters such as AddressTargetCharacteristicsFilter.
 */
package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.aspects.LogThis;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.crm.domain.AddressEntity;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public class AddressListFilterValue {

    /**
     * Starts as an empty list, so getAddressList never returns null unless a subclass replaces it.
     */
    private List<Map<String, String>> addressList = Lists.newArrayList();

    @LogThis
    public void addAddress(AddressEntity address) {
        Map<String, String> addressValues = Maps.newHashMap();
        // Both address and its getAddress() must be non-null, or this line throws
        // NullPointerException.
        Address addressFields = address.getAddress();
        // Null field values are stored as-is, since HashMap accepts null values.
        addAddressValue("countryCd", addressFields.getCountryCd(), addressValues);
        addAddressValue("stateProvCd", addressFields.getStateProvCd(), addressValues);
        addAddressValue("city", addressFields.getCity(), addressValues);
        addAddressValue("postalCode", addressFields.getPostalCode(), addressValues);
        addressList.add(addressValues);
    }

    /**
     * The only route by which fields enter the map, so an override can rename, transform or drop
     * any of the four keys.
     */
    protected void addAddressValue(String fieldName, String fieldValue, Map<String, String> values) {
        // subclasses may override to adjust the stored values
        values.put(fieldName, fieldValue);
    }

    @LogThis
    public List<Map<String, String>> getAddressList() {
        // Returns the live list, so changes made by callers alter this filter value.
        return addressList;
    }

}
