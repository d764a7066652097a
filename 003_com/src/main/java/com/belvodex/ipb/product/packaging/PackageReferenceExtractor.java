/*
 * Declares lookups of package references for an entity configuration. One overload spans the whole
 * configuration and the other one table, and both take parameter names to exclude. A third lookup
 * returns business rule references.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;

import java.util.Collection;

@Internal
public interface PackageReferenceExtractor {
	PackageReferences extractPackageReferences(EntityConfiguration entityConfiguration, String... excludeParameters);

	PackageReferences extractPackageReferences(EntityConfiguration entityConfiguration, PackageTableConfiguration table, String... excludeParameters);

	Collection<BusinessRuleReference> extractPackageBusinessReferences(EntityConfiguration entityConfiguration);
}
