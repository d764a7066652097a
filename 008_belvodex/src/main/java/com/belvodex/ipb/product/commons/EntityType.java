/*
 * Enumerates the entity kinds, covering policy records and claims records; ProductType groups
 * these values by product.
 */
package com.belvodex.ipb.product.commons;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum EntityType{
	policy, riskItem, certificate, masterPolicy, claimsSummaryInfo, claimsFinancial, subrogationSummaryInfo, claimsEvaluation, claimsPayment;
}
