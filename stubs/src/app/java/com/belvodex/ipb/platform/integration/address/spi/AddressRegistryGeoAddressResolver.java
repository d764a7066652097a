/*
 * Stand-in for the outside geocoding server behind GeoAddressResolver (which can't be had here): it resolves a
 * request against the known addresses of the program's address registry (AddressRegistry rows) instead.
 */
package com.belvodex.ipb.platform.integration.address.spi;

import com.belvodex.ipb.base.search.domain.AddressRegistry;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressDetails;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressItem;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressItemType;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressResolverConfidence;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressResolverRequest;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressResolverResponse;
import com.belvodex.ipb.platform.integration.address.spi.dto.ResolvedAddressDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;

/**
 * A registry address matches a free entry when it holds every word of it, and structured parts when it equals at
 * least one of them: confidence A when it equals all, B when at least half, C otherwise. Best matches come first.
 */
public class AddressRegistryGeoAddressResolver implements GeoAddressResolver {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public AddressResolverResponse resolveAddress(AddressResolverRequest request) {
        Map<String, AddressItem> items = request.getAddressComponents();
        String country = value(items, AddressItemType.country);
        List<AddressRegistry> rows = country == null
                ? entityManager.createQuery("select a from AddressRegistry a", AddressRegistry.class).getResultList()
                : entityManager.createQuery("select a from AddressRegistry a where upper(a.countryCd) = upper(?1)", AddressRegistry.class)
                        .setParameter(1, country).getResultList();
        String freeEntry = value(items, AddressItemType.freeAddressEntry);
        List<ResolvedAddressDetails> found = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        for (AddressRegistry row : rows) {
            AddressDetails details = details(row);
            String label = label(details);
            int given = 0;
            int matched = 0;
            if (freeEntry != null) {
                given++;
                matched += containsAllWords(label, freeEntry) ? 1 : 0;
            }
            String[][] parts = {
                {value(items, AddressItemType.streetNumber), details.getStreetNumber()},
                {value(items, AddressItemType.streetName), details.getStreetName(), row.getStreetName()},
                {value(items, AddressItemType.locality), details.getLocality()},
                {value(items, AddressItemType.adminUnitLevel1), details.getAdminUnitLevel1()},
                {value(items, AddressItemType.postalCode), details.getPostalCode()}};
            for (String[] part : parts) {
                if (part[0] != null) {
                    given++;
                    matched += StringUtils.equalsIgnoreCase(part[0], part[1]) || part.length > 2 && StringUtils.equalsIgnoreCase(part[0], part[2]) ? 1 : 0;
                }
            }
            if (matched > 0 && (freeEntry == null || matched == given)) {
                AddressResolverConfidence confidence = matched == given ? AddressResolverConfidence.A
                        : matched * 2 >= given ? AddressResolverConfidence.B : AddressResolverConfidence.C;
                int at = 0;
                while (at < scores.size() && scores.get(at) >= matched) {
                    at++;
                }
                scores.add(at, matched);
                found.add(at, new ResolvedAddressDetails(details, confidence.name(), label));
            }
        }
        AddressResolverResponse response = new AddressResolverResponse(found.size());
        response.setResolvedAddressDetails(found);
        return response;
    }

    private static String value(Map<String, AddressItem> items, AddressItemType type) {
        AddressItem item = items.get(type.name());
        return item == null ? null : StringUtils.trimToNull(item.getValue());
    }

    private static boolean containsAllWords(String text, String words) {
        for (String word : StringUtils.split(words.toLowerCase(), " ,")) {
            if (!text.toLowerCase().contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static AddressDetails details(AddressRegistry row) {
        AddressDetails details = new AddressDetails();
        details.setCountryCd(row.getCountryCd());
        details.setAdminUnitLevel1(row.getStateProvCd());
        details.setAdminUnitLevel2(row.getCounty());
        details.setPostalCode(row.getPostalCode());
        details.setLocality(row.getCity());
        details.setStreetName(StringUtils.trimToNull(StringUtils.defaultString(row.getStreetName()) + " " + StringUtils.defaultString(row.getStreetType())));
        details.setStreetNumber(row.getStreetNumber());
        return details;
    }

    /** "12 Main St, Springfield, IL 62701, US" */
    private static String label(AddressDetails d) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[] {StringUtils.defaultString(d.getStreetNumber()) + " " + StringUtils.defaultString(d.getStreetName()),
            d.getLocality(), StringUtils.defaultString(d.getAdminUnitLevel1()) + " " + StringUtils.defaultString(d.getPostalCode()), d.getCountryCd()}) {
            if (StringUtils.isNotBlank(part)) {
                parts.add(part.trim());
            }
        }
        return StringUtils.join(parts, ", ");
    }
}
