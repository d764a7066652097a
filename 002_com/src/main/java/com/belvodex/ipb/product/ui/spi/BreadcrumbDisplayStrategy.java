package com.belvodex.ipb.product.ui.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 * A breadcrumb display strategy that controls breadcrumb availability.
 */
@CanExtend
@SPI
public interface BreadcrumbDisplayStrategy {

    /**
     * Check if the navigation breadcrumb should be shown.
     *
     * @param root the root document, e.g. policy or claim object
     * @param currentWorkspaceName the current workspace name
     * @param currentTabName the current tab name
     * @param currentComponentReferenceName the current component reference name
     * @return if the navigation breadcrumb should be shown
     */

    boolean shouldDisplay(
            IEntityInfo root,
            String currentWorkspaceName,
            String currentTabName,
            String currentComponentReferenceName);

}
