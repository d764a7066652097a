/*
 * Describes one tab in a workspace. It has a name, label and optional order number, plus a
 * visibility rule, a milestone flag, validation callbacks and the component references assigned to
 * it. Tabs can nest, because getChildren returns more tabs.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface Tab extends Identifiable {

    String getTabName();

    void setTabName(String tabName);

    String getTabLabel();

    void setTabLabel(String tabLabel);

    /**
     * The order number is a boxed Integer, so a tab may have none.
     */
    Integer getOrderNr();

    void setOrderNr(Integer orderNr);

    TabVisibilityRule getTabVisibilityRule();

    void setTabVisibilityRule(TabVisibilityRule rule);

    boolean getMilestoneInd();

    void setMilestoneInd(boolean milestone);

    JavaScriptCallbacks getJavaScriptCallbacks();

    void setJavaScriptCallbacks(JavaScriptCallbacks javaScriptCallbacks);

    List<? extends ComponentConfigurationReference> getAssignedItems();

    /**
     * Child tabs form a tree under the workspace's top-level tab list.
     */
    List<? extends Tab> getChildren();

}
