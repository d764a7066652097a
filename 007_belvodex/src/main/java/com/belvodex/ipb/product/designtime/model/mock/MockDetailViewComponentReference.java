/*
 * Stands in for a detail-view component reference: the reference name, displayed-attribute list
 * and table row count are stored and can be changed, while the controls, label, sort and filter
 * flags are fixed values that their setters ignore.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.DetailViewAttributeReference;
import com.belvodex.ipb.product.designtime.model.DetailViewComponentReference;

import java.util.ArrayList;
import java.util.List;

@Internal
public class MockDetailViewComponentReference implements DetailViewComponentReference {

    private String componentReferenceName;
    private List<DetailViewAttributeReference> displayedAttributes = new ArrayList<>();
    /**
     * Defaults to 3 rows until setTableRowCount is called; no range is enforced, so zero or
     * negative values are kept as given.
     */
    private int tableRowCount = 3;

    public MockDetailViewComponentReference() {
    }

    public MockDetailViewComponentReference(String componentReferenceName) {
        this.componentReferenceName = componentReferenceName;
    }

    @Override
    public String getUuid() {
        return null;
    }

    @Override
    public String getComponentReferenceName() {
        return componentReferenceName;
    }

    @Override
    public void setComponentReferenceName(String compoentReferenceName) {
        componentReferenceName = compoentReferenceName;
    }

    /**
     * Fixed at true; setShowControls below does not change it.
     */
    @Override
    public boolean getShowControls() {
        return true;
    }

    @Override
    public void setShowControls(boolean showControls) {
    }

    @Override
    public boolean getShowLabel() {
        return false;
    }

    @Override
    public void setShowLabel(boolean showLabel) {

    }

    /**
     * Returns the backing list itself rather than a copy; it starts empty for both constructors
     * and nothing in this class adds to it.
     */
    @Override
    public List<? extends DetailViewAttributeReference> getDisplayedAttributes() {
        return displayedAttributes;
    }

    @Override
    public int getTableRowCount() {
        return tableRowCount;
    }

    @Override
    public void setTableRowCount(int tableRowCount) {
        this.tableRowCount = tableRowCount;
    }

    @Override
    public boolean getShowSort() {
        return false;
    }

    @Override
    public void setShowSort(boolean showControls) {
    }

    @Override
    public boolean getShowFilter() {
        return false;
    }

    @Override
    public void setShowFilter(boolean showLabel) {
    }
}
