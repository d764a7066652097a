/*
 * Tracks per-tab visibility and disabled flags at runtime, keyed by tab name. Every read and write
 * goes through getTabDescriptor, which creates and stores a default descriptor on first access.
 * Even isTabVisible therefore adds an entry, and two Tab objects with the same name share one
 * descriptor.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.HashMap;
import java.util.Map;

/**
 * This contains runtime tab data information, such as visibility and disabled state
 */
@Internal
public class RuntimeTabData {

    @Internal
    public class TabDescriptor {
        /**
         * A tab that was never set reads as visible and not disabled.
         */
        public boolean visible = true;
        public boolean disabled = false;

        public boolean getVisible() {
            return visible;
        }

        public boolean getDisabled() {
            return disabled;
        }
    }

    private HashMap<String, TabDescriptor> tabDescriptors = new HashMap<String, RuntimeTabData.TabDescriptor>();

    /**
     * Looks up by tab.getTabName() and stores a new descriptor under that name when none exists.
     */
    private TabDescriptor getTabDescriptor(Tab tab){
        TabDescriptor descriptor = tabDescriptors.get(tab.getTabName());
        if (descriptor == null){
            descriptor = new TabDescriptor();
            tabDescriptors.put(tab.getTabName(), descriptor);
        }
        return descriptor;
    }

    public void setTabVisible(Tab tab, boolean visible){
        TabDescriptor descriptor = getTabDescriptor(tab);
        descriptor.visible = visible;
    }

    public void setTabDisabled(Tab tab, boolean disabled){
        TabDescriptor descriptor = getTabDescriptor(tab);
        descriptor.disabled = disabled;
    }

    public boolean isTabVisible(Tab tab){
        return getTabDescriptor(tab).visible;
    }

    public boolean isTabDisabled(Tab tab){
        return getTabDescriptor(tab).disabled;
    }

    /**
     * Returns the live map, so changes made through it affect later lookups.
     */
    public Map<String, TabDescriptor> getTabDescriptors() {
        return this.tabDescriptors;
    }

}
