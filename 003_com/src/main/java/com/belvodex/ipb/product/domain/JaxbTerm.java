package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Date;

/**
 * The XML form of a Term (see TermAdapter): its effective and expiration dates.
 */
@Internal
public class JaxbTerm {

    private Date effective;

    private Date expiration;

    public Date getEffective() {
        return effective;
    }

    public void setEffective(Date effective) {
        this.effective = effective;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }
}
