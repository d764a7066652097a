package com.belvodex.ipb.base.changetracking.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.changetracking.domain.PersistableChange;
import com.belvodex.ipb.base.dao.GenericDAO;

import java.util.Date;
import java.util.List;

/**
 * Use to retrieve changes from changes table.
 * Are used for change reports generation
 */
@CanInvoke
public interface ChangeQueryDAO extends GenericDAO<PersistableChange, java.lang.Long> {
	
	/**
	 * Retrieves changes done on object aggregate
	 * @param rootRefId root ref id
	 * @return collection of changes
	 */
	List<PersistableChange> findChangesForRoot(Long rootRefId);
	
	/**
	 * Retrieves changes done on object aggregate for specified commit timestamp
	 * @param rootRefId root ref id
	 * @param commitTimestamp commit timestamp
	 * @return collection of changes
	 */
	List<PersistableChange> findChangesForRoot(Long rootRefId, Date commitTimestamp);
	
	/**
	 * Retrieves changes related with specified associated key
	 * For example Change architecture associates deleted collection entry and added collection entry.
	 * For report generation it is required to know it, as changes need to be put in same item
	 * @param associatedKay key by which changes belongs to each other
	 * @return collection of changes
	 */
	List<PersistableChange> findChangesForAssociatedKey(String associatedKay);
	
	/**
	 * Retrieves changes done on specified member for aggregate
	 * @param rootRefId root ref id
	 * @param memberRefId member ref id
	 * @param propertyType property type
	 * @return collection of changes
	 */
	List<PersistableChange> findChangesForMember(Long rootRefId, Long memberRefId, String propertyType);
	
	/**
	 * Retrieves changes done on specified property for aggregate
	 * @param rootRefId root ref id
	 * @param memberRefId member ref id
	 * @param propertyName property name
	 * @param propertyType property type
	 * @return collection of changes
	 */
	List<PersistableChange> findChangesForProperty(Long rootRefId, Long memberRefId, String propertyName, String propertyType);
}
