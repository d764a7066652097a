/*
 * Orders dimension configurations by how specific their variable values are, walking the
 * dimensions of the entity's package definition once per comparison. Wildcard columns decide
 * first, and list lengths decide only when the wildcard tallies balance. The result is always -1,
 * 0 or 1, and in ascending order the more specific configuration comes first.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;
import com.google.common.base.Strings;

import java.util.Comparator;

@Internal
public class DimensionSpecificityComparator implements Comparator<DimensionConfiguration> {
	private EntityConfiguration entityConfiguration;

	public DimensionSpecificityComparator(EntityConfiguration entityConfiguration) {
		this.entityConfiguration = entityConfiguration;
	}

	@Override
	public int compare(DimensionConfiguration left, DimensionConfiguration right) {
		// Each dimension adds -1, 0 or 1 to these tallies, so wildcards in different dimensions
		// can cancel. If left has the wildcard in one dimension and right has it in another, both
		// tallies are 0 and the result is 0.
		int units = 0;
		int superiority = 0;
		for (DimensionDefinition dimension : entityConfiguration.getPackageDefinition().getDimensions()) {
			// A missing variable becomes the empty string, which splits into a one-element list
			// and does not count as a wildcard.
			String leftColumn = Strings.nullToEmpty(left.getVariables().get(dimension.getKey()));
			String rightColumn = Strings.nullToEmpty(right.getVariables().get(dimension.getKey()));
			units += Integer.compare(specificity(leftColumn), specificity(rightColumn));
			superiority += Integer.compare(category(leftColumn), category(rightColumn));
		}
		// a difference in wildcard columns outweighs a difference in list lengths
		return superiority == 0 ? normalize(units) : normalize(superiority);
	}

	private int normalize(int value) {
		return value > 0 ? 1 : (value < 0 ? -1 : 0);
	}

	private int category(String column) {
		return Packages.ANY.equals(column) ? Integer.MAX_VALUE: 1;
	}

	private int specificity(String column) {
		// For example, "a,b" gives 2 and "-" gives Integer.MAX_VALUE, so left "a,b" against right
		// "a" returns 1.
		return Packages.ANY.equals(column) ? Integer.MAX_VALUE : column.split(Packages.LIST_SEPARATOR).length;
	}
}
