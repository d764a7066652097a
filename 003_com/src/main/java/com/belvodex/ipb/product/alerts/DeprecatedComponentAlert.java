/*
 * Info-level alert for a component that is marked deprecated, whose text is built from a message
 * key with the component's own deprecation message filled in.
 */
package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.MessageProvider;

@Internal
public class DeprecatedComponentAlert implements Alert {

    private MessageProvider messageProvider;

    private String deprecationMessage;

    public DeprecatedComponentAlert(String deprecationMessage, MessageProvider messageProvider) {
        this.deprecationMessage = deprecationMessage;
        this.messageProvider = messageProvider;
    }

    @Override
    public String getMessage() {
        // The message is looked up on every call, with the deprecation text passed as the single
        // argument to the pfp00028 entry.
        return messageProvider.getMessage("pfp00028", new Object[]{deprecationMessage});
    }

    @Override
    public AlertLevel getLevel() {
        return AlertLevel.info;
    }

    /**
     * Uses the resolved message as its text, so logging the alert shows what a user would see.
     */
    @Override
    public String toString() {
        return getMessage();
    }
}
