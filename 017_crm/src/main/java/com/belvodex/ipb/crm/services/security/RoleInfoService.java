/*
 * Declares one lookup that returns role names as a list of strings.
 */
package com.belvodex.ipb.crm.services.security;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.List;

@Internal
public interface RoleInfoService {
    List<String> getAllRoles();
}
