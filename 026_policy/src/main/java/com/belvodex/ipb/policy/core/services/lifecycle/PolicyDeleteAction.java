/*
 * Contract for deleting a policy by its numeric identifier, returning nothing.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface PolicyDeleteAction {

    void delete(Long id);

}
