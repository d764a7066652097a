/*
 * Declares create, update, delete, filter and search for GroupInfo records, with lookups by
 * database id, group id, GroupInfo id string or group name.
 */
package com.belvodex.ipb.crm.services.groupinfo;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.GroupInfo;
import com.belvodex.ipb.crm.exception.GroupInfoIdIsExistException;
import com.belvodex.ipb.crm.search.GroupInfoSearchCriteria;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@CanInvoke
public interface GroupInfoService {


    /**
     * Even the full listing is marked nullable, so guard against null as well as an empty list.
     */
    @Nullable List<GroupInfo> findAll();

    /**
     * Both save and update declare GroupInfoIdIsExistException, a checked exception that callers
     * must catch or rethrow.
     */
    GroupInfo save(GroupInfo groupInfo) throws GroupInfoIdIsExistException;

    GroupInfo update(GroupInfo groupInfo) throws GroupInfoIdIsExistException;

    @Nullable GroupInfo findByGroupId(Long groupId);

    @Nullable GroupInfo findById(Long id);

    @Nullable GroupInfo findByGroupInfoId(String groupInfoId);

    @Nullable List<GroupInfo> findAllByGroupName(String groupName);

    void delete(GroupInfo groupInfo);

    /**
     * groupNameId is nullable, so the check can run without a group id.
     */
    boolean isUniqueGroupInfoId(String groupInfoIdValue, @Nullable Long groupNameId);

    List<GroupInfo> findGroupsByGroupInfoIdAndName(String groupInfoId, String groupName);

    List<GroupInfo> filter(Map<String, Object> filterCriterion, String orderBy, boolean asc);

    List<GroupInfo> search(GroupInfoSearchCriteria groupInfoSearchCriteria);

}
