/*
 * Guava helpers that find a decision table binding parameter by name. A shared stateless function
 * reads each parameter's name. The name predicate composes equality with that function. The input
 * and output lookups run the predicate over the binding's lists.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.DecisionTableBindingParameter;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

@Internal
public final class DecisionTableBindingParameters {

	public static Predicate<DecisionTableBindingParameter> nameEqualTo(String name) {
		// The result is true when name equals the parameter's getName(). Guava's equalTo(null)
		// matches only parameters whose name is null.
		return Predicates.compose(Predicates.equalTo(name), nameFunction());
	}

	public static Function<DecisionTableBindingParameter, String> nameFunction() {
		return NameFunction.INSTANCE;
	}

	/**
	 * A one-element enum gives a single shared, serializable function instance without extra
	 * synchronization.
	 */
	private static enum NameFunction implements Function<DecisionTableBindingParameter, String> {
		INSTANCE;

		@Override
		public String apply(DecisionTableBindingParameter table) {
			return table.getName();
		}
	}

	public static DecisionTableBindingParameter getInput(String name, DecisionTableBinding decisionTableBinding) {
		// The first parameter in iteration order whose name matches wins, so later duplicates are
		// never returned. The result is null when nothing matches or the inputs are empty.
		return Iterables.tryFind(decisionTableBinding.getInputs(), nameEqualTo(name)).orNull();
	}

	public static DecisionTableBindingParameter getOutput(String name, DecisionTableBinding decisionTableBinding) {
		// This works the same way as getInput but searches the outputs.
		return Iterables.tryFind(decisionTableBinding.getOutputs(), nameEqualTo(name)).orNull();
	}

}
