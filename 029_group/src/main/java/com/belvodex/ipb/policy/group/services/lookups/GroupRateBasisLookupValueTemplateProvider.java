/*
 * Declares one operation that returns a GroupRateBasisLookupValue for given description, state and
 * formPackageCode strings and a creditable flag; the flag is a boxed Boolean, so it can be null.
 */
package com.belvodex.ipb.policy.group.services.lookups;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.group.domain.lookups.GroupRateBasisLookupValue;

@Internal
public interface GroupRateBasisLookupValueTemplateProvider {

    GroupRateBasisLookupValue getLookupValue(String description, String state, String formPackageCode,  Boolean creditable);
}
