/*
 * Declares persistence for PolicyBORTransfer rows tied to a BORTransfer or a BORTransferGroup. It
 * supports state-based updates, lookup and locking by policy number and effective date, and
 * deletion of every transfer assigned to a BORTransfer.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.BORTransfer;
import com.belvodex.ipb.policy.domain.BORTransferGroup;
import com.belvodex.ipb.policy.domain.PolicyBORTransfer;
import com.belvodex.ipb.policy.domain.PolicyBORTransferStatus;

import java.util.Date;
import java.util.List;

@Internal
public interface PolicyBORTransferDao extends GenericDAO<PolicyBORTransfer, Long> {

    /**
     * Takes both a current state and an updateState, and returns a list of PolicyBORTransfer.
     */
    List<PolicyBORTransfer> findByBORTransferAndUpdate(BORTransfer borTransfer, PolicyBORTransferStatus state, PolicyBORTransferStatus updateState);

    List<PolicyBORTransfer> findProcessingByBORTransferGroup(BORTransferGroup borTransferGroup);

    List<PolicyBORTransfer> findPolicyBorTransfersByBORTransferId(Long bORTransferId);

    /**
     * Takes the same three arguments as findByBORTransferAndUpdate, but returns an int instead of
     * the rows.
     */
    int updateByBORTransferAndState(BORTransfer borTransfer, PolicyBORTransferStatus state, PolicyBORTransferStatus updateState);

    PolicyBORTransfer findPolicyBORTransfer(String policyNumber, Date effectiveDate);

    /**
     * Takes the same policy number and effective date key as findPolicyBORTransfer, and returns
     * nothing.
     */
    void lock(String policyNumber, Date effectiveDate);

    void deleteTransfersAssignedToBORTransfer(BORTransfer borTransfer);
}
