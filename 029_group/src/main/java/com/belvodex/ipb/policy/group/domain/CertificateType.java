/*
 * Two certificate kinds: group or individual.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum CertificateType {
    GROUP, INDIVIDUAL;
}
