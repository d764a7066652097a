/*
 * Mutable display settings for one referenced component in a detail view: its reference name,
 * flags for label, controls, sort and filter, a table row count and the attributes to display.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

@CanInvoke
public class DetailViewComponentReference extends BaseEntity {

    private String componentReferenceName;
    private boolean showLabel;
    /**
     * Controls default to shown, while label, sort and filter default to false.
     */
    private boolean showControls = true;
    private boolean showSort;
    private boolean showFilter;
    /**
     * Defaults to three rows; the setter accepts any int without a range check.
     */
    private int tableRowCount = 3;

    /**
     * Has no setter; getDisplayedAttributes returns this list itself, so callers add attributes to
     * it in place.
     */
    private List<DetailViewAttributeReference> displayedAttributes = new ArrayList<>();

    public DetailViewComponentReference() {

    }

    /**
     * Sets only the name; every other field keeps the defaults above, as it does with the
     * no-argument constructor.
     */
    public DetailViewComponentReference(String componentReferenceName) {
        this.componentReferenceName = componentReferenceName;
    }

    public String getComponentReferenceName() {
        return componentReferenceName;
    }

    public void setComponentReferenceName(String componentReferenceName) {
        this.componentReferenceName = componentReferenceName;
    }

    public boolean getShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public boolean getShowControls() {
        return showControls;
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
    }

    public List<DetailViewAttributeReference> getDisplayedAttributes() {
        return displayedAttributes;
    }

    public int getTableRowCount() {
        return tableRowCount;
    }

    public void setTableRowCount(int tableRowCount) {
        this.tableRowCount = tableRowCount;
    }

    public boolean getShowSort() {
        return showSort;
    }

    public void setShowSort(boolean showSort) {
        this.showSort = showSort;
    }

    public boolean getShowFilter() {
        return showFilter;
    }

    public void setShowFilter(boolean showFilter) {
        this.showFilter = showFilter;
    }
}
