/*
 * Loads NumberRange entities by id, by a criteria search returning typed results, or by a paged
 * criteria search.
 */
package com.belvodex.ipb.base.numbergenerator.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.search.dto.SearchCriteria;

import java.util.List;

@CanInvoke
public interface NumberRangeManager extends GenericDAO<NumberRange, Long> {

    @Override
	NumberRange findById(Long id);

    List<NumberRange> searchNumberRange(SearchCriteria criteria);

    /**
     * Returns a raw List chosen by pageNumber, so callers must cast its elements.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	List searchNumberRangePageable(SearchCriteria criteria, int pageNumber);

}
