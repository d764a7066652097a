package com.belvodex.ipb.policy;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Interface that defines operations of document which may be a child of another document
 */
@Internal
public interface IChildRoot {

    /**
     * @return policy id of the parent document
     */
    Long getParentPolicyId();

}
