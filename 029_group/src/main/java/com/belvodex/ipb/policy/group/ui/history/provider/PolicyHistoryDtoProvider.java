/*
 * Declares one contract that turns a master policy and its rate history into a list of coverage
 * definition history DTOs.
 */
package com.belvodex.ipb.policy.group.ui.history.provider;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;
import com.belvodex.ipb.policy.group.domain.history.PolicyRateHistory;
import com.belvodex.ipb.policy.group.dto.history.GroupCoverageDefinitionHistoryDto;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Builds coverage definition history DTOs for a master policy from its rate history.
 */
@CanInvoke
public interface PolicyHistoryDtoProvider {

    /**
     * Both arguments are annotated non-null; the contract leaves the list's size and order to each
     * implementation.
     */
    List<GroupCoverageDefinitionHistoryDto> createPolicyHistoryDtoList(@Nonnull MasterPolicy masterPolicy,
                                                                       @Nonnull PolicyRateHistory rateHistory);
}
