// Stand-in for the missing outside security product (epb): checks of the current user's authorities by name.
package com.belvodex.epb.security.services;

public interface AuthorizationService {

    boolean granted(String authority);

    boolean allGranted(String... authorities);

    boolean anyGranted(String... authorities);
}
