/*
 * Declares a component that derives a reference name from a ComponentConfiguration and reports its
 * state-holder attribute name, both left to implementations.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;

@CanExtend
@CanInvoke
public interface StateHolderComponent extends Component {

	public String generateReferenceName(ComponentConfiguration config);

	public String getStateHolderAttributeName();
}
