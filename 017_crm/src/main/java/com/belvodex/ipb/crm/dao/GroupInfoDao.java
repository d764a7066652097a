/*
 * Declares the data-access contract for GroupInfo entities keyed by Long. It inherits the generic
 * operations of GenericDAO and adds lookups by group id, by group info id, by group name and by id
 * plus name, a map-based filter and a criteria search. The @Nullable marks tell callers which
 * results may be null.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.GroupInfo;
import com.belvodex.ipb.crm.search.GroupInfoSearchCriteria;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@CanInvoke
public interface GroupInfoDao extends GenericDAO<GroupInfo, Long> {

	List<GroupInfo> getAllGroups();
	
	@Nullable
	GroupInfo getByGroupId(Long groupId);

	@Nullable
	GroupInfo getByGroupInfoId(String groupInfoId);
	
	@Nullable
	List<GroupInfo> getAllByGroupName(String groupName);
	
	List<GroupInfo> findAllByGroupInfoId(String groupInfoId);
	
	List<GroupInfo> findAllByGroupInfoIdAndName(String groupInfoId, String name);

    /**
     * The count argument passes the caller's row cap to the implementation.
     */
    List<GroupInfo> filter(Map<String, Object> conditions, String orderBy, boolean ascending, int count);

	List<GroupInfo> search(GroupInfoSearchCriteria searchCriteria, int maxResults);

}
