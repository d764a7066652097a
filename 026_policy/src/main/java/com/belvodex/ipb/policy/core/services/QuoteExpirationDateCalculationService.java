/*
 * Contract that returns a quote's expiration job date and computes an expiration date with no
 * return value; both declare the policy summary @NotNull.
 */
package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.Date;

import javax.validation.constraints.NotNull;

@CanInvoke
public interface QuoteExpirationDateCalculationService {

    Date calculateExpirationJobDate(@NotNull PolicySummary policySummary);

    void calculateExpirationDate(@NotNull PolicySummary policySummary);
}
