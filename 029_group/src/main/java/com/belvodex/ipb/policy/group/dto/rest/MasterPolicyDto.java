package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * A master policy found for a customer, in the REST views.
 */
@Internal
public class MasterPolicyDto {
}
