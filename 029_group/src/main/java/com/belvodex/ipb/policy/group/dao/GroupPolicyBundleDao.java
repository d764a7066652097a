package com.belvodex.ipb.policy.group.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.dao.PolicyBundleDao;
import com.belvodex.ipb.policy.domain.SubmissionStatus;
import com.belvodex.ipb.policy.group.domain.GroupPolicyBundle;
import com.belvodex.ipb.policy.group.dto.GroupPolicyBundleDto;

import java.util.List;

import javax.validation.constraints.NotNull;

@Internal
public interface GroupPolicyBundleDao extends PolicyBundleDao<GroupPolicyBundle> {
	/**
	 * Finds DTO for bundles associated with case profile
	 */
	List<GroupPolicyBundleDto> findBundlesByCaseProfile(@NotNull String caseProfileNumber);
	
	/**
	 * Finds {@link SubmissionStatus}es for other quotes proposals 
	 */
	List<SubmissionStatus> findOtherQuoteProposalStatuses(@NotNull String quoteNumber, @NotNull String proposalNumber);
	
	/**
	 * Finds bundle by proposal number
	 */
	GroupPolicyBundle findByProposalNumber(@NotNull String proposalNumber);
}
