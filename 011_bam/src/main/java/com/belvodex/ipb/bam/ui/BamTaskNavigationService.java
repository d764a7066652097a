/*
 * Builds the details page address for a given task id.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface BamTaskNavigationService {
    String getTaskDetailsUrl(String taskId);
}
