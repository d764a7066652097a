/*
 * Holds one cardinality option's label, default answer and mutability as values fixed at
 * construction. Only the constructor sets the fields, and the getters only read them afterwards.
 */
package com.belvodex.ipb.components.plugin.packaging;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.Cardinality;
import com.google.common.base.Preconditions;

@CanInvoke
@CanExtend
public class CardinalityDefinition {
	
	private Cardinality mutability;
	
	private String label;
	
	private Boolean defaultAnswer;

	public CardinalityDefinition(String label, Boolean defaultAnswer, Cardinality mutability) {
		// Mutability is the only argument rejected when null, because Guava's checkNotNull throws
		// NullPointerException. Label and default answer may still be null.
		Preconditions.checkNotNull(mutability);
		this.label = label;
		this.defaultAnswer = defaultAnswer;
		this.mutability = mutability;
	}

	
	public Cardinality getMutability() {
		return mutability;
	}

	
	/**
	 * The boxed Boolean lets a null answer reach callers as a third state.
	 */
	public Boolean getDefaultAnswer() {
		return defaultAnswer;
	}

	
	public String getLabel() {
		return label;
	}
	
	
}
