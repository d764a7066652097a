/*
 * Keeps the script text of a DslSelector exactly as last set, null until setScript is called, with
 * no UUID of its own.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.template.selector.DslSelector;

@Internal
public class MockDslSelector implements DslSelector {
    private String script;

    @Override
    public String getScript() {
        return script;
    }

    @Override
    public void setScript(String script) {
        this.script = script;
    }
}
