/*
 * Exposes whether an item links to a task, and the reference used for that navigation.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.WorkTaskNavigation;

@CanInvoke
public interface BamTaskNavigation {

    boolean isNavigatesToTask();

    @WorkTaskNavigation
    String getTaskNavigationRef();
}
