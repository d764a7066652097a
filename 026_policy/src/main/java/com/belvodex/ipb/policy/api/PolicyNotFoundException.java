/*
 * Unchecked exception, so callers need not declare it; it carries only a message.
 */
package com.belvodex.ipb.policy.api;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class PolicyNotFoundException extends RuntimeException {

    public PolicyNotFoundException(String msg) {
        super(msg);
    }

}
