package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;

import java.util.Date;

/**
 * Storage records removed by age. Both cutoffs are exclusive: a strictly earlier year or a
 * strictly earlier creation date.
 */
@CanInvoke
public interface DocgenStorageDao extends GenericDAO<DocgenStorage, Long> {

	/**
	 * deletes records from storage table with a year before the given year
	 * 
	 * @param year
	 *            year limit (exclusive)
	 * @return number of deleted records
	 */
	int deleteDocgenStorageByYear(int year);

	/**
	 * deletes records from storage table for creation dates before specified date
	 * 
	 * @param date
	 * @return number of deleted records
	 */
	int deleteDocgenStorageByDate(Date date);

}
