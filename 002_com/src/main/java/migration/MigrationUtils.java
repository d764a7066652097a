/*
 * Static helpers map between ProductType, EntityType and RootEntityType; the product mappings
 * reduce every type to policy or claim, while the entity mappings pair matching constants.
 */
package migration;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.commons.EntityType;
import com.belvodex.ipb.product.commons.ProductType;

/**
 * Conversions between product types, entity types and root entity types.
 */
@Internal
public class MigrationUtils {

	/**
	 * @return rootEntityType for given product type
	 */
	public static RootEntityType rootEntityType(ProductType productType) {
		// Only CLAIM maps to claimsParent and every other product type gets policyParent; a null
		// productType throws here.
		if (productType.equals(ProductType.CLAIM)) {
			return RootEntityType.claimsParent; 
		} else {
			return RootEntityType.policyParent;
		}
	}
	
	public static RootEntityType rootEntityType(EntityType entityType) {
		// Each EntityType name must also be a RootEntityType constant, otherwise valueOf throws
		// IllegalArgumentException.
		return entityType == null? null : RootEntityType.valueOf(entityType.toString());
	}

	/**
	 * @return product type for given rootEntityType
	 */
	public static ProductType productType(RootEntityType rootEntityType) {
		// A type is POLICY when it is policyParent or its direct parent is policyParent; anything
		// else becomes CLAIM, and a null argument throws.
		if ((RootEntityType.policyParent == rootEntityType) || (RootEntityType.policyParent == rootEntityType.getParent())) {
			return ProductType.POLICY;
		} else {
			return ProductType.CLAIM;
		}
	}
	
	public static EntityType entityType(RootEntityType rootEntityType) {
		// Switching on a null rootEntityType throws NullPointerException.
		switch (rootEntityType) {
		case policy: return EntityType.policy;
		case riskItem: return EntityType.riskItem;
		case certificate: return EntityType.certificate;
		case masterPolicy: return EntityType.masterPolicy;

		case claimsSummaryInfo: return EntityType.claimsSummaryInfo;
		case claimsFinancial: return EntityType.claimsFinancial;
		case subrogationSummaryInfo: return EntityType.subrogationSummaryInfo;
		case claimsEvaluation: return EntityType.claimsEvaluation;
		case claimsPayment: return EntityType.claimsPayment;

		
		// Unlisted constants, policyParent and claimsParent among them, give null.
		default: return null;
		}
	}

}
