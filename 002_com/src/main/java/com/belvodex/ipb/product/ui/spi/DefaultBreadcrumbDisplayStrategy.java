/*
 * Supplies the fallback breadcrumb policy, under which no root entity, workspace, tab or component
 * context ever hides the navigation breadcrumb.
 */
package com.belvodex.ipb.product.ui.spi;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 *  Default implementation that always displays the breadcrumb.
 */
@Internal
public class DefaultBreadcrumbDisplayStrategy implements BreadcrumbDisplayStrategy
{

    @Override
	public boolean shouldDisplay(
            IEntityInfo root,
            String currentWorkspaceName,
            String currentTabName,
            String currentComponentReferenceName) {
        // None of the four arguments is read, so null values are accepted and cannot change the
        // result.
        return true;
    }

}
