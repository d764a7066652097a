package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.LookupList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for creation new lookup list. <br/>
 * New lookup names (key values) to go reflected in newLookupNames list. <br/>
 * Previous leaf lookup to go reflected in selectedLookup.
 */
@Internal
public class LookupNamesInfo implements Serializable {

    /**
     * Keeps the serialized form stable. Change it only when older serialized instances must stop
     * being readable.
     */
    private static final long serialVersionUID = 4781386630204407375L;

    private LookupList selectedLookup;

    private boolean newLookupInd;

    /**
     * Starts as an empty list so names can be added without a null check. setNewLookupNames can
     * still replace it with null.
     */
    private List<String> newLookupNames = new ArrayList<>();

    public LookupList getSelectedLookup() {
        return selectedLookup;
    }

    public void setSelectedLookup(LookupList selectedLookup) {
        this.selectedLookup = selectedLookup;
    }

    public boolean isNewLookupInd() {
        return newLookupInd;
    }

    public void setNewLookupInd(boolean newLookupInd) {
        this.newLookupInd = newLookupInd;
    }

    public List<String> getNewLookupNames() {
        return newLookupNames;
    }

    public void setNewLookupNames(List<String> newLookupNames) {
        this.newLookupNames = newLookupNames;
    }

}
