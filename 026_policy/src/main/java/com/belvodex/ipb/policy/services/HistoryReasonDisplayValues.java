package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.dto.PolicyTxHistoryInfo;
import com.belvodex.ipb.policy.dto.product.PolicyProductInfo;

import java.util.List;

/**
 * The three getReasonDisplayValue overloads differ in scope. The deprecated transaction-type form
 * supports only the global component lookup value. The lookup-type form resolves historical
 * reasons. The product form covers the other configuration layers. fillReasonDisplayValues returns
 * nothing, so it sets values on the given history entries.
 */
@Internal
public interface HistoryReasonDisplayValues {

    /**
     * Gets display value for reason code and transaction type.
     * Only global component lookup value is supported. For other configuration layers see {@link #getReasonDisplayValue(PolicyProductInfo, String, PolicyTransactionType)}
     *
     * @param reasonCode        reason code
     * @param transactionType   tx type
     *
     * @return display value
     */
    @Deprecated
    String getReasonDisplayValue(String reasonCode, PolicyTransactionType transactionType);

    /**
     * Get historical reason display value.
     * 
     * @param reasonCode
     *            - history item reason code.
     * @param lookupType
     *            - history item lookup type.
     * @return historical reason display value.
     */
    String getReasonDisplayValue(String reasonCode, String lookupType);

    /**
     * Gets display value for reason code and transaction type in circumference of a product
     * 
     * @param product           product
     * @param reasonCode        reason code
     * @param transactionType   tx type
     * @return                  display value
     */
    String getReasonDisplayValue(PolicyProductInfo product, String reasonCode, PolicyTransactionType transactionType);

    /**
     * Fill transaction history reason values.
     * 
     * @param transactionHistory
     *            - transaction history list.
     * @param product
     *            - product info.
     */
    void fillReasonDisplayValues(List<PolicyTxHistoryInfo> transactionHistory, PolicyProductInfo product);

}
