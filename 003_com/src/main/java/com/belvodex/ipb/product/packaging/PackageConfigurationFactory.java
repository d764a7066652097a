/*
 * Builds package configurations either fresh from a package definition or by cloning an existing
 * configuration. Every path ends in withRequiredProperties, so each result has a non-empty code.
 * The fresh path asks the entity factory for a configuration and adds exactly one dimension
 * configuration built from the definition. The three collaborators arrive through setters and must
 * be set before any create method that uses them runs.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageDefinition;
import com.belvodex.ipb.product.designtime.utils.EntityCloner;
import com.belvodex.ipb.product.packaging.dimension.DimensionConfigurationFactory;
import com.belvodex.ipb.product.util.NameGenerator;
import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Collections;

@Internal
public class PackageConfigurationFactory {
	private EntityCloner entityCloner;
	private EntityFactory entityFactory;
	private DimensionConfigurationFactory dimensionConfigurationFactory;

	public PackageConfiguration createPackageConfiguration(PackageDefinition packageDefinition) {
		PackageConfiguration pkg = entityFactory.createPackageConfiguration();
        pkg.getDimensions().add(dimensionConfigurationFactory.createDimensionConfiguration(packageDefinition));
		return withRequiredProperties(pkg);
	}

	public PackageConfiguration createPackageConfiguration(PackageConfiguration packageConfig) {
		// Clones with no exclusions, the same as calling the three-argument overload with an empty
		// list.
		return withRequiredProperties(entityCloner.clone(packageConfig, Collections.<String>emptyList()));
	}

	public PackageConfiguration createPackageConfiguration(PackageConfiguration packageConfig, Collection<String> exclude) {
		return withRequiredProperties(entityCloner.clone(packageConfig, exclude));
	}

	/**
	 * Mutates and returns the same instance. A null or empty code is replaced by a generated
	 * base64 UUID, and an existing code is kept, so a second call changes nothing.
	 */
	public PackageConfiguration withRequiredProperties(PackageConfiguration pkg) {
		if (Strings.isNullOrEmpty(pkg.getCode())) {
			pkg.setCode(NameGenerator.generateBase64UUID());
		}
		return pkg;
	}

    public void setEntityCloner(EntityCloner entityCloner) {
        this.entityCloner = entityCloner;
    }

    public void setEntityFactory(EntityFactory entityFactory) {
        this.entityFactory = entityFactory;
    }

    public void setDimensionConfigurationFactory(DimensionConfigurationFactory dimensionConfigurationFactory) {
        this.dimensionConfigurationFactory = dimensionConfigurationFactory;
    }
}
