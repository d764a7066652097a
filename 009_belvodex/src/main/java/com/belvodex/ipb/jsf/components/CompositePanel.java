/*
 * Registers an output component as eis.compositePanel that reports the naming-container family, so
 * renderer lookup uses that family instead of the output family.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.Internal;

import javax.faces.component.FacesComponent;
import javax.faces.component.UINamingContainer;
import javax.faces.component.UIOutput;

@Internal
@FacesComponent(value = "eis.compositePanel")
public class CompositePanel extends UIOutput {

    @Override
    public String getFamily() {
        return UINamingContainer.COMPONENT_FAMILY;
    }
}
