package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.google.common.base.Function;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Utility methods for {@link Tab}s.
 */
@Internal
public final class Tabs {


    private Tabs() {
    }

    /**
     * @return  <code>Predicate</code> which matches tab UUID. This predicate can be used with Google Guava Iterables
     * only.
     *
     * @param uuid <code>String</code> UUID describing a tab.
     */
    public static Predicate<Tab> uuidMatches(String uuid) {
        return new UUIDPredicate(uuid);
    }

    private static class UUIDPredicate implements Predicate<Tab> {

        private final String uuid;

        private UUIDPredicate(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public boolean apply(Tab tab) {
            // The tab's UUID must not be null, since equals is called on it rather than on the
            // argument.
            return tab.getUuid().equals(uuid);
        }
    }

    /**
     * @return <code>Function</code> which returns tab label. This function can be used with Google Guava Iterables
     * only.
     */
    public static Function<Tab, String> getLabel() {
        // The stateless enum constant is one shared instance, so every call returns the same
        // function.
        return LabelFunction.INSTANCE;
    }

    private static enum LabelFunction implements Function<Tab, String> {

        INSTANCE;

        @Override
        public String apply(Tab tab) {
            return tab.getTabLabel();
        }
    }

    /**
     * @return <code>Function</code> which returns tab children. This function can be used with Google Guava Iterables
     * only.
     */
    public static Function<Tab, List<Tab>> getChildren() {
        return ChildrenFunction.INSTANCE;
    }

    private static enum ChildrenFunction implements Function<Tab, List<Tab>> {

        INSTANCE;

        @Override
        public List<Tab> apply(Tab tab) {
            return (List<Tab>) tab.getChildren();
        }
    }


    /**
     * Adds <code>Tab</code> to list of tab's children.
     *
     * @param parent <code>Tab</code> which will get additional children.
     * @param child <code>Tab</code> child which will be added as a parent's child.
     */
    public static void addChild(Tab parent, Tab child) {
        // The parent's children list must not be null; the child is appended at the end and
        // duplicates are not checked.
        ((List<Tab>) parent.getChildren()).add(child);
    }


    /**
     * Find a tab by its name in passes tab list, searching nested children as well.
     * @param tabName <code>String</code> containing tab name
     * @param tabList <code>List</code> of {@link Tab}s to search in.
     * @return <code>Tab</code> if tab found, <code>null</code> otherwise.
     */
    public static Tab findTabByTabName(String tabName, List<? extends Tab> tabList) {
        // A null or blank name returns null without searching.
        if (!StringUtils.hasText(tabName)) {
            return null;
        }
        // Depth-first, parent before children: the first match in list order wins. tabList itself
        // must not be null.
        for (Tab tab : tabList) {
            if (tabName.equals(tab.getTabName())) {
                return tab;
            }
            if (tab.getChildren() != null) {
                Tab childTab = findTabByTabName(tabName, tab.getChildren());
                if (childTab != null) {
                    return childTab;
                }
            }
        }
        return null;
    }

    /**
     * Remove a tab by its tab name in passes tab list;
     * @param tabName <code>String</code> containing tab name
     * @param tabList <code>List</code> of {@link Tab}s to search in.
     * @return <code>Tab</code> if tab found, <code>null</code> otherwise.
     */
    public static Tab removeTab(String tabName, List<? extends Tab> tabList) {
        if (!StringUtils.hasText(tabName)) {
            return null;
        }
        for (Tab tab : tabList) {
            if (tabName.equals(tab.getTabName())) {
                // Returning right after the removal means the loop's iterator is never advanced
                // over the changed list, which would otherwise throw
                // ConcurrentModificationException. Only the first match is removed.
                tabList.remove(tab);
                return tab;
            }
            if (tab.getChildren() != null) {
                Tab childTab = removeTab(tabName, tab.getChildren());
                if (childTab != null) {
                    return childTab;
                }
            }
        }
        return null;
    }


    /**
     * checks if tab is available in tabList with partent list to provide context
     * @param tabName <code>String</code> name
     * @param tabList <code>List</code> of {@link Tab}
     * @param tabHierarchy <code>List</code> parent hierarchy of a {@link Tab}
     * @return <code>tab</code> available or not
     */
    public static boolean isTabPresent(String tabName, List<? extends Tab> tabList, List<Tab> tabHierarchy) {
        // tabHierarchy is a path stack. On true it holds the path from the top level down to the
        // matched tab. On false every entry this call added has been removed again.
        for (Tab tab : tabList) {
            tabHierarchy.add(tab);
            // Tab names must not be null here, unlike in findTabByTabName.
            if (tab.getTabName().equals(tabName)) {
                return true;
            }
            else if (tab.getChildren() != null) {
                if (isTabPresent(tabName, tab.getChildren(), tabHierarchy)) {
                    return true;
                }
            }
            // Popping the tab before trying the next sibling keeps the path free of dead branches.
            tabHierarchy.remove(tab);
        }
        return false;
    }

    /**
     * find tab by component reference name
     */
    public static Tab findTabByRefName(String referenceName, List<? extends Tab> tabs) {
        if(tabs == null) {
            return null;
        }
        for (Tab iTab : tabs) {
            // Children are searched first, so a descendant holding the reference is returned
            // before the tab itself. Null children lists are allowed.
            Tab rtnTab = findTabByRefName(referenceName, iTab.getChildren());
            if(rtnTab != null) {
                return rtnTab;
            }
            for (ComponentConfigurationReference config : iTab.getAssignedItems()) {
                if (config.getComponentReferenceName().equals(referenceName)) {
                    rtnTab = iTab;
                    return rtnTab;
                }
            }
        }
        return null;
    }

    /**
     * Check if every level of the tab hierarchy has at most one child
     * @param parrent - top level tab
     */
    public static boolean hasOneChildren(Tab parrent) {
        // A null or empty children list counts as valid. The check then walks down the single
        // child of each level.
        if (!CollectionUtils.isEmpty(parrent.getChildren())) {
            List<? extends Tab> childrens = parrent.getChildren();
            if (childrens.size() > 1) {
                return false;
            }
            if (childrens.size() == 1) {
                return hasOneChildren(childrens.get(0)); // nested check for next level
            }
        }
        return true;
    }

    /**
     * The flat list is in pre-order. For example, A with children B and C, where B has child D,
     * gives A, B, D, C.
     */
    public static List<Tab> getFlatTablist(WorkspaceConfiguration ws) {
        List<Tab> flatTabList = new ArrayList<>();
        processChildren(ws.getTabs(), flatTabList);
        return flatTabList;
    }

    public static List<Tab> getFlatChildTablist(Tab tab) {
        List<Tab> flatTabList = new ArrayList<>();
        processChildren(tab.getChildren(), flatTabList);
        return flatTabList;
    }


    /**
     * As in the search methods, a null children list is treated as having no children.
     */
    private static void processChildren(List<? extends Tab> tabs, List<Tab> result) {
        if (tabs == null) {
            return;
        }
        for (Tab tab : tabs) {
            result.add(tab);
            processChildren(tab.getChildren(), result);
        }
    }

}
