/*
 * Two agent category constants; getString returns the constant's declared name unchanged.
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum AgentCategoryType {
    agent, admin;
    
    public String getString() {
        return this.name();
    }
}
