package com.belvodex.ipb.product.ui.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 * Optional question component display strategy.
 */
@CanExtend
@SPI
public interface OptionalQuestionDisplayStrategy {

    /**
     * Check if the component should be disabled.
     *
     * @param root the root document, e.g. policy or claim object
     * @param currentWorkspaceName the current workspace name
     * @param currentTabName the current tab name
     * @param currentComponentReferenceName the current component reference name
     * @return the component should be disabled
     */

    boolean shouldDisable(IEntityInfo root,
                          String currentWorkspaceName,
                          String currentTabName,
                          String currentComponentReferenceName);

}
