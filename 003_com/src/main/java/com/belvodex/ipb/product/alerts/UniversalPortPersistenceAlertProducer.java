/*
 * Warns when a configured component is both connected through a universal port and persistent,
 * meaning its class to instantiate carries the JPA Entity annotation. Any input that is not a
 * ComponentConfiguration is skipped without an alert, and at most one alert is added per check.
 */
package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.MessageProvider;
import com.belvodex.ipb.components.AbstractComponent;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.util.ComponentPorts;
import com.belvodex.ipb.product.ComponentSignature;
import com.belvodex.ipb.product.ComponentSupplier;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

import javax.persistence.Entity;

@Internal
public class UniversalPortPersistenceAlertProducer implements AlertProducer<ComponentSignature> {

    private ComponentSupplier componentSupplier;

    private MessageProvider messageProvider;

    public UniversalPortPersistenceAlertProducer(ComponentSupplier componentSupplier, MessageProvider messageProvider) {
        this.componentSupplier = componentSupplier;
        this.messageProvider = messageProvider;
    }

    @Override
    public void check(ComponentSignature component, AlertContext alertContext) {
        // Port connections are only known on a ComponentConfiguration, so a plain signature is
        // ignored.
        if (!(component instanceof ComponentConfiguration)) {
            return;
        }
        ComponentConfiguration componentConfig = (ComponentConfiguration) component;
        // The port test runs first, so the supplier is only asked for the component when the port
        // check passes.
        if (ComponentPorts.isConnectedThroughUniversal(componentConfig) && isComponentPersistent(componentSupplier.getComponent(component))) {
            alertContext.alert(new UniversalPortPersistanceAlert(messageProvider));
        }
    }

    private boolean isComponentPersistent(Component component) {
        // A component counts as persistent only if it is an AbstractComponent whose class to
        // instantiate is marked with Entity; any other component type is treated as not
        // persistent.
        return component instanceof AbstractComponent && ((AbstractComponent) component).getClassToInstantiate().isAnnotationPresent(Entity.class);
    }
}
