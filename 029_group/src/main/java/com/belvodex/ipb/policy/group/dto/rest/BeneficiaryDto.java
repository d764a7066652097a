package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * A beneficiary of a certificate coverage in the REST views.
 */
@Internal
public class BeneficiaryDto {
}
