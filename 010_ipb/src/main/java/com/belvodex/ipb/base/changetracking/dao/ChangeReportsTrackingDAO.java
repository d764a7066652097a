package com.belvodex.ipb.base.changetracking.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.changetracking.domain.ChangeReportsTrackingEntry;
import com.belvodex.ipb.base.dao.GenericDAO;

/**
 * Persists and retrieves info on if change report is generated for an object
 * ref id.
 */

@CanInvoke
public interface ChangeReportsTrackingDAO extends
		GenericDAO<ChangeReportsTrackingEntry, Long> {
	/**
	 * Retrieve by refId.
	 */
	public ChangeReportsTrackingEntry findByRefId(Long refId);
}
