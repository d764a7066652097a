/*
 * Smart component that holds state for another component, naming itself after that component's
 * configuration and exposing a settable attribute name.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentConfiguration;

@CanInvoke
@CanExtend
public class BaseStateHolderComponent extends SmartComponent implements StateHolderComponent {

    private String stateHolderAttributeName;

    public BaseStateHolderComponent() {
    }

    public BaseStateHolderComponent(Class<?> classToInstantiate) {
        super(classToInstantiate);
    }

    @Override
    public String generateReferenceName(ComponentConfiguration stateAcceptorConfiguration) {
        // Appends a fixed suffix, so an acceptor named "address" yields "addressStateHolder";
        // acceptors sharing a reference name get the same holder name.
        return stateAcceptorConfiguration.getReferenceName() + "StateHolder";
    }

    @Override
    public String getStateHolderAttributeName() {
        return stateHolderAttributeName;
    }

    public void setStateHolderAttributeName(String stateHolderAttributeName) {
        this.stateHolderAttributeName = stateHolderAttributeName;
    }
}
