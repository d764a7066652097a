/*
 * Product-scoped plugin whose three process methods each take an ActionOutcome and return one,
 * plus an isApplicable check on a description string that returns a boxed Boolean.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.domain.ActionOutcome;

@CanExtend
public interface FlowIntercepterPlugin extends ProductPluggable {

    public ActionOutcome processSave(ActionOutcome o);

    public ActionOutcome processCancel(ActionOutcome o);

    public ActionOutcome processWorkspaceNavigated(ActionOutcome o);

    public Boolean isApplicable(String desc);

}
