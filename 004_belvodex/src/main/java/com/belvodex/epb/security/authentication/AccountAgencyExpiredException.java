/*
 * A distinct subtype of Spring Security's AccountExpiredException, so handlers can catch it
 * separately; both constructors pass message and cause unchanged to the parent.
 */
package com.belvodex.epb.security.authentication;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.springframework.security.authentication.AccountExpiredException;

@CanInvoke
public class AccountAgencyExpiredException extends AccountExpiredException {
    private static final long serialVersionUID = 1L;

    public AccountAgencyExpiredException(String msg) {
        super(msg);
    }

    public AccountAgencyExpiredException(String msg, Throwable t) {
        super(msg, t);
    }
}
