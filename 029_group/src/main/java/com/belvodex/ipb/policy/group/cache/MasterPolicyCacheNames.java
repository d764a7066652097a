/*
 * Holds the constant name of the cache used for master policies.
 */
package com.belvodex.ipb.policy.group.cache;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public final class MasterPolicyCacheNames {
    public static final String MASTER_POLICY_CACHE_NAME = "Policy.MasterPolicy";
}
