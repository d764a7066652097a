package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenBinary;

import java.util.Date;

/**
 * Defines interface for the document binary data storage DAO
 */
@CanInvoke
public interface DocgenBinaryStorageDao extends GenericDAO<DocgenBinary, Long> {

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

	/**
	 * Saves new document binary to storage
	 * 
	 * @param parentEventId
	 *            parent ID
	 * @param ticket
	 *            document ticket number
	 * @param bytes
	 *            binary data to be saved
	 * @return saved and persisted DocgenBinary object
	 */
	public DocgenBinary save(long parentEventId, String ticket, byte[] bytes);

	/**
	 * Retrieves binary document from storage by parent event Id.
	 * 
	 * @param parentEventId
	 *            parent event ID
	 * @return document bytes
	 */
	public byte[] retrieveBinary(long parentEventId);
}
