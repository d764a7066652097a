package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.google.common.base.Function;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Iterator;

import org.apache.cxf.common.util.StringUtils;

/**
 * Convenient methods to manage business rule references
 * 
 * 
 */
@Internal
public class BusinessRuleReferences {

	public static final String CONDITION_PREFIX = "c";
	public static final String ASSERTION_PREFIX = "a";
	public static final String MESSAGE_PREFIX = "m";
	public static final String DEFAULT_VALUE_PREFIX = "d";

	/**
	 * A holder class per function, so each anonymous instance is created once and shared.
	 */
	private static class ReferenceKeyFunction {
		public static final Function<BusinessRuleReference, String> INSTANCE = new Function<BusinessRuleReference, String>() {
			public String apply(BusinessRuleReference input) {
				return input.getReferenceKey();
			}
		};

	}

	private static class ReferenceNameFunction {
		public static final Function<BusinessRuleReference, String> INSTANCE = new Function<BusinessRuleReference, String>() {
			public String apply(BusinessRuleReference input) {
				return input.getComponentReferenceName();
			}
		};

	}

	/**
	 * Delegates to toMapKey, so sorting with this function and map lookups use the same key
	 * format.
	 */
	private static class MapKeyFunction { 
		public static final Function<BusinessRuleReference, String> INSTANCE = new Function<BusinessRuleReference, String>() {
			public String apply(BusinessRuleReference input) {
				return toMapKey(input);
			}
		};

	}

	/**
	 * {@link com.google.common.base.Function Function} object. can be used in
	 * {@link com.google.common.collect.Ordering#onResultOf(Function)} and in
	 * {@link com.google.common.collect.FluentIterable#transform(Function)}
	 * 
	 * @return the function object
	 */
	public static Function<BusinessRuleReference, String> toReferenceKey() {
		return ReferenceKeyFunction.INSTANCE;
	}

	/**
	 * {@link com.google.common.base.Function Function} object. can be used in
	 * {@link com.google.common.collect.Ordering#onResultOf(Function)} and in
	 * {@link com.google.common.collect.FluentIterable#transform(Function)}
	 * 
	 * @return the function object
	 */
	public static Function<BusinessRuleReference, String> toReferenceName() {
		return ReferenceNameFunction.INSTANCE;
	}

	/**
	 * {@link com.google.common.base.Function Function} object. can be used in
	 * {@link com.google.common.collect.Ordering#onResultOf(Function)} and in
	 * {@link com.google.common.collect.FluentIterable#transform(Function)}
	 * 
	 * @return the function object
	 */
	public static Function<BusinessRuleReference, String> toKey() {
		return MapKeyFunction.INSTANCE;
	}

	/**
	 * Sort in natural ordering using {@link #toKey()} to specify sort key
	 * 
	 * @param references
	 *            source rules references
	 * @return sorted rules in natural ordering
	 */
	public static Collection<BusinessRuleReference> sort(Collection<BusinessRuleReference> references) {
		// sortedCopy leaves the input untouched and returns a new list. The sort uses the toMapKey
		// form, so references to the same component group together, e.g. "comp" sorts before
		// "comp.attr".
		return Ordering.natural().onResultOf(toKey()).sortedCopy(references);
	}

	/**
	 * Convert reference to string key which can be used in map
	 * 
	 * @param businessRuleReference
	 *            reference coming from business rule
	 * @return string represents key, can not be null
	 */
	public static String toMapKey(BusinessRuleReference businessRuleReference) {
		// A null or empty attribute name gives just the component reference name, e.g. "comp".
		// Otherwise both parts are joined with a dot, e.g. "comp.attr".
		if (StringUtils.isEmpty(businessRuleReference.getAttributeName()))
			return businessRuleReference.getComponentReferenceName();
		else
			return businessRuleReference.getComponentReferenceName() + "." + businessRuleReference.getAttributeName();
	}
	
	/**
	 * Removes all references for specified business rule that satisfy specified page key prefix.
	 * Supposed to be used for rules designed for pages.
	 * @param rule businesss rule from where references should be removed
	 * @param prefix specified reference key prefix 
	 */
	public static void removeReferencesWithPrefix(BusinessRule rule, String prefix) {
		// Removal goes through the iterator of the values view. This avoids
		// ConcurrentModificationException and deletes the entry from the rule's own map. Null
		// references or null reference keys are not expected.
		Iterator<? extends BusinessRuleReference> referenceIterator = rule.getBusinessRuleReferences().values().iterator();
		while(referenceIterator.hasNext()) {
			if (referenceIterator.next().getReferenceKey().startsWith(prefix)) {
				referenceIterator.remove();
			}
		}
	}
}
