/*
 * Declares a component able to return a StateHolderComponent, leaving the lookup to each
 * implementation.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.Component;

@CanExtend
@CanInvoke
public interface StateAcceptorComponent extends Component {

	public StateHolderComponent resolveStateHolderComponent();

}
