/*
 * Describes one detected change between compared values. It records where the change sits (path,
 * item path, key, element OID) and the old, new and result values in raw and string form. It also
 * holds what kind of value changed, the change kind, how it was resolved, and a number.
 * ComparisonResult finds entries by item path, prunes them by change kind and checks their
 * resolution for pending work, while ChangeLine attaches an entry to a node of the change tree.
 */
package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.aspects.changetracking.ChangeKind;
import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class ChangeInfo {

    private String description;
    private String path;
    private String elementOid;

    private String key;

    /**
     * Matched exactly by ComparisonResult.getChangeInfo, and used as the lookup key into the
     * translated-path map when deciding on automatic application.
     */
    private String itemPath;

    private Object oldValue;
    private String oldValueString;

    private Object newValue;
    private String newValueString;

    private String resultValueString;

    private ChangeType changeType;
    /**
     * When pruning, ComparisonResult keeps only lines whose kind is ChangeKind.CONFLICT, or lines
     * that lead to one.
     */
    private ChangeKind changeKind;
    /**
     * A non-null value marks the entry as a leaf; ComparisonResult treats ResolutionType.pending
     * as work still outstanding.
     */
    private ResolutionType resolution;

    private Long num;

    /**
     * Leaf status depends only on whether a resolution is set, not on the change type or on
     * whether the owning line has sub-lines.
     */
    public boolean getIsLeaf() {
        if (this.resolution != null) {
            return true;
        }
        return false;
    }

    public boolean isMapChange() {
        // Calling equals on the constant keeps this null-safe: an unset change type yields false
        // rather than an exception.
        return ChangeType.map.equals(changeType);
    }

    public boolean isCollectionChange() {
        // Same null-safe test as isMapChange, here for collection changes.
        return ChangeType.collection.equals(changeType);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public void setOldValue(Object oldValue) {
        this.oldValue = oldValue;
    }

    public String getOldValueString() {
        return oldValueString;
    }

    public void setOldValueString(String oldValueString) {
        this.oldValueString = oldValueString;
    }

    public Object getNewValue() {
        return newValue;
    }

    public void setNewValue(Object newValue) {
        this.newValue = newValue;
    }

    public String getNewValueString() {
        return newValueString;
    }

    public void setNewValueString(String newValueString) {
        this.newValueString = newValueString;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getResultValueString() {
        return resultValueString;
    }

    public void setResultValueString(String resultValueString) {
        this.resultValueString = resultValueString;
    }

    public ChangeKind getChangeKind() {
        return changeKind;
    }

    public void setChangeKind(ChangeKind changeKind) {
        this.changeKind = changeKind;
    }

    public ResolutionType getResolution() {
        return resolution;
    }

    public void setResolution(ResolutionType resolution) {
        this.resolution = resolution;
    }

    public String getElementOid() {
        return elementOid;
    }

    public void setElementOid(String elementOid) {
        this.elementOid = elementOid;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        // Shows only the description, the three value strings, the change kind and the resolution;
        // paths, key, element OID, raw values and the number are left out.
        sb.append("[")
                .append("; description: ").append(description)
                .append("; oldValueString: ").append(oldValueString)
                .append("; newValueString: ").append(newValueString)
                .append("; resultValueString: ").append(resultValueString)
                .append("; changeKind: ").append(changeKind)
                .append("; resolution: ").append(resolution)
                .append("]");
        return sb.toString();
    }

    public String getItemPath() {
        return itemPath;
    }

    public void setItemPath(String itemPath) {
        this.itemPath = itemPath;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(ChangeType changeType) {
        this.changeType = changeType;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }
}
