/*
 * Kinds of dependency a Dependency can hold; ANY is the value its no-argument constructor uses.
 */
package com.belvodex.ipb.components.graph;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public enum DependencyType {
    CONNECTION,
    APPLICABILITY,
    INTERFACE,
    PROXY,
    CONTAINER,
    CARDINALITY_PROVIDER,
    PACKAGE_CONTAINER,
    STATE_HOLDER,
    ANY;
}
