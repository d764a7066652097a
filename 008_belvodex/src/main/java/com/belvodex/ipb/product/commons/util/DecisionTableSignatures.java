/*
 * Supplies Guava predicates and functions for filtering and keying decision table signatures by
 * name or by type. The name and type functions are stateless single-instance enums, and
 * nameEqualTo composes the name function with an equality test.
 */
package com.belvodex.ipb.product.commons.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.DecisionTableSignature;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

@Internal
public class DecisionTableSignatures {
	public static Predicate<DecisionTableSignature> nameEqualTo(String name){
		// Predicates.equalTo is used, so a null name matches tables whose getName returns null.
		return Predicates.compose(Predicates.equalTo(name), nameFunction());
	}

	public static Function<DecisionTableSignature, String> nameFunction() {
		return NameFunction.INSTANCE;
	}
	
	private enum NameFunction implements Function<DecisionTableSignature, String> {
		INSTANCE;

		@Override
		public String apply(DecisionTableSignature table) {
			// A null table throws NullPointerException.
			return table.getName();
		}
		
	}

	public static Function<DecisionTableSignature, String> typeFunction() {
		return TypeFunction.INSTANCE;
	}
	
	private enum TypeFunction implements Function<DecisionTableSignature, String> {
		INSTANCE;

		@Override
		public String apply(DecisionTableSignature table) {
			return table.getType();
		}
		
	}
}
