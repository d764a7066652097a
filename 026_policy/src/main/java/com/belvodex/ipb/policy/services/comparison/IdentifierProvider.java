/*
 * Strategy that returns an identifier object for a node, given the previous entity as context.
 */
package com.belvodex.ipb.policy.services.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;

@CanInvoke
public interface IdentifierProvider {
    Object getIdentifier(Node node, IEntityInfo previousEntity);
}
