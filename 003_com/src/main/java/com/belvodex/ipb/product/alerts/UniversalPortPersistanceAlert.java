/*
 * Warning-level alert with a fixed text from message key pfp00023 and no data of its own.
 */
package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.MessageProvider;

@Internal
public class UniversalPortPersistanceAlert implements Alert {

    private MessageProvider messageProvider; 
    public UniversalPortPersistanceAlert(MessageProvider messageProvider) {
        this.messageProvider=messageProvider;
    }

    @Override
    public String getMessage() {
        // Resolved on every call through the provider, with no arguments passed.
        return messageProvider.getMessage("pfp00023");
    }

    @Override
    public AlertLevel getLevel() {
        // Warning ranks above info, so this alert raises the context's maximum level above a
        // deprecation notice.
        return AlertLevel.warning;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
