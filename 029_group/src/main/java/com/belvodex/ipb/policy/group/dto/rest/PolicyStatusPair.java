package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * The policy statuses the REST searches of certificates and master policies filter by.
 */
@Internal
public class PolicyStatusPair {
}
