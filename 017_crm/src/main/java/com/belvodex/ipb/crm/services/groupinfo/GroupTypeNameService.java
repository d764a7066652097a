/*
 * Declares one lookup that returns group name and type DTOs matching a given group name and group
 * type.
 */
package com.belvodex.ipb.crm.services.groupinfo;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface GroupTypeNameService {

    List<GroupTypeNameDTO> findGroupNames(String groupName, String groupType);
}
