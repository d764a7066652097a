/*
 * Lists the two product kinds and which EntityType values each one admits. Each constant overrides
 * getAvailableEntityTypes: CLAIM returns five claims types and POLICY returns four policy types.
 */
package com.belvodex.ipb.product.commons;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ProductType{
	CLAIM {
		@Override
		public EntityType[] getAvailableEntityTypes() {
			return CLAIM_TYPES;
		}
	},
	POLICY {
		@Override
		public EntityType[] getAvailableEntityTypes() {
			return POLICY_TYPES;
		}
	};
	/**
	 * The same array instance is returned on every call, so callers must treat the result as
	 * read-only.
	 */
	private static final EntityType[] CLAIM_TYPES = {EntityType.claimsSummaryInfo, EntityType.claimsPayment, 
		EntityType.claimsEvaluation,
		EntityType.claimsFinancial, 
		EntityType.subrogationSummaryInfo};
	private static final EntityType[] POLICY_TYPES = {EntityType.policy, EntityType.riskItem, EntityType.certificate, EntityType.masterPolicy};
	
	/**
	 * This is the fallback for any constant that does not override the method, and it yields an
	 * empty array.
	 */
	public EntityType[] getAvailableEntityTypes(){
		return new EntityType[0];
	}
}
