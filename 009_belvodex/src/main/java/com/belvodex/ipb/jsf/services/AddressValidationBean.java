package com.belvodex.ipb.jsf.services;

import com.belvodex.ipb.base.address.GeoAddressDetailsSupport;
import com.belvodex.ipb.base.address.formatting.AddressFormatter;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.geo.dto.GeoResultDto;
import com.belvodex.ipb.jsf.holders.AddressValidationStatusHolder;
import com.belvodex.ipb.platform.integration.address.spi.GeoAddressResolver;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressResolverConfidence;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressResolverRequest;
import com.belvodex.ipb.platform.integration.address.spi.dto.ResolvedAddressDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The address actions of the address components (bean addressValidationBean): validation against the address
 * resolver (AddressValidator), and suggestions with their mapping into an address (SuggestAddress).
 */
public class AddressValidationBean {

    private GeoAddressResolver geoAddressResolver;
    private AddressFormatter addressFormatter;
    private AddressValidationStatusHolder addressValidationStatusHolder;

    /**
     * Fills the candidates the resolver finds for the address. None: invalid. One exact match: it is taken into the
     * address, valid. Otherwise not validated, until a candidate is picked.
     */
    public String validate(Address address, GeoAddressDetailsSupport geoDetails, List<ResolvedAddressDetails> candidates) {
        AddressResolverRequest request = new AddressResolverRequest.Builder()
                .withAddressDetails(addressFormatter.parseAddressLines(address, geoDetails)).build();
        candidates.addAll(geoAddressResolver.resolveAddress(request).getResolvedAddressDetails());
        if (candidates.isEmpty()) {
            return addressValidationStatusHolder.getInvalid();
        }
        if (candidates.size() == 1 && AddressResolverConfidence.A.name().equals(candidates.get(0).getAddressResolverConfidence())) {
            addressFormatter.formatAddressLines(address, geoDetails, candidates.get(0));
            return addressValidationStatusHolder.getValid();
        }
        return addressValidationStatusHolder.getNotValidated();
    }

    /** Takes the picked candidate into the address; false when none is picked. */
    public Boolean isAssignedSelectedAddress(Address address, GeoAddressDetailsSupport geoDetails, ResolvedAddressDetails selected) {
        if (selected == null) {
            return false;
        }
        addressFormatter.formatAddressLines(address, geoDetails, selected);
        return true;
    }

    /** The addresses the resolver finds for the text typed so far. */
    public List<GeoResultDto> suggestAddresses(String text) {
        List<GeoResultDto> suggestions = new ArrayList<>();
        for (ResolvedAddressDetails found : geoAddressResolver.resolveAddress(new AddressResolverRequest.Builder()
                .withFreeAddressEntry(text).build()).getResolvedAddressDetails()) {
            suggestions.add(new GeoResultDto(found.getFormattedAddress(), found.getAddressDetails()));
        }
        return suggestions;
    }

    /** Takes a picked suggestion into the address. */
    public void mapSuggestion(GeoResultDto suggestion, Address address) {
        addressFormatter.formatAddressLines(address, null,
                new ResolvedAddressDetails(suggestion.getAddressDetails(), null, suggestion.getLabel()));
    }

    public void setGeoAddressResolver(GeoAddressResolver geoAddressResolver) {
        this.geoAddressResolver = geoAddressResolver;
    }

    public void setAddressFormatter(AddressFormatter addressFormatter) {
        this.addressFormatter = addressFormatter;
    }

    public void setAddressValidationStatusHolder(AddressValidationStatusHolder addressValidationStatusHolder) {
        this.addressValidationStatusHolder = addressValidationStatusHolder;
    }
}
