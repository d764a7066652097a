/*
 * Callback for a component disconnect; it receives the related component configurations, the
 * owning entity configuration and a priority command queue in one call.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.command.PriorityCommandQueue;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.util.Collection;

@Internal
public interface ComponentConnectionListener {

	void onComponentDisconnect(Collection<? extends ComponentConfiguration> relatedComponents, EntityConfiguration product, PriorityCommandQueue commandQueue);
}
