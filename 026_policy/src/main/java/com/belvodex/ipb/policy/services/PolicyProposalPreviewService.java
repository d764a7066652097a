package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyProposeTxInfo;

/**
 * Extension points for Proposal preview
 */
@Internal
public interface PolicyProposalPreviewService {

    /**
     *  Generates XSL:FO based on the information in the existing policy.
     *  Now product logic udu extension to populate transferObject <tt>PolicySummary</tt> with required risk items.
     *
     * @param transferObject  storage status policy info
     * @param details         context information for proposal preview generation, for example {@code blobName} and {@code sharedFolder}
     */
    String generateProposalPreview(PolicySummary transferObject, PolicyProposeTxInfo details);
}
