package com.belvodex.ipb.base.changetracking.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.changetracking.domain.SequenceTrackingEntry;
import com.belvodex.ipb.base.dao.GenericDAO;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Persists and retrieves information of value and time stamp of property.
 */

@CanInvoke
public interface SequenceTrackingDAO extends GenericDAO<SequenceTrackingEntry, Long> {
	
	/**
	 * @param fqn property fq name
	 * @return if sequence tracking entry is not found then property never was modified for specified object, and
	 * it needs to be audited. So empty list will be returned. In this case current persisted value is unknown, so
	 * it will be audited and saved as current value.
	 */
	@Nonnull
	List<SequenceTrackingEntry> findPreviousSequence(String fqn);
	
	/**
	 * Method saves all newly produced audit trail for property sequence modifications
	 * If specified property was modified for same FQN then old sequence entry should be deleted,
	 * and new should be inserted sequence corresponding to actual audited value.
	 */
	List<SequenceTrackingEntry> saveOrUpdateSequence(@Nonnull List<SequenceTrackingEntry> sequenceEntries);
}
