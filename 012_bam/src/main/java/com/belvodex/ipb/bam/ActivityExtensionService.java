/*
 * Extension point for activity queries and the activity lifecycle. Implementations supply extra
 * join text, a where-clause fragment and its named parameters, with a separate set of three for
 * activity history queries. They also receive callbacks after an activity is saved, updated or
 * deleted. The fragment and map methods are marked @Nonnull, so they return empty values rather
 * than null.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The service to extend Activity domain to support additional filtering criteria
 */
@SPI
@CanInvoke
@CanExtend
public interface ActivityExtensionService {

    @Nonnull
    String retrieveTablesToJoin();

    @Nonnull
    String retrieveWhereClause();

    @Nonnull
    Map<String, Object> retrieveQueryParams();

    @Nonnull
    String retrieveActivityHistoryTablesToJoin();

    @Nonnull
    String retrieveActivityHistoryWhereClause();

    @Nonnull
    Map<String, Object> retrieveActivityHistoryQueryParams();

    void afterActivitySave(Activity activity);

    void afterActivityUpdate(Activity activity);

    void afterActivityDelete(Activity activity);

}
