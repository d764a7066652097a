/*
 * Contract with methods to open and close a serialization session.
 */
package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface SerializationSessionController {

    void openSession();

    void closeSession();
}
