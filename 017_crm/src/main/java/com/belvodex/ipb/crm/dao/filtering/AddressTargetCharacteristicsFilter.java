/*
 * Builds a query condition fragment that matches campaigns against a list of addresses. For each
 * address, every field yields a clause that holds if the campaign lists that value among its
 * criteria for the field, or has no criterion for the field at all. These clauses are ANDed per
 * address, the addresses are ORed, and values are bound through named parameters written into the
 * caller's map.
 */
package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.aspects.LogThis;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class AddressTargetCharacteristicsFilter extends FieldFilter<AddressListFilterValue> {

    private static final String OR = " OR ";

    private static final String AND = " AND ";

    public AddressTargetCharacteristicsFilter(String fieldName) {
        // Builds an Include condition on the same field name given to the filter.
        super(fieldName, new Condition(Condition.Type.Include, fieldName));
    }

    @Override
    @LogThis
    public boolean isEmpty(AddressListFilterValue value) {
        // The value must be non-null; the list itself is never null in the base class, so this is
        // true only when no address was added.
        return CollectionUtils.isEmpty(value.getAddressList());
    }

    @LogThis
    public String getCondition(AddressListFilterValue value, Map<String, Object> parameters) {

        // addresses : OR all addresses
        // single address fields : AND all address fields

        List<String> addressConditions = new ArrayList<>();

        // The per-address suffix keeps parameter names unique across addresses: city in the first
        // address binds to city10, in the second to city11.
        int tempNameId = 10;
        for (Map<String, String> addressValues : value.getAddressList()) {

            List<String> singleAddressFieldsConditions = new ArrayList<>();

            for (Map.Entry<String, String> fieldValueEntry : addressValues.entrySet()) {

                StringBuffer condition = new StringBuffer();

                // The placeholder name is the map key plus the suffix, matching the parameter key
                // put into the map below.
                condition.append("((:").append(fieldValueEntry.getKey() + tempNameId);
                condition.append(" IN(SELECT value FROM Campaign c3 ");
                condition.append("JOIN c3.targetLeadCriteria.fieldCriterias fc3 JOIN fc3.values value ");
                // The alias c is not defined here; the enclosing query must declare a Campaign
                // aliased as c. The field key is inlined as a string literal.
                condition.append("WHERE c3.id=c.id AND fc3.fieldName='" + fieldValueEntry.getKey() + "'))");
                condition.append(OR);
                // The second branch lets a campaign with no criterion on this field pass, so unset
                // fields do not exclude it.
                condition.append("('").append(fieldValueEntry.getKey()).append("'");
                condition.append(" NOT IN( SELECT fc2.fieldName FROM Campaign c2 JOIN c2.targetLeadCriteria.fieldCriterias fc2 WHERE c2.id=c.id " + "))");
                condition.append(")");

                // Writes into the caller's parameter map, so the map must be the one bound to the
                // query built from this fragment.
                parameters.put(fieldValueEntry.getKey() + tempNameId, fieldValueEntry.getValue());
                singleAddressFieldsConditions.add(condition.toString());
            }

            tempNameId++;
            addressConditions.add("(" + StringUtils.join(singleAddressFieldsConditions, AND) + ")");
        }

        // With an empty address list the result is just "()", so callers are expected to check
        // isEmpty first.
        return "(" + StringUtils.join(addressConditions, OR) + ")";
    }
}
