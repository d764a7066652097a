/*
 * Declares four dependency kinds; each constant's name is lowercase as written.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum DependencyType {
    single,
    immediate,
    sibling,
    all;
}
