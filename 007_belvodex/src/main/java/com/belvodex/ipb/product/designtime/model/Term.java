/*
 * Holds a date range with an effective date and an expiration date; ProductDescriptor uses it as
 * its availability term.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

@CanInvoke
public interface Term {

    Date getEffective();

    void setEffective(Date effective);

    Date getExpiration();

    void setExpiration(Date expiration);

}
