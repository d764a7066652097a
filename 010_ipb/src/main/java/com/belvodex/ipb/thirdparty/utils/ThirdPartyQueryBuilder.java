/*
 * Contract for building third-party search query text, typed by the criteria subtype each
 * implementation accepts.
 */
package com.belvodex.ipb.thirdparty.utils;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.thirdparty.dto.ThirdPartySearchCriteria;

import java.util.Map;

@CanInvoke
@CanExtend
public interface ThirdPartyQueryBuilder<T extends ThirdPartySearchCriteria> {

    /**
     * Returns a mutable StringBuilder, so callers can append further clauses to the query.
     */
    StringBuilder buildSearchQueryParams(T searchCriteria, Map<String, Object> queryParams, String queryPrefix);

    String getThirdPartyInfoSelectionString(String querySuffix);

    String getFullThirdPartyInfoSelectionString(String querySuffix);

}
