/*
 * Component that exposes its State objects as a collection; CONNECTION_PORT, as an interface
 * field, is implicitly public static final.
 */
package com.belvodex.ipb.policy.domain.components.management;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.Collection;

@CanExtend
@CanInvoke
public interface StatesHolder extends ComponentInfo {

	String CONNECTION_PORT = "componentStates";

	Collection<State> getComponentStates();

}
