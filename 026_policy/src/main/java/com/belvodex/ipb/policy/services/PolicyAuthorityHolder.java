package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PersonInfoEntity;

/**
 * Holds an user object for capturing the information of the authorized Insurer for submitting jobs.
 */
@CanExtend
@CanInvoke
public interface PolicyAuthorityHolder extends IHolder<PersonInfoEntity> {

    void clearAuthorizedRequestor();

    /**
     * Takes a person ID as a string, not a PersonInfoEntity.
     */
    void authorizeInsurer(String personId);

    /**
     * Returns the requestor as a string.
     */
    String getAuthorizedRequestor();

}
