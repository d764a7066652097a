/*
 * Stored rule entity that holds a rule string alongside the fields inherited from
 * BaseStorageEntity, including the name used by toString. evaluateRule ignores both contexts and
 * the stored rule.
 */
package com.belvodex.docgen.rules.impl;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.docgen.storage.impl.BaseStorageEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class GenerationRuleImpl extends BaseStorageEntity implements GenerationRule {
	/**
	 * Kept only for storage and the accessors; no evaluation reads it.
	 */
	private String rule;

	public boolean evaluateRule(PackageContext packageContext, DocumentContext documentContext) {
		// not implemented; always evaluates to false
		return false;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String string) {
		rule = string;
	}

	@Override
	public String toString() {
		return "GenerationRuleImpl[name=" + this.getName() + "]";
	}
}
