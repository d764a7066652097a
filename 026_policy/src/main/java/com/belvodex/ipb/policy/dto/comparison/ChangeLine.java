/*
 * One node in a tree of changes, carrying a path fragment, description and order number, an
 * optional ChangeInfo, and child lines.
 */
package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.List;

@Internal
public class ChangeLine {

    private String pathFragment;

    private String description;

    private Integer orderNr;

    private ChangeInfo changeInfo;

    private List<ChangeLine> subLines;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ChangeInfo getChangeInfo() {
        return changeInfo;
    }

    public void setChangeInfo(ChangeInfo changeInfo) {
        this.changeInfo = changeInfo;
    }

    public List<ChangeLine> getSubLines() {
        // Created lazily so callers never get null. The live list is returned, and
        // ComparisonResult removes entries from it directly, so changes made through it alter this
        // tree.
        if (subLines == null) {
            subLines = new ArrayList<>();
        }
        return subLines;
    }

    public String getPathFragment() {
        return pathFragment;
    }

    public void setPathFragment(String pathFragment) {
        this.pathFragment = pathFragment;
    }

    public Integer getOrderNr() {
        return orderNr;
    }

    public void setOrderNr(Integer orderNr) {
        this.orderNr = orderNr;
    }
}
