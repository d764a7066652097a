/*
 * Contract for reading lookup values selected by a ProductCodeLookupContext. The values come back
 * as String-keyed maps, with overloads narrowing the value type or taking a sort comparator. It
 * also fetches a single lookup value by code and lookup name.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.product.lookups.ctx.ProductCodeLookupContext;

import java.util.Comparator;
import java.util.Map;

@Internal
public interface ProductCodeLookupContextDao {

    /**
     * Returns values as the base CodeValueLookup type.
     */
    Map<String,CodeValueLookup> getValues(ProductCodeLookupContext context);

    <T extends CodeValueLookup> Map<String,T> getValues(ProductCodeLookupContext context, Class<T> clazz);

    /**
     * Same selection, with the comparator supplied for ordering the values.
     */
    Map<String,CodeValueLookup> getValues(ProductCodeLookupContext context, Comparator<CodeValueLookup> sortComparator);

    <T extends CodeValueLookup> Map<String,T> getValues(ProductCodeLookupContext context, Class<T> clazz, Comparator<T> sortComparator);

    <T extends CodeValueLookup> T getCodeValueLookupByCode(String code, String lookupName, Class<T> clazz);

}
