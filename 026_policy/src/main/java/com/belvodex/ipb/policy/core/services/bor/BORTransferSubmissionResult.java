/*
 * Holds a submitted single transfer request together with the policy summary it was submitted
 * against; it is the return type of submitSingleBORTransfer and has no setters.
 */
package com.belvodex.ipb.policy.core.services.bor;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.SingleBORTransfer;

@Internal
public class BORTransferSubmissionResult {

	private SingleBORTransfer transferRequest;
	private PolicySummary policy;

	/**
	 * Arguments are stored as given, with no null checks, and the getters return those same
	 * references.
	 */
	public BORTransferSubmissionResult(SingleBORTransfer transferRequest, PolicySummary policy) {
		super();
		this.transferRequest = transferRequest;
		this.policy = policy;
	}

	public SingleBORTransfer getTransferRequest() {
		return transferRequest;
	}

	public PolicySummary getPolicy() {
		return policy;
	}
}
