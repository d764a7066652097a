/*
 * Declares the data-access contract for address registry records: besides the GenericDAO
 * operations for AddressRegistry with Long as its key type, it adds lookups that return one
 * address component as strings. One group works from an example entity plus a patterns entity, the
 * other from a country code plus a postal code.
 */
package com.belvodex.ipb.base.search.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.search.domain.AddressRegistry;

import java.util.List;

@CanInvoke
@CanExtend
public interface AddressRegistryDAO extends GenericDAO<AddressRegistry, Long> {
    /**
     * Each ByPatterns method takes two AddressRegistry instances, one as example and one as
     * patterns, and returns values of the component in its name; findByPatterns returns whole
     * records instead.
     */
    List<String> findCitiesByPatterns(AddressRegistry exampleEntity, AddressRegistry patterns);
    List<String> findSuburbsByPatterns(AddressRegistry exampleEntity, AddressRegistry patterns);
    List<String> findCountiesByPatterns(AddressRegistry exampleEntity, AddressRegistry patterns);
    List<String> findStreetNamesByPatterns(AddressRegistry exampleEntity, AddressRegistry patterns);
    List<String> findStreetNumbersByPatterns(AddressRegistry exampleEntity, AddressRegistry patterns);
    List<String> findStreetTypesByPatterns(AddressRegistry exampleEntity, AddressRegistry patterns);
    List<String> findUnitNumbersByPatterns(AddressRegistry exampleEntity, AddressRegistry patterns);
    List<AddressRegistry> findByPatterns(AddressRegistry exampleEntity, AddressRegistry patterns);

    /**
     * These five take only country code and postal code and return one column's values each, as a
     * list.
     */
    List<String> findCityByCountryAndPostalCode(String countryCd, String postalCode);
    List<String> findStateProvCdByCountryAndPostalCode(String countryCd, String postalCode);
    List<String> findStreetNameByCountryAndPostalCode(String countryCd, String postalCode);
    List<String> findCountyByCountryAndPostalCode(String countryCd, String postalCode);
    List<String> findSuburbByCountryAndPostalCode(String countryCd, String postalCode);
}
