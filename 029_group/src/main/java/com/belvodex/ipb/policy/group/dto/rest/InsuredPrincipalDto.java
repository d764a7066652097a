package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * The insured of a certificate in its REST details.
 */
@Internal
public class InsuredPrincipalDto {
}
