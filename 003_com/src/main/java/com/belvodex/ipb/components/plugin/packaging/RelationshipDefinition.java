package com.belvodex.ipb.components.plugin.packaging;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Format configuration of a relationship between components, kept by relationship name.
 */
@CanInvoke
@CanExtend
public class RelationshipDefinition {
}
