/*
 * Models a workspace tab: its name, label, order number, visibility rule, JavaScript callbacks,
 * assigned component references and child tabs, each held in a field and handed back as is. Each
 * instance gets a random identifier from java.util.UUID at construction, and no method changes it.
 * The milestone flag is fixed at false, and its setter keeps nothing.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.JavaScriptCallbacks;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.TabVisibilityRule;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Internal
public class MockTab implements Tab {

    /**
     * Random per instance, so two tabs made from the same label still have different ids.
     */
    private String uuid = UUID.randomUUID().toString();
    private String label;
    private String name;
    private List<ComponentConfigurationReference> assignedItems = new ArrayList<ComponentConfigurationReference>();
    /**
     * The wildcard type means children can be read through getChildren but not added there;
     * setChildren replaces the whole list instead.
     */
    private List<? extends Tab> children = new ArrayList<Tab>();
    private TabVisibilityRule tabVisibilityRule;
    private JavaScriptCallbacks javaScriptCallbacks;
    private Integer orderNr;

    public MockTab() {
    }

    /**
     * Uses one string for both label and name, so new MockTab("Main") reads "Main" from getTabName
     * and getTabLabel until either setter changes one of them.
     */
    public MockTab(String labelAndName) {
        this.label = labelAndName;
        this.name = labelAndName;
    }

    @Override
    public String getTabName() {
        return name;
    }

    @Override
    public void setTabName(String tabName) {
        this.name = tabName;
    }

    @Override
    public String getTabLabel() {
        return this.label;
    }

    @Override
    public void setTabLabel(String tabLabel) {
        this.label = tabLabel;
    }

    @Override
    public Integer getOrderNr() {
        return this.orderNr;
    }

    @Override
    public void setOrderNr(Integer orderNr) {
        this.orderNr = orderNr;
    }

    @Override
    public TabVisibilityRule getTabVisibilityRule() {
        return tabVisibilityRule;
    }

    @Override
    public void setTabVisibilityRule(TabVisibilityRule tabVisibilityRule) {
        this.tabVisibilityRule = tabVisibilityRule;
    }

    @Override
    public boolean getMilestoneInd() {
        return false;
    }

    @Override
    public void setMilestoneInd(boolean milestoneInd) {
    }

    @Override
    public JavaScriptCallbacks getJavaScriptCallbacks() {
        return javaScriptCallbacks;
    }

    @Override
    public void setJavaScriptCallbacks(JavaScriptCallbacks javaScriptCallbacks) {
        this.javaScriptCallbacks = javaScriptCallbacks;
    }

    @Override
    public List<ComponentConfigurationReference> getAssignedItems() {
        return assignedItems;
    }

    /**
     * Not part of the Tab interface; it replaces the list reference, so the caller's list becomes
     * the live assigned-items list.
     */
    public void setAssignedItems(List<ComponentConfigurationReference> assignedItems) {
        this.assignedItems = assignedItems;
    }

    @Override
    public List<? extends Tab> getChildren() {
        return children;
    }

    public void setChildren(List<? extends Tab> children) {
        this.children = children;
    }

    @Override
    public String getUuid() {
        return uuid;
    }
}
