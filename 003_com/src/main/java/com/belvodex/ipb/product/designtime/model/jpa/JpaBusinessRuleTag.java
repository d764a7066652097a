/*
 * Wraps one tag string as a JPA embeddable, so it is stored inside the row of the entity that
 * embeds it, and exposes it through BusinessRuleTag.
 */
package com.belvodex.ipb.product.designtime.model.jpa;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRuleTag;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * A tag of a stored business rule.
 */
@Embeddable
@Internal
public class JpaBusinessRuleTag implements BusinessRuleTag, Serializable {

    private static final long serialVersionUID = 1L;

    private String businessRuleTag;

    /**
     * The no-argument constructor lets JPA build the value when loading; the tag stays null until
     * set.
     */
    public JpaBusinessRuleTag() {
    }

    public JpaBusinessRuleTag(String businessRuleTag) {
        this.businessRuleTag = businessRuleTag;
    }

    @Override
    public String getBusinessRuleTag() {
        return businessRuleTag;
    }

    @Override
    public void setBusinessRuleTag(String businessRuleTag) {
        this.businessRuleTag = businessRuleTag;
    }
}
