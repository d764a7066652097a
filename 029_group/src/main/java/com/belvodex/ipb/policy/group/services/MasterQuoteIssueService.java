/*
 * Declares a single quote issue operation identified by a Long quote id.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface MasterQuoteIssueService {

    void issueQuote(Long quoteId);

}
