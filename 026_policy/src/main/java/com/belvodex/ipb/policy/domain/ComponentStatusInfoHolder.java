/*
 * Implemented by objects that expose the list of component status entries belonging to a policy.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@Deprecated
@CanInvoke
@CanExtend
public interface ComponentStatusInfoHolder {

    List<ComponentStatusInfo> getComponentStatusInfos();
}
