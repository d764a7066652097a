/*
 * Supplies underwriter code lookup values: it checks the lookup object's type, then passes the
 * object and the context's lookup name to a DAO query and returns that result.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProvider;
import com.belvodex.ipb.policy.dao.PolicyLookupDao;

import java.util.List;

@Internal
public class UnderwriterCodeLookupValueProvider implements LookupProvider {

    /**
     * Injected through the setter, which must run before getValues, or the query call throws a
     * NullPointerException.
     */
    private PolicyLookupDao policyLookupDao;

    public List<?> getValues(Object lookupObject, LookupContext lookupContext) {
        // Only an UnderwriterCodeLookupValue (or a subclass) passes.
        if (!UnderwriterCodeLookupValue.class.isInstance(lookupObject)) {
            // A null lookup object also fails here, as a NullPointerException from getClass.
            throw new IllegalArgumentException("Cannot provide " + lookupObject.getClass().getName() + " type values");
        }
        return policyLookupDao.findUnderwriterCodeValues((UnderwriterCodeLookupValue) lookupObject, lookupContext.getLookupName());
    }

    public void setPolicyLookupDao(PolicyLookupDao policyLookupDao) {
        this.policyLookupDao = policyLookupDao;
    }

}
