/*
 * Supplies the fallback optional question policy, under which no root entity, workspace, tab or
 * component context ever marks the component disabled.
 */
package com.belvodex.ipb.product.ui.spi;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 * Default implementation that never disables the component.
 */
@Internal
public class DefaultOptionalQuestionDisplayStrategy implements OptionalQuestionDisplayStrategy {

    @Override
	public boolean shouldDisable(
            IEntityInfo root,
            String currentWorkspaceName,
            String currentTabName,
            String currentComponentReferenceName) {
        // Arguments are never read, so null values cannot affect the outcome.
        return false;
    }

}
