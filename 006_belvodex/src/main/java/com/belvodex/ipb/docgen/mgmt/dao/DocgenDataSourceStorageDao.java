package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenDataSourceStorage;

import java.util.Date;

/**
 * Defines interface for the datasource fields storage DAO
 */
@CanInvoke
public interface DocgenDataSourceStorageDao extends GenericDAO<DocgenDataSourceStorage, Long> {
	/**
	 * deletes records from storage table with a year before the given year
	 * 
	 * @param year
	 *            year limit (exclusive)
	 * @return number of deleted records
	 */
	public int deleteDocgenStorageByYear(int year);

	/**
	 * deletes records from storage table for creation dates before specified date
	 * 
	 * @param date
	 * @return number of deleted records
	 */
	public int deleteDocgenStorageByDate(Date date);
}
