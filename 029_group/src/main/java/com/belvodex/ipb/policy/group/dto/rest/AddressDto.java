package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * An address in the REST views of group policies.
 */
@Internal
public class AddressDto {
}
