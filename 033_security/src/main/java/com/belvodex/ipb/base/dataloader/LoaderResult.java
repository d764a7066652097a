package com.belvodex.ipb.base.dataloader;

/**
 * How many items a loader stored as new and how many it updated.
 */
public class LoaderResult {

    private int created;
    private int updated;

    void countItem(boolean existing) {
        if (existing) {
            updated++;
        } else {
            created++;
        }
    }

    @Override
    public String toString() {
        return created + " created, " + updated + " updated";
    }
}
