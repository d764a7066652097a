/*
 * Directed link between two customers, read by its from and to ends.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface CustomerLink {

    Customer getTo();

    Customer getFrom();
}
