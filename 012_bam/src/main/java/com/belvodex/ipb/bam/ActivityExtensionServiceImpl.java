/*
 * Default no-op implementation of ActivityExtensionService. Each fragment method returns an empty
 * string, both parameter methods return an empty map, and the three after-activity callbacks do
 * nothing. Returning empty values instead of null keeps to the @Nonnull contract.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.Internal;

import java.util.Collections;
import java.util.Map;

@Internal
public class ActivityExtensionServiceImpl implements ActivityExtensionService {

    @Override
    public String retrieveTablesToJoin() {
        return "";
    }

    @Override
    public String retrieveWhereClause() {
        return "";
    }

    @Override
    public Map<String, Object> retrieveQueryParams() {
        // Collections.emptyMap() is immutable, so a caller that wants to add parameters must copy
        // it first.
        return Collections.emptyMap();
    }

    @Override
    public String retrieveActivityHistoryTablesToJoin() {
        return "";
    }

    @Override
    public String retrieveActivityHistoryWhereClause() {
        return "";
    }

    @Override
    public Map<String, Object> retrieveActivityHistoryQueryParams() {
        return Collections.emptyMap();
    }

    @Override
    public void afterActivitySave(Activity activity) {
    }

    @Override
    public void afterActivityUpdate(Activity activity) {
    }

    @Override
    public void afterActivityDelete(Activity activity) {
    }
}
