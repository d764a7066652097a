/*
 * Collects completion hints into one list through chained calls, and build returns that same list.
 * Component calls add reference names as strings, attribute calls add "reference.name" strings,
 * and method calls add MethodHint objects, so the list mixes String and MethodHint entries. Plural
 * methods walk an entity's component map and funnel into the singular ones, with an optional
 * predicate filtering components.
 */
package com.belvodex.ipb.product.hint;

import com.belvodex.bls.expressions.mvel.MvelConfiguration;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Internal
public class HintBuilder {

	private List<Object> hints;

	/**
	 * The list is stored as given, so the caller's list is the one that receives every hint.
	 */
	public HintBuilder(List<Object> hints) {
		this.hints = hints;
	}

	public HintBuilder() {
		this(new ArrayList<Object>());
	}

	/**
	 * Returns the live list; builder calls made afterwards keep appending to it.
	 */
	public List<Object> build() {
		return hints;
	}

	public HintBuilder components(EntityConfiguration product) {
		// Predicates.alwaysTrue admits every component; nothing removes duplicates, so a repeated
		// call adds each name again.
		return components(product, Predicates.alwaysTrue());
	}

	public HintBuilder components(EntityConfiguration product, Predicate<ComponentConfiguration> componentPredicate) {
		for (ComponentConfiguration component : product.getComponentConfigurations().values()) {
			if (componentPredicate.apply(component)) {
				component(component);
			}
		}
		return this;
	}

	public HintBuilder component(ComponentConfiguration component) {
		hints.add(component.getReferenceName());
		return this;
	}

	public HintBuilder attributes(EntityConfiguration product) {
		return attributes(product, Predicates.alwaysTrue());
	}

	public HintBuilder attributes(EntityConfiguration product, Predicate<ComponentConfiguration> componentPredicate) {
		for (ComponentConfiguration component : product.getComponentConfigurations().values()) {
			if (componentPredicate.apply(component)) {
				attributes(component);
			}
		}
		return this;
	}

	public HintBuilder attributes(ComponentConfiguration component) {
		for (AttributeConfiguration attribute : component.getAttributeConfiguration().values()) {
			attribute(component, attribute);
		}
		return this;
	}

	public HintBuilder attribute(ComponentConfiguration component, AttributeConfiguration attribute) {
		// For example, component reference "policy" with attribute "premium" gives
		// "policy.premium".
		hints.add(component.getReferenceName() + '.' + attribute.getName());
		return this;
	}


	public HintBuilder methods(MvelConfiguration mvelConfig) {
		for (Map.Entry<String, Method> entry : mvelConfig.getMethodImports().entrySet()) {
			// The map key becomes the alias, so an imported method is hinted under its import name
			// rather than its Java method name.
			method(entry.getValue(), entry.getKey());
		}
		return this;
	}

	public HintBuilder method(Method method) {
		return method(method, method.getName());
	}

	public HintBuilder method(Method method, String methodName) {
		hints.add(new MethodHint(method, methodName));
		return this;
	}

}
