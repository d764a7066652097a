/*
 * Enumerates two address kinds, Current and Additional, in that order.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum OrderClueAddressType {
	Current,
	Additional
}
