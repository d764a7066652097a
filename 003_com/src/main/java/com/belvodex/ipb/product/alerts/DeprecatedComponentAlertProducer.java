/*
 * Checks one component signature by fetching the matching component from the supplier and, if that
 * component is deprecated, adds an info alert carrying its deprecation message. Nothing is added
 * when the component is not deprecated, so a clean check leaves the context unchanged.
 */
package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.MessageProvider;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.util.Components;
import com.belvodex.ipb.product.ComponentSignature;
import com.belvodex.ipb.product.ComponentSupplier;

@Internal
public class DeprecatedComponentAlertProducer implements AlertProducer<ComponentSignature> {

    private ComponentSupplier componentSupplier;

    private MessageProvider messageProvider;

    public DeprecatedComponentAlertProducer(ComponentSupplier componentSupplier, MessageProvider messageProvider) {
        this.componentSupplier = componentSupplier;
        this.messageProvider = messageProvider;
    }

    @Override
    public void check(ComponentSignature componentSignature, AlertContext alertContext) {
        // The signature alone is not enough; the full component must be fetched to read its
        // deprecation state.
        Component component = componentSupplier.getComponent(componentSignature);

        // Only deprecated components produce an alert, and at most one is added per check.
        if (Components.isDeprecated(component)) {
            alertContext.alert(new DeprecatedComponentAlert(Components.getDeprecationMessage(component), messageProvider));
        }
    }
}
