/*
 * Extends NumberGeneratorService with one method that returns the next proposal number as a
 * String.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.numbergenerator.services.NumberGeneratorService;

@CanInvoke
public interface ProposalNumberGeneratorService extends NumberGeneratorService {
    String getNextProposalNumber();
}
