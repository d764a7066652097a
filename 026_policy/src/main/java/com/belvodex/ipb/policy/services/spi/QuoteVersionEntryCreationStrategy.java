package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.QuoteVersion;

/**
 * Quote Version entry creation strategy.
 */
@CanInvoke
public interface QuoteVersionEntryCreationStrategy {

    /**
     * Create new quote version.
     * 
     * @param policy
     *            policy to create version for
     * @param versionToCopy
     *            version to copy from
     * @return created quote version info
     */
    QuoteVersion createQuoteVersionEntry(PolicySummary policy, QuoteVersion versionToCopy);
}
