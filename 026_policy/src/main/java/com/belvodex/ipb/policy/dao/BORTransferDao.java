/*
 * Declares persistence for BORTransfer entities with Long keys. It offers lookups by policy number
 * and effective date, lookups by effective date alone, status filtering, a progress counter, a
 * save-or-update and clearing of a bulk transfer's policy numbers.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.BORTransfer;
import com.belvodex.ipb.policy.domain.BORTransferStatus;
import com.belvodex.ipb.policy.domain.BulkBORTransfer;
import com.belvodex.ipb.policy.domain.SingleBORTransfer;
import com.belvodex.ipb.policy.dto.BORTransferInfo;

import java.util.Date;
import java.util.List;

@Internal
public interface BORTransferDao extends GenericDAO<BORTransfer, Long> {
    SingleBORTransfer findSingleBORTransfer(String policyNumber, Date effectiveDate);

    /**
     * Uses the same policy number and date key as findSingleBORTransfer, but is declared to return
     * a BORTransfer.
     */
    BORTransfer findBORTransfer(String policyNumber, Date effectiveDate);

    List<BORTransferInfo> findBORTransfersInfo(String policyNumber, Date effectiveDate, BORTransferStatus status);

    List<BORTransfer> findBORTransfersByEffectiveDate(Date effectiveDate);

    /**
     * Takes both a processed count and a total count along with the transfer, and returns nothing.
     */
    void incrementProcessedPolicyCount(BORTransfer borTransfer, int processedCount, int totalCount);

    BORTransfer saveOrUpdate(BORTransfer borTransfer);

    /**
     * Returns one SingleBORTransfer for the policy number and date whose status is not in the
     * given list.
     */
    SingleBORTransfer findBORTransferNotInStatuses(String policyNumber, Date effectiveDate, List<BORTransferStatus> statuses);
    
    BORTransfer findBORTransfer(Long id);

    void clearBulkBorTransferPolicyNumbers(BulkBORTransfer borTransfer);
}
