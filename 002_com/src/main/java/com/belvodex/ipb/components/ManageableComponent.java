/*
 * Contract for components that give each component configuration a key and a description.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentConfiguration;

@CanExtend
@CanInvoke
public interface ManageableComponent {
    String getKey(ComponentConfiguration component);
    String getDescription(ComponentConfiguration component);
}
