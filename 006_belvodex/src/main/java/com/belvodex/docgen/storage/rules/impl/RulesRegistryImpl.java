package com.belvodex.docgen.storage.rules.impl;

import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.docgen.api.storage.rules.RulesRegistry;
import com.belvodex.docgen.storage.documents.impl.BaseRegistry;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * RulesRegistry componentImpl.
 *
 */

@CanInvoke
@CanExtend
public class RulesRegistryImpl extends BaseRegistry<GenerationRule> implements RulesRegistry{

}
