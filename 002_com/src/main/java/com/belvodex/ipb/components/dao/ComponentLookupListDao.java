package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.lookups.LookupList;
import com.belvodex.ipb.components.dto.LookupSearchCriteria;

import java.util.List;

/**
 * Lookup list related methods.
 */
@Internal
public interface ComponentLookupListDao extends GenericDAO<LookupList, Long> {
	/**
	 * Searches lookup lists by criteria.
	 *
	 * @param criteria
	 *            search criteria specifying lookup name, defining class, description
	 * @return list of lookup lists
	 */
	List<LookupList> search(LookupSearchCriteria criteria);

	/**
	 * Searches lookup list by name and defining class.
	 */
	List<LookupList> searchByNameAndDefClassContains(LookupSearchCriteria lkpSearchCriteria);

	/**
	 * Searches lookup list by name and defining class.
	 */
	List<LookupList> searchByNameAndDefClassExact(LookupSearchCriteria lkpSearchCriteria);

	/**
	 * Searches lookup list by name.
	 */
	List<LookupList> searchByNameContains(LookupSearchCriteria lkpSearchCriteria);

	/**
	 * Searches lookup list by name.
	 */
	LookupList searchByNameExact(String name);
}
