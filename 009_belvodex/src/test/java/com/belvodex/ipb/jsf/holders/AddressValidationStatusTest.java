/*
 * Checks two rules without a Spring context: how a nullable standardized flag maps to a status
 * text, and that the address comparator looks at address parts but not at the standardized flag.
 */
package com.belvodex.ipb.jsf.holders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.jsf.utils.AddressComparator;

import org.junit.Test;

/** The rules address validation rests on: the status of a standardized flag, and when two addresses are the same. */
public class AddressValidationStatusTest {

    @Test
    public void theStandardizedFlagMapsToThreeStatuses() {
        AddressValidationStatusHolder holder = new AddressValidationStatusHolder();
        // Null, true and false each give a distinct text, so an address never checked reads
        // differently from one found invalid.
        assertEquals("Not validated", holder.convertValidationStatus(null));
        assertEquals("Valid", holder.convertValidationStatus(true));
        assertEquals("Invalid", holder.convertValidationStatus(false));
    }

    @Test
    public void addressesAreTheSameByTheirPartsWhateverTheirStatus() {
        Address address = new Address();
        address.setAddressLine1("12 Main St");
        address.setCity("Springfield");
        // The clone starts equal to the original. Marking it standardized keeps the comparison at
        // 0, and only a differing part such as the postal code makes it non-zero.
        Address validated = address.createClone();
        validated.setStandartized(true);
        assertEquals(0, new AddressComparator().compare(address, validated));
        validated.setPostalCode("62701");
        assertNotEquals(0, new AddressComparator().compare(address, validated));
    }
}
