/*
 * Contract for reading renewal-timing values from a named lookup, filtered by a
 * RenewalDaysCodeLookupValue. Each value is returned as a CodeValue. All six methods share one
 * signature and differ only in which due date the caller is asking for.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.product.lookups.RenewalDaysCodeLookupValue;

@Internal
public interface RenewalDaysLookupDao {
    CodeValue getQuoteExpirationDueDate(RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName);
    CodeValue getManualRenewDueDate(RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName);
    CodeValue getAutoRenewDueDate(RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName);
    CodeValue getAutoRenewTaskDueDate(RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName);
    CodeValue getAutoRenewIssueDueDate(RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName);
    CodeValue getManualRenewalDate(RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName);
}
