/*
 * Declares reference data for bulletin forms: priority, category and channel maps, location types
 * for a channel, and selectable locations. It also resolves security Group and Role objects,
 * either all of those for a channel code or a single one by name.
 */
package com.belvodex.ipb.bulletin.services;

import com.belvodex.epb.security.model.Group;
import com.belvodex.epb.security.model.Role;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.bulletin.domain.BulletinSelectedValue;

import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public interface BulletinLookupService {

	Map<String, String> getPriorities();

	Map<String, String> getCategories();

	Map<String, String> getChannels();
	
	Map<String, String> getLocationTypesForChannel(String channelCd);

	List<BulletinSelectedValue> findLocations(List<String> locations);

	List<Group> findGroupsForChannel(String channelCode);

	List<Role> findRolesForChannel(String channelCode);

	Group findGroupByName(String groupName);

	Role findRoleByName(String roleName);
}
