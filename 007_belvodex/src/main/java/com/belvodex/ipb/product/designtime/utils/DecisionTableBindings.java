/*
 * Helpers for a decision table binding. They find a binding by alias among an entity
 * configuration's bindings and append parameters directly to a binding's input or output
 * collections. Lookup uses a shared alias function composed with Guava equality. The add methods
 * change the binding in place rather than returning a copy.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.DecisionTableBindingParameter;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.util.List;

@Internal
public final class DecisionTableBindings {

	public static Predicate<DecisionTableBinding> aliasEqualTo(String alias) {
		return Predicates.compose(Predicates.equalTo(alias), aliasFunction());
	}

	public static Function<DecisionTableBinding, String> aliasFunction() {
		return AliasFunction.INSTANCE;
	}

	private static enum AliasFunction implements Function<DecisionTableBinding, String> {
		INSTANCE;

		@Override
		public String apply(DecisionTableBinding table) {
			return table.getAlias();
		}
	}

	public static DecisionTableBinding get(String alias, EntityConfiguration entityConfiguration) {
		// This returns the first binding in iteration order whose alias equals the argument, or
		// null if none does. Guava's equalTo(null) matches bindings whose alias is null.
		return Iterables.tryFind(entityConfiguration.getDecisionTableBindings(), aliasEqualTo(alias)).orNull();
	}
	
	/**
	 * Each parameter is appended in argument order to the collection the binding returns, so the
	 * binding itself changes. getInputs must return a modifiable List, or the cast or add call
	 * throws. An empty varargs call changes nothing.
	 */
	public static void addInputs(DecisionTableBinding dt, DecisionTableBindingParameter... dtps) {
		for (DecisionTableBindingParameter dtp : dtps) {
			((List<DecisionTableBindingParameter>) dt.getInputs()).add(dtp);
		}
	}
	
	/**
	 * This works the same way as addInputs but targets the outputs.
	 */
	public static void addOutputs(DecisionTableBinding dt, DecisionTableBindingParameter... dtps) {
		for (DecisionTableBindingParameter dtp : dtps) {
			((List<DecisionTableBindingParameter>) dt.getOutputs()).add(dtp);
		}
	}

}
