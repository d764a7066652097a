/*
 * Declares one operation that produces a collection of business rules from an entity
 * configuration.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.util.Collection;

@Internal
public interface PackageGenerator {
	Collection<BusinessRule> generateRules(EntityConfiguration entityConfiguration);
}
