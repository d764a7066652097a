// Stand-in for the missing outside security product (epb): a user's reference. It sits with the app's code rather
// than in stubs/ because it names the app's own UserProfile and UserRef.
package com.belvodex.epb.security.dto;

import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.parties.domain.UserProfile;

public final class UserHelper {

    private UserHelper() {
    }

    public static UserRef asRef(UserProfile user) {
        return user == null ? null : new UserRef(user.getId(), user.getDomain(), user.getName(), user.getFirstName(),
                user.getLastName(), user.getAgencyNumber());
    }
}
