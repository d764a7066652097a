package com.belvodex.ipb.base.security;

/**
 * Gives the login name of the current user.
 */
public interface CurrentUserNameResolver {

    String getCurrentUserName();
}
