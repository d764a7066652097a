/*
 * Collects two kinds of references gathered for packaging: string-to-string component references,
 * and business rule references keyed by a component code and attribute code pair. Both are hash
 * multimaps, so a repeated key-value pair is stored once.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Objects;

@Internal
public class PackageReferences {
	private Multimap<String, String> componentReferences = HashMultimap.create();
	private Multimap<Reference, BusinessRuleReference> ruleReferences = HashMultimap.create();

	/**
	 * Returns the live multimap itself, so callers add and remove component references through it.
	 */
	public Multimap<String, String> getComponentReferences() {
		return componentReferences;
	}

	/**
	 * A pair with nothing stored yields an empty collection rather than null.
	 */
	public Collection<BusinessRuleReference> getReferences(String componentCode, String attributeCode) {
		return ruleReferences.get(new Reference(componentCode, attributeCode));
	}

	public void addReferences(String componentCode, String attributeCode, Collection<BusinessRuleReference> references) {
		ruleReferences.putAll(new Reference(componentCode, attributeCode), references);
	}

	@Internal
	public static final class Reference {
		private String referenceName;
		private String attributeName;

		public Reference(String referenceName, String attributeName) {
			this.referenceName = referenceName;
			this.attributeName = attributeName;
		}

		public String getReferenceName() {
			return referenceName;
		}

		public String getAttributeName() {
			return attributeName;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Reference reference = (Reference) o;
			return Objects.equals(referenceName, reference.referenceName) &&
					Objects.equals(attributeName, reference.attributeName);
		}

		@Override
		public int hashCode() {
			return Objects.hash(referenceName, attributeName);
		}
	}
}
