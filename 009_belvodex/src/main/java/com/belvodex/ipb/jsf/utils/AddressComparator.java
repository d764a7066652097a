package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.datatypes.Address;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Orders addresses by the parts a user enters, field by field; 0 means the same address. Whether an address is
 * standardized is no part of it.
 */
public class AddressComparator implements Comparator<Address>, Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public int compare(Address a, Address b) {
        String[] first = parts(a);
        String[] second = parts(b);
        for (int i = 0; i < first.length; i++) {
            int result = ObjectUtils.compare(first[i], second[i]);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    private static String[] parts(Address a) {
        return new String[] {a.getAddressLine1(), a.getAddressLine2(), a.getAddressLine3(), a.getStreetNumber(), a.getStreetName(),
            a.getStreetType(), a.getUnitNumber(), a.getCity(), a.getCounty(), a.getRegionCd(), a.getStateProvCd(), a.getPostalCode(),
            a.getCountryCd(), a.getUsageType()};
    }
}
