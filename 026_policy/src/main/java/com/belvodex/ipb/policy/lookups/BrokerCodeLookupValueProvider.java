package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProvider;
import com.belvodex.ipb.policy.dao.PolicyLookupDao;

import java.util.List;

/**
 * The values of the "Broker" lookup of a policy: the broker codes of the lookup list the context names that match the
 * product and risk state the binder set on the lookup value.
 */
public class BrokerCodeLookupValueProvider implements LookupProvider {

    private PolicyLookupDao policyLookupDao;

    @Override
    public List<?> getValues(Object lookupObject, LookupContext lookupContext) {
        if (lookupObject instanceof BrokerCodeLookupValue) {
            return policyLookupDao.findBrokerCodeValues((BrokerCodeLookupValue) lookupObject, lookupContext.getLookupName());
        }
        throw new IllegalArgumentException("Cannot provide " + lookupObject.getClass().getName() + " type values");
    }

    public void setPolicyLookupDao(PolicyLookupDao policyLookupDao) {
        this.policyLookupDao = policyLookupDao;
    }
}
