/*
 * Holds two string constants that serve as property keys for cardinality settings.
 */
package com.belvodex.ipb.product.commons.properties;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class CardinalityProperties {
	public static final String CARDINALITY_PROVIDER_REFERENCE_NAME = "cardinalityProviderReferenceName";
	public static final String CARDINALITY_PACKAGE_CONFIGURATION = "hasPackageApplicabilityStatus";
}
