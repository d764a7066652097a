package com.belvodex.docgen.api.storage.rules;

import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.docgen.api.storage.Registry;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Registry of Generation Rule objects
 */
@CanExtend
@CanInvoke
public interface RulesRegistry extends Registry<GenerationRule> {
}
