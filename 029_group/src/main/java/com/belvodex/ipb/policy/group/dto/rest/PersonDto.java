package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * A person in the REST views of group policies.
 */
@Internal
public class PersonDto {
}
