package com.belvodex.ipb.base.security;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.parties.domain.UserProfile;

/**
 * Provides functionality to return information about current user.
 * 
 */
@CanInvoke
public interface CurrentUserService {

	/**
	 * 
	 * @return UserProfile of current user.
	 */
	public UserProfile getCurrentUser();

	/**
	 * Returns reference to object that can be used to find full information
	 * about current user
	 * 
	 * @return UserRef to current user.
	 */
	public UserRef getCurrentUserRef();

}
