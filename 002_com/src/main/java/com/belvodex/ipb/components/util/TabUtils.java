package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataGatherContext;

import java.util.List;

/**
 * Tab helper class.
 *
 */
@Internal
public class TabUtils {

    public static final int MAX_TAB_LEVEL = 3;

    /**
     * Check if given tab is selected in context
     * @param context
     * @param tabName
     * @return
     */
    public static boolean isTabSelected(DataGatherContext context, String tabName) {
        // True if the tab appears anywhere in the selected path, not only as the current tab.
        return context.getSelectedTabPath().contains(tabName);
    }

    /**
     * Retrieves tab name of the current selected tab from context
     * @param context
     * @return
     */
    public static String findCurrentTab(DataGatherContext context) {
        return findCurrentTab(context.getSelectedTabPath());
    }

    /**
     * Retrieves tab name of the current selected tab from context. Tab path is taken as a parameter
     * @param selectedTabPath
     * @return
     */
    public static String findCurrentTab(List<String> selectedTabPath) {
        // Walks from the end, so the deepest non-null entry wins: [a, b, null] gives "b". An empty
        // or all-null path gives null.
        for (int i = selectedTabPath.size() - 1; i >= 0; i--) {
            String tabName = selectedTabPath.get(i);
            if (tabName != null) {
                return tabName;
            }
        }
        return null;
    }

}
