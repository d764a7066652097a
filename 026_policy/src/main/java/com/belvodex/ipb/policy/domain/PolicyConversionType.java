/*
 * Two policy conversion type constants, MIN and AUT, with no behaviour.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum PolicyConversionType {
    MIN,
    AUT;
}
