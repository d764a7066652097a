/*
 * Compares the entities in a ComparisonContext and returns the differences as a list of Change.
 */
package com.belvodex.ipb.policy.services.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface PFEntityComparisonService {
    List<Change> compare(ComparisonContext context);
}
