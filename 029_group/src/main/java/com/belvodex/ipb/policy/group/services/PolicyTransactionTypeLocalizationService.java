/*
 * Declares locale-aware lookups that return Strings for a transaction type, subtype and reason.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.spi.common.TransactionType;

import java.util.Locale;

@CanInvoke
@CanExtend
public interface PolicyTransactionTypeLocalizationService {
    String retrieveLocalizedTransactionType(TransactionType value, Locale locale);

    /**
     * Subtype and reason arrive as raw Strings, whereas the type arrives as a TransactionType, so
     * callers pass stored codes for these two.
     */
    String retrieveLocalizedTransactionSubType(String transactionSubType, Locale locale);

    String retrieveLocalizedTransactionReason(String transactionReason, Locale locale);
}
