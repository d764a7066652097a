/*
 * Subtype that adds no methods to the isOutOfSequence check.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface OutOfSeqCancellationService extends OutOfSequenceTransactionService {
}
