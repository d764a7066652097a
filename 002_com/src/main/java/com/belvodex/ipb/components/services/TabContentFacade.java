package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataGatherContext;

/**
 * Change tab from ui.
 */
@Internal
public interface TabContentFacade {
    /**
     * Change tab.
     *
     * @param tabName New tab name
     * @param context dataGatherContext for ui
     */
    void changeTab(String tabName, DataGatherContext context);
}
