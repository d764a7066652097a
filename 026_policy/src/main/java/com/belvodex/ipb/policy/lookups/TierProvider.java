package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProvider;

import java.util.List;

@Internal
public class TierProvider implements LookupProvider {

    public List<?> getValues(Object lookupObject, LookupContext lookupContext) {
        // Only a CodeValue (or a subclass) passes this check.
        if (!CodeValue.class.isInstance(lookupObject)) {
            throw new IllegalArgumentException("Cannot provide " + lookupObject.getClass().getName() + " type values");
        }

        // No tier values are provided
        return null;
    }

}
