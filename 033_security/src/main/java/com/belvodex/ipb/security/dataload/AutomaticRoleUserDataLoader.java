/*
 * Reads all roles through the access service and builds one UserProfile per role, with its names
 * derived from the role name. Each profile is saved through the user service and then granted its
 * role. The three private helpers only transform the role name. Both services must be injected
 * before load runs.
 */
package com.belvodex.ipb.security.dataload;

import com.belvodex.epb.security.model.Role;
import com.belvodex.epb.security.services.AccessManagementService;
import com.belvodex.epb.security.services.UserManagementService;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dataload.AbstractDataLoader;
import com.belvodex.ipb.base.parties.domain.UserProfile;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * Creates a "DEV_" user for every existing role and grants that role to it.
 */
@Internal
@Transactional
public class AutomaticRoleUserDataLoader extends AbstractDataLoader {
	
	private static final Logger log = LoggerFactory.getLogger(AutomaticRoleUserDataLoader.class);
	
	private AccessManagementService accessManagementService;
	private UserManagementService userManagementService;

	public AccessManagementService getAccessManagementService() {
		return accessManagementService;
	}

	public void setAccessManagementService(
			AccessManagementService accessManagementService) {
		this.accessManagementService = accessManagementService;
	}

	public UserManagementService getUserManagementService() {
		return userManagementService;
	}

	public void setUserManagementService(UserManagementService userManagementService) {
		this.userManagementService = userManagementService;
	}

	public void load() {
		List<Role> roles = accessManagementService.findAllRoles();
		for(Role role : roles) {
			UserProfile user = new UserProfile();
			user.setName(generateUserNameFromRole(role.getName()));
			user.setFirstName(generateFirstNameFromRole(role.getName()));
			user.setLastName(generateLastNameFromRole(role.getName()));
			userManagementService.savePrincipal(user);
			// The User returned by grantAuthority replaces the local reference, and that returned
			// user is the one whose name is logged.
			user = (UserProfile) accessManagementService.grantAuthority(user, role);
			log.info("User '{}' created for role '{}'", user.getName(), role.getName());
		}
	}

	private String generateUserNameFromRole(String roleName) {
		// Spaces become underscores and the result is upper-cased, so "Sales Manager" gives
		// DEV_SALES_MANAGER.
		return "DEV_" + roleName.replaceAll(" ", "_").toUpperCase();
	}
	
	private String generateFirstNameFromRole(String roleName) {
		// Splits at the last space, so "Head of Sales" gives the first name "Head of". With no
		// space, or a space only at index 0, the whole role name is returned.
		int i = roleName.lastIndexOf(" ");
		if(i > 0) {
			return roleName.substring(0, i);
		} else {
			return roleName;
		}
	}
	
	private String generateLastNameFromRole(String roleName) {
		// Uses the same split as the first name but keeps the text after the last space, so "Head
		// of Sales" gives "Sales", while "Admin" gives "Admin" for both names.
		int i = roleName.lastIndexOf(" ");
		if(i > 0) {
			return roleName.substring(i+1);
		} else {
			return roleName;
		}
	}
}
