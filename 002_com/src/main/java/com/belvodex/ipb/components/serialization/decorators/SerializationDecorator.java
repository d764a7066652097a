/*
 * Extension point called with the root of the serialization tree and the decorator context. It
 * returns nothing, so an implementation can only take effect by changing the tree in place.
 */
package com.belvodex.ipb.components.serialization.decorators;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.serialization.tree.Node;

@CanInvoke
@CanExtend
public interface SerializationDecorator {

	void decorate(Node documentRootNode, SerializationContext context);

}
