/*
 * Declares a predicate that decides, using the given AuthorizationService, whether an object
 * passes a security check.
 */
package com.belvodex.ipb.base.security;

import com.belvodex.epb.security.services.AuthorizationService;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface SecurityChecker {
	public boolean check(Object object, AuthorizationService authorizationService);
}
