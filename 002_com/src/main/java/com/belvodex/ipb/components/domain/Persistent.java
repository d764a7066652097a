package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.dto.ComponentSaveInfo;

/**
 * load is handed an existing ComponentInfo along with the load info, while save works from the
 * ComponentSaveInfo alone.
 */
@CanExtend
@CanInvoke
public interface Persistent {

    /**
     * Save component instance
     *
     * @param saveInfo
     *            - {@link ComponentSaveInfo}
     * @return component instance - {@link ComponentInfo}
     */
    public ComponentInfo save(ComponentSaveInfo saveInfo);

    /**
     * Load component instance
     *
     * @param loadInfo
     *            - {@link ComponentLoadInfo}
     * @param componentInfo
     *            - {@link ComponentInfo}
     * @return component instance - {@link ComponentInfo}
     */
    public ComponentInfo load(ComponentLoadInfo loadInfo, ComponentInfo componentInfo);

}
