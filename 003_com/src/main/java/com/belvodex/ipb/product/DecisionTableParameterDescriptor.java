/*
 * Describes one decision table parameter by name, type and description.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public interface DecisionTableParameterDescriptor {
    String getName();
    String getType();
    String getDescription();
}
