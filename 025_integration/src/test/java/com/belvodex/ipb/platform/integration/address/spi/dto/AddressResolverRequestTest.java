/*
 * Checks that AddressResolverRequest.Builder maps every AddressDetails string part to a component,
 * and adds the view box and free entry only when they are given.
 */
package com.belvodex.ipb.platform.integration.address.spi.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** A resolver request built from an address's parts and a free entry. */
public class AddressResolverRequestTest {

    @Test
    public void theRequestCarriesEveryPartTheViewBoxWhenGivenAndTheFreeEntry() {
        AddressDetails details = new AddressDetails();
        details.setCountryCd("US");
        details.setPostalCode("94105");
        details.setStreetName("Main St");
        AddressResolverRequest request = new AddressResolverRequest.Builder().withAddressDetails(details).build();
        // Eight components, one per string part, although only three are set; unset parts become
        // items with a null value rather than being dropped.
        assertEquals(8, request.getAddressComponents().size());
        assertEquals("94105", request.getAddressComponents().get("postalCode").getValue());
        assertNull(request.getAddressComponents().get("locality").getValue());
        assertFalse(request.getAddressComponents().containsKey("viewBox"));

        // The same details object is reused with a view box now set, so the second request must
        // carry the viewBox component that the first lacked.
        details.setViewBox(new ViewBox("37.7,-122.5,37.8,-122.3"));
        request = new AddressResolverRequest.Builder().withAddressDetails(details).withFreeAddressEntry("1 Main St").build();
        assertEquals("37.7,-122.5,37.8,-122.3", request.getAddressComponents().get("viewBox").getValue());
        assertEquals("1 Main St", request.getAddressComponents().get("freeAddressEntry").getValue());
    }
}
