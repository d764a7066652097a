package com.belvodex.ipb.components.plugin.packaging.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * An attribute offered to packaging plugins, tested by the predicates of a PredicateFactory.
 */
@CanInvoke
public class Attribute {
}
