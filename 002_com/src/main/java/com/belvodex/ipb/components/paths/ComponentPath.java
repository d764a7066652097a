/*
 * Holds an ordered list of steps from one component reference to another, built by appending and
 * read by index or whole.
 */
package com.belvodex.ipb.components.paths;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.List;

@Internal
public class ComponentPath {

    private List<ComponentPathEntry> entries = new ArrayList<ComponentPathEntry>();

    public void addEntry(ComponentPathEntry entry) {
        entries.add(entry);
    }

    /**
     * Returns the live list, so a caller's changes alter this path.
     */
    public List<ComponentPathEntry> getEntries() {
        return entries;
    }

    public ComponentPathEntry getEntry(int index) {
        return entries.get(index);
    }

    public int length() {
        return entries.size();
    }
}
