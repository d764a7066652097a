/*
 * A SimpleStep with two extra values, an info string and a use flag, both null until their setters
 * run; SimpleRowExtractorFactory creates one per simple row.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.result;

import org.openl.rules.calculation.result.convertor2.SimpleStep;

public class PreconfigSimpleStep extends SimpleStep {
    
    private static final long serialVersionUID = 3906769763279262117L;
    private String info;
    private Boolean use;
    
    public String getInfo() {
        return info;
    }
    public void setInfo(String info) {
        this.info = info;
    }
    public Boolean getUse() {
        return use;
    }
    public void setUse(Boolean use) {
        this.use = use;
    }
    
}
