/*
 * Seeds users, user relationships and user credentials from injected lists, in that order, through
 * the user and access services and the entity manager. Between relationships and credentials it
 * runs the AutomaticRoleUserDataLoader, when one is set, to add a DEV_ user per role. Each loaded
 * entity has its id cleared before saving, so it is saved without the id it was configured with.
 */
package com.belvodex.ipb.security.dataload;

import com.belvodex.epb.security.model.Privilege;
import com.belvodex.epb.security.model.User;
import com.belvodex.epb.security.model.UserCredentials;
import com.belvodex.epb.security.services.AccessManagementService;
import com.belvodex.epb.security.services.UserManagementService;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dataload.AbstractDataLoader;
import com.belvodex.ipb.base.parties.domain.SystemUser;
import com.belvodex.ipb.base.parties.domain.UserRelationship;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

@Internal
@Transactional
public class UserDataLoader extends AbstractDataLoader {

	private List<User> loadableUsers;
	private List<UserRelationship> loadableUsersRelationship;
	private List<UserCredentials> loadableUserCredentials;

	private AccessManagementService accessManagementService;
	private UserManagementService userManagementService;
	private AutomaticRoleUserDataLoader automaticRoleUserDataLoader;
	
	// when set, every loaded user is granted all privileges
	private boolean grantAllPermissions = true;

	public void load() {
		for (User user : loadableUsers) {
			user.setId(null);
			userManagementService.savePrincipal(user);
			// With grantAllPermissions left at its default of true, every user gets every
			// privilege. When it is set to false, only SystemUser instances do.
			if (grantAllPermissions || user instanceof SystemUser) {
				grantAllPrivileges(user);
			}
			if (user instanceof SystemUser) {
				log.info("Loaded system user with name {}", user.getName());
			}
		}
		if (loadableUsers != null && loadableUsers.size() > 0) {
			log.info("Loaded users: {} items.", loadableUsers.size());
		}
		
		log.info("Loading user relationships. {} items.", loadableUsersRelationship.size());
		// Relationships are persisted directly through the entity manager, not through the user
		// service.
		for(UserRelationship userRelationship : loadableUsersRelationship) {
			userRelationship.setId(null);
			getEntityManager().persist(userRelationship);
		}
		
		// This runs inside the same load, so DEV_ users are created only from the roles present at
		// this point.
		if (automaticRoleUserDataLoader != null) {
			automaticRoleUserDataLoader.load();
		}
		
		// Credentials are optional, and a null list skips this step.
		if(loadableUserCredentials != null) {
			for(UserCredentials userCredentials : loadableUserCredentials) {
				userCredentials.setId(null);
				userManagementService.saveUserCredentials(userCredentials);
			}
		}
	}

	/**
	 * Fetches the full privilege list once per user and grants the privileges one at a time. The
	 * User returned by each grant is passed into the next call. With no privileges, nothing is
	 * granted.
	 */
	protected void grantAllPrivileges(User user) {
		List<Privilege> privileges = accessManagementService.findAllPrivileges();
		for (Privilege privilege : privileges) {
			user = accessManagementService.grantAuthority(user, privilege);
		}
	}

	public void setLoadableUsers(List<User> loadableUsers) {
		this.loadableUsers = loadableUsers;
	}

	public void setLoadableUsersRelationship(List<UserRelationship> loadableUsersRelationship) {
		this.loadableUsersRelationship = loadableUsersRelationship;
	}
	
	public void setLoadableUserCredentials(List<UserCredentials> loadableUserCredentials) {
		this.loadableUserCredentials = loadableUserCredentials;
	}
	
	public void setAccessManagementService(AccessManagementService accessManagementService) {
		this.accessManagementService = accessManagementService;
	}

	public void setAutomaticRoleUserDataLoader(AutomaticRoleUserDataLoader automaticRoleUserDataLoader) {
		this.automaticRoleUserDataLoader = automaticRoleUserDataLoader;
	}

	public void setUserManagementService(UserManagementService userManagementService) {
		this.userManagementService = userManagementService;
	}

	public boolean isGrantAllPermissions() {
		return grantAllPermissions;
	}

	public void setGrantAllPermissions(boolean grantAllPermissions) {
		this.grantAllPermissions = grantAllPermissions;
	}
}
