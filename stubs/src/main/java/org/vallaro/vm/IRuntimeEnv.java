/*
 * Replacement (stand-in) for the rules engine's runtime environment (org.vallaro, not served by any registry): where
 * a rule call finds its runtime context. Written for the call of 032.
 */
package org.vallaro.vm;

import org.vallaro.rules.context.IRulesRuntimeContext;

public interface IRuntimeEnv {

    void setContext(IRulesRuntimeContext context);
}
