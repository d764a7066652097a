// Stand-in for the missing outside security product (epb): a privilege, the unit that checks are made on.
package com.belvodex.epb.security.model;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("PRIVILEGE")
public class Privilege extends Authority {

    private static final long serialVersionUID = 1L;

    private String description;

    private Boolean productSpecific;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getProductSpecific() {
        return productSpecific;
    }

    public void setProductSpecific(Boolean productSpecific) {
        this.productSpecific = productSpecific;
    }
}
