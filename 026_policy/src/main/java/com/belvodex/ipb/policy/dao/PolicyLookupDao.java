/*
 * Declares code-value lookups for broker, tier and underwriter codes. Each takes its own
 * lookup-value type and a String value, and returns a list of CodeValue. Unlike the other DAOs
 * here, it extends no GenericDAO.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.policy.lookups.BrokerCodeLookupValue;
import com.belvodex.ipb.policy.lookups.TierCodeLookupValue;
import com.belvodex.ipb.policy.lookups.UnderwriterCodeLookupValue;

import java.util.List;

@Internal
public interface PolicyLookupDao {

    List<CodeValue> findBrokerCodeValues(BrokerCodeLookupValue lookupValue, String value);

    List<CodeValue> findUnderwriterCodeValues(UnderwriterCodeLookupValue lookupValue, String value);

    List<CodeValue> findTierCodeValues(TierCodeLookupValue lookupValue, String value);

}
