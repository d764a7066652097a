package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.domain.DataGatherContext;

/**
 * Optional hook. The setter receives the data gather context that the engine otherwise sets up
 * itself.
 */
@CanExtend
public interface DataGatherContextAware {

    /**
     * Engine takes care of the data gather context setup,
     * but for some usage scenarios implementing this interface is still needed.
     * Please implement this interface only for components annotated with {@link com.belvodex.ipb.base.annotations.CanInvoke}
     */
    void setDataGatherContext(DataGatherContext context);
}
