package com.belvodex.ipb.policy.group.dto.history;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * The rate history of one classification group of a coverage, as the policy history view shows it.
 */
@CanExtend
@CanInvoke
public class ClassificationGroupCoverageRelationshipHistoryDto {
}
