/*
 * Two kinds of billing account a customer may hold: personal and benefits.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum CustomerBillingAccountType {

    PERSONAL,
    BENEFITS;
}
